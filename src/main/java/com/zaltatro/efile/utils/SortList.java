/*
 * Every method sorts the given list in place with Collections.sort. The sort is stable, so items
 * that compare equal, including those with null values, keep their relative order. Strings compare
 * character by character, which matches time order only for fixed-width digit strings such as the
 * EPG day and start formats.
 */
package com.zaltatro.efile.utils;

import com.zaltatro.efile.data.epgXmlData.EpgChannelName;
import com.zaltatro.efile.data.epgXmlData.EpgDate;
import com.zaltatro.efile.data.epgXmlData.EpgProgram;
import com.zaltatro.efile.data.productJsonData.Categorys;
import com.zaltatro.efile.data.productJsonData.Program;

import java.util.Collections;
import java.util.List;

/**
 * In-place sorts of programme, category and EPG lists (the Map, Live and record versions are in
 * jointv.utils.SortList). A null list is left alone; null items compare equal, except by name,
 * where null items and null names go last.
 */
public class SortList {

    /**
     * 将节目列表 按 name 升序排序
     */
    public static void sortProgramListForName(List<Program> list) {
        if (list != null) {
            // compareToIgnoreCase puts "apple" before "Banana". Plain compareTo would put "Banana"
            // first, because uppercase letters sort before lowercase.
            Collections.sort(list, (o1, o2) -> {
                String n1 = o1 == null ? null : o1.getProgramName();
                String n2 = o2 == null ? null : o2.getProgramName();
                if (n1 != null && n2 != null) {
                    return n1.compareToIgnoreCase(n2);
                }
                if (n1 == null && n2 == null) {
                    return 0;
                }
                // Exactly one name is null here. A null n1 returns 1 so it goes after n2; for
                // example, [null, "b", "a"] becomes ["a", "b", null].
                return n1 == null ? 1 : -1;
            });
        }
    }

    /**
     * By the server's order value, ascending.
     */
    public static void sortProgramList(List<Program> list) {
        if (list != null) {
            Collections.sort(list, (o1, o2) -> {
                if (o1 != null && o2 != null) {
                    // Integer.compare orders values without the overflow risk of subtracting two
                    // large order numbers.
                    return Integer.compare(o1.getOrder(), o2.getOrder());
                }
                // A null item compares equal to everything, so the stable sort leaves it in place
                // relative to its neighbours.
                return 0;
            });
        }
    }

    /**
     * Categories by their order value, ascending.
     */
    public static void sortCategorySubThreeList(List<Categorys> list) {
        if (list != null) {
            Collections.sort(list, (o1, o2) -> {
                if (o1 != null && o2 != null) {
                    return Integer.compare(o1.getOrder(), o2.getOrder());
                }
                return 0;
            });
        }
    }

    /**
     * Second-level categories by their order value, ascending.
     */
    public static void sortCategorySubTwoList(List<Categorys> list) {
        // Uses the same ordering as the third-level list, with nulls handled the same way.
        sortCategorySubThreeList(list);
    }

    /**
     * Watched programmes, the most recently watched first; those without a date go last.
     */
    public static void sortVSRecordByDate(List<Program> list) {
        if (list != null) {
            Collections.sort(list, (o1, o2) -> {
                if (o1 == null || o2 == null) {
                    return 0;
                }
                // Items without a date sort after every dated item, and two missing dates compare
                // equal.
                if (o1.getRecordDate() == null) {
                    return o2.getRecordDate() == null ? 0 : 1;
                }
                if (o2.getRecordDate() == null) {
                    return -1;
                }
                // The arguments are swapped, o2 against o1, to put the newest first; for example,
                // record dates 3 and 5 come out as 5, then 3.
                return o2.getRecordDate().compareTo(o1.getRecordDate());
            });
        }
    }

    /**
     * EPG channels by display name, A to Z.
     */
    public static void sortEpgHeaderList(List<EpgChannelName> list) {
        if (list != null) {
            Collections.sort(list, (o1, o2) -> {
                // An item or name that is null compares equal to everything, so it keeps its
                // place.
                if (o1 != null && o2 != null && o1.getDisplayname() != null && o2.getDisplayname() != null) {
                    return o1.getDisplayname().compareToIgnoreCase(o2.getDisplayname());
                }
                return 0;
            });
        }
    }

    public static void sortEPGDateList(List<EpgDate> list) {
        // Same as sortEpgDateList; only the capitalisation of the name differs.
        sortEpgDateList(list);
    }

    /**
     * EPG days ("yyyyMMdd"), the earliest first.
     */
    public static void sortEpgDateList(List<EpgDate> list) {
        if (list != null) {
            Collections.sort(list, (o1, o2) -> {
                if (o1 != null && o2 != null && o1.getEpgDate() != null && o2.getEpgDate() != null) {
                    // Text order matches day order because "yyyyMMdd" has a fixed width; a day
                    // ending "05" sorts before one ending "12" in the same month.
                    return o1.getEpgDate().compareTo(o2.getEpgDate());
                }
                return 0;
            });
        }
    }

    /**
     * Programmes by start ("yyyyMMddHHmmss Z"), the earliest first.
     */
    public static void sortEpgTimeList(List<EpgProgram> list) {
        if (list != null) {
            Collections.sort(list, (o1, o2) -> {
                if (o1 != null && o2 != null && o1.getStart() != null && o2.getStart() != null) {
                    // Compared as text. With the same zone suffix on both, the 14 leading digits
                    // give time order; different zones are not converted.
                    return o1.getStart().compareTo(o2.getStart());
                }
                return 0;
            });
        }
    }
}
