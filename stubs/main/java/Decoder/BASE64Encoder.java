package Decoder;

import java.util.Base64;

/**
 * Stand-in for the old bundled "Decoder" Base64 jar: standard Base64 text of bytes.
 */
public class BASE64Encoder extends CharacterEncoder {
    @Override
    public String encode(byte[] data) {
        // Gives one unbroken line, whereas the library's encoder breaks its output into lines of
        // 76 characters.
        return Base64.getEncoder().encodeToString(data);
    }
}
