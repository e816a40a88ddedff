package b.e.d.t.s;

import android.os.Handler;
import android.os.Looper;

import b.e.d.t.s.z0.o.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.function.Consumer;

/**
 * Stand-in for Firebase Database's Repo (not served; the server cannot be reached): the one
 * in-memory tree of the process and the listeners on it. A listener hears the value at its
 * location at once, then after every change that alters it, always on the main looper.
 */
public final class Store {
    private Object root;
    private final List<Listening> listenings = new ArrayList<>();

    /** Sets the value at a location; null (or an empty map) removes it. */
    public void set(k_2 path, Object value) {
        Object tree = a.toTree(value);
        synchronized (this) {
            root = put(root, path.keys, 0, tree);
            for (Listening listening : listenings) {
                if (listening.path.related(path)) {
                    listening.update();
                }
            }
        }
    }

    /** Listens at a location, to its last limit children when limit is above 0. */
    public synchronized void listen(k_2 path, int limit, Object owner, Consumer<Node> listener) {
        Listening listening = new Listening(path, limit, owner, listener);
        listenings.add(listening);
        listening.update();
    }

    /** Stops the listenings of an owner; values already on their way are not delivered. */
    public synchronized void unlisten(Object owner) {
        listenings.removeIf(listening -> listening.owner == owner);
    }

    private static Object put(Object node, List<String> keys, int depth, Object value) {
        if (depth == keys.size()) {
            return value;
        }
        TreeMap<String, Object> children = new TreeMap<>(Node.KEY_ORDER);
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                children.put((String) entry.getKey(), entry.getValue());
            }
        }
        String key = keys.get(depth);
        Object child = put(children.get(key), keys, depth + 1, value);
        if (child == null) {
            children.remove(key);
        } else {
            children.put(key, child);
        }
        return children.isEmpty() ? null : Collections.unmodifiableSortedMap(children);
    }

    private final class Listening {
        final k_2 path;
        final int limit;
        final Object owner;
        final Consumer<Node> listener;
        boolean heard;
        Object last;

        Listening(k_2 path, int limit, Object owner, Consumer<Node> listener) {
            this.path = path;
            this.limit = limit;
            this.owner = owner;
            this.listener = listener;
        }

        /** Tells the listener the value it sees, if it is the first or a changed one. */
        void update() {
            Object view = view();
            if (heard && Objects.equals(view, last)) return;
            heard = true;
            last = view;
            Node node = new Node(view);
            new Handler(Looper.getMainLooper()).post(() -> {
                synchronized (Store.this) {
                    if (!listenings.contains(this)) return;
                }
                listener.accept(node);
            });
        }

        private Object view() {
            Object value = root;
            for (String key : path.keys) {
                value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
            }
            if (limit > 0 && value instanceof SortedMap && ((SortedMap<?, ?>) value).size() > limit) {
                TreeMap<String, Object> lastChildren = new TreeMap<>(Node.KEY_ORDER);
                List<Map.Entry<?, ?>> entries = new ArrayList<>(((SortedMap<?, ?>) value).entrySet());
                for (Map.Entry<?, ?> entry : entries.subList(entries.size() - limit, entries.size())) {
                    lastChildren.put((String) entry.getKey(), entry.getValue());
                }
                value = Collections.unmodifiableSortedMap(lastChildren);
            }
            return value;
        }
    }
}
