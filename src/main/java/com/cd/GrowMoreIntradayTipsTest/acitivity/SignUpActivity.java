/*
 * Collects name, mobile number, email and two password fields, checks them in a fixed order and
 * creates an email-and-password account through FirebaseAuth. The sign-up click copies the fields
 * into the signup strings and calls validationData, which calls registerUser only when every check
 * passes. On success, after a two-second delay, a UserModule with the uid, email, name and
 * country-prefixed mobile number goes to the database reference under the keys "UserList" and the
 * uid, and the login screen opens; on failure a toast shows the error. A progress dialog covers
 * the call and is dismissed on either result or in onDestroy.
 */
package com.cd.GrowMoreIntradayTipsTest.acitivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.tips.support.CounterPrefs;
import b.e.b.b.e.l.n.g_2;
import b.e.b.b.h.i.jg;
import b.e.b.b.h.i.ng;
import b.e.b.b.h.i.zi;
import b.e.b.b.l.f0;
import b.e.b.b.l.OnCompleteListener;
import b.e.b.b.l.Task;
import b.e.b.b.l.TaskExecutors;
import b.e.b.b.l.u;
import com.google.firebase.FirebaseApp;
import b.e.d.q.r;
import b.e.d.q.y0;
import b.e.d.t.s.k_2;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import com.cd.GrowMoreIntradayTipsTest.R;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.firebase.auth.FirebaseAuth;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.Executor;

