/*
 * Declares the view references and four bindable variables for the jointv_channellist_manage
 * layout: two search EditTexts, two HomeLivingLeftListView lists with their RelativeLayout
 * containers, and two title views. The variables live in protected fields that the getters read
 * directly, while the setters are abstract. JointvChannellistManageBindingImpl implements the
 * setters by storing the value, marking a dirty bit and requesting a rebind that pushes the values
 * into the lists and titles. The static inflate and bind methods all resolve to ViewDataBinding
 * with R.layout.jointv_channellist_manage, using DataBindingUtil's default component when none is
 * given.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.view.HomeLivingLeftListView;
import com.zaltatro.efile.view.MarqueeTextView;

import java.util.List;

public abstract class JointvChannellistManageBinding extends ViewDataBinding {
  @NonNull
  public final EditText etProlistSearch;

  @NonNull
  public final EditText etRemovelistSearch;

  @NonNull
  public final HomeLivingLeftListView lvProlist;

  @NonNull
  public final HomeLivingLeftListView lvRemovelist;

  @NonNull
  public final RelativeLayout rlProlist;

  @NonNull
  public final RelativeLayout rlRemovelist;

  /**
   * tvProlistTitle is a MarqueeTextView while tvRemovelistTitle is a plain TextView; each is
   * filled by a different helper in JointvChannellistManageBindingImpl.
   */
  @NonNull
  public final MarqueeTextView tvProlistTitle;

  @NonNull
  public final TextView tvRemovelistTitle;

  /**
   * These fields should be written only through the subclass setters, which also flag the change.
   * Assigning a field directly skips the dirty bit and the rebind, so the views keep showing the
   * old value.
   */
  protected Integer mCurrType;

  /**
   * A raw List with no element type. It is passed unchanged to both list adapters and both title
   * helpers in JointvChannellistManageBindingImpl.
   */
  protected List mSkipProList;

  protected String mTextProList;

  protected String mTextSkipList;

  /**
   * Receives views that the subclass has already located; the order must mirror the subclass's
   * super call.
   */
  protected JointvChannellistManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etProlistSearch, EditText etRemovelistSearch,
      HomeLivingLeftListView lvProlist, HomeLivingLeftListView lvRemovelist,
      RelativeLayout rlProlist, RelativeLayout rlRemovelist, MarqueeTextView tvProlistTitle,
      TextView tvRemovelistTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etProlistSearch = etProlistSearch;
    this.etRemovelistSearch = etRemovelistSearch;
    this.lvProlist = lvProlist;
    this.lvRemovelist = lvRemovelist;
    this.rlProlist = rlProlist;
    this.rlRemovelist = rlRemovelist;
    this.tvProlistTitle = tvProlistTitle;
    this.tvRemovelistTitle = tvRemovelistTitle;
  }

  @NonNull
  public static JointvChannellistManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JointvChannellistManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JointvChannellistManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JointvChannellistManageBinding>inflateInternal(inflater, R.layout.jointv_channellist_manage, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static JointvChannellistManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JointvChannellistManageBinding>inflateInternal(inflater, R.layout.jointv_channellist_manage, null, false, component);
  }

  public static JointvChannellistManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JointvChannellistManageBinding bind(@NonNull View view, @Nullable Object component) {
    return (JointvChannellistManageBinding)bind(component, view, R.layout.jointv_channellist_manage);
  }

  /**
   * Implementations must record the change and schedule a rebind. A null value is unboxed to 0
   * when JointvChannellistManageBindingImpl binds it.
   */
  public abstract void setCurrType(@Nullable Integer currType);

  @Nullable
  public Integer getCurrType() {
    // Returns the last value passed to the setter, even if the views have not been rebound yet.
    return mCurrType;
  }

  public abstract void setSkipProList(@Nullable List skipProList);

  @Nullable
  public List getSkipProList() {
    return mSkipProList;
  }

  /**
   * Read only by the lvProlist adapter binding in JointvChannellistManageBindingImpl.
   */
  public abstract void setTextProList(@Nullable String textProList);

  @Nullable
  public String getTextProList() {
    return mTextProList;
  }

  /**
   * Read only by the lvRemovelist adapter binding in JointvChannellistManageBindingImpl.
   */
  public abstract void setTextSkipList(@Nullable String textSkipList);

  @Nullable
  public String getTextSkipList() {
    return mTextSkipList;
  }
}
