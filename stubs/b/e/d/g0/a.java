package b.e.d.g0;

import java.util.concurrent.Callable;

/**
 * Stand-in for Firebase Remote Config's set-settings call (not served): nothing is fetched here,
 * so there are no settings to apply.
 */
public class a implements Callable<Void> {

    public a(j_2 config, o settings) {
    }

    @Override
    public Void call() {
        return null;
    }
}
