/*
 * Typed handle for the dialog_playback_inforbar view tree. It holds final references to its named
 * views, including a nested P2pInfoBinding, three nullable bound values of EpgInfo and EpgData
 * type, and static factories. The inflate overloads inflate R.layout.dialog_playback_inforbar
 * through ViewDataBinding.inflateInternal, and bind attaches to an already inflated tree; the
 * shorter overloads supply DataBindingUtil.getDefaultComponent(). The setters are abstract,
 * leaving storage and view refresh to a subclass, while the getters only return the stored fields.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.view.MarqueeTextView;

public abstract class DialogPlaybackInforbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentTv;

  @NonNull
  public final ImageView inforbarBackIv;

  @NonNull
  public final TextView inforbarBackTv;

  @NonNull
  public final TextClock inforbarDate;

  @NonNull
  public final ImageView inforbarIcon;

  @NonNull
  public final ImageView inforbarLeftIv;

  @NonNull
  public final TextView inforbarLeftTv;

  @NonNull
  public final TextView inforbarNumber;

  @NonNull
  public final ImageView inforbarOkIv;

  @NonNull
  public final TextView inforbarOkTv;

  @NonNull
  public final TextView inforbarProgram;

  @NonNull
  public final ImageView inforbarRightIv;

  @NonNull
  public final TextView inforbarRightTv;

  @NonNull
  public final SeekBar mSeekbar;

  /**
   * Held as a binding object rather than a plain view, so its own views are reached through it.
   */
  @NonNull
  public final P2pInfoBinding p2pInfo;

  @NonNull
  public final TextView totolTimeTv;

  /**
   * tvCurrepg and tvNextepg are typed as MarqueeTextView, not plain TextView.
   */
  @NonNull
  public final MarqueeTextView tvCurrepg;

  @NonNull
  public final MarqueeTextView tvNextepg;

  /**
   * Two of the three values share the EpgData type, one in mMyEpgData and one in mNextEpgData, and
   * all three stay null until a subclass setter stores them.
   */
  @Bindable
  protected EpgInfo mEpgInfo;

  @Bindable
  protected EpgData mMyEpgData;

  @Bindable
  protected EpgData mNextEpgData;

  /**
   * Each view argument is stored by position into its matching field, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected DialogPlaybackInforbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView currentTv, ImageView inforbarBackIv, TextView inforbarBackTv,
      TextClock inforbarDate, ImageView inforbarIcon, ImageView inforbarLeftIv,
      TextView inforbarLeftTv, TextView inforbarNumber, ImageView inforbarOkIv,
      TextView inforbarOkTv, TextView inforbarProgram, ImageView inforbarRightIv,
      TextView inforbarRightTv, SeekBar mSeekbar, P2pInfoBinding p2pInfo, TextView totolTimeTv,
      MarqueeTextView tvCurrepg, MarqueeTextView tvNextepg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentTv = currentTv;
    this.inforbarBackIv = inforbarBackIv;
    this.inforbarBackTv = inforbarBackTv;
    this.inforbarDate = inforbarDate;
    this.inforbarIcon = inforbarIcon;
    this.inforbarLeftIv = inforbarLeftIv;
    this.inforbarLeftTv = inforbarLeftTv;
    this.inforbarNumber = inforbarNumber;
    this.inforbarOkIv = inforbarOkIv;
    this.inforbarOkTv = inforbarOkTv;
    this.inforbarProgram = inforbarProgram;
    this.inforbarRightIv = inforbarRightIv;
    this.inforbarRightTv = inforbarRightTv;
    this.mSeekbar = mSeekbar;
    this.p2pInfo = p2pInfo;
    this.totolTimeTv = totolTimeTv;
    this.tvCurrepg = tvCurrepg;
    this.tvNextepg = tvNextepg;
  }

  public abstract void setEpgInfo(@Nullable EpgInfo epgInfo);

  @Nullable
  public EpgInfo getEpgInfo() {
    return mEpgInfo;
  }

  public abstract void setMyEpgData(@Nullable EpgData myEpgData);

  @Nullable
  public EpgData getMyEpgData() {
    return mMyEpgData;
  }

  public abstract void setNextEpgData(@Nullable EpgData nextEpgData);

  @Nullable
  public EpgData getNextEpgData() {
    return mNextEpgData;
  }

  /**
   * Inflates detached, the same as passing a null root and attachToRoot false with the default
   * component.
   */
  @NonNull
  public static DialogPlaybackInforbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot are forwarded unchanged along with the default component.
   */
  @NonNull
  public static DialogPlaybackInforbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPlaybackInforbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPlaybackInforbarBinding>inflateInternal(inflater, R.layout.dialog_playback_inforbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogPlaybackInforbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPlaybackInforbarBinding>inflateInternal(inflater, R.layout.dialog_playback_inforbar, null, false, component);
  }

  /**
   * Attaches to a view already inflated from dialog_playback_inforbar, using the default
   * component.
   */
  public static DialogPlaybackInforbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPlaybackInforbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general ViewDataBinding.bind result is cast to this type, keyed by the layout id.
    return (DialogPlaybackInforbarBinding)bind(component, view, R.layout.dialog_playback_inforbar);
  }
}
