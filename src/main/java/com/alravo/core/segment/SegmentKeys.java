/*
 * Key is streamType, '-', sn: type 1, sn 42 give "1-42".
 */
package com.alravo.core.segment;

public final class SegmentKeys {

    public static String buildKey(long sn, int streamType) {
        return streamType + "-" + sn;
    }

}
