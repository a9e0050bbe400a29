package Decoder;

import java.io.IOException;
import java.util.Base64;

/**
 * Stand-in for the old bundled "Decoder" Base64 jar: bytes of standard Base64 text (line breaks allowed).
 */
public class BASE64Decoder extends CharacterDecoder {
    @Override
    public byte[] decodeBuffer(String data) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
