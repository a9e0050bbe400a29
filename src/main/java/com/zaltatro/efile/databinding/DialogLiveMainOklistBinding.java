/*
 * Holds the views of the dialog_live_main_oklist layout and the data variables bound to it, so
 * dialog code can reach each panel's views as typed fields instead of looking them up by id. The
 * static bind and inflate methods give the two ways in: attach to an already inflated view tree,
 * or inflate the layout. Both pass the layout id to ViewDataBinding and cast the result to this
 * type. The constructor fixes every view reference once. The protected variable fields are read by
 * plain getters but written only through abstract setters, so a concrete subclass decides how a
 * new value reaches the views.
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

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.MarqueeTextView;
import com.zaltatro.efile.view.OkListCategoryListView;
import com.zaltatro.efile.view.OkListChannelListView;
import com.zaltatro.efile.view.OkListEpgDateListView;

import java.util.List;

/**
 * The class is abstract because every data setter lacks a body. Instances come from bind or
 * inflate, never from direct construction, since the constructor is protected.
 */
public abstract class DialogLiveMainOklistBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so a field keeps pointing at the
   * same view for the life of the binding even if the view is later detached.
   */
  public final RelativeLayout btAudioswitch;

  public final RelativeLayout btFav;

  public final RelativeLayout btFixture;

  public final RelativeLayout btHistory;

  public final RelativeLayout btLock;

  public final RelativeLayout btPip;

  public final RelativeLayout btRecord;

  public final RelativeLayout btSkip;

  public final RelativeLayout btSleep;

  /**
   * Several fields use custom view types such as MarqueeTextView and the OkList list views, so
   * callers can use their extra methods without casting.
   */
  public final MarqueeTextView categoryFavTips;

  public final OkListCategoryListView categoryListListview;

  public final RelativeLayout categoryRala;

  public final RelativeLayout categoryRalaIcon;

  public final RelativeLayout categoryTitleRala;

  public final LinearLayout categoryViewRela;

  public final TextView categorylistLayoutChanneltypeTxt;

  public final ImageView categorytypeLeft;

  public final ImageView categorytypeRight;

  public final ImageView changetypeLeft;

  public final ImageView changetypeRight;

  public final LinearLayout channelFavTips;

  public final ImageView channelListIcRight;

  public final OkListChannelListView channelListListview;

  public final RelativeLayout channelRala;

  public final RelativeLayout channelTitleRala;

  public final RelativeLayout channelViewRela;

  public final MarqueeTextView channellistLayoutChanneltypeTxt;

  public final ImageView epgdateBottom;

  public final ImageView epgdateDown;

  public final OkListEpgDateListView epgdateListListview;

  public final RelativeLayout epgdateRala;

  public final ImageView epgdateTop;

  public final ImageView epgdateUp;

  public final TextView epgtimeLayoutChanneltypeTxt;

  public final OkListEpgDateListView epgtimeListListview;

  public final TextView epgtimeListTextview;

  public final RelativeLayout epgtimeRala;

  public final TextClock epgtimeTc;

  public final RelativeLayout epgtimeTitleRala;

  public final RelativeLayout epgtimeViewRela;

  public final ImageView ivIconFav;

  public final ImageView ivIconHistory;

  public final ImageView ivIconPrograms;

  public final ImageView ivIconSearch;

  public final ImageView ivIconSubscribe;

  public final RelativeLayout rlCategoryFav;

  public final RelativeLayout rlCategoryHistory;

  public final RelativeLayout rlCategoryPrograms;

  public final RelativeLayout rlCategorySearch;

  public final RelativeLayout rlCategorySubscribe;

  public final ImageView searchChangetypeLeft;

  public final ImageView searchChangetypeRight;

  public final Button searchClear;

  public final Button searchDelete;

  public final GridView searchGv;

  public final TextView searchLayoutTitleTxt;

  public final RelativeLayout searchRala;

  public final Button searchSpace;

  public final RelativeLayout searchTitleRala;

  public final TextView searchTvValue;

  public final LinearLayout searchViewRela;

  public final RelativeLayout tvCategorySearch;

  public final TextView tvCategorySubscribe;

  /**
   * The variable fields start as null by Java default. Nothing in this class assigns them, so each
   * getter returns null until a subclass setter stores a value.
   */
  protected String mCurrEpgDate;

  protected EpgInfo mCurrEpgInfo;

  protected Category mCurrHomeCategory;

  protected String mCurrHomeEpg;

  protected Live mCurrHomeProgram;

  /**
   * Both lists are raw List types, so callers get no element type checking and must cast elements
   * themselves.
   */
  protected List mHomeCateList;

  protected List mHomeProgramList;

  /**
   * The flags are boxed Boolean, not boolean, so they can hold null as well as true or false; code
   * that unboxes a getter result before any setter has run would throw NullPointerException.
   */
  protected Boolean mIsPhone;

  protected Boolean mIsShowCategoryList;

  protected Boolean mIsShowChannelList;

  protected Boolean mIsShowEpgList;

  protected Boolean mIsShowSearchView;

  protected Boolean mIsShowSubList;

  /**
   * Every view argument is passed in by position and copied to the field of the same name, so the
   * argument order must match the field list exactly. _localFieldCount goes to ViewDataBinding,
   * which uses it to size its tracking of observable variables.
   */
  protected DialogLiveMainOklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btAudioswitch, RelativeLayout btFav, RelativeLayout btFixture,
      RelativeLayout btHistory, RelativeLayout btLock, RelativeLayout btPip,
      RelativeLayout btRecord, RelativeLayout btSkip, RelativeLayout btSleep,
      MarqueeTextView categoryFavTips, OkListCategoryListView categoryListListview,
      RelativeLayout categoryRala, RelativeLayout categoryRalaIcon,
      RelativeLayout categoryTitleRala, LinearLayout categoryViewRela,
      TextView categorylistLayoutChanneltypeTxt, ImageView categorytypeLeft,
      ImageView categorytypeRight, ImageView changetypeLeft, ImageView changetypeRight,
      LinearLayout channelFavTips, ImageView channelListIcRight,
      OkListChannelListView channelListListview, RelativeLayout channelRala,
      RelativeLayout channelTitleRala, RelativeLayout channelViewRela,
      MarqueeTextView channellistLayoutChanneltypeTxt, ImageView epgdateBottom,
      ImageView epgdateDown, OkListEpgDateListView epgdateListListview, RelativeLayout epgdateRala,
      ImageView epgdateTop, ImageView epgdateUp, TextView epgtimeLayoutChanneltypeTxt,
      OkListEpgDateListView epgtimeListListview, TextView epgtimeListTextview,
      RelativeLayout epgtimeRala, TextClock epgtimeTc, RelativeLayout epgtimeTitleRala,
      RelativeLayout epgtimeViewRela, ImageView ivIconFav, ImageView ivIconHistory,
      ImageView ivIconPrograms, ImageView ivIconSearch, ImageView ivIconSubscribe,
      RelativeLayout rlCategoryFav, RelativeLayout rlCategoryHistory,
      RelativeLayout rlCategoryPrograms, RelativeLayout rlCategorySearch,
      RelativeLayout rlCategorySubscribe, ImageView searchChangetypeLeft,
      ImageView searchChangetypeRight, Button searchClear, Button searchDelete, GridView searchGv,
      TextView searchLayoutTitleTxt, RelativeLayout searchRala, Button searchSpace,
      RelativeLayout searchTitleRala, TextView searchTvValue, LinearLayout searchViewRela,
      RelativeLayout tvCategorySearch, TextView tvCategorySubscribe) {
    // Java requires the superclass constructor to run first, so the root view and binding
    // component are registered before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btAudioswitch = btAudioswitch;
    this.btFav = btFav;
    this.btFixture = btFixture;
    this.btHistory = btHistory;
    this.btLock = btLock;
    this.btPip = btPip;
    this.btRecord = btRecord;
    this.btSkip = btSkip;
    this.btSleep = btSleep;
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
    this.searchSpace = searchSpace;
    this.searchTitleRala = searchTitleRala;
    this.searchTvValue = searchTvValue;
    this.searchViewRela = searchViewRela;
    this.tvCategorySearch = tvCategorySearch;
    this.tvCategorySubscribe = tvCategorySubscribe;
  }

  /**
   * Uses the default binding component from DataBindingUtil, then hands off to the two-argument
   * overload, so both bind paths end in the same layout-checked call.
   */
  public static DialogLiveMainOklistBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes R.layout.dialog_live_main_oklist to ViewDataBinding.bind so the view tree is matched
   * against this layout. The cast assumes the returned binding belongs to this layout.
   */
  @Deprecated
  public static DialogLiveMainOklistBinding bind(View view, Object component) {
    return (DialogLiveMainOklistBinding)bind(component, view, R.layout.dialog_live_main_oklist);
  }

  /**
   * Neither parent nor attach flag is given here, so this path ends in the deprecated overload
   * with a null parent and false. With no parent, LayoutInflater cannot apply the root's layout
   * parameters.
   */
  public static DialogLiveMainOklistBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * viewGroup is the parent used to resolve layout parameters, and z says whether the inflated
   * root is added to that parent right away. With z false the caller must attach the root itself.
   */
  public static DialogLiveMainOklistBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean z) {
    return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here or in the overload below, and both call inflateInternal with
   * this layout's id. Only the parent and attach flag differ between them.
   */
  @Deprecated
  public static DialogLiveMainOklistBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean z, Object component) {
    return (DialogLiveMainOklistBinding)inflateInternal(layoutInflater, R.layout.dialog_live_main_oklist, viewGroup, z, component);
  }

  @Deprecated
  public static DialogLiveMainOklistBinding inflate(LayoutInflater layoutInflater, Object component) {
    // Same as the four-argument overload called as inflate(inflater, null, false, component). The
    // root comes back unattached and without parent layout parameters.
    return (DialogLiveMainOklistBinding)inflateInternal(layoutInflater, R.layout.dialog_live_main_oklist, null, false, component);
  }

  /**
   * The getters return the protected field directly and never cause a rebind, so they show the
   * last value stored by a subclass setter.
   */
  public String getCurrEpgDate() {
    return mCurrEpgDate;
  }

  public EpgInfo getCurrEpgInfo() {
    return mCurrEpgInfo;
  }

  public Category getCurrHomeCategory() {
    return mCurrHomeCategory;
  }

  public String getCurrHomeEpg() {
    return mCurrHomeEpg;
  }

  public Live getCurrHomeProgram() {
    return mCurrHomeProgram;
  }

  /**
   * Returns the raw list reference, so a caller that changes it changes the binding's list without
   * any setter being called.
   */
  public List getHomeCateList() {
    return mHomeCateList;
  }

  public List getHomeProgramList() {
    return mHomeProgramList;
  }

  public Boolean getIsPhone() {
    return mIsPhone;
  }

  public Boolean getIsShowCategoryList() {
    return mIsShowCategoryList;
  }

  public Boolean getIsShowChannelList() {
    return mIsShowChannelList;
  }

  public Boolean getIsShowEpgList() {
    return mIsShowEpgList;
  }

  public Boolean getIsShowSearchView() {
    return mIsShowSearchView;
  }

  public Boolean getIsShowSubList() {
    return mIsShowSubList;
  }

  /**
   * The setters are abstract, so storing the value and updating the views is left to the subclass.
   * If a subclass setter does not assign the matching protected field, the matching getter keeps
   * returning null.
   */
  public abstract void setCurrEpgDate(String currEpgDate);

  public abstract void setCurrEpgInfo(EpgInfo currEpgInfo);

  public abstract void setCurrHomeCategory(Category currHomeCategory);

  public abstract void setCurrHomeEpg(String currHomeEpg);

  public abstract void setCurrHomeProgram(Live currHomeProgram);

  /**
   * These two list setters take raw List, so any list can be passed. Element types are only
   * checked where the elements are finally cast.
   */
  public abstract void setHomeCateList(List homeCateList);

  public abstract void setHomeProgramList(List homeProgramList);

  /**
   * This and each setIsShow setter take a Boolean, so null is a third possible state next to true
   * and false. How null is shown on screen depends on the subclass.
   */
  public abstract void setIsPhone(Boolean isPhone);

  public abstract void setIsShowCategoryList(Boolean isShowCategoryList);

  public abstract void setIsShowChannelList(Boolean isShowChannelList);

  public abstract void setIsShowEpgList(Boolean isShowEpgList);

  public abstract void setIsShowSearchView(Boolean isShowSearchView);

  /**
   * setIsShowSubList is the last variable setter. Together with the other setIsShow setters it
   * makes up the set of visibility flags the subclass can bind to the panels.
   */
  public abstract void setIsShowSubList(Boolean isShowSubList);
}
