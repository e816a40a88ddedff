package b.e.b.b.l;

/** Stand-in for a Tasks constant (not served) that SignUpActivity reads and does not use. */
public final class g0 {
    public static final int a = 0;
}
