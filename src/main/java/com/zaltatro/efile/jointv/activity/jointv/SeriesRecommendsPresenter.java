/*
 * Connects a SeriesRecommendsView to a SeriesRecommendsInteractor and relays the interactor's
 * success and failure callbacks to the view. After onDestroy clears both references, requests are
 * ignored and late callbacks are dropped.
 */
package com.zaltatro.efile.jointv.activity.jointv;

public class SeriesRecommendsPresenter implements SeriesRecommendsInteractor.OnRequestListener {
    private SeriesRecommendsInteractor mInteractor;
    private SeriesRecommendsView mView;

    public SeriesRecommendsPresenter(SeriesRecommendsView view, SeriesRecommendsInteractor interactor) {
        this.mView = view;
        this.mInteractor = interactor;
    }


    public void getSeriesRecommends() {
        if(mInteractor != null)
            mInteractor.getSeriesRecommends(this);
    }

    public void onDestroy() {
        mView = null;
        mInteractor = null;
    }


    @Override
    public void onRequestFail(int errorCode) {
        // Copies the field into a local first, because the request thread can deliver this
        // callback while onDestroy sets mView to null.
        SeriesRecommendsView view = mView;
        if(view != null)
            view.onReqSeriesRecommendsFailed(errorCode);
    }

    @Override
    public void onRequestRecommendsSuccess() {
        SeriesRecommendsView view = mView;
        if(view != null)
            view.onReqSeriesRecommendsIv();
    }
}
