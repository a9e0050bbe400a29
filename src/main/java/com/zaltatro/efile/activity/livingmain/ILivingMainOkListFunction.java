/*
 * Implemented by the view's context. LivingMainOkListClick casts to this type and forwards each
 * focus, click and key event to one method.
 */
package com.zaltatro.efile.activity.livingmain;

public interface ILivingMainOkListFunction {
    void focusHistory();

    void focusSubscribe();

    void focusFavorites();

    void focusSearch();

    void focusPrograms();

    void clickHistory();

    void clickSubscribe();

    void clickFavorites();

    void clickSearch();

    void clickPrograms();

    void keyZeroFav(); //0键事件

    void keyMenuSort();//menu键事件
}
