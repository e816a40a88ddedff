package b.e.d.t.s;

import java.util.Comparator;
import java.util.Map;

/**
 * Stand-in for Firebase Database's Node (not served): a value in the tree, which is null, a String,
 * Long, Double, Boolean, or a read-only map of child values in key order.
 */
public final class Node {
    /**
     * The order of keys: keys that are 32-bit integers come first by value, then the others as
     * strings, as Firebase orders them.
     */
    public static final Comparator<String> KEY_ORDER = (x, y) -> {
        Integer ix = asInt(x);
        Integer iy = asInt(y);
        if (ix != null && iy != null) return Integer.compare(ix, iy);
        if (ix != null) return -1;
        if (iy != null) return 1;
        return x.compareTo(y);
    };

    private final Object value;

    Node(Object value) {
        this.value = value;
    }

    /** The raw value: null, a String, Long, Double, Boolean or a map of the children's values. */
    public Object getValue() {
        return value;
    }

    /** The node at a relative path; its value is null when nothing is there. */
    public Node child(String path) {
        Object found = value;
        for (String key : k_2.q.child(path).keys) {
            found = found instanceof Map ? ((Map<?, ?>) found).get(key) : null;
        }
        return new Node(found);
    }

    private static Integer asInt(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})") || key.equals("-0")) return null;
        long number = Long.parseLong(key);
        return number < Integer.MIN_VALUE || number > Integer.MAX_VALUE ? null : (int) number;
    }
}
