/*
 * Turns a 1 to 512 character string into lowercase hex: each character's low byte is XORed with an
 * offset that starts at -72 and rises by one per character, giving two hex digits, then b and 8
 * are appended; the result goes into dstrurl[0] and is returned, or null for null or bad-length
 * input.
 */
package com.zaltatro.efile.utils;

public class Encryption_func {
	private static final String TAG = "Encryption_func";
	private static String encryption_func(String strurl,String [] dstrurl)
	{
		if(strurl == null || dstrurl == null || dstrurl.length==0)
			return null;

		int i = 0;
		int iInputLen = strurl.length();
		if (iInputLen > 512 || iInputLen <= 0)
			return null;

		byte oint8 = 0;
		String str[] = new String[512];
		byte[] out = new byte[1];

		int iRet = 0;
		// XOR offset for the first byte, advanced by one for each following byte
		int iByteOff = -72;
		int idx1 = 0;
		for (i = 0; i < iInputLen; i++) {
			// Only the low 8 bits of each char are kept, so characters above U+00FF lose their
			// high byte.
			out[0] = (byte) strurl.charAt(i);
			LogsOut.v(TAG, "1++"+Integer.toHexString(out[0] & 0xFF));
			iRet = 0xff;
			// For '0' (0x30) with offset -72 the low byte becomes 0x88, written as 8 and 8; the
			// next '0' uses -71 and gives 0x89.
			iRet = (out[0] & iRet) ^ iByteOff;
			LogsOut.v(TAG, "1++"+(iRet&0xff));
			oint8 = (byte) iRet;
			iRet = oint8 & 0xff;
			LogsOut.v(TAG, "1++"+iRet);
			str[i * 2] = Integer.toHexString(iRet >> 4);
			LogsOut.v(TAG, "#i*2==="+str[i*2]);
			str[i * 2 + 1] = Integer.toHexString(iRet & 0x0F);
			LogsOut.v(TAG, "#i*2+1==="+str[i*2+1]);
			if (iByteOff == 0xff) {
				iByteOff = 0;
			} else {
				iByteOff++;
				// The byte cast wraps the offset from 127 back to -128.
				oint8 = (byte) iByteOff;
				iByteOff = oint8;
			}

		}
			idx1 = 0x0b;
			str[i * 2] = Integer.toHexString(idx1);
			LogsOut.v(TAG, "3#i*2==="+str[i*2]);
			
			idx1 = 0x08;
			str[i * 2 + 1] = Integer.toHexString(idx1);
			
			LogsOut.v(TAG, "3#i*2==="+str[i*2+1]);
			

			StringBuffer str4 = new StringBuffer();
			for (int j=0; j < 512;j++) {
				if(str[j] == null)
					break;
				
				str4.append(str[j]);
			}
			dstrurl[0] = str4.toString();

			LogsOut.v(TAG,"dUrl[0]==="+dstrurl[0]);
			return dstrurl[0];
		}
	
		public static void main(String args[])
		{
			
			LogsOut.v(TAG,"waiting");
			String strurl="001105dcd2b6|a7eb1434|demobox";
			String[] dstrurl = new String[1];
			encryption_func(strurl, dstrurl);
		}
	}
