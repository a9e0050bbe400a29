/*
 * Passes KidsListInteractor results to a MovieListView. getPageData starts the load with this
 * presenter as the listener, and each callback forwards to the matching view method on the
 * interactor's background thread. onDestroy drops both references, so later calls and late
 * callbacks do nothing.
 */
package com.zaltatro.efile.jointv.activity.jointv;

public class KidsListPresenter implements KidsListInteractor.OnRequestListener {
    private MovieListView mView;
    private KidsListInteractor mInteractor;

    public KidsListPresenter(MovieListView view, KidsListInteractor interactor) {
        mView = view;
        mInteractor = interactor;
    }

    public void getPageData(){
        if(mInteractor != null){
            mInteractor.getPageData(this);
        }
    }

    @Override
    public void onRequestKidsListSuccess() {
        if(mView != null){
            mView.onReqMovieCategoryListSuccess();
        }
    }

    @Override
    public void onRequestKidsChannelListSuccess() {
        if(mView != null){
            mView.onReqMovieChannelListSuccess();
        }
    }

    @Override
    public void onRequestKidsListFail(int error_code) {
        if(mView != null){
            mView.onReqMovieListFailed(error_code);
        }
    }

    public void onDestroy(){
        mView = null;
        mInteractor = null;
    }
}
