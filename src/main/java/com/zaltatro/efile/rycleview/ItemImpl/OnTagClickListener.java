/*
 * Callback invoked with the layout, the tapped child view and its position.
 */
package com.zaltatro.efile.rycleview.ItemImpl;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