public class SignUpActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Created inside the success callback, so it stays null until a sign-up succeeds.
     */
    private DatabaseReference  databaseReference;
    public app.tips.model.UserModule userModule;
    private CountryCodePicker ccp;
    private TextView tvLogin;
    private EditText edFullName;
    private EditText edEmail;
    private EditText edPassword;
    private Button signupUserBtn;
    private EditText edConfirmPassword;
    private EditText edMobileNumber;
    public ProgressDialog dialog;
    /**
     * Snapshot of the form taken on each sign-up click; validationData reads these strings, not
     * the widgets.
     */
    private String signupFullName;
    /**
     * Holds the bare digits during validation and is overwritten with the country-code-prefixed
     * number before saving.
     */
    private String signupMobileNumber;
    private String signupEmail;
    private String signupPassword;
    private String signupConfirmPassword;
    private ImageView ivbackSignup;
    private r mFirebaseUser;
    private FirebaseAuth auth;
    /**
     * Dial prefix with a leading "+", set from the picker's default and updated on each selection;
     * a code of 1 gives "+1".
     */
    private String countrycode;


    /**
     * Hook method called when a new instance of Activity is created.
     * One time Initialization like calling the private method to initialize  listener on widget is done here.
     *
     * @param savedInstanceState Saved instance of bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        initView();
        initListner();
        // Opens LoginActivity with a slide transition without finishing this activity.
        ivbackSignup.setOnClickListener(v -> {
            Intent intent = new Intent(SignUpActivity.this, LoginActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.trans_right_in,R.anim.trans_right_out);
        });
    }

    /**
     * This validate user data if edit field is empty or not.
     * Validate email
     * Validate password
     */
    private void validationData() {
        // Checks stop at the first failure and set an error on that field only. The order is name,
        // mobile present, email present and valid, password present and at least 6 characters,
        // then confirmation present and equal. The mobile length is tested last, so a 9-digit
        // number is reported only after every other field passes.
        if (TextUtils.isEmpty(signupFullName)) {
            edFullName.setError("Enter Full Name");
        }
        else if (TextUtils.isEmpty(signupMobileNumber)) {
            edMobileNumber.setError("Enter Mobile Number");
        }
        else if (TextUtils.isEmpty(signupEmail)) {
            edEmail.setError("Email can't empty");
        }
        else if (!isValidEmail(signupEmail)) {
            edEmail.setError("Enter Valid Email");
        }
        else if (TextUtils.isEmpty(signupPassword)) {
            edPassword.setError("Enter Password");
        }else if(signupPassword.length() < 6) {
            edPassword.setError("Enter minimum 6 character Password");
        }else if(TextUtils.isEmpty(signupConfirmPassword)) {
            edConfirmPassword.setError("Enter Confirm PassWord");
        }else if(!signupConfirmPassword.equals(signupPassword)) {
            edConfirmPassword.setError("PassWord Not Match");

        }else {
            // Exactly 10 characters are required, counted before the country code is added.
            if(signupMobileNumber.length()==10) {
                registerUser(signupEmail, signupPassword);
            }
            else{
                edMobileNumber.setError("Enter 10 digit Phone Number");
            }
        }
    }
    /**
     * Initialize listener on widget and handle click event of widget in work as per their logic.
     */
    private void initListner() {
        tvLogin.setOnClickListener(this);
        signupUserBtn.setOnClickListener(this);

    }

    /**
     * Initialize the widget or object used in activity.
     */
    private void initView() {
        tvLogin = (TextView) findViewById(R.id.tv_already_account);
        edFullName = (EditText) findViewById(R.id.ed_signup_full_name);
        edMobileNumber = (EditText) findViewById(R.id.ed_signup_mobile_number);
        edEmail = (EditText) findViewById(R.id.ed_forgot_email);
        edPassword = (EditText) findViewById(R.id.ed_signup_pass);
        ivbackSignup=(ImageView) findViewById(R.id.iv_back_signup_12);
        edConfirmPassword = (EditText) findViewById(R.id.ed_signup_confirm_pass);
        signupUserBtn = (Button) findViewById(R.id.btn_signup);
        ccp=(CountryCodePicker)findViewById(R.id.ccp_signup);
        // The default code has no "+", so one is prefixed here.
        countrycode= "+"+ccp.getDefaultCountryCode();
        ccp.setOnCountryChangeListener(new CountryCodePicker.a() {
            @Override
            public void onCountrySelected(b.h.a.a.a country) {
                countrycode= "+"+country.b;
            }
        });

        auth=FirebaseAuth.getInstance();
    }



    /**
     * Method for email validation using regular expression.
     */
    public final static boolean isValidEmail(CharSequence target) {
        // Null or empty input returns false before the EMAIL_ADDRESS pattern runs.
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Hides the soft keyboard on every touch while a view has focus.
     */
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs only while a view has focus; the event is still passed on afterwards, so normal
        // touch handling continues.
        if (getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * This method is responsible for when user will click on button then t will redirect next screen
     * on the basis of clicking id
     *
     * @param v View
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_signup:
                // Fields are read at click time, so edits made after a failed attempt are picked
                // up.
                signupFullName=edFullName.getText().toString();
                signupMobileNumber=edMobileNumber.getText().toString();
                signupEmail=edEmail.getText().toString();
                signupPassword=edPassword.getText().toString();
                signupConfirmPassword=edConfirmPassword.getText().toString();
                validationData();
                break;


            case R.id.tv_already_account:
                startActivity(new Intent(SignUpActivity.this, LoginActivity.class));
                overridePendingTransition(R.anim.trans_right_in,R.anim.trans_right_out);
                break;

        }
    }

    /**
     * Creates the account with email and password and, once done, stores the user in the database.
     * The completion listener is bound to this activity's lifecycle.
     */
    private void registerUser(final String email, final String password) {
        // auth, email and password are checked before the request is built.
        Objects.requireNonNull(auth);
        b.e.b.b.c.a.f(email);
        b.e.b.b.c.a.f(password);
        jg authApi = auth.e;
        FirebaseApp firebaseApp = auth.a_4;
        String tenantId = auth.i;
        y0 resultCallback = new y0(auth);
        Objects.requireNonNull(authApi);
        // The request carries email, password and the auth tenant id; it then gets the app and the
        // y0 result callback before submission.
        zi request = new ng(email, password, tenantId);
        request.e(firebaseApp);
        request.c(resultCallback);
        // Shown before the task starts so the dialog covers the whole call.
        showLoginloadingDialog();
        Task<b.e.d.q.e_2> task = authApi.a(request);
        OnCompleteListener<b.e.d.q.e_2> completeListener = new OnCompleteListener<b.e.d.q.e_2>() {
            @Override
            public void onComplete(Task<b.e.d.q.e_2> task) {
                // The dialog shown while the account call runs is dismissed by both branches.
                if(task.o()) {

                    // Handler() binds to the looper of the thread running the callback; the save
                    // and navigation run 2000 ms later.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            // The current user is read from FirebaseAuth only after the delay.
                            mFirebaseUser = FirebaseAuth.getInstance().f;
                            FirebaseDatabase database = FirebaseDatabase.b();
                            database.a();
                            databaseReference = new DatabaseReference(database.c, k_2.q);
                            // Example: countrycode "+1" and input 5551234567 give "+15551234567"
                            // as the saved mobile number.
                            signupMobileNumber=countrycode+ edMobileNumber.getText().toString();
                            final String uid = mFirebaseUser.e0();
                            // The name saved in CounterPrefs is the field's current text, while
                            // the database row uses signupFullName captured at click time.
                            CounterPrefs. setFullName(SignUpActivity.this,edFullName.getText().toString());
                            userModule = new app.tips.model.UserModule(uid, signupEmail, "Email Login", signupFullName, signupMobileNumber);
                            databaseReference.c("UserList").c(uid).e(userModule);
                            Toast.makeText(SignUpActivity.this, "Signup Successfully. Please Login",
                                    Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(SignUpActivity.this, LoginActivity.class);
                            startActivity(intent);
                            // Dismissed only after the login screen has been started.
                            dialog.dismiss();
                        }
                    }, 2000);

                }else {
                    // A taken address shows "Email Id Already Exists"; any other failure shows its
                    // own message.
                    dialog.dismiss();
                    // String.valueOf turns a null message into the text "null" instead of
                    // throwing.
                    String error = String.valueOf(((f0) task).getException().getMessage());
                    Toast.makeText(SignUpActivity.this, error.contains("already in use") ? "Email Id Already Exists" : error, Toast.LENGTH_SHORT).show();
                }
            }
        };
        // The listener is wrapped in u with the TaskExecutors.a executor and handed to the task.
        f0 taskImpl = (f0) task;
        Objects.requireNonNull(taskImpl);
        Executor executor = TaskExecutors.a;
        u listenerWrapper = new u<>(executor, completeListener);
        taskImpl.b_4.b(listenerWrapper);
        // The wrapper is tied to this activity: an existing "TaskOnStopCallback" is reused or a
        // new one is created. The wrapper is then added to its list as a WeakReference under that
        // list's lock, so the callback does not keep the listener alive.
        b.e.b.b.e.l.n.h_2 lifecycleFragment = LifecycleCallback.c(new g_2(this));
        f0.a stopCallback = lifecycleFragment.b("TaskOnStopCallback", f0.a.class);
        if (stopCallback == null) {
            stopCallback = new f0.a(lifecycleFragment);
        }
        synchronized (stopCallback.o) {
            stopCallback.o.add(new WeakReference(listenerWrapper));
        }
        taskImpl.w();
    }


    @Override
    protected void onDestroy() {
        // dialog is null if no sign-up was attempted; dismissing here stops it from outliving the
        // window.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Builds a new dialog on each call.
     */
    private void showLoginloadingDialog() {
        (dialog = new ProgressDialog(this)).setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setTitle("Loading");
        dialog.setMessage("Login. Please wait...");
        dialog.setIndeterminate(true);
        // Touches outside do not cancel it, so it stays until a task result or onDestroy dismisses
        // it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

}
