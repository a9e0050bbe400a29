/*
 * Connects MovieListView to MovieListInteractor: getPageData starts the interactor's request with
 * this presenter as listener, and each callback is passed on to the view. onDestroy clears both
 * references, so later calls do nothing and callbacks that arrive afterwards are dropped.
 */
package com.zaltatro.efile.jointv.activity.jointv;

public class MovieListPresenter implements MovieListInteractor.OnRequestListener {

    private MovieListView mView;
    private MovieListInteractor mInteractor;

    public MovieListPresenter(MovieListView mView, MovieListInteractor interactor) {
        this.mView = mView;
        this.mInteractor = interactor;
    }

    public void getPageData(){
        if(mInteractor != null)
            mInteractor.getPageData(this);
    }

    public void onDestroy(){
        mView = null;
        mInteractor = null;
    }

    /**
     * Invoked on the interactor's parsing thread, so the view receives it off the main thread.
     */
    @Override
    public void onRequestMovieListSuccess() {
        if(mView != null){
            mView.onReqMovieCategoryListSuccess();
        }
    }

    @Override
    public void onRequestMovieChannelListSuccess() {
        if(mView != null){
            mView.onReqMovieChannelListSuccess();
        }
    }

    @Override
    public void onRequestMovieListFail(int hc) {
        if(mView != null){
            mView.onReqMovieListFailed(hc);
        }
    }
}
