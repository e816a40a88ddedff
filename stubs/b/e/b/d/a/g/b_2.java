package b.e.b.d.a.g;

/** Stand-in for Play Core's ReviewManager (not served; no Play Store here); g_2 is the one implementation. */
public interface b_2 {
}
