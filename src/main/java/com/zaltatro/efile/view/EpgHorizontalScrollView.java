/*
 * Subclasses HorizontalScrollView and adds no behaviour of its own. Each of its three constructors
 * passes the context, attributes and default style straight to the platform scroller, so it
 * scrolls, measures and handles keys exactly as the base class does.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The horizontal scroller of the EPG list layout.
 */
public class EpgHorizontalScrollView extends HorizontalScrollView {

    public EpgHorizontalScrollView(Context context) {
        super(context);
    }

    public EpgHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EpgHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
