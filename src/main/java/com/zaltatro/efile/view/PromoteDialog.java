/*
 * Builds a dialog, using the ErrorDialog theme by default, that inflates the promote layout and
 * shows a caller-supplied text in its promote_value view. The text must be given with setTitle
 * before the dialog is first shown, because onCreate applies it once; a later setTitle only stores
 * the string.
 */
package com.zaltatro.efile.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.zaltatro.efile.R;

public class PromoteDialog extends Dialog {
    public PromoteDialog(Context context) {
        super(context, R.style.ErrorDialog);
    }

    public PromoteDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PromoteDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    private TextView title;
    private String titleStr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_promote_layout);
        initView();
        initData();
    }
    private void initView() {
        title = (TextView)findViewById(R.id.promote_value);
    }
    private void initData() {
        // An empty or null string leaves the layout's own text in place.
        if(!TextUtils.isEmpty(titleStr)){
            title.setText(titleStr);
        }
    }
    /**
     * A String argument picks this overload over Dialog's setTitle(CharSequence), so the text goes
     * to the layout view rather than the window title.
     */
    public void setTitle(String titleStr) {
        this.titleStr = titleStr;
    }
    public interface onYesOnclickListener{
        void onYesClick();
    }
}
