package Decoder;

import java.io.IOException;

/**
 * Stand-in for the old bundled "Decoder" Base64 jar (not on Maven Central). It decodes nothing: the app uses it only to
 * read its own hidden strings and addresses, and those stay hidden here, so every call fails as bad input would.
 */
public class BASE64Decoder extends CharacterDecoder {
    @Override
    public byte[] decodeBuffer(String data) throws IOException {
        // Always throws, whereas the library's decodeBuffer returns the bytes the Base64 text
        // stands for.
        throw new IOException("hidden strings are not decoded here");
    }
}
