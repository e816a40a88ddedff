package b.e.d.g0;

import java.util.concurrent.Callable;

/** Stand-in for Firebase Remote Config's set-settings call (not served): applies settings to a config. */
public class a implements Callable<Void> {
    private final j_2 config;
    private final o settings;

    public a(j_2 config, o settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.settings = settings;
        return null;
    }
}
