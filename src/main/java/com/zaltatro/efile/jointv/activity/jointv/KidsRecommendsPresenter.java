/*
 * Relays KidsRecommendsInteractor outcomes to a KidsRecommendsView. Both callbacks arrive on
 * background threads and are passed on as they are; success carries no data.
 */
package com.zaltatro.efile.jointv.activity.jointv;

public class KidsRecommendsPresenter implements KidsRecommendsInteractor.OnRequestListener {
    private KidsRecommendsView mView;
    private KidsRecommendsInteractor mInteractor;

    public KidsRecommendsPresenter(KidsRecommendsView view, KidsRecommendsInteractor interactor) {
        mView = view;
        mInteractor = interactor;
    }

    public void getKidsRecommends() {
        if (mInteractor != null) {
            mInteractor.getKidsRecommends(this);
        }
    }

    /**
     * Late callbacks become no-ops after this, but a request already running is not cancelled.
     */
    public void onDestroy() {
        mView = null;
        mInteractor = null;
    }

    @Override
    public void onRequestSuccess() {
        if (mView != null) {
            mView.onReqKidsRecommendsIv();
        }
    }

    @Override
    public void onRequestFail(int failCode) {
        if (mView != null) {
            mView.onReqKidsRecommendsFailed(failCode);
        }
    }

}
