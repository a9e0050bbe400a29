/*
 * Holds direct references to the views of the dialog_live_epglist layout and the bindable
 * variables that layout's expressions read. The views cover a channel list, four numbered sets of
 * date, week and time-list views, page-selection text views and a bottom detail strip. Instances
 * come only from the static inflate or bind factories, and each passes
 * R.layout.dialog_live_epglist to ViewDataBinding. The constructor just stores the views it is
 * given. Variables are written through abstract setters and read back through getters that return
 * protected fields. Nothing in this class assigns those fields, so each getter returns null until
 * its field is written.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.OkListChannelListView;
import com.zaltatro.efile.view.OkListEpgDateListView;

import java.util.List;

public abstract class DialogLiveEpglistBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned exactly once in the constructor, so a reference stays
   * fixed for the life of the binding.
   */
  @NonNull
  public final TextView epgBottomDes;

  @NonNull
  public final ImageView epgBottomIv;

  @NonNull
  public final TextView epgBottomProgramname;

  @NonNull
  public final RelativeLayout epgBottomRl;

  @NonNull
  public final TextView epgBottomTime;

  /**
   * Channel list view whose type is OkListChannelListView; code that drives it depends on that
   * type rather than a plain ListView.
   */
  @NonNull
  public final OkListChannelListView epgChannelListListview;

  @NonNull
  public final TextView epgDate1;

  @NonNull
  public final TextView epgDate2;

  @NonNull
  public final TextView epgDate3;

  @NonNull
  public final TextView epgDate4;

  @NonNull
  public final RelativeLayout epgRlPagesel;

  @NonNull
  public final TextView epgTvNext;

  @NonNull
  public final TextView epgTvPage1;

  @NonNull
  public final TextView epgTvPage2;

  @NonNull
  public final TextView epgTvPage3;

  @NonNull
  public final TextView epgTvPage4;

  @NonNull
  public final TextView epgTvPre;

  @NonNull
  public final TextView epgWeek1;

  @NonNull
  public final TextView epgWeek2;

  @NonNull
  public final TextView epgWeek3;

  @NonNull
  public final TextView epgWeek4;

  @NonNull
  public final TextClock inforbarDate;

  @NonNull
  public final RelativeLayout llEpgContent;

  /**
   * The suffixes 1 to 4 here match those on epgDate, epgWeek, epgTvPage and mMyEpgDate, so code
   * that adds or removes a column must change every set together.
   */
  @NonNull
  public final OkListEpgDateListView lvEpgTime1;

  @NonNull
  public final OkListEpgDateListView lvEpgTime2;

  @NonNull
  public final OkListEpgDateListView lvEpgTime3;

  @NonNull
  public final OkListEpgDateListView lvEpgTime4;

  @Bindable
  protected EpgData mCurrPlayingEpgProgram;

  @Bindable
  protected EpgData mCurrShowingEpgProgram;

  /**
   * Raw List, so the compiler checks no element type; whatever list is set is returned unchanged
   * by the getter, and the same holds for mProgramList.
   */
  @Bindable
  protected List mEpgDataList;

  @Bindable
  protected EpgInfo mEpgInfo;

  /**
   * Boxed Integer, so it may be null; code that unboxes the page index or mMaxEpgPage must check
   * for null first.
   */
  @Bindable
  protected Integer mIndexEpgPage;

  @Bindable
  protected Integer mMaxEpgPage;

  @Bindable
  protected EpgData mMyEpgDate1;

  @Bindable
  protected EpgData mMyEpgDate2;

  @Bindable
  protected EpgData mMyEpgDate3;

  @Bindable
  protected EpgData mMyEpgDate4;

  @Bindable
  protected Live mMyPlayingProgram;

  @Bindable
  protected Live mMyShowingProgram;

  @Bindable
  protected List mProgramList;

  /**
   * The view parameters arrive in the same order as the fields they fill, so adding a view means
   * changing the parameter list, this assignment block and every caller together.
   */
  protected DialogLiveEpglistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView epgBottomDes, ImageView epgBottomIv, TextView epgBottomProgramname,
      RelativeLayout epgBottomRl, TextView epgBottomTime, OkListChannelListView epgChannelListListview,
      TextView epgDate1, TextView epgDate2, TextView epgDate3, TextView epgDate4,
      RelativeLayout epgRlPagesel, TextView epgTvNext, TextView epgTvPage1, TextView epgTvPage2,
      TextView epgTvPage3, TextView epgTvPage4, TextView epgTvPre, TextView epgWeek1,
      TextView epgWeek2, TextView epgWeek3, TextView epgWeek4, TextClock inforbarDate,
      RelativeLayout llEpgContent, OkListEpgDateListView lvEpgTime1, OkListEpgDateListView lvEpgTime2,
      OkListEpgDateListView lvEpgTime3, OkListEpgDateListView lvEpgTime4) {
    // super runs first because Java requires it, which passes the binding component, root view and
    // local field count to ViewDataBinding before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.epgBottomDes = epgBottomDes;
    this.epgBottomIv = epgBottomIv;
    this.epgBottomProgramname = epgBottomProgramname;
    this.epgBottomRl = epgBottomRl;
    this.epgBottomTime = epgBottomTime;
    this.epgChannelListListview = epgChannelListListview;
    this.epgDate1 = epgDate1;
    this.epgDate2 = epgDate2;
    this.epgDate3 = epgDate3;
    this.epgDate4 = epgDate4;
    this.epgRlPagesel = epgRlPagesel;
    this.epgTvNext = epgTvNext;
    this.epgTvPage1 = epgTvPage1;
    this.epgTvPage2 = epgTvPage2;
    this.epgTvPage3 = epgTvPage3;
    this.epgTvPage4 = epgTvPage4;
    this.epgTvPre = epgTvPre;
    this.epgWeek1 = epgWeek1;
    this.epgWeek2 = epgWeek2;
    this.epgWeek3 = epgWeek3;
    this.epgWeek4 = epgWeek4;
    this.inforbarDate = inforbarDate;
    this.llEpgContent = llEpgContent;
    this.lvEpgTime1 = lvEpgTime1;
    this.lvEpgTime2 = lvEpgTime2;
    this.lvEpgTime3 = lvEpgTime3;
    this.lvEpgTime4 = lvEpgTime4;
  }

  public abstract void setCurrPlayingEpgProgram(@Nullable EpgData currPlayingEpgProgram);

  public abstract void setCurrShowingEpgProgram(@Nullable EpgData currShowingEpgProgram);

  public abstract void setEpgDataList(@Nullable List epgDataList);

  public abstract void setEpgInfo(@Nullable EpgInfo epgInfo);

  public abstract void setIndexEpgPage(@Nullable Integer indexEpgPage);

  public abstract void setMaxEpgPage(@Nullable Integer maxEpgPage);

  public abstract void setMyEpgDate1(@Nullable EpgData myEpgDate1);

  public abstract void setMyEpgDate2(@Nullable EpgData myEpgDate2);

  public abstract void setMyEpgDate3(@Nullable EpgData myEpgDate3);

  public abstract void setMyEpgDate4(@Nullable EpgData myEpgDate4);

  public abstract void setMyPlayingProgram(@Nullable Live myPlayingProgram);

  public abstract void setMyShowingProgram(@Nullable Live myShowingProgram);

  public abstract void setProgramList(@Nullable List programList);

  /**
   * The getters read the protected fields directly and keep no copy, so a caller gets the same
   * object that was set.
   */
  @Nullable
  public EpgData getCurrPlayingEpgProgram() {
    return mCurrPlayingEpgProgram;
  }

  @Nullable
  public EpgData getCurrShowingEpgProgram() {
    return mCurrShowingEpgProgram;
  }

  @Nullable
  public List getEpgDataList() {
    return mEpgDataList;
  }

  @Nullable
  public EpgInfo getEpgInfo() {
    return mEpgInfo;
  }

  @Nullable
  public Integer getIndexEpgPage() {
    return mIndexEpgPage;
  }

  @Nullable
  public Integer getMaxEpgPage() {
    return mMaxEpgPage;
  }

  @Nullable
  public EpgData getMyEpgDate1() {
    return mMyEpgDate1;
  }

  @Nullable
  public EpgData getMyEpgDate2() {
    return mMyEpgDate2;
  }

  @Nullable
  public EpgData getMyEpgDate3() {
    return mMyEpgDate3;
  }

  @Nullable
  public EpgData getMyEpgDate4() {
    return mMyEpgDate4;
  }

  @Nullable
  public Live getMyPlayingProgram() {
    return mMyPlayingProgram;
  }

  @Nullable
  public Live getMyShowingProgram() {
    return mMyShowingProgram;
  }

  @Nullable
  public List getProgramList() {
    return mProgramList;
  }

  @NonNull
  public static DialogLiveEpglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, so callers
    // need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveEpglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the dialog_live_epglist layout; if attachToRoot is true and root is
    // given, the inflated view is added to root.
    return ViewDataBinding.<DialogLiveEpglistBinding>inflateInternal(inflater, R.layout.dialog_live_epglist, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLiveEpglistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, and the overload it calls inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveEpglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the inflated view is not attached anywhere
    // and the caller must add it to a window or container itself.
    return ViewDataBinding.<DialogLiveEpglistBinding>inflateInternal(inflater, R.layout.dialog_live_epglist, null, false, component);
  }

  public static DialogLiveEpglistBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveEpglistBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout's id and casts the result to this
    // class.
    return (DialogLiveEpglistBinding)bind(component, view, R.layout.dialog_live_epglist);
  }
}
