package b.e.d.t.s;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase Database's IndexedNode (not served): a node with the order its children
 * are read in, which is key order (the only order the code asks for).
 */
public final class IndexedNode {
    public final Node n;

    public IndexedNode(Node n) {
        this.n = n;
    }

    /** The children in key order; none for a leaf or an empty location. */
    public List<Node> children() {
        List<Node> children = new ArrayList<>();
        if (n.getValue() instanceof Map) {
            for (Object child : ((Map<?, ?>) n.getValue()).values()) {
                children.add(new Node(child));
            }
        }
        return children;
    }
}
