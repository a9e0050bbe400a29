/*
 * Abstract binding for the living_main_oklist layout. It holds final references to fifty-five of
 * the layout's views and seventeen bindable values: seven Booleans, three Strings, a Program, a
 * raw List, a LivingMainOkListClick and four adapters. Each value has an abstract setter that the
 * concrete binding implements and a getter that returns the field as last stored. The static
 * inflate and bind factories all resolve to R.layout.living_main_oklist, and use DataBindingUtil's
 * default component when none is passed.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.livingmain.LivingMainOkListClick;
import com.zaltatro.efile.adapter.epg.LivingMainEpgDateAdapter;
import com.zaltatro.efile.adapter.epg.LivingMainEpgTimeAdapter;
import com.zaltatro.efile.adapter.live.LivingMainCategoryAdapter;
import com.zaltatro.efile.adapter.live.LivingMainChannelAdapter;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.view.MarqueeTextView;
import com.zaltatro.efile.view.OkListCategoryListView;
import com.zaltatro.efile.view.OkListChannelListView;
import com.zaltatro.efile.view.OkListEpgDateListView;

import java.util.List;

/**
 * Beyond storing constructor arguments and returning fields, this class holds no logic. How a
 * change to a bindable value reaches the views depends entirely on the subclass setters.
 */
public abstract class LivingMainOklistBinding extends ViewDataBinding {
  /**
   * The seven Boolean fields are boxed, so each can be null as well as true or false. Each stays
   * null until its setter runs. Code that reads one through its getter must check for null before
   * unboxing, or it gets a NullPointerException.
   */
  @Bindable
  protected Boolean mIsShowCategoryList;

  @Bindable
  protected Boolean mIsShowChannelList;

  @Bindable
  protected Boolean mIsShowEpgList;

  @Bindable
  protected Boolean mIsShowEpgNoDate;

  @Bindable
  protected Boolean mIsPhone;

  @Bindable
  protected Boolean mIsShowSearchView;

  @Bindable
  protected Boolean mIsShowCategoryIcon;

  /**
   * The two titles and the selected date are plain strings, and each is null until its setter is
   * called.
   */
  @Bindable
  protected String mCurrChannelListTitle;

  @Bindable
  protected String mCurrEpgTimeListTitle;

  @Bindable
  protected String mEpgSelectDate;

  /**
   * Holds the Program reference exactly as given. Nothing in this class reads or copies it.
   */
  @Bindable
  protected Program mEpgSelectProgram;

  /**
   * Raw List type, so no element type is checked here. Callers of getEpgAllList must cast the
   * elements themselves.
   */
  @Bindable
  protected List mEpgAllList;

  /**
   * Stored as handed to setOkListClick. getOkListClick returns that same instance, or null before
   * any call.
   */
  @Bindable
  protected LivingMainOkListClick mOkListClick;

  /**
   * Each of the four adapter fields holds whatever instance its setter received. The getters
   * therefore return that same object, not one read back from a view.
   */
  @Bindable
  protected LivingMainCategoryAdapter mCategoryAdapter;

  @Bindable
  protected LivingMainChannelAdapter mChannelAdapter;

  @Bindable
  protected LivingMainEpgDateAdapter mEpgDateAdapter;

  @Bindable
  protected LivingMainEpgTimeAdapter mEpgTimeAdapter;

  /**
   * The view fields are non-null final references fixed at construction, so one binding always
   * points at the same view objects for its whole life.
   */
  @NonNull
  public final MarqueeTextView categoryFavTips;

  /**
   * Declared with the app's own list view type, so callers can use that type's methods without a
   * cast.
   */
  @NonNull
  public final OkListCategoryListView categoryListListview;

  @NonNull
  public final RelativeLayout categoryRala;

  @NonNull
  public final RelativeLayout categoryRalaIcon;

  @NonNull
  public final RelativeLayout categoryTitleRala;

  @NonNull
  public final LinearLayout categoryViewRela;

  @NonNull
  public final TextView categorylistLayoutChanneltypeTxt;

  @NonNull
  public final ImageView categorytypeLeft;

  @NonNull
  public final ImageView categorytypeRight;

  @NonNull
  public final ImageView changetypeLeft;

