/*
 * Gives typed access to the living_main screen: the video player view, its parent layout and four
 * child bindings for the channel number, channel list, info bar and loading panel. It also
 * declares many bindable values, such as visibility switches, list adapters, titles and dates,
 * seek bar numbers, click handlers and programs. Each value has an abstract setter and a getter
 * that returns the stored field. The views are fixed at construction, while the values start null
 * and change only through setters this class leaves abstract. The static inflate and bind methods
 * create an instance for the living_main layout through ViewDataBinding.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.livingmain.LivingMainInforBarClick;
import com.zaltatro.efile.activity.livingmain.LivingMainOkListClick;
import com.zaltatro.efile.adapter.epg.LivingMainEpgDateAdapter;
import com.zaltatro.efile.adapter.epg.LivingMainEpgTimeAdapter;
import com.zaltatro.efile.adapter.live.LivingMainCategoryAdapter;
import com.zaltatro.efile.adapter.live.LivingMainChannelAdapter;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.productJsonData.Program;

import java.util.List;

public abstract class LivingMainBinding extends ViewDataBinding {
  /**
   * This is the child binding of an included layout rather than a plain view; its own views are
   * reached through the fields of that object.
   */
  @NonNull
  public final LivingMainChannelnumberBinding RelativeLayoutChannelNumber;

  /**
   * Only the reference to the player view is held here; this class neither starts nor configures
   * playback.
   */
  @NonNull
  public final IjkVideoView ijkPlayer;

  @NonNull
  public final LivingMainOklistBinding includeChannellist;

  @NonNull
  public final LivingMainInforbarBinding includeInfobarLayout;

  @NonNull
  public final LivingMainLoadingBinding rlLoading;

  @NonNull
  public final RelativeLayout vlcPlayerParent;

  /**
   * The Boolean, Integer and String values are boxed and default to null, so a getter returns null
   * until its setter has run; a caller that unboxes must check for null first.
   */
  @Bindable
  protected Boolean mIsShowIndex;

  @Bindable
  protected Boolean mIsShowIndexAndName;

  @Bindable
  protected String mVideoName;

  @Bindable
  protected String mVideoIndex;

  @Bindable
  protected Boolean mIsPhone;

  @Bindable
  protected Boolean mIsShowOkList;

  @Bindable
  protected Boolean mIsShowChannelList;

  @Bindable
  protected Boolean mIsShowCategoryList;

  @Bindable
  protected Boolean mIsShowCategoryIcon;

  @Bindable
  protected Boolean mIsShowEpgList;

  @Bindable
  protected Boolean mIsShowEpgNoDate;

  @Bindable
  protected Boolean mIsShowInforbar;

  @Bindable
  protected Boolean mIsShowLoading;

  @Bindable
  protected Boolean mIsShowSearchView;

  @Bindable
  protected String mLoadingFlowRate;

  /**
   * This is a raw List, so the element type is not fixed here and callers must cast each element
   * they read.
   */
  @Bindable
  protected List mEpgAllList;

  /**
   * The adapters are held by reference only; this class neither creates them nor attaches them to
   * any view.
   */
  @Bindable
  protected LivingMainChannelAdapter mChannelAdapter;

  @Bindable
  protected LivingMainCategoryAdapter mCategoryAdapter;

  @Bindable
  protected LivingMainEpgDateAdapter mEpgDateAdapter;

  @Bindable
  protected LivingMainEpgTimeAdapter mEpgTimeAdapter;

  @Bindable
  protected String mCurrChannelListTitle;

  @Bindable
  protected String mCurrDate;

  @Bindable
  protected String mCurrEpgTimeListTitle;

  /**
   * The type is Integer rather than int, so the seek bar values can be absent; the null rule noted
   * above applies.
   */
  @Bindable
  protected Integer mSeekBarCurrValue;

  @Bindable
  protected Integer mSeekBarMaxValue;

  @Bindable
  protected String mSeekBarText;

  @Bindable
  protected String mEpgSelectDate;

  /**
   * The click handlers are kept as plain references and stay null until their setters run.
   */
  @Bindable
  protected LivingMainInforBarClick mInforBarClick;

  @Bindable
  protected LivingMainOkListClick mOkListClick;

  /**
   * These are two separate Program slots, and setting one never changes the other in this class.
   */
  @Bindable
  protected Program mCurrProgram;

  @Bindable
  protected Program mEpgSelectProgram;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the six view and child binding
   * arguments are stored exactly as given.
   */
  protected LivingMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LivingMainChannelnumberBinding RelativeLayoutChannelNumber, IjkVideoView ijkPlayer,
      LivingMainOklistBinding includeChannellist, LivingMainInforbarBinding includeInfobarLayout,
      LivingMainLoadingBinding rlLoading, RelativeLayout vlcPlayerParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RelativeLayoutChannelNumber = RelativeLayoutChannelNumber;
    this.ijkPlayer = ijkPlayer;
    this.includeChannellist = includeChannellist;
    this.includeInfobarLayout = includeInfobarLayout;
    this.rlLoading = rlLoading;
    this.vlcPlayerParent = vlcPlayerParent;
  }

  /**
   * Because this setter is abstract, calling it needs a concrete subclass; getIsShowIndex reads
   * back whatever that subclass stored in mIsShowIndex.
   */
  public abstract void setIsShowIndex(@Nullable Boolean isShowIndex);

  @Nullable
  public Boolean getIsShowIndex() {
    return mIsShowIndex;
  }

  public abstract void setIsShowIndexAndName(@Nullable Boolean isShowIndexAndName);

  @Nullable
  public Boolean getIsShowIndexAndName() {
    return mIsShowIndexAndName;
  }

  public abstract void setVideoName(@Nullable String videoName);

  @Nullable
  public String getVideoName() {
    return mVideoName;
  }

  public abstract void setVideoIndex(@Nullable String videoIndex);

  @Nullable
  public String getVideoIndex() {
    return mVideoIndex;
  }

  public abstract void setIsPhone(@Nullable Boolean isPhone);

  @Nullable
  public Boolean getIsPhone() {
    return mIsPhone;
  }

  public abstract void setIsShowOkList(@Nullable Boolean isShowOkList);

  @Nullable
  public Boolean getIsShowOkList() {
    return mIsShowOkList;
  }

  public abstract void setIsShowChannelList(@Nullable Boolean isShowChannelList);

  @Nullable
  public Boolean getIsShowChannelList() {
    return mIsShowChannelList;
  }

  public abstract void setIsShowCategoryList(@Nullable Boolean isShowCategoryList);

  @Nullable
  public Boolean getIsShowCategoryList() {
    return mIsShowCategoryList;
  }

  public abstract void setIsShowCategoryIcon(@Nullable Boolean isShowCategoryIcon);

  @Nullable
  public Boolean getIsShowCategoryIcon() {
    return mIsShowCategoryIcon;
  }

  public abstract void setIsShowEpgList(@Nullable Boolean isShowEpgList);

  @Nullable
  public Boolean getIsShowEpgList() {
    return mIsShowEpgList;
  }

  public abstract void setIsShowEpgNoDate(@Nullable Boolean isShowEpgNoDate);

  @Nullable
  public Boolean getIsShowEpgNoDate() {
    return mIsShowEpgNoDate;
  }

  public abstract void setIsShowInforbar(@Nullable Boolean isShowInforbar);

  @Nullable
  public Boolean getIsShowInforbar() {
    return mIsShowInforbar;
  }

  public abstract void setIsShowLoading(@Nullable Boolean isShowLoading);

  @Nullable
  public Boolean getIsShowLoading() {
    return mIsShowLoading;
  }

  public abstract void setIsShowSearchView(@Nullable Boolean isShowSearchView);

  @Nullable
  public Boolean getIsShowSearchView() {
    return mIsShowSearchView;
  }

  public abstract void setLoadingFlowRate(@Nullable String loadingFlowRate);

  @Nullable
  public String getLoadingFlowRate() {
    return mLoadingFlowRate;
  }

  /**
   * getEpgAllList returns the field itself, so changes made through the returned list are seen by
   * every other holder of that list.
   */
  public abstract void setEpgAllList(@Nullable List epgAllList);

  @Nullable
  public List getEpgAllList() {
    return mEpgAllList;
  }

  public abstract void setChannelAdapter(@Nullable LivingMainChannelAdapter channelAdapter);

  @Nullable
  public LivingMainChannelAdapter getChannelAdapter() {
    return mChannelAdapter;
  }

  public abstract void setCategoryAdapter(@Nullable LivingMainCategoryAdapter categoryAdapter);

  @Nullable
  public LivingMainCategoryAdapter getCategoryAdapter() {
    return mCategoryAdapter;
  }

  public abstract void setEpgDateAdapter(@Nullable LivingMainEpgDateAdapter epgDateAdapter);

  @Nullable
  public LivingMainEpgDateAdapter getEpgDateAdapter() {
    return mEpgDateAdapter;
  }

  public abstract void setEpgTimeAdapter(@Nullable LivingMainEpgTimeAdapter epgTimeAdapter);

  @Nullable
  public LivingMainEpgTimeAdapter getEpgTimeAdapter() {
    return mEpgTimeAdapter;
  }

  public abstract void setCurrChannelListTitle(@Nullable String currChannelListTitle);

  @Nullable
  public String getCurrChannelListTitle() {
    return mCurrChannelListTitle;
  }

  public abstract void setCurrDate(@Nullable String currDate);

  @Nullable
  public String getCurrDate() {
    return mCurrDate;
  }

  public abstract void setCurrEpgTimeListTitle(@Nullable String currEpgTimeListTitle);

  @Nullable
  public String getCurrEpgTimeListTitle() {
    return mCurrEpgTimeListTitle;
  }

  public abstract void setSeekBarCurrValue(@Nullable Integer seekBarCurrValue);

  @Nullable
  public Integer getSeekBarCurrValue() {
    return mSeekBarCurrValue;
  }

  public abstract void setSeekBarMaxValue(@Nullable Integer seekBarMaxValue);

  @Nullable
  public Integer getSeekBarMaxValue() {
    return mSeekBarMaxValue;
  }

  public abstract void setSeekBarText(@Nullable String seekBarText);

  @Nullable
  public String getSeekBarText() {
    return mSeekBarText;
  }

  public abstract void setEpgSelectDate(@Nullable String epgSelectDate);

  @Nullable
  public String getEpgSelectDate() {
    return mEpgSelectDate;
  }

  public abstract void setInforBarClick(@Nullable LivingMainInforBarClick inforBarClick);

  @Nullable
  public LivingMainInforBarClick getInforBarClick() {
    return mInforBarClick;
  }

  public abstract void setOkListClick(@Nullable LivingMainOkListClick okListClick);

  @Nullable
  public LivingMainOkListClick getOkListClick() {
    return mOkListClick;
  }

  public abstract void setCurrProgram(@Nullable Program currProgram);

  @Nullable
  public Program getCurrProgram() {
    return mCurrProgram;
  }

  public abstract void setEpgSelectProgram(@Nullable Program epgSelectProgram);

  @Nullable
  public Program getEpgSelectProgram() {
    return mEpgSelectProgram;
  }

  /**
   * Works like the other bindings in this package: the short forms add the default component, and
   * the long forms call ViewDataBinding with R.layout.living_main.
   */
  @NonNull
  public static LivingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LivingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and with attachToRoot true the inflated view is also added
    // to it, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload is still what the overload above calls; it returns the binding cast
    // to LivingMainBinding.
    return ViewDataBinding.<LivingMainBinding>inflateInternal(inflater, R.layout.living_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LivingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container and is not attached
    // anywhere.
    return ViewDataBinding.<LivingMainBinding>inflateInternal(inflater, R.layout.living_main, null, false, component);
  }

  public static LivingMainBinding bind(@NonNull View view) {
    // Binds an existing view with the default component; the view is expected to be the root of a
    // living_main layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding registered for the living_main
    // layout id passed here.
    return (LivingMainBinding)bind(component, view, R.layout.living_main);
  }
}
