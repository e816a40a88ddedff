package b.e.b.b.h.i;

import android.os.Handler;
import android.os.Looper;

import b.e.b.b.l.Task;
import b.e.b.b.l.f0;
import b.e.d.q.r;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Firebase Auth's service API (not served; no auth server here): the accounts, kept
 * in memory, and the requests run against them. Each request runs on the main looper and
 * completes its task there.
 */
public class jg {
    private final Map<String, Account> accounts = new HashMap<>();
    private final Client client = new Client();

    /** Runs a request. */
    public <T> Task<T> a(zi<T> request) {
        return client.a.c(1, request);
    }

    /** The client that runs lookups. */
    public Client b() {
        return client;
    }

    /** Makes an account; fails when the address is taken. */
    synchronized r create(String email, String password) {
        String key = key(email);
        if (accounts.containsKey(key)) {
            throw new IllegalStateException("The email address is already in use by another account.");
        }
        Account account = new Account(UUID.randomUUID().toString(), password);
        accounts.put(key, account);
        return new r(account.uid, key);
    }

    /** The account's user; fails for an unknown address or a wrong password. */
    synchronized r signIn(String email, String password) {
        String key = key(email);
        Account account = accounts.get(key);
        if (account == null) {
            throw new IllegalStateException("There is no user record corresponding to this identifier.");
        }
        if (!account.password.equals(password)) {
            throw new IllegalStateException("The password is invalid.");
        }
        return new r(account.uid, key);
    }

    synchronized boolean known(String email) {
        return accounts.containsKey(key(email));
    }

    private static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    private static final class Account {
        final String uid;
        final String password;

        Account(String uid, String password) {
            this.uid = uid;
            this.password = password;
        }
    }

    /** The service's client; its calls run requests. */
    public final class Client {
        public final Calls a = new Calls();
    }

    /** Runs requests, each completing its task on the main looper. */
    public final class Calls {
        /** Runs a request; kind is the call type (0 a lookup, 1 a change), which changes nothing here. */
        public <T> Task<T> c(int kind, zi<T> request) {
            f0<T> task = new f0<>();
            new Handler(Looper.getMainLooper()).post(() -> {
                T result;
                try {
                    result = request.run(jg.this);
                } catch (Exception e) {
                    task.setException(e);
                    return;
                }
                task.setResult(result);
            });
            return task;
        }
    }
}
