/*
 * Sorting and de-duplicating helpers for lists of string maps, programs, index strings and
 * watch-history records. Most methods reorder the caller's list in place with Collections.sort and
 * a comparator on one key. The two de-duplicating methods instead pass the list through a
 * name-ordered TreeSet and return a new list. main is a console demo of sortId.
 */
package com.zaltatro.efile.jointv.utils;

import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.jointv.activity.profile.VideoRecordBean;
import com.zaltatro.efile.utils.ListUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class SortList {
    /**
     * Adds maps in id order 1, 3, 2 and prints them, then sorts and prints 1, 2, 3.
     */
    public static void main(String[] args) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", "1");
        map.put("name", "p");
        Map<String, Object> map2 = new HashMap<String, Object>();
        map2.put("id", "2");
        map2.put("name", "h");
        Map<String, Object> map3 = new HashMap<String, Object>();
        map3.put("id", "3");
        map3.put("name", "f");
        list.add(map);
        list.add(map3);
        list.add(map2);

        for (Map<String, Object> m : list) {
            System.out.println((String) m.get("id"));
        }

        sortId(list);

        System.out.println("-------------------");

        for (Map<String, Object> m : list) {
            System.out.println((String) m.get("id"));
        }

    }

    /**
     * Ids are compared as strings, so the order is lexicographic: ids "10" and "2" sort as "10",
     * "2". A map with no id, or with a non-String id, makes the comparator throw.
     */
    public static void sortId(List<Map<String, Object>> list) {
        Collections.sort(list, new Comparator<Map<String, Object>>() {

            @Override
            public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                return ((String) o1.get("id")).compareTo((String) o2.get("id"));
            }
        });
    }


    /**
     * Sorts ascending by "name". A null list is skipped and a null map compares equal to any
     * element, but a null name still throws.
     */
    public static void sortMapListAZ(List<Map<String, String>> list) {
        if (list != null) {
            Collections.sort(list, (o1, o2) -> {
                if (o1 != null && o2 != null) {
                    return o1.get("name").compareTo(o2.get("name"));
                }
                return 0;
            });
        }
    }


    /**
     * The swapped operands give descending order: names a, c, b become c, b, a.
     */
    public static void sortMapListZA(List<Map<String, String>> list) {
        if (list != null) {
            Collections.sort(list, (o1, o2) -> {
                if (o1 != null && o2 != null) {
                    return o2.get("name").compareTo(o1.get("name"));
                }
                return 0;
            });
        }
    }

    /**
     * 将节目列表 按 name 升序排序
     *
     * @param list
     */
    public static void sortProgramListForName(List<Map<String, String>> list) {
        // Gives the same order as sortMapListAZ, but a comparator exception is printed here
        // instead of reaching the caller.
        if (list != null) {
            try {
                Collections.sort(list, (o1, o2) -> {
                    if (o1 != null && o2 != null) {
                        return o1.get("name").compareTo(o2.get("name"));
                    }
                    return 0;
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 按名称 升序 去掉相同名称的
     *
     * @param list
     */
    public static List<Map<String, String>> sortProgramListemoveDuplicate(List<Map<String, String>> list) {

        if (list != null) {
            try {
                // A map whose name equals one already in the set is dropped, because add keeps the
                // first: names b, a, b yield [a, first b]. A null map or null name throws inside
                // addAll, and the method then returns an empty list.
                TreeSet<Map<String, String>> treeSet = new TreeSet<>(new Comparator<Map<String, String>>() {
                    @Override
                    public int compare(Map<String, String> o1, Map<String, String> o2) {
                        return o1.get("name").compareTo(o2.get("name"));
                    }
                });
                treeSet.addAll(list);
                return new ArrayList<>(treeSet);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

    /**
     * 按名称 升序 去掉相同名称的
     *
     * @param list
     */
    public static List<Program> sortProgramListremoveDuplicate(List<Program> list) {

        if (list != null) {
            try {
                // Same de-duplication keyed on getProgramName(): programs that share a name
                // collapse to the first one in list order, and the result is sorted by name.
                TreeSet<Program> treeSet = new TreeSet<>(new Comparator<Program>() {
                    @Override
                    public int compare(Program o1, Program o2) {
                        return o1.getProgramName().compareTo(o2.getProgramName());
                    }
                });
                treeSet.addAll(list);
                return new ArrayList<>(treeSet);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }


    /**
     * Parses each string so the comparison is numeric, which puts "10" after "2". A non-numeric
     * string throws NumberFormatException out of this method.
     */
    public static void sortSeriesIndexList(List<String> list) {
        if (!ListUtil.isEmpty(list)) {
            Collections.sort(list, (o1, o2) -> {
                if (o1 != null && o2 != null) {
                    return Integer.parseInt(o1) - Integer.parseInt(o2);
                }
                return 0;
            });
        }
    }


    /**
     * Unlike the static sorters, this needs an instance. The swapped operands put larger last-play
     * timestamps first.
     */
    public void sortVideoRecordList(List<VideoRecordBean> list) {
        if (!ListUtil.isEmpty(list)) {
            Collections.sort(list, (o1, o2) -> {
                if (o1 != null && o2 != null) {
                    return o2.getLastPlayTimestamp().compareTo(o1.getLastPlayTimestamp());
                }
                return 0;
            });
        }
    }


    /**
     * Sorts descending by record time: record times 5 and 3 give 3 - 5 = -2, so the record with 5
     * comes first. Equal record times fall back to the timestamps.
     */
    public void sortVideoRecordList2(List<Live> list) {
        if (!ListUtil.isEmpty(list)) {
            Collections.sort(list, (o1, o2) -> {
                if (o1 != null && o2 != null) {
                    if (o1.getRecordtime() != o2.getRecordtime()) {
                        return o2.getRecordtime() - o1.getRecordtime();
                    } else {
                        // A null timestamp on either side makes the pair equal, and the stable
                        // sort then keeps their existing order.
                        if (o2.getLastPlayTimestamp() != null && o1.getLastPlayTimestamp() != null) {
                            return o2.getLastPlayTimestamp().compareTo(o1.getLastPlayTimestamp());
                        } else {
                            return 0;
                        }
                    }
                }
                return 0;
            });
        }
    }
}
