/*
 * Plain holder for a public byte array, which stays null until something assigns it.
 */
package app.protocol;

public class PacketBuffer {
    public byte[] bytes;
}
