/*
 * Receives recommendation results relayed by MovieRecommendsPresenter, from background threads.
 */
package com.zaltatro.efile.jointv.activity.jointv;

public interface MovieRecommendsView {
    void onReqMovieRecommendsIv();

    void onReqMovieRecommendsFailed(int hc);
}
