/*
 * Builds the same 62-byte frame layout as FrameEncoder and returns it as a 124-character lowercase
 * hex string, but only byte 33 can carry data. When dolw is false, byte 33 holds (battery + 100) /
 * 10. The header bytes, the zero payload and the two sumWords bytes at 58 and 59 are produced the
 * same way. The public frame field keeps the last built bytes.
 */
package app.codec;

import app.wifi2.ProtocolUtil;

/**
 * 构造帧
 */

public class SimpleFrameEncoder {
 public byte[] frame;

 public String buildFrame(boolean dolw, int battery){
     frame = new byte[62];
     frame[0] = 0x79;
     frame[1] = 0x37;

     frame[2] = 0x00;
     frame[3] = 0x40;
     frame[4] = 0x15;
     frame[5] = 0x00;
     frame[6] = 0x00;
     frame[7] = 0x00;

     frame[8] = (byte)0xFF;
     frame[9] = (byte)0xFF;
     frame[10] = (byte)0xFF;
     frame[11] = (byte)0xFF;

     frame[12] = (byte)0xFF;
     frame[13] = (byte)0xFF;
     frame[14] = 0x0C;
     frame[15] = 0x00;

     frame[16] = (byte)0xEE;
     frame[17] = (byte)0xEE;
     frame[18] = (byte)0xEE;
     frame[19] = (byte)0xEE;
     frame[20] = (byte)0xFF;
     frame[21] = (byte)0xFF;
     frame[22] = (byte)0xFF;
     frame[23] = (byte)0xFF;

     frame[24] = (byte)0x01;
     frame[25] = 0x00;
     frame[26] = 0x00;
     frame[27] = 0x00;
     frame[28] = 0x00;
     frame[29] = 0x00;
     frame[30] = 0x00;
     frame[31] = 0x00;
     frame[32] = 0x00;
     frame[33] = 0x00;
     if (!dolw) {
         // Integer division truncates: battery 50 gives 150 / 10 = 15 (0x0F), and battery 57 also
         // gives 15. For a non-negative result the hex round trip returns the same integer, and
         // the cast keeps its low 8 bits.
         frame[33]= (byte) Integer.parseInt(Integer.toHexString((battery+100)/10), 16);
     }
     frame[34] = 0x00;
     frame[35] = 0x00;
     frame[36] = 0x00;
     frame[37] = 0x00;
     frame[38] = 0x00;
     frame[39] = 0x00;
     frame[40] = 0x00;
     frame[41] = 0x00;
     frame[42] = 0x00;
     frame[43] = 0x00;
     frame[44] = 0x00;
     frame[45] = 0x00;
     frame[46] = 0x00;
     frame[47] = 0x00;

     frame[48] = 0x00;
     frame[49] = 0x00;
     frame[50] = 0x00;
     frame[51] = 0x00;
     frame[52] = 0x00;
     frame[53] = 0x00;
     frame[54] = 0x00;
     frame[55] = 0x00;
     frame[56] = 0x00;
     frame[57] = 0x00;

     frame[58] = 0x00;
     frame[59] = 0x00;
     frame[60] = 0x00;
     frame[61] = 0x00;

     long valData = ProtocolUtil.sumWords(frame, 16, 58);
     frame[58] = (byte)(valData & 0xFF);
     frame[59] =(byte)(ProtocolUtil.sumWords(frame, 16, 58) >> 8 & 0xFF);

     StringBuilder frameSb = new StringBuilder();
     for (byte byteData : frame) {
         frameSb.append(String.format("%02X", byteData));
     }
     return frameSb.toString().toLowerCase();
 }
}
