package b.e.b.d.a.g;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import b.e.b.d.a.i.n;

/** Stand-in for Play Core's review flow result receiver (not served): any result completes the flow's task. */
public final class f_2 extends ResultReceiver {
    private final n<?> source;

    public f_2(Handler handler, n<?> source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.a.f(null);
    }
}
