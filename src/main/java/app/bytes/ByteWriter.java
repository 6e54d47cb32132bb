/*
 * Declares a sink that takes one byte per writeByte call, passed as an int.
 */
package app.bytes;

public interface ByteWriter {
    void writeByte(int b);
}
