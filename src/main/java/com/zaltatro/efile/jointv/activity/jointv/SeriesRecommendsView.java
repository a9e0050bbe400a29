/*
 * Callbacks a screen implements to learn how a series recommendation request ended.
 */
package com.zaltatro.efile.jointv.activity.jointv;

public interface SeriesRecommendsView {
    void onReqSeriesRecommendsFailed(int resultCode);

    void onReqSeriesRecommendsIv();
}
