package Decoder;

import java.io.IOException;

/**
 * Stand-in for the old bundled "Decoder" Base64 jar (not on Maven Central): the decoder base; its one subclass,
 * BASE64Decoder, decodes nothing.
 */
public abstract class CharacterDecoder {
    public abstract byte[] decodeBuffer(String data) throws IOException;
}
