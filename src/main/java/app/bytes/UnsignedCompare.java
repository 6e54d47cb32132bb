/*
 * Compares ints and shorts as if unsigned, returning only -1, 0 or 1 rather than a difference.
 */
package app.bytes;

public final class UnsignedCompare {

    private UnsignedCompare() {

    }

    public static int compareUnsignedInt(final int l, final int r) {
        if (l == r) {
            return 0;
        }

        // The long mask turns -1 into 4294967295, so compareUnsignedInt(-1, 1) returns 1.
        return (l & 0xFFFFFFFFL) < (r & 0xFFFFFFFFL)
                ? -1
                : 1;
    }

    public static int compareUnsignedShort(final short l, final short r) {
        if (l == r) {
            return 0;
        }

        // Likewise (short) -1 masks to 65535 and sorts above any positive short.
        return (l & 0xFFFF) < (r & 0xFFFF)
                ? -1
                : 1;
    }
}
