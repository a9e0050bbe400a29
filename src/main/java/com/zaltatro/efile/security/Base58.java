/*
 * Converts between bytes and Base58 text by treating the bytes as one unsigned big-endian number:
 * encode divides it by 58 again and again, and decode multiplies it back up. Leading zero bytes
 * add nothing to that number, so each one is written as a leading '1' and restored on decode.
 */
package com.zaltatro.efile.security;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * Base58 text of bytes (the alphabet without 0, O, I and l; leading zero bytes become leading '1's). The app
 * sends codes, ids and passwords in this form and keeps the base URL list in it.
 */
public class Base58 {
    private static final String ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
    private static final BigInteger BASE = BigInteger.valueOf(58);

    public static String encode(byte[] input) {
        StringBuilder sb = new StringBuilder();
        // Sign 1 reads the bytes as unsigned, so 0xFF counts as 255 rather than -1.
        BigInteger n = new BigInteger(1, input);
        while (n.signum() > 0) {
            BigInteger[] qr = n.divideAndRemainder(BASE);
            // Digits come out least significant first, and the final reverse puts them in order.
            // For example, bytes {0, 58} give n = 58, then remainder 0 ('1') and remainder 1
            // ('2'), plus one '1' for the zero byte, which reverses to "121". An empty input gives
            // "".
            sb.append(ALPHABET.charAt(qr[1].intValue()));
            n = qr[0];
        }
        for (int i = 0; i < input.length && input[i] == 0; i++) {
            sb.append(ALPHABET.charAt(0));
        }
        return sb.reverse().toString();
    }

    /** Throws IllegalArgumentException on a character outside the alphabet. */
    public static byte[] decode(String input) {
        BigInteger n = BigInteger.ZERO;
        int zeros = 0;
        while (zeros < input.length() && input.charAt(zeros) == ALPHABET.charAt(0)) {
            zeros++;
        }
        for (int i = 0; i < input.length(); i++) {
            int digit = ALPHABET.indexOf(input.charAt(i));
            if (digit < 0) {
                throw new IllegalArgumentException("not Base58: " + input.charAt(i));
            }
            n = n.multiply(BASE).add(BigInteger.valueOf(digit));
        }
        // For n = 0 (an empty or all-'1' input), toByteArray gives {0}, and start is then moved
        // past it so only the counted zeros remain.
        byte[] bytes = n.toByteArray();
        // toByteArray may add a sign byte in front.
        int start = bytes.length > 1 && bytes[0] == 0 ? 1 : 0;
        if (n.signum() == 0) {
            start = bytes.length;
        }
        // The counted zeros go in front; for example, "121" gives zeros 1 and n = 58, so bytes
        // {58} become {0, 58}, which reverses encode.
        byte[] out = new byte[zeros + bytes.length - start];
        System.arraycopy(bytes, start, out, zeros, bytes.length - start);
        return out;
    }
}
