package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Sign-In's GoogleSignInOptions (not served; no Google server here): what a
 * sign-in asks for. The call site builds its options from the defaults field by field.
 */
public class GoogleSignInOptions {
    /** The email scope. */
    public static final Scope y = new Scope("email");
    /** The OpenID scope. */
    public static final Scope z = new Scope("openid");
    /** The games-lite scope, dropped when B is asked for. */
    public static final Scope A = new Scope("https://www.googleapis.com/auth/games_lite");
    /** The games scope. */
    public static final Scope B = new Scope("https://www.googleapis.com/auth/games");
    /** The default sign-in: the user's id and basic profile. */
    public static final GoogleSignInOptions C = new GoogleSignInOptions(3,
            new ArrayList<>(Arrays.asList(z, new Scope("profile"))), null, false, false, false,
            null, null, new HashMap<>(), null);

    /** The scopes asked for. */
    public final ArrayList<Scope> o;
    public final Account p;
    /** Whether an ID token is asked for. */
    public final boolean q;
    /** Whether a server auth code is asked for. */
    public final boolean r;
    /** Whether the refresh token is forced with the code. */
    public final boolean s;
    /** The server client id. */
    public final String t;
    /** The hosted domain. */
    public final String u;
    /** The option extensions. */
    public final ArrayList<b.e.b.b.b.a.e.d.a> v;
    /** The log session id. */
    public final String w;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idToken,
                               boolean serverAuthCode, boolean forceRefresh, String serverClientId,
                               String hostedDomain, Map<Integer, b.e.b.b.b.a.e.d.a> extensions, String logSessionId) {
        o = scopes;
        p = account;
        q = idToken;
        r = serverAuthCode;
        s = forceRefresh;
        t = serverClientId;
        u = hostedDomain;
        v = new ArrayList<>(extensions.values());
        w = logSessionId;
    }

    /** The extensions by their type. */
    public static Map<Integer, b.e.b.b.b.a.e.d.a> c0(List<b.e.b.b.b.a.e.d.a> extensions) {
        Map<Integer, b.e.b.b.b.a.e.d.a> byType = new HashMap<>();
        if (extensions != null) {
            for (b.e.b.b.b.a.e.d.a extension : extensions) {
                byType.put(extension.type, extension);
            }
        }
        return byType;
    }

    /** The scopes, as a new list. */
    public ArrayList<Scope> a0() {
        return new ArrayList<>(o);
    }
}
