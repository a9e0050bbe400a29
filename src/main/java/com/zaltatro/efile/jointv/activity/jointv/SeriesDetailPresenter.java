/*
 * Bridges SeriesDetailInteractor to a SeriesDetailView: getSeriesDetail passes itself as the
 * listener, and each callback is forwarded one-to-one to the matching view method. After onDestroy
 * clears both references, new requests are ignored and late results are dropped.
 */
package com.zaltatro.efile.jointv.activity.jointv;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Presenter的实现：实际上是一个连接 载体，Interactor和Activity通过Presenter进行业务逻辑的交互
 */

public class SeriesDetailPresenter implements SeriesDetailInteractor.OnRequestListener {
    private SeriesDetailInteractor mInteractor;
    private SeriesDetailView mView;

    public SeriesDetailPresenter(SeriesDetailView view, SeriesDetailInteractor interactor) {
        mView = view;
        mInteractor = interactor;
    }

    public void getSeriesDetail(String series_id) {
        if (mInteractor != null) {
            mInteractor.getSeriesDetail(this, series_id);
        }
    }

    public void onDestroy() {
        mView = null;
        mInteractor = null;
    }

    @Override
    public void onRequestSeriesStart() {
        if (mView != null) {
            mView.onReqSeriesDetailStart();
        }
    }

    @Override
    public void onRequestSeriesDetailSuccess(List<Map<String, String>> data) {
        if (mView != null) {
            mView.onReqSeriesDetailInfo(data);
        }
    }

    @Override
    public void onRequestSeriesPartSuccess(Set<String> tv_pserialspartSet) {
        if (mView != null) {
            mView.onReqSeriesPartInfo(tv_pserialspartSet);
        }
    }

    @Override
    public void onRequestSeriesFail(int error) {
        if (mView != null) {
            mView.onReqSeriesDetailFailed(error);
        }
    }
}
