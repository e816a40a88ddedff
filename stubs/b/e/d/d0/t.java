package b.e.d.d0;

import b.e.b.b.h.a.a33;
import b.e.b.b.l.SuccessContinuation;
import b.e.b.b.l.Task;

/** Stand-in for Firebase Messaging's subscribe-to-topic step (not served): records the topic. */
public class t implements SuccessContinuation<n0, Void> {
    private final String topic;

    public t(String topic) {
        this.topic = topic;
    }

    @Override
    public Task<Void> then(n0 store) {
        store.add(topic);
        return a33.e(null);
    }
}
