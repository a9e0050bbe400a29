package Decoder;

/**
 * Stand-in for the old bundled "Decoder" Base64 jar (not on Maven Central): the encoder base, over java.util.Base64.
 */
public abstract class CharacterEncoder {
    public abstract String encode(byte[] data);
}
