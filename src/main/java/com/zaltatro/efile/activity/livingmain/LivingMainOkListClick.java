/*
 * Forwards OK-list events to the screen that hosts the view. Every handler casts view.getContext()
 * to ILivingMainOkListFunction and calls exactly one method, with no logging and no state kept
 * between calls. Click, focus and key handlers all follow this same pattern.
 */
package com.zaltatro.efile.activity.livingmain;

import android.view.View;

public class LivingMainOkListClick {
    /**
     * Reassigned on every call from the view passed in. A context that does not implement the
     * interface makes the cast throw ClassCastException.
     */
    ILivingMainOkListFunction livingMainOkListFunction;

    public void onClickHistory(View view) {
        livingMainOkListFunction = (ILivingMainOkListFunction) view.getContext();
        livingMainOkListFunction.clickHistory();
    }

    public void onClickSubscribe(View v) {
        livingMainOkListFunction = (ILivingMainOkListFunction) v.getContext();
        livingMainOkListFunction.clickSubscribe();
    }

    public void onClickFavorites(View v) {
        livingMainOkListFunction = (ILivingMainOkListFunction) v.getContext();
        livingMainOkListFunction.clickFavorites();
    }

    public void onClickSearch(View v) {
        livingMainOkListFunction = (ILivingMainOkListFunction) v.getContext();
        livingMainOkListFunction.clickSearch();
    }

    public void onClickPrograms(View v) {
        livingMainOkListFunction = (ILivingMainOkListFunction) v.getContext();
        livingMainOkListFunction.clickPrograms();
    }

    /**
     * isFocus is ignored, so focusHistory runs both when the view gains focus and when it loses
     * it. The other focus handlers below do the same, unlike LivingMainInforBarClick.onFocusView.
     */
    public void onFocusHistory(View v, boolean isFocus) {
        livingMainOkListFunction = (ILivingMainOkListFunction) v.getContext();
        livingMainOkListFunction.focusHistory();
    }

    public void onFocusSubscribe(View v, boolean isFocus) {
        livingMainOkListFunction = (ILivingMainOkListFunction) v.getContext();
        livingMainOkListFunction.focusSubscribe();
    }

    public void onFocusFavorites(View v, boolean isFocus) {
        livingMainOkListFunction = (ILivingMainOkListFunction) v.getContext();
        livingMainOkListFunction.focusFavorites();
    }

    public void onFocusSearch(View v, boolean isFocus) {
        livingMainOkListFunction = (ILivingMainOkListFunction) v.getContext();
        livingMainOkListFunction.focusSearch();
    }

    public void onFocusPrograms(View v, boolean isFocus) {
        livingMainOkListFunction = (ILivingMainOkListFunction) v.getContext();
        livingMainOkListFunction.focusPrograms();
    }

    /**
     * Forwards a 0-key event to keyZeroFav through the view's context.
     */
    public void onKeyZeroFav(View view) {
        livingMainOkListFunction = (ILivingMainOkListFunction) view.getContext();
        livingMainOkListFunction.keyZeroFav();
    }

    /**
     * Forwards a menu-key event to keyMenuSort through the view's context.
     */
    public void onKeyMenuSort(View view) {
        livingMainOkListFunction = (ILivingMainOkListFunction) view.getContext();
        livingMainOkListFunction.keyMenuSort();

    }
}
