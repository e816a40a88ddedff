package app.ui.callbacks;

import b.e.b.b.l.OnCompleteListener;
import b.e.b.b.l.Task;

/**
 * Stateless and shared through INSTANCE. On completion it calls o() on the passed task.
 */
public final class IntradayAdCompleteListener implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
        // A null task throws NullPointerException here.
        task.o();
    }
    public static final IntradayAdCompleteListener INSTANCE = new IntradayAdCompleteListener();
}
