/*
 * Declares a source that yields one byte per readByte call.
 */
package app.bytes;

public interface ByteReader {
    byte readByte();
}
