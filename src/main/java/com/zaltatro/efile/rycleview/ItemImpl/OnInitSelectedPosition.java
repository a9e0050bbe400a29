/*
 * Single-method callback returning a yes-or-no answer for an item position.
 */
package com.zaltatro.efile.rycleview.ItemImpl;

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int postion);
}
