package b.e.d.d0;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for Firebase Messaging's store (not served): the topics subscribed to, kept in memory. */
public class n0 {
    private final Set<String> topics = new LinkedHashSet<>();

    synchronized void add(String topic) {
        topics.add(topic);
    }
}
