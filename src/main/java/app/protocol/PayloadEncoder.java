/*
 * Turns string settings into a 62-byte command and returns it as 124 lowercase hex characters.
 * Empty strings count as 0, except boosterTemp and pulseCurrent, which count as 0.05. Bytes 0 to
 * 31 are constant, apart from byte 30 becoming 1 when source is false. The source flag chooses
 * between zeros and computed values for bytes 32, 34, 35, 40 and 41. The other bytes from 33 on
 * are cleared before a two-byte sum is written into bytes 58 and 59.
 */
package app.protocol;

import app.wifi2.ProtocolUtil;

/**
 * Encodes the parameters into a 62-byte command payload and returns it as a lowercase hex string.
 */
public class PayloadEncoder {
    /**
     * Holds the array from the most recent encode call; each call allocates a new one, so earlier
     * references keep their old contents.
     */
    public byte[] payload;

    /**
     * Encode parameters into the payload.
     * @return hex string of the 62 payload bytes
     */
    public String encode(boolean source, String overall, String max, String min, String maxTemp, String minTemp,
                         int defaultTemp, String boosterTemp, String pulseCurrent) {
        this.payload = new byte[62];
        // A null argument throws NullPointerException at isEmpty and non-numeric text throws
        // NumberFormatException; nothing here catches either.
        double overallD = overall.isEmpty() ? 0 : Double.parseDouble(overall);
        double maxD = max.isEmpty() ? 0 : Double.parseDouble(max);
        double minD = min.isEmpty() ? 0 : Double.parseDouble(min);
        double maxTempD = maxTemp.isEmpty() ? 0 : Double.parseDouble(maxTemp);
        double minTempD = minTemp.isEmpty() ? 0 : Double.parseDouble(minTemp);
        double boosterTempD = boosterTemp.isEmpty() ? 0.05 : Double.parseDouble(boosterTemp);
        double pulseCurrentD = pulseCurrent.isEmpty() ? 0.05 : Double.parseDouble(pulseCurrent);
        byte[] payload = this.payload;

        // Header bytes 0-31 are fixed.
        payload[0] = 121;
        payload[1] = (byte) 55;
        payload[2] = (byte) 0;
        payload[3] = 64;
        payload[4] = 21;
        payload[5] = 0;
        payload[6] = 0;
        payload[7] = 0;

        payload[8] = (byte) 255;
        payload[9] = (byte) 255;
        payload[10] = (byte) 255;
        payload[11] = (byte) 255;
        payload[12] = (byte) 255;
        payload[13] = (byte) 255;
        payload[14] = (byte) 12;
        payload[15] = (byte) 0;
        payload[16] = (byte) 238;
        payload[17] = (byte) 238;
        payload[18] = (byte) 238;
        payload[19] = (byte) 238;
        payload[20] = (byte) 255;
        payload[21] = (byte) 255;
        payload[22] = (byte) 255;
        payload[23] = (byte) 255;
        payload[24] = (byte) 1;
        payload[25] = (byte) 0;
        payload[26] = (byte) 0;
        payload[27] = (byte) 0;
        payload[28] = (byte) 0;
        payload[29] = (byte) 0;
        payload[30] = (byte) 0;
        payload[31] = (byte) 0;

        // With source set, the computed bytes stay zero and byte 30 keeps 0; otherwise byte 30
        // becomes 1 and each computed byte is zero when its input is zero.
        if (source) {
            payload[32] = (byte) 0;
            payload[34] = (byte) 0;
            payload[35] = (byte) 0;
            payload[40] = (byte) 0;
            payload[41] = (byte) 0;
        } else {
            payload[30] = 1;
            if(minTempD == 0) {
                payload[32] = 0;
            } else {
                // minTemp 90 rounds to 3 steps of 30, giving 90; boosterTemp 0.05 adds 5, so (95 -
                // 33) * 1000 / 2048 is about 30.3, rounded to 30 (0x1e); a boosterTemp of exactly
                // 0.2 skips the addition.
                double boosterTime = Math.round(minTempD / 30.0) * 30L;
                String each = Integer.toHexString((int) Math.round(((boosterTempD != 0.2 ? boosterTime + boosterTempD / 0.01 : boosterTime) - 33.0) * 1000.0 / 2048.0));
                payload[32] = hexToByte(each);
            }
            if(maxD == 0) {
                payload[35] = (byte) 0;
            } else {
                // max 210 gives (220 - 210) * 4.3718 = 43.7, rounded to 44 (0x2c); overall below
                // uses the same scale measured upward from 220.
                String each = Integer.toHexString((int) Math.round((220.0 - maxD) * 4.3718));
                payload[35] = hexToByte(each);
            }
            if(overallD == 0) {
                payload[34] = (byte) 0;
            } else {
                String each = Integer.toHexString((int) Math.round((overallD - 220.0) * 4.3718));
                payload[34] = hexToByte(each);
            }
            if(maxTempD == 0) {
                payload[41] = (byte) 0;
            } else {
                // defaultTemp 25, maxTemp 20, pulse 0.05: 5/0.5=10 steps, 10*0.5*32=160, then
                // 160+1=161 (0xa1). The steps are rounded: 0.15 / 0.05 is 2.9999999999999996.
                double temp = (int) Math.round(Math.round((defaultTemp - maxTempD) / 0.5) * 0.5 * 32.0);
                // A pulse of exactly 0.2 adds nothing; any other value adds its count of 0.05
                // steps.
                String each = Integer.toHexString((int) (pulseCurrentD != 0.2 ? temp + Math.round(pulseCurrentD / 0.05) : temp));
                payload[41] = hexToByte(each);
            }

            if(minD == 0) {
                payload[40] = (byte) 0;
            } else {
                // min 26 with defaultTemp 25 gives 1 * 32 = 32 (0x20).
                String each = Integer.toHexString((int) Math.round((minD - defaultTemp) * 32.0));
                payload[40] = hexToByte(each);
            }
        }

        // Reserved/unused protocol bytes are explicitly cleared before checksum.
        payload[33] = 0;
        payload[36] = 0;
        payload[37] = 0;
        payload[38] = 0;
        payload[39] = 0;
        payload[42] = 0;
        payload[43] = 0;
        payload[44] = 0;
        payload[45] = 0;
        payload[46] = 0;
        payload[47] = 0;
        payload[48] = 0;
        payload[49] = 0;
        payload[50] = 0;
        payload[51] = 0;
        payload[52] = 0;
        payload[53] = 0;
        payload[54] = 0;
        payload[55] = 0;
        payload[56] = 0;
        payload[57] = 0;
        payload[58] = 0;
        payload[59] = 0;
        payload[60] = 0;
        payload[61] = 0;

        // Checksum computed from bytes 16 to 58, stored low byte first in bytes 58..59.
        payload[58] = (byte) (int) (ProtocolUtil.sumWords(payload, 16, 58) & 0xffL);
        payload[59] = (byte) (int) ((ProtocolUtil.sumWords(payload, 16, 58) >> 8) & 0xffL);
        StringBuilder builder = new StringBuilder();
        // %02X on a byte prints its unsigned value as two digits, so -1 becomes FF before the
        // whole string is lowercased.
        for (int i = 0; i < payload.length; i++) {
            builder.append(String.format("%02X", payload[i]));
        }
        return builder.toString().toLowerCase();
    }

    /**
     * Values 128 to 255 wrap to negative bytes and larger ones keep only their low 8 bits; a
     * negative int has eight hex digits, which parseInt rejects with NumberFormatException.
     */
    public byte hexToByte(String hex) {
        return (byte) Integer.parseInt(hex, 16);
    }
}
