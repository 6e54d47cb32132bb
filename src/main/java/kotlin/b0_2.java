package kotlin;

public final class b0_2 extends d0_2 {
    /**
     * The private constructor means only the static member is reachable.
     */
    private b0_2() {
    }

    @b7.k_2
    public static a0_2 a(@b7.k_2 j5.a_2 source) {
        return c0_2.a(source);
    }
}
