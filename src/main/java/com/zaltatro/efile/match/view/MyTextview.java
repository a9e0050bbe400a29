/*
 * A TextView that always reports itself as focused, so focus-dependent behaviour such as marquee
 * scrolling runs as if it had focus; both constructors pass straight through to TextView.
 */
package com.zaltatro.efile.match.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class MyTextview extends TextView {


    /** 始终视为已获取焦点 */
    @Override
    public boolean isFocused() {
        return true;
    }

    public MyTextview(Context context) {
        super(context);
    }
    public MyTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}
