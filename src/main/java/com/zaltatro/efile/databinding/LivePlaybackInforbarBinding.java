/*
 * Gives typed access to the views of the live_playback_inforbar layout and to the two values it
 * displays: a Live channel and an EpgData guide entry. The static inflate and bind methods turn a
 * LayoutInflater or an existing view into an instance through ViewDataBinding, and every one of
 * them names that same layout. The sixteen view references are fixed once in the constructor. The
 * two data fields start null and change only through the abstract setters, which
 * LivePlaybackInforbarBindingImpl implements so that a change also schedules a refresh of the
 * bound views.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;

/**
 * This class is abstract because its setters are left to LivePlaybackInforbarBindingImpl; code
 * that uses the layout holds this type and reaches each view through the public final fields.
 */
public abstract class LivePlaybackInforbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView curtimeTv;

  @NonNull
  public final LinearLayout funSelLayout;

  @NonNull
  public final ImageView infoBarFavStatus;

  @NonNull
  public final ImageView infoBarLockStatus;

  @NonNull
  public final ImageView inforPlaying;

  @NonNull
  public final TextView inforbarDate;

  @NonNull
  public final ImageView inforbarIcon;

  @NonNull
  public final TextView inforbarNumber;

  @NonNull
  public final ImageView inforbarOkIv;

  @NonNull
  public final TextView inforbarOkTv;

  @NonNull
  public final TextView inforbarProgram;

  @NonNull
  public final SeekBar mSeekbar;

  @NonNull
  public final RelativeLayout reMediaControl;

  @NonNull
  public final LinearLayout reMediaControlParent;

  @NonNull
  public final TextView totolTimeTv;

  @NonNull
  public final TextView tvCurrepg;

  /**
   * Holds the last channel handed to setMyPlayingProgram, or null before any call; it is protected
   * so the subclass can read it while writing the icon and title views.
   */
  @Bindable
  protected Live mMyPlayingProgram;

  /**
   * Its start time, end time and title feed the tvCurrepg text; it stays null until
   * setCurrPlayingEpgProgram runs.
   */
  @Bindable
  protected EpgData mCurrPlayingEpgProgram;

  protected LivePlaybackInforbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView curtimeTv, LinearLayout funSelLayout, ImageView infoBarFavStatus,
      ImageView infoBarLockStatus, ImageView inforPlaying, TextView inforbarDate,
      ImageView inforbarIcon, TextView inforbarNumber, ImageView inforbarOkIv, TextView inforbarOkTv,
      TextView inforbarProgram, SeekBar mSeekbar, RelativeLayout reMediaControl,
      LinearLayout reMediaControlParent, TextView totolTimeTv, TextView tvCurrepg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.curtimeTv = curtimeTv;
    this.funSelLayout = funSelLayout;
    this.infoBarFavStatus = infoBarFavStatus;
    this.infoBarLockStatus = infoBarLockStatus;
    this.inforPlaying = inforPlaying;
    this.inforbarDate = inforbarDate;
    this.inforbarIcon = inforbarIcon;
    this.inforbarNumber = inforbarNumber;
    this.inforbarOkIv = inforbarOkIv;
    this.inforbarOkTv = inforbarOkTv;
    this.inforbarProgram = inforbarProgram;
    this.mSeekbar = mSeekbar;
    this.reMediaControl = reMediaControl;
    this.reMediaControlParent = reMediaControlParent;
    this.totolTimeTv = totolTimeTv;
    this.tvCurrepg = tvCurrepg;
  }

  public abstract void setMyPlayingProgram(@Nullable Live myPlayingProgram);

  /**
   * Returns the field itself, with no refresh and no copy.
   */
  @Nullable
  public Live getMyPlayingProgram() {
    return mMyPlayingProgram;
  }

  public abstract void setCurrPlayingEpgProgram(@Nullable EpgData currPlayingEpgProgram);

  @Nullable
  public EpgData getCurrPlayingEpgProgram() {
    return mCurrPlayingEpgProgram;
  }

  /**
   * The shortest form adds the default binding component and then, through the two-argument
   * overload, inflates with no parent and attachToRoot false.
   */
  @NonNull
  public static LivePlaybackInforbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LivePlaybackInforbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivePlaybackInforbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the overload below; inflateInternal inflates the
    // layout by id and returns its binding, typed through the angle-bracket argument.
    return ViewDataBinding.<LivePlaybackInforbarBinding>inflateInternal(inflater, R.layout.live_playback_inforbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LivePlaybackInforbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LivePlaybackInforbarBinding>inflateInternal(inflater, R.layout.live_playback_inforbar, null, false, component);
  }

  /**
   * Binds a view that is already inflated against the same layout id, using the default component;
   * the cast assumes the view came from live_playback_inforbar.
   */
  public static LivePlaybackInforbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivePlaybackInforbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LivePlaybackInforbarBinding)bind(component, view, R.layout.live_playback_inforbar);
  }
}
