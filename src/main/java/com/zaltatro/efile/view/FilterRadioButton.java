/*
 * Wraps a RadioButton around one TagInfo that is fixed when the button is built and read back
 * through getTagInfo. A button made in code would otherwise have no id, so each instance gives
 * itself one.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import com.zaltatro.efile.rycleview.ItemImpl.TagInfo;

/**
 * One choice of a MediaFilterView row; it carries the TagInfo it was made for. Each button gets its own
 * view id, because the row checks its default with radioGroup.check(id) and the listener looks the
 * button up again by the checked id.
 */
public class FilterRadioButton extends RadioButton {

    private final TagInfo tagInfo;

    public FilterRadioButton(Context context, TagInfo tagInfo) {
        super(context);
        this.tagInfo = tagInfo;
        // View.generateViewId hands out a value that does not collide with ids generated for
        // layouts, so a button built in code never matches a layout's view id.
        setId(View.generateViewId());
    }

    public TagInfo getTagInfo() {
        return tagInfo;
    }
}
