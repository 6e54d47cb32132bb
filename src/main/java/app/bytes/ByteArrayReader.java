/*
 * Hands out an array's bytes in index order, one per readByte call, advancing a cursor after each.
 */
package app.bytes;

public final class ByteArrayReader implements ByteReader {

    private final byte[] data;
    private int position;

    public ByteArrayReader(byte... data) {
        this.data = data;
    }

    @Override
    public byte readByte() {
        return data[position++];
    }
}
