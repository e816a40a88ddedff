package b.e.d.t.s;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for Firebase Database's Path (not served): a location in the tree, keys joined by "/". */
public final class k_2 {
    /** The root. */
    public static final k_2 q = new k_2(Collections.emptyList());

    final List<String> keys;

    private k_2(List<String> keys) {
        this.keys = keys;
    }

    /** The location under this one at a relative path such as "UserList/uid". */
    public k_2 child(String path) {
        List<String> joined = new ArrayList<>(keys);
        for (String key : path.split("/")) {
            if (key.isEmpty()) continue;
            if (key.matches(".*[.#$\\[\\]].*")) {
                throw new IllegalArgumentException("Invalid Firebase Database path: " + path
                        + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
            }
            joined.add(key);
        }
        return new k_2(Collections.unmodifiableList(joined));
    }

    /** Whether either location holds the other (or they are the same). */
    boolean related(k_2 other) {
        int common = Math.min(keys.size(), other.keys.size());
        return keys.subList(0, common).equals(other.keys.subList(0, common));
    }
}
