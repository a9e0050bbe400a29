/*
 * Scrambles strings into a reversible text form and back. encryptStr calls encryptKey, which XORs
 * each character with a rolling one-byte key that starts at a random value and is stored as the
 * first two hex digits, then Base64-encodes the resulting hex text. decryptStr reverses this by
 * Base64-decoding and handing the hex text to decryptKey. decryptStrBase repeats both decryption
 * steps in one method, without the null check. The class has no fields, so each call works only on
 * its own locals.
 */
package com.zaltatro.efile.security;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;
import Decoder.CharacterDecoder;
import Decoder.CharacterEncoder;

import com.zaltatro.efile.utils.LogsOut;

import java.io.IOException;
import java.util.Random;

public class Base64Util {
    /**
     * Builds uppercase hex digits least significant first and then reverses them; for n = 0 the
     * loop never runs, so the empty result becomes "0". Expects a non-negative n.
     */
    private String intToHex(int n) {
        StringBuilder s = new StringBuilder(8);
        char[] b = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        while (n != 0) {
            s.append(b[n % 16]);
            n = n / 16;
        }
        String a = s.reverse().toString();
        return (a == null || "".equals(a.trim())) ? "0" : a;
    }

    /**
     * Prints the encryption of a sample URL and the decryption of an embedded encoded string.
     */
    public static void main(String[] args) {
        Base64Util c = new Base64Util();

        String str = c.encryptStr("https://media.example:12005");

        System.out.println("bb=" + str);

        System.out.println("===========================");
        String str1 = c.decryptStr("Mzc1RjRDNEQ0QTQ4MDYxMjExNUIyMTI1MzQzMTZBMzYzMjI1MjQyODNGMjUyRjI1MkIzRDdFMzIzRDNFN0IzMTIwMjU3NzdDMjk3NDM1MzMzQTNBMTg0QzQ3MTA0OTU2NTY1NzU4NDcwNzU4MTk1NTUxMUIxRjFBMTcxRDQ5NTAwNQ==");
        System.out.println("aa=" + str1);
    }

    public String decryptKey(String inputStr) {
        StringBuilder sb = new StringBuilder();
        // The first two characters carry the starting key byte written by encryptKey. Each
        // following pair is one character XORed with the key, which rises by one per character and
        // wraps from 0xFF to 0. A trailing odd character is skipped by the loop bound.
        String hexStr = inputStr.substring(0, 2);
        int p = Integer.parseInt(hexStr, 16);
        inputStr = inputStr.substring(2).trim();
        for (int i = 0; i * 2 + 2 <= inputStr.length(); i++) {
            String temp = inputStr.substring(i * 2, i * 2 + 2);
            int t1 = Integer.parseInt(temp, 16);
            t1 = t1 ^ p;
            if (p == 0xff) {
                p = 0;
            } else {
                p = p + 1;
            }
            sb.append((char) t1);
        }
        return sb.toString();
    }

    public String decryptStr(String str) {
        String inputStr = null;
        if (str != null) {
            try {
                CharacterDecoder decoder = new BASE64Decoder();
                // Decoded bytes become text with the platform default charset; on IOException the
                // trace is printed and inputStr stays null, as it does for a null str.
                inputStr = new String(decoder.decodeBuffer(str));
                inputStr = decryptKey(inputStr);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        // The decrypted result may be a key, so it is not logged
        LogsOut.v("wqm", "decryptStr->str=" + str);

        return inputStr;
    }

    public String decryptStrBase(String str) {

        StringBuilder sb = new StringBuilder();
        String inputStr = null;

        try {
            CharacterDecoder decoder = new BASE64Decoder();
            inputStr = new String(decoder.decodeBuffer(str));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        String hexStr = inputStr.substring(0, 2);
        int p = Integer.parseInt(hexStr, 16);
        inputStr = inputStr.substring(2).trim();
        for (int i = 0; i * 2 + 2 <= inputStr.length(); i++) {
            String temp = inputStr.substring(i * 2, i * 2 + 2);
            int t1 = Integer.parseInt(temp, 16);
            t1 = t1 ^ p;
            if (p == 0xff) {
                p = 0;
            } else {
                p = p + 1;
            }
            sb.append((char) t1);
        }

        return sb.toString();
    }

    public String encryptKey(String str) {

        StringBuilder sb = new StringBuilder();
        if (str != null) {
            Random t = new Random();
            // nextInt(256) gives a starting key from 0 to 255, written as two lowercase hex digits
            // so decryptKey can read it back from a fixed width.
            int p = t.nextInt(256) + 0;
            sb.append(p > 0xf ? Integer.toHexString(p) : "0" + Integer.toHexString(p));

            for (int i = 0; i < str.length(); i++) {
                int t1 = Integer.valueOf(str.charAt(i)).intValue();

                t1 = t1 ^ p;

                // Example: key 0x3E and 'h' (0x68) give 0x56, appended as "56"; values up to 0xF
                // get a leading zero, so 5 becomes "05". The round trip holds only while every
                // character is below 0x100, since larger values produce more than two digits and
                // decryptKey reads fixed pairs.
                sb.append(t1 > 0xf ? intToHex(t1) : "0" + intToHex(t1));

                // Same rolling step as decryptKey, where key 0xFF wraps to 0, so both sides stay
                // in step.
                if (p == 0xff) {
                    p = 0;
                } else {
                    p = p + 1;
                }
            }
        }
        return sb.toString();
    }

    public String encryptStr(String inputStr) {
        if (inputStr != null) {
            try {
                CharacterEncoder encoder = new BASE64Encoder();
                // getBytes uses the platform default charset; any exception prints its trace and
                // yields null, as does a null input.
                return new String(encoder.encode(encryptKey(inputStr).getBytes()));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return null;
    }


}
