/*
 * Read-only tree of a match query reply: data holds the page count and the results per league. Any
 * missing level is null, and total_page is 0 when absent, so callers must check data before
 * calling getQuery_res.
 */
package com.zaltatro.efile.match.bean.matchesBean;

import java.util.List;

/**
 * The reply of a match query: {"data":{"total_page":N,"query_res":[MatchInfo...]}}.
 */
public class MatchRootBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int total_page;
        private List<MatchInfo> query_res;

        public int getTotal_page() {
            return total_page;
        }

        public List<MatchInfo> getQuery_res() {
            return query_res;
        }
    }
}
