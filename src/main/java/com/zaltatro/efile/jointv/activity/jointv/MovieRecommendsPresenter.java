/*
 * Connects MovieRecommendsView to MovieRecommendsInteractor, passing itself as the listener and
 * relaying success or failure to the view. onDestroy nulls both references, so later requests are
 * ignored and late callbacks are dropped.
 */
package com.zaltatro.efile.jointv.activity.jointv;

public class MovieRecommendsPresenter implements MovieRecommendsInteractor.OnRequestListener {

    private MovieRecommendsView mView;
    private MovieRecommendsInteractor mInteractor;

    public MovieRecommendsPresenter(MovieRecommendsView mView, MovieRecommendsInteractor interactor) {
        this.mView = mView;
        this.mInteractor = interactor;
    }

    public void getMovieRecommends(){
        if(mInteractor != null)
            mInteractor.getMovieRecommends(this);
    }

    public void onDestroy(){
        mView = null;
        mInteractor = null;
    }

    /**
     * Called from the interactor's parsing thread after both recommendation lists are stored.
     */
    @Override
    public void onRequestSuccess() {
        if(mView != null){
            mView.onReqMovieRecommendsIv();
        }
    }

    @Override
    public void onRequestFail(int hc) {
        if(mView != null){
            mView.onReqMovieRecommendsFailed(hc);
        }
    }
}
