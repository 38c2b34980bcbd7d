/*
 * Builds a fixed 62-byte frame from user-entered settings and returns it as a 124-character
 * lowercase hex string. buildFrame fills the public frame array with constant header bytes. When
 * dolw is false it encodes up to five settings into bytes 32, 34, 35, 40 and 41. It then writes
 * two bytes from ProtocolUtil.sumWords into bytes 58 and 59 and hex-encodes the array. hexToByte
 * turns each computed integer into one byte, and frame keeps the bytes of the latest call until
 * the next call replaces it.
 */
package app.codec;

import app.wifi2.ProtocolUtil;

/**
 * 构造帧
 */

public class FrameEncoder {
 public byte[] frame;

 public String buildFrame(boolean dolw, String dod, String socMax, String socMin, String eq, String bulkV1, int refV, String floatV, String dcV){

     //默认值
     final double defaultV = 0.05;

     frame = new byte[62];

     // Empty text means 0.0, except floatV and dcV, which fall back to 0.05. Non-numeric text
     // throws NumberFormatException from Double.parseDouble.
     double dodValue = dod.isEmpty() ? 0.0 : Double.parseDouble(dod);
     double socMaxValue = socMax.isEmpty() ? 0.0 : Double.parseDouble(socMax);
     double socMinValue = socMin.isEmpty() ? 0.0 : Double.parseDouble(socMin);
     double eqValue = eq.isEmpty() ? 0.0 : Double.parseDouble(eq);
     double bulkValue = bulkV1.isEmpty() ? 0.0 : Double.parseDouble(bulkV1);
     double floatValue = floatV.isEmpty() ? defaultV : Double.parseDouble(floatV);
     double dcValue = dcV.isEmpty() ? defaultV : Double.parseDouble(dcV);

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
     // When dolw is true, byte 30 and every computed byte stay 0x00. Otherwise byte 30 becomes
     // 0x01, and each setting whose value is zero leaves its byte at 0x00.
     if (!dolw) {
          frame[30]=0x01;
          if (bulkValue == 0) {
               frame[32] = 0x00;
          } else {
               // The bulk value is rounded to the nearest multiple of 30, and floatV/0.01 is added
               // unless floatV is 0.2. Example: bulk 540 with floatV empty (0.05) gives 540 + 5 =
               // 545, then (545 - 33) * 1000 / 2048 = 250, written as 0xFA.
               double factor = Math.round(bulkValue / 30) * 30;
               if (floatValue != 0.2) {
                    factor += (floatValue / 0.01);
               }
               int dcItem = (int) Math.round((factor - 33) * 1000 / 2048.0);
               frame[32] = hexToByte(Integer.toHexString(dcItem));
          }
          if (socMaxValue == 0) {
               frame[35] = 0x00;
          } else {
               // Example: socMax 200 gives (220 - 200) * 4.3718 = 87.436, which rounds to 87, byte
               // 0x57.
               int ddl = (int)  Math.round((220 - socMaxValue) * 4.3718);
               frame[35] = hexToByte(Integer.toHexString(ddl));
          }
          if (dodValue == 0) {
               frame[34] = 0x00;
          }else {
               // Same scale with the operands reversed: dod 240 gives (240 - 220) * 4.3718, which
               // rounds to 87, byte 0x57.
               int ddl = (int) Math.round((dodValue - 220) * 4.3718);
               frame[34] = hexToByte(Integer.toHexString(ddl));
          }
          if (eqValue == 0){
               frame[41] = 0x00;
          }else {
               //按0.5取整后换算
               double soc = Math.round((refV - eqValue)/0.5);
               double ddl = (int)Math.round(32*soc*0.5);
               if (dcValue != 0.2) {
                    ddl += Math.round(dcValue/0.05);
               }

               frame[41] = hexToByte(Integer.toHexString((int) ddl));
          }
          if (socMinValue == 0){
               frame[40] = 0x00;
          }else {
               // Example: socMin 58 with refV 56 gives 32 * 2 = 64, byte 0x40.
               int edl = (int)Math.round(32*(socMinValue - refV));
               frame[40] = hexToByte(Integer.toHexString(edl));
          }
     }else{
          frame[32] = 0x00;
          frame[34] = 0x00;
          frame[35] = 0x00;
          frame[40] = 0x00;
          frame[41] = 0x00;
     }
     frame[33] = 0x00;

     frame[36] = 0x00;
     frame[37] = 0x00;
     frame[38] = 0x00;
     frame[39] = 0x00;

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

     // Bytes 58 to 61 are all zero at this point. The low byte of the sumWords result goes to 58
     // and the next byte to 59, while 60 and 61 stay zero.
     long valData = ProtocolUtil.sumWords(frame, 16, 58);
     frame[58] = (byte)(valData & 0xFF);
     frame[59] =(byte)(ProtocolUtil.sumWords(frame, 16, 58) >> 8 & 0xFF);

     // '%02X' prints a byte's unsigned value, so -6 becomes FA. The joined result is lower-cased.
     StringBuilder frameSb = new StringBuilder();
     for (byte byteData : frame) {
          frameSb.append(String.format("%02X", byteData));
     }
     return frameSb.toString().toLowerCase();
 }


 /**
  * Parses base-16 text and casts it to byte, so "fa" (250) becomes -6. Values above 0xFF keep only
  * their low 8 bits.
  */
 public byte hexToByte(String inHex){
  return (byte)Integer.parseInt(inHex,16);
 }
}
