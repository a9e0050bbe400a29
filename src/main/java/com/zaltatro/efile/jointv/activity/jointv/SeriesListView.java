/*
 * Callbacks reporting each step of loading series lists; none carries data.
 */
package com.zaltatro.efile.jointv.activity.jointv;

/**
 * View 接口
 */

public interface SeriesListView {
    void onReqSeriesCategoryListSuccess();
    void onReqSeriesChannelListSuccess();

    void onReqSeriesListFailed(int error);
}
