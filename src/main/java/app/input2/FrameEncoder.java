/*
 * Turns an eight-hex-digit value into a 15-byte frame and returns it as lowercase hex. buildFrame
 * puts the four byte pairs in reverse order after a fixed five-byte header, pads with four 0xFF
 * bytes, and appends a sum byte and an XOR byte over bytes 1 to 12, keeping the bytes in the field
 * frame. reverseHexBytes and charsToHex are separate helpers that buildFrame does not call.
 */
package app.input2;

public class FrameEncoder {
    public byte[] frame;
    /**
     * result needs at least eight characters or substring throws; only the first eight are read,
     * "12345678" giving data bytes 78 56 34 12.
     */
    public String buildFrame(String result) {
        frame = new byte[15];
        String[] hex4Bytes = new String[4];
        hex4Bytes[0] = result.substring(6, 8);
        hex4Bytes[1] = result.substring(4, 6);
        hex4Bytes[2] = result.substring(2, 4);
        hex4Bytes[3] = result.substring(0, 2); // 上面颠倒低高位高低位结束
        frame[0] = 0x79;
        frame[1] = 0x08;
        frame[2] = 0x0;
        frame[3] = 0x00;
        frame[4] = (byte)0x30;
        frame[5] = parseHexByte(hex4Bytes[0]);
        frame[6] = parseHexByte(hex4Bytes[1]);
        frame[7] = parseHexByte(hex4Bytes[2]);
        frame[8] = (byte)parseHexByte(hex4Bytes[3]);
        frame[9] = (byte)0xFF;
        frame[10] = (byte)0xFF;
        frame[11] = (byte)0xFF;
        frame[12] = (byte)0xFF;

        // 第一位到12位总和
        long sum = 0;
        for (int i = 1; i <= 12; i++) {
            sum += frame[i];
        }
        frame[13] = (byte)(sum & 0xFF);  // 第13位

        // 第14位是数据域异或校验
        byte xor = 0;
        for (int i = 1; i <= 12; i++) {
            xor ^= frame[i];
        }
        frame[14] = (byte)(xor & 0xFF);
        return toHex(frame);
    }
    public String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // %02X prints the unsigned value of each byte in two digits, so -1 becomes "FF" before
            // lowercasing.
            sb.append(String.format("%02X", b));
        }
        return sb.toString().toLowerCase();
    }

    public final String reverseHexBytes(String hex) {
        String[] parts = new String[4];
        parts[0] = hex.substring(6, 8);
        parts[1] = hex.substring(4, 6);
        parts[2] = hex.substring(2, 4);
        parts[3] = hex.substring(0, 2);
        StringBuilder reversed = new StringBuilder();
        for (String part : parts) {
            reversed.append(part);
        }
        return reversed.toString();
    }

    public byte parseHexByte(String hex) {
        return (byte) Integer.parseInt(hex, 16);
    }

    /**
     * Appends each char code as hex without padding: "AB" gives "4142", but a code below 0x10 adds
     * a single digit.
     */
    public String charsToHex(String chars) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < chars.length(); i++) {
            hex.append(Integer.toHexString(chars.charAt(i)));
        }
        return hex.toString();
    }
}
