/*
 * Immutable pair of key and value strings; nothing rejects null for either.
 */
package com.alravo.core.signaling;

public final class SignalAddress {
    public final String key;
    public final String value;

    public SignalAddress(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
