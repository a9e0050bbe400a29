/*
 * Immutable value with three int counters, speed, http and p2p, compared and hashed over all
 * three.
 */
package com.alravo.core.p2p;

public final class SynthesizerStats{
    public final int speed;

    public final int p2p;

    public final int http;

    /**
     * Arguments run speed, http, p2p, which differs from the field declaration order, so pass them
     * by position with care.
     */
    public SynthesizerStats(int speed, int http, int p2p) {
        this.speed = speed;
        this.http = http;
        this.p2p = p2p;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SynthesizerStats)) {
            return false;
        } else {
            SynthesizerStats stats = (SynthesizerStats) other;
            if (this.speed != stats.speed) {
                return false;
            } else if (this.http != stats.http) {
                return false;
            } else {
                return this.p2p == stats.p2p;
            }
        }
    }

    @Override
    public int hashCode() {
        // Computes (speed*31 + http)*31 + p2p; e.g. speed 1, http 2, p2p 3 gives 1026. Large
        // values wrap around, which hashing tolerates.
        int result = this.speed;
        result = result * 31 + this.http;
        result = result * 31 + this.p2p;
        return result;
    }

    @Override
    public String toString() {
        return "SynthesizerInfo(speed=" + this.speed + ", http=" + this.http + ", p2p=" + this.p2p + ')';
    }
}
