/*
 * Forwards MovieDetailInteractor events to a MovieDetailView: start, the ten-key detail map, or a
 * -1 or -2 failure code. Calls arrive on background threads and are passed on unchanged.
 */
package com.zaltatro.efile.jointv.activity.jointv;

import java.util.Map;

public class MovieDetailPresenter implements MovieDetailInteractor.OnRequestListener {
    private MovieDetailView mView;
    private MovieDetailInteractor mInteractor;

    public MovieDetailPresenter(MovieDetailView view, MovieDetailInteractor interactor) {
        mView = view;
        mInteractor = interactor;
    }

    public void getMovieDetail(String stream) {
        if (mInteractor != null) {
            mInteractor.getMovieDetail(this, stream);
        }
    }

    /**
     * After this, late callbacks are dropped and getMovieDetail does nothing, but a running
     * request is not cancelled.
     */
    public void onDestroy() {
        mView = null;
        mInteractor = null;
    }

    @Override
    public void onRequestMovieDetailStart() {
        if (mView != null) {
            mView.onReqMovieDetailStart();
        }
    }

    @Override
    public void onRequestMovieSuccess(Map<String, String> result) {
        if (mView != null) {
            mView.onReqMovieDetailInfo(result);
        }
    }

    @Override
    public void onRequestMovieFail(int failCode) {
        if (mView != null) {
            mView.onReqMovieDetailFailed(failCode);
        }
    }

}
