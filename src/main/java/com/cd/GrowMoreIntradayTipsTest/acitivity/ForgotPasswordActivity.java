/*
 * Lets a user request a password-reset email for an address typed into a field. A click on the
 * send button first checks the text against Android's email pattern. forgotPassword then runs two
 * asynchronous calls on the shared FirebaseAuth instance: a lookup on the address, and, only when
 * that lookup's result list is non-empty, a request built with "sendPasswordResetEmail". Every
 * outcome is reported through a toast, and the no-account and success paths hold a spinner dialog
 * for 2000 ms first. mProgressDialog is the single dialog shared by these paths and onDestroy.
 */
package com.cd.GrowMoreIntradayTipsTest.acitivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import b.e.b.b.h.i.jg;
import b.e.b.b.h.i.jh;
import b.e.b.b.h.i.pg;
import b.e.b.b.h.i.zi;
import b.e.b.b.l.OnCompleteListener;
import b.e.b.b.l.Task;
import b.e.b.b.l.TaskExecutors;
import b.e.b.b.l.f0;
import com.google.firebase.FirebaseApp;
import b.e.d.q.ActionCodeSettings;
import b.e.d.q.SignInMethodQueryResult;

import com.cd.GrowMoreIntradayTipsTest.R;
import com.google.firebase.auth.FirebaseAuth;

import androidx.appcompat.app.AppCompatActivity;

public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the last submitted address. The lookup callback reads this field again when it builds
     * the reset request, so it uses the value present when the callback runs, not when the button
     * was clicked.
     */
    public String mEmail;
    public ImageView mIvBackBtn;
    public Button mBtnForgotPassword;
    public EditText mEdForgotEmail;
    /**
     * Null until showLoginloadingDialog first runs, which is why the reset-failure branch and
     * onDestroy check it before dismissing.
     */
    public ProgressDialog mProgressDialog;
    public FirebaseAuth mFirebaseAuth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        initView();
    }

    private void initView() {

        mFirebaseAuth = FirebaseAuth.getInstance();
        mEdForgotEmail = findViewById(R.id.ed_forgot_email);
        mIvBackBtn = findViewById(R.id.iv_back_btn);
        mBtnForgotPassword = findViewById(R.id.btn_forgot_password);
        mBtnForgotPassword.setOnClickListener(this);
        mIvBackBtn.setOnClickListener(this);
    }

    public static final boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so that the right-in/right-out animation applies to this
        // screen closing.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_btn:
                // Starts a new LoginActivity instead of finishing, so this screen stays on the
                // back stack under it.
                Intent backbtn = new Intent(ForgotPasswordActivity.this, LoginActivity.class);
                startActivity(backbtn);
                overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
                break;
            case R.id.btn_forgot_password:

                // The text is not trimmed, so a trailing space fails the pattern match and shows
                // the field error.
                mEmail = mEdForgotEmail.getText().toString();

                // isValidEmail already rejects empty text. Either failure sets the field error and
                // returns before any network call.
                if (mEmail.isEmpty() || !isValidEmail(mEmail)) {
                    mEdForgotEmail.setError("Please Enter Valid Email Id");
                    return;
                }

                forgotPassword();

                break;
        }
    }

    /**
     * The reset request is built inside the lookup's completion listener, so the second call only
     * starts after the first has finished.
     */
    private void forgotPassword() {

        // Look up the sign-in methods registered for this email
        b.e.b.b.c.a.f(mEmail);
        jg authApi = mFirebaseAuth.e;
        FirebaseApp firebaseApp = mFirebaseAuth.a_4;
        String tenantId = mFirebaseAuth.i;
        pg fetchRequest = new pg(mEmail, tenantId);
        fetchRequest.e(firebaseApp);
        Task fetchTask = authApi.b().a.c(0, fetchRequest.zza());

        ((f0) fetchTask).r(TaskExecutors.a, new OnCompleteListener<SignInMethodQueryResult>() {
            @Override
            public void onComplete(Task<SignInMethodQueryResult> task) {

                // A failed lookup shows the failure toast. Zero results from the lookup means the
                // reset request is skipped and only the error toast is shown.
                if (!task.o()) {
                    Toast.makeText(ForgotPasswordActivity.this, "Email Sending Fail", Toast.LENGTH_SHORT).show();
                } else if (task.k().a().size() == 0) {

                    // Nothing waits on this dialog. The 2000 ms delay below only paces the
                    // message, and no reset request is sent on this path.
                    showLoginloadingDialog();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // Hide the progress bar
                            Toast.makeText(ForgotPasswordActivity.this, "This is not valid Emaill Id. Please Enter Valid Email Id.", Toast.LENGTH_SHORT).show();
                            mProgressDialog.dismiss();
                        }
                    }, 2000);

                } else {

                    // Send the password reset email
                    b.e.b.b.c.a.f(mEmail);
                    b.e.b.b.c.a.f(mEmail);
                    ActionCodeSettings actionCodeSettings = new ActionCodeSettings(new ActionCodeSettings.Builder());
                    actionCodeSettings.v = 1;
                    jg resetApi = mFirebaseAuth.e;
                    FirebaseApp resetApp = mFirebaseAuth.a_4;
                    String resetTenantId = mFirebaseAuth.i;
                    // Uses the same address and tenant value as the lookup, plus the operation
                    // name passed as a string.
                    zi resetRequest = new jh(mEmail, actionCodeSettings, resetTenantId, "sendPasswordResetEmail");
                    resetRequest.e(resetApp);
                    Task resetTask = resetApi.a(resetRequest);

                    ((f0) resetTask).r(TaskExecutors.a, new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {

                            // On this branch the spinner shows for 2000 ms, then the toast appears
                            // and LoginActivity starts on top of this screen, which is not
                            // finished.
                            if (task.o()) {

                                showLoginloadingDialog();

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        // Hide the progress bar
                                        mProgressDialog.dismiss();
                                        Toast.makeText(ForgotPasswordActivity.this, "Check Email", Toast.LENGTH_SHORT).show();
                                        startActivity(new Intent(ForgotPasswordActivity.this, LoginActivity.class));
                                    }
                                }, 2000);

                            } else {
                                // Hide the progress bar
                                if (mProgressDialog != null) {
                                    mProgressDialog.dismiss();
                                }
                                Toast.makeText(ForgotPasswordActivity.this, "Email Sending Fail", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissing here stops a showing dialog from outliving the window it is attached to,
        // including one still waiting on a 2000 ms timer.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Each call closes the previous dialog, builds a new one and replaces the field. Touches
     * outside do not close it, but the back key still can.
     */
    private void showLoginloadingDialog() {

        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setTitle("Loading");
        mProgressDialog.setMessage("Loading. Please wait...");
        // Indeterminate because no progress value is ever set; the spinner only signals waiting.
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }
}
