/*
 * Converts between byte arrays and hex text, two digits per byte, and parses hex integers. For
 * example, bytes {0x0A, 0xFF} give "0aff", and fromHex("0aff") returns them again.
 */
package app.store.codec;

public class HexCodec {

    public String toHexString(byte[] byteArray) {
        StringBuilder hexString = new StringBuilder();
        for (byte b : byteArray) {
            hexString.append(String.format("%02X", b));
        }
        // Formatting yields uppercase digits, so lowering here makes toHexString lowercase while
        // toHex stays uppercase.
        return hexString.toString().toLowerCase();
    }

    public String toHex(byte b) {
        return "" + String.format("%02X", b);
    }

    public byte[] fromHex(String hexString) {
        int len = hexString.length();
        byte[] data = new byte[len / 2];
        // Expects an even length; an odd one makes charAt(i + 1) throw, and a non-hex character
        // gives digit -1 and a wrong byte.
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i + 1), 16));
        }
        return data;
    }

    public int parseHexInt(String value) {
        return Integer.parseInt(value, 16);
    }
}
