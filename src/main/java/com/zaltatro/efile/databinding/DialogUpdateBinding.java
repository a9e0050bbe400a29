/*
 * Abstract binding for the update dialog layout, holding final references to its title, message,
 * progress and button views and the UpdateInfo variable. The concrete subclass supplies
 * setUpdateInfo and writes the views. Instances come from the static factories, which inflate or
 * bind R.layout.dialog_update through ViewDataBinding's inflateInternal or bind, using either the
 * default or a supplied component.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.update.UpdateInfo;

public abstract class DialogUpdateBinding extends ViewDataBinding {
    public final RelativeLayout updateButton;
    public final Button updateButtonSkip;
    public final Button updateButtonTrue;
    public final RelativeLayout updateMessage;
    public final TextView updateMessageTv;
    public final RelativeLayout updateProgress;
    public final ProgressBar updateProgressPb;
    public final TextView updateProgressTv;
    public final RelativeLayout updateTitle;
    public final ImageView updateTitleIv;
    public final TextView updateTitleTv;
    /**
     * Stored by the subclass's setUpdateInfo; getUpdateInfo returns it as stored.
     */
    protected UpdateInfo mUpdateInfo;

    /**
     * Views arrive already located and cast by the subclass; _localFieldCount is the number of
     * observable slots the subclass registers.
     */
    protected DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout updateButton, Button updateButtonSkip, Button updateButtonTrue,
        RelativeLayout updateMessage, TextView updateMessageTv, RelativeLayout updateProgress,
        ProgressBar updateProgressPb, TextView updateProgressTv, RelativeLayout updateTitle,
        ImageView updateTitleIv, TextView updateTitleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.updateButton = updateButton;
        this.updateButtonSkip = updateButtonSkip;
        this.updateButtonTrue = updateButtonTrue;
        this.updateMessage = updateMessage;
        this.updateMessageTv = updateMessageTv;
        this.updateProgress = updateProgress;
        this.updateProgressPb = updateProgressPb;
        this.updateProgressTv = updateProgressTv;
        this.updateTitle = updateTitle;
        this.updateTitleIv = updateTitleIv;
        this.updateTitleTv = updateTitleTv;
    }

    public abstract void setUpdateInfo(UpdateInfo UpdateInfo);

    public UpdateInfo getUpdateInfo() {
        return mUpdateInfo;
    }

    /**
     * Uses DataBindingUtil.getDefaultComponent(), which is null unless the app installed one.
     */
    public static DialogUpdateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogUpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUpdateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static DialogUpdateBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With no parent the layout is inflated detached, so no parent layout parameters apply.
        return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, null, false, bindingComponent);
    }

    public static DialogUpdateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUpdateBinding bind(View view, Object bindingComponent) {
        // Binds a view already inflated from dialog_update rather than inflating a new one.
        return (DialogUpdateBinding)bind(bindingComponent, view, R.layout.dialog_update);
    }
}