  @NonNull
  public final ImageView changetypeRight;

  @NonNull
  public final LinearLayout channelFavTips;

  @NonNull
  public final ImageView channelListIcRight;

  @NonNull
  public final OkListChannelListView channelListListview;

  @NonNull
  public final RelativeLayout channelRala;

  @NonNull
  public final RelativeLayout channelTitleRala;

  @NonNull
  public final RelativeLayout channelViewRela;

  @NonNull
  public final TextView channellistLayoutChanneltypeTxt;

  @NonNull
  public final ImageView epgdateBottom;

  @NonNull
  public final ImageView epgdateDown;

  /**
   * epgdateListListview and epgtimeListListview are both declared as OkListEpgDateListView, so the
   * two lists share one view type.
   */
  @NonNull
  public final OkListEpgDateListView epgdateListListview;

  @NonNull
  public final RelativeLayout epgdateRala;

  @NonNull
  public final ImageView epgdateTop;

  @NonNull
  public final ImageView epgdateUp;

  @NonNull
  public final TextView epgtimeLayoutChanneltypeTxt;

  @NonNull
  public final OkListEpgDateListView epgtimeListListview;

  @NonNull
  public final TextView epgtimeListTextview;

  @NonNull
  public final RelativeLayout epgtimeRala;

  /**
   * TextClock displays the current time by itself. The binding only keeps the reference.
   */
  @NonNull
  public final TextClock epgtimeTc;

  @NonNull
  public final RelativeLayout epgtimeTitleRala;

  @NonNull
  public final RelativeLayout epgtimeViewRela;

  @NonNull
  public final ImageView ivIconFav;

  @NonNull
  public final ImageView ivIconHistory;

  @NonNull
  public final ImageView ivIconPrograms;

  @NonNull
  public final ImageView ivIconSearch;

  @NonNull
  public final ImageView ivIconSubscribe;

  @NonNull
  public final RelativeLayout rlCategoryFav;

  @NonNull
  public final RelativeLayout rlCategoryHistory;

  @NonNull
  public final RelativeLayout rlCategoryPrograms;

  @NonNull
  public final RelativeLayout rlCategorySearch;

  @NonNull
  public final RelativeLayout rlCategorySubscribe;

  @NonNull
  public final ImageView searchChangetypeLeft;

  @NonNull
  public final ImageView searchChangetypeRight;

  @NonNull
  public final Button searchClear;

  @NonNull
  public final Button searchDelete;

  /**
   * Declared as a plain GridView, unlike the category, channel and EPG lists, which use the app's
   * list view types.
   */
  @NonNull
  public final GridView searchGv;

  @NonNull
  public final TextView searchLayoutTitleTxt;

  @NonNull
  public final RelativeLayout searchRala;

  @NonNull
  public final RelativeLayout searchTitleRala;

  @NonNull
  public final TextView searchTvValue;

  @NonNull
  public final LinearLayout searchViewRela;

  @NonNull
  public final TextView tvCategoryFav;

  @NonNull
  public final TextView tvCategoryHistory;

  @NonNull
  public final TextView tvCategorySearch;

  @NonNull
  public final TextView tvCategorySubscribe;

