/*
 * Forwards SeriesListInteractor results to a SeriesListView: getSeriesList registers itself as the
 * listener, and each callback maps to the view method for the same step (category list, series
 * list or failure). onDestroy clears both references, so later results are dropped.
 */
package com.zaltatro.efile.jointv.activity.jointv;

/**
 * Presenter的实现：实际上是一个连接 载体，Interactor和Activity通过Presenter进行业务逻辑的交互
 */

public class SeriesListPresenter implements SeriesListInteractor.OnRequestListener {
    private SeriesListInteractor mInteractor;
    private SeriesListView mView;

    public SeriesListPresenter(SeriesListView view, SeriesListInteractor interactor) {
        mView = view;
        mInteractor = interactor;
    }

    public void getSeriesList() {
        if (mInteractor != null) {
            mInteractor.getSeriesList(this);
        }
    }

    public void onDestroy() {
        mView = null;
        mInteractor = null;
    }

    @Override
    public void onRequestSeriesListSuccess() {
        if (mView != null) {
            mView.onReqSeriesCategoryListSuccess();
        }
    }

    @Override
    public void onRequestSeriesChannelListSuccess() {
        if (mView != null) {
            mView.onReqSeriesChannelListSuccess();
        }
    }

    @Override
    public void onRequestFail(int error) {
        if (mView != null) {
            mView.onReqSeriesListFailed(error);
        }
    }
}
