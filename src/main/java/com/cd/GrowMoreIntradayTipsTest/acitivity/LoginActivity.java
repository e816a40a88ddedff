/*
 * Validates the typed email and password, then signs in with FirebaseAuth. Skip, sign-up and
 * forgot-password go through the same onClick, which dispatches by view id. onCreate must bind the
 * views and set auth before any click can reach loginUser, and it then starts the update check,
 * whose result LoginUpdateCallback turns into a prompt. The skip value written here is what
 * SettingsFragmentTest later sees as a Login row in place of Logout.
 */
package com.cd.GrowMoreIntradayTipsTest.acitivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.tips.support.CounterPrefs;
import app.ui.callbacks.LoginUpdateCallback;

import b.e.b.d.a.i.r;

import com.cd.GrowMoreIntradayTipsTest.R;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Email and password sign-in. Signing in stores the skip value "noSkip", Skip stores "SkipValue";
 * both open DashboardActivity. Checks for an app update on creation.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText edEmail;
    private EditText edPassword;
    private Button btnLogin;
    private TextView tvSkip;
    private TextView tvSignup;
    private TextView tvForgotPassword;
    /**
     * Set in initView before any listener can fire, so loginUser can use it without a null check.
     */
    private FirebaseAuth auth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
        updateApp();
    }

    private void initView() {
        edEmail = findViewById(R.id.ed_login_email);
        edPassword = findViewById(R.id.ed_login_password);
        btnLogin = findViewById(R.id.btn_login);
        tvSkip = findViewById(R.id.tv_skip);
        tvSignup = findViewById(R.id.tv_signup);
        tvForgotPassword = findViewById(R.id.tv_forgot_password);
        btnLogin.setOnClickListener(this);
        tvSkip.setOnClickListener(this);
        tvSignup.setOnClickListener(this);
        tvForgotPassword.setOnClickListener(this);
        auth = FirebaseAuth.getInstance();
    }

    /**
     * The result is handed to a LoginUpdateCallback holding this activity, which
     * LoginUpdateCallbackTest shows raising a non-cancelable "Update Grow more" dialog.
     */
    public void updateApp() {
        r<b.e.b.d.a.a.a> appUpdateInfoTask = b.e.b.c.a.f(LoginActivity.this).a();
        appUpdateInfoTask.b(b.e.b.d.a.i.e_2.a, new LoginUpdateCallback(this));
    }

    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Checks stop at the first failing field, so only one error is shown at a time.
     */
    private void loginUser() {
        // Neither value is trimmed, so an email typed with a trailing space fails isValidEmail.
        String email = edEmail.getText().toString();
        String password = edPassword.getText().toString();
        if (TextUtils.isEmpty(email)) {
            edEmail.setError("Email can't empty");
        } else if (!isValidEmail(email)) {
            edEmail.setError("Enter Valid Email");
        } else if (TextUtils.isEmpty(password)) {
            edPassword.setError("Enter Password");
        } else {
            // Only this branch contacts FirebaseAuth. The callback either stores "noSkip" and
            // opens DashboardActivity or shows a toast, and the typed fields are left as they are.
            auth.signInWithEmailAndPassword(email, password).b(task -> {
                if (task.o()) {
                    CounterPrefs.setskipVal(LoginActivity.this, "noSkip");
                    // This screen isn't finished, so Back from the dashboard returns here.
                    startActivity(new Intent(LoginActivity.this, DashboardActivity.class));
                } else {
                    Toast.makeText(LoginActivity.this, "Invalid Email or Password", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                loginUser();
                break;
            case R.id.tv_skip:
                // No account is needed on this path; SettingsFragmentTest shows that the stored
                // value makes the dashboard's settings offer Login instead of Logout.
                CounterPrefs.setskipVal(LoginActivity.this, "SkipValue");
                startActivity(new Intent(LoginActivity.this, DashboardActivity.class));
                break;
            case R.id.tv_signup:
                startActivity(new Intent(LoginActivity.this, SignUpActivity.class));
                break;
            case R.id.tv_forgot_password:
                startActivity(new Intent(LoginActivity.this, ForgotPasswordActivity.class));
                break;
        }
    }
}