  /**
   * The parameters are in alphabetical order of field name, not layout order. A subclass must pass
   * views in exactly this order. Two views of the same type in swapped positions would still
   * compile but land in the wrong fields.
   */
  protected LivingMainOklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MarqueeTextView categoryFavTips, OkListCategoryListView categoryListListview,
      RelativeLayout categoryRala, RelativeLayout categoryRalaIcon,
      RelativeLayout categoryTitleRala, LinearLayout categoryViewRela,
      TextView categorylistLayoutChanneltypeTxt, ImageView categorytypeLeft,
      ImageView categorytypeRight, ImageView changetypeLeft, ImageView changetypeRight,
      LinearLayout channelFavTips, ImageView channelListIcRight,
      OkListChannelListView channelListListview, RelativeLayout channelRala,
      RelativeLayout channelTitleRala, RelativeLayout channelViewRela,
      TextView channellistLayoutChanneltypeTxt, ImageView epgdateBottom, ImageView epgdateDown,
      OkListEpgDateListView epgdateListListview, RelativeLayout epgdateRala, ImageView epgdateTop,
      ImageView epgdateUp, TextView epgtimeLayoutChanneltypeTxt,
      OkListEpgDateListView epgtimeListListview, TextView epgtimeListTextview,
      RelativeLayout epgtimeRala, TextClock epgtimeTc, RelativeLayout epgtimeTitleRala,
      RelativeLayout epgtimeViewRela, ImageView ivIconFav, ImageView ivIconHistory,
      ImageView ivIconPrograms, ImageView ivIconSearch, ImageView ivIconSubscribe,
      RelativeLayout rlCategoryFav, RelativeLayout rlCategoryHistory,
      RelativeLayout rlCategoryPrograms, RelativeLayout rlCategorySearch,
      RelativeLayout rlCategorySubscribe, ImageView searchChangetypeLeft,
      ImageView searchChangetypeRight, Button searchClear, Button searchDelete, GridView searchGv,
      TextView searchLayoutTitleTxt, RelativeLayout searchRala, RelativeLayout searchTitleRala,
      TextView searchTvValue, LinearLayout searchViewRela, TextView tvCategoryFav,
      TextView tvCategoryHistory, TextView tvCategorySearch, TextView tvCategorySubscribe) {
    // _localFieldCount goes straight to ViewDataBinding. Each argument after it is copied into the
    // field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryFavTips = categoryFavTips;
    this.categoryListListview = categoryListListview;
    this.categoryRala = categoryRala;
    this.categoryRalaIcon = categoryRalaIcon;
    this.categoryTitleRala = categoryTitleRala;
    this.categoryViewRela = categoryViewRela;
    this.categorylistLayoutChanneltypeTxt = categorylistLayoutChanneltypeTxt;
    this.categorytypeLeft = categorytypeLeft;
    this.categorytypeRight = categorytypeRight;
    this.changetypeLeft = changetypeLeft;
    this.changetypeRight = changetypeRight;
    this.channelFavTips = channelFavTips;
    this.channelListIcRight = channelListIcRight;
    this.channelListListview = channelListListview;
    this.channelRala = channelRala;
    this.channelTitleRala = channelTitleRala;
    this.channelViewRela = channelViewRela;
    this.channellistLayoutChanneltypeTxt = channellistLayoutChanneltypeTxt;
    this.epgdateBottom = epgdateBottom;
    this.epgdateDown = epgdateDown;
    this.epgdateListListview = epgdateListListview;
    this.epgdateRala = epgdateRala;
    this.epgdateTop = epgdateTop;
    this.epgdateUp = epgdateUp;
    this.epgtimeLayoutChanneltypeTxt = epgtimeLayoutChanneltypeTxt;
    this.epgtimeListListview = epgtimeListListview;
    this.epgtimeListTextview = epgtimeListTextview;
    this.epgtimeRala = epgtimeRala;
    this.epgtimeTc = epgtimeTc;
    this.epgtimeTitleRala = epgtimeTitleRala;
    this.epgtimeViewRela = epgtimeViewRela;
    this.ivIconFav = ivIconFav;
    this.ivIconHistory = ivIconHistory;
    this.ivIconPrograms = ivIconPrograms;
    this.ivIconSearch = ivIconSearch;
    this.ivIconSubscribe = ivIconSubscribe;
    this.rlCategoryFav = rlCategoryFav;
    this.rlCategoryHistory = rlCategoryHistory;
    this.rlCategoryPrograms = rlCategoryPrograms;
    this.rlCategorySearch = rlCategorySearch;
    this.rlCategorySubscribe = rlCategorySubscribe;
    this.searchChangetypeLeft = searchChangetypeLeft;
    this.searchChangetypeRight = searchChangetypeRight;
    this.searchClear = searchClear;
    this.searchDelete = searchDelete;
    this.searchGv = searchGv;
    this.searchLayoutTitleTxt = searchLayoutTitleTxt;
    this.searchRala = searchRala;
    this.searchTitleRala = searchTitleRala;
    this.searchTvValue = searchTvValue;
    this.searchViewRela = searchViewRela;
    this.tvCategoryFav = tvCategoryFav;
    this.tvCategoryHistory = tvCategoryHistory;
    this.tvCategorySearch = tvCategorySearch;
    this.tvCategorySubscribe = tvCategorySubscribe;
  }

  /**
   * Abstract, so the concrete binding decides whether setting the flag marks the layout for
   * rebinding or notifies listeners.
   */
  public abstract void setIsShowCategoryList(@Nullable Boolean isShowCategoryList);

  /**
   * Returns the stored reference, which is null if the setter has not run yet.
   */
  @Nullable
  public Boolean getIsShowCategoryList() {
    return mIsShowCategoryList;
  }

  public abstract void setIsShowChannelList(@Nullable Boolean isShowChannelList);

  @Nullable
  public Boolean getIsShowChannelList() {
    return mIsShowChannelList;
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

  public abstract void setIsPhone(@Nullable Boolean isPhone);

  @Nullable
  public Boolean getIsPhone() {
    return mIsPhone;
  }

  public abstract void setIsShowSearchView(@Nullable Boolean isShowSearchView);

  @Nullable
  public Boolean getIsShowSearchView() {
    return mIsShowSearchView;
  }

  public abstract void setIsShowCategoryIcon(@Nullable Boolean isShowCategoryIcon);

  @Nullable
  public Boolean getIsShowCategoryIcon() {
    return mIsShowCategoryIcon;
  }

  public abstract void setCurrChannelListTitle(@Nullable String currChannelListTitle);

  @Nullable
  public String getCurrChannelListTitle() {
    return mCurrChannelListTitle;
  }

  public abstract void setCurrEpgTimeListTitle(@Nullable String currEpgTimeListTitle);

  @Nullable
  public String getCurrEpgTimeListTitle() {
    return mCurrEpgTimeListTitle;
  }

  public abstract void setEpgSelectDate(@Nullable String epgSelectDate);

  @Nullable
  public String getEpgSelectDate() {
    return mEpgSelectDate;
  }

  /**
   * The subclass receives the Program and decides what, if anything, to do with it beyond storing
   * it.
   */
  public abstract void setEpgSelectProgram(@Nullable Program epgSelectProgram);

  @Nullable
  public Program getEpgSelectProgram() {
    return mEpgSelectProgram;
  }

  /**
   * Accepts a List of any element type. getEpgAllList later returns this same reference.
   */
  public abstract void setEpgAllList(@Nullable List epgAllList);

  @Nullable
  public List getEpgAllList() {
    return mEpgAllList;
  }

  /**
   * The concrete binding receives the click handler here. This class only declares the slot for
   * it.
   */
  public abstract void setOkListClick(@Nullable LivingMainOkListClick okListClick);

  @Nullable
  public LivingMainOkListClick getOkListClick() {
    return mOkListClick;
  }

  /**
   * All four adapter setters are abstract, so how an adapter reaches its list view is up to the
   * subclass.
   */
  public abstract void setCategoryAdapter(@Nullable LivingMainCategoryAdapter categoryAdapter);

  @Nullable
  public LivingMainCategoryAdapter getCategoryAdapter() {
    return mCategoryAdapter;
  }

  public abstract void setChannelAdapter(@Nullable LivingMainChannelAdapter channelAdapter);

  @Nullable
  public LivingMainChannelAdapter getChannelAdapter() {
    return mChannelAdapter;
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

  /**
   * Delegates to the component overload with DataBindingUtil's default component, so the result
   * has no parent view.
   */
  @NonNull
  public static LivingMainOklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only lends layout parameters. When it is true, the inflated
   * view is added to root.
   */
  @NonNull
  public static LivingMainOklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingMainOklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload ends in this call or the next one, both naming
    // R.layout.living_main_oklist.
    return ViewDataBinding.<LivingMainOklistBinding>inflateInternal(inflater, R.layout.living_main_oklist, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LivingMainOklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag, so the root of the returned binding is detached.
    return ViewDataBinding.<LivingMainOklistBinding>inflateInternal(inflater, R.layout.living_main_oklist, null, false, component);
  }

  @NonNull
  public static LivingMainOklistBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component. The view should be the root of a
    // living_main_oklist layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LivingMainOklistBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so it only suits a view inflated
    // from living_main_oklist.
    return (LivingMainOklistBinding) ViewDataBinding.bind(component, view, R.layout.living_main_oklist);
  }
}
