/*
 * Receives movie-list results relayed by MovieListPresenter, always from a background thread.
 */
package com.zaltatro.efile.jointv.activity.jointv;

public interface MovieListView {
    void onReqMovieCategoryListSuccess();

    void onReqMovieChannelListSuccess();

    void onReqMovieListFailed(int hc);
}
