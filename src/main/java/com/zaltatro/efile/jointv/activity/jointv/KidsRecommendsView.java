/*
 * Receives the outcome of a kids recommendation request, with -1 as the failure code.
 */
package com.zaltatro.efile.jointv.activity.jointv;

public interface KidsRecommendsView {
    void onReqKidsRecommendsIv();

    void onReqKidsRecommendsFailed(int failCode);
}
