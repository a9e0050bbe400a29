/*
 * Callbacks the series detail screen receives: request start, episode list, season key set and a
 * numeric failure code.
 */
package com.zaltatro.efile.jointv.activity.jointv;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * View 接口
 */

public interface SeriesDetailView {
    void onReqSeriesDetailStart();
    void onReqSeriesDetailInfo(List<Map<String, String>> data);
    void onReqSeriesPartInfo(Set<String> tv_pserialspartSet);
    void onReqSeriesDetailFailed(int error);
}
