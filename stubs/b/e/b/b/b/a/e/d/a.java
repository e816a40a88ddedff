package b.e.b.b.b.a.e.d;

/** Stand-in for Google Sign-In's options extension (not served): an extension of a given type. */
public final class a {
    public final int type;

    public a(int type) {
        this.type = type;
    }
}
