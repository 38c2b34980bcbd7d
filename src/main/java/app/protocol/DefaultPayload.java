/*
 * Builds a fixed 63-byte array at construction: set values in bytes 0 to 12, the value 10 in every
 * byte from 13 to 60, and zeros in the last two.
 */
package app.protocol;

/**
 * Default 63-byte payload.
 */
public class DefaultPayload {
    public byte[] data = new byte[63];

    public DefaultPayload() {
        data[0] = 121;
        data[1] = 56;
        data[2] = 0;
        data[3] = 0;
        data[4] = 3;
        data[5] = 0;
        data[6] = 0;
        data[7] = (byte) 192;
        data[8] = 56;
        data[9] = (byte) 238;
        data[10] = (byte) 238;
        data[11] = (byte) 238;
        data[12] = (byte) 238;
        // The two loops interleave: this one fills odd indices 13 to 59 and the next fills even
        // indices 14 to 60.
        for(int i = 0; i < 48; i += 2) {
            data[i + 13] = 10;
        }
        for(int i = 0; i < 48; i += 2) {
            data[i + 14] = 10;
        }
        data[61] = 0X00;
        data[62] = 0X00;
    }
}
