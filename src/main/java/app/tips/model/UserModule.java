package app.tips.model;

/**
 * The user record written under "UserList/<uid>" at sign-up. Fields are public, so the database
 * stores them by name and SettingsFragment reads userName back.
 */
public class UserModule {

    public String uid;
    public String email;
    public String loginType;
    public String userName;
    public String mobileNumber;

    public UserModule(String uid, String email, String loginType, String userName, String mobileNumber) {
        this.uid = uid;
        this.email = email;
        this.loginType = loginType;
        this.userName = userName;
        this.mobileNumber = mobileNumber;
    }
}
