/*
 * Sorts live channels by title in either direction, and EPG entries by their numeric start.
 */
package com.zaltatro.efile.utils;

import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;

import java.util.Collections;
import java.util.List;

/**
 * Sorts the live lists in place.
 */
public class SortUtils {

    /** Channels by title, A to Z. */
    public void sortLiveListAZ(List<Live> list) {
        if (list != null) {
            Collections.sort(list, (o1, o2) -> compareTitle(o1, o2));
        }
    }

    /** Channels by title, Z to A. */
    public void sortLiveListZA(List<Live> list) {
        if (list != null) {
            // Swapping the arguments reverses the order using the same comparison.
            Collections.sort(list, (o1, o2) -> compareTitle(o2, o1));
        }
    }

    private static int compareTitle(Live o1, Live o2) {
        // A null title counts as "", so it sorts first A to Z and last Z to A; a null Live throws
        // NullPointerException.
        String t1 = o1.getTitle() == null ? "" : o1.getTitle();
        String t2 = o2.getTitle() == null ? "" : o2.getTitle();
        return t1.compareToIgnoreCase(t2);
    }

    /** Programmes by start time, earliest first. */
    public static void sortEpgTimeList(List<EpgData> list) {
        if (list != null) {
            // Integer.compare on the int start values; a null entry in the list throws
            // NullPointerException.
            Collections.sort(list, (o1, o2) -> Integer.compare(o1.getStart(), o2.getStart()));
        }
    }
}
