/*
 * Receives selected positions: an empty list on deselect, otherwise one position.
 */
package com.zaltatro.efile.rycleview.ItemImpl;

import java.util.List;

public interface OnTagSelectListener {

    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
