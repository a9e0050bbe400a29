/*
 * Holds typed references to the buttons, text views, edit fields, image view and containers of the
 * settings_main_account layout. It also declares four bound values: an account title, an Integer
 * view type, an email name and an email password. The setters are abstract and left to a subclass,
 * while the getters only read the protected fields, so each getter returns null until a subclass
 * setter assigns its field. Every inflate and bind overload ends in inflateInternal or bind with
 * R.layout.settings_main_account.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.view.MarqueeTextView;

public abstract class SettingsMainAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button accountEmailBtConfig;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View accountEmailLine;

  @NonNull
  public final TextView accountEmailName;

  @NonNull
  public final TextView accountEmailTips;

  @NonNull
  public final ImageView accountIvEmail;

  @NonNull
  public final Button btBindemailRegist;

  @NonNull
  public final Button btBindemailVercode;

  @NonNull
  public final Button btMailRetrieveSure;

  @NonNull
  public final Button btMailRetrieveVercode;

  @NonNull
  public final EditText etBindemailName;

  @NonNull
  public final EditText etBindemailPwd;

  @NonNull
  public final EditText etBindemailVercode;

  @NonNull
  public final EditText etMailRetrieveName;

  @NonNull
  public final EditText etMailRetrievePwd;

  @NonNull
  public final EditText etMailRetrieveVercode;

  @NonNull
  public final RelativeLayout registerParent;

  @NonNull
  public final RelativeLayout settingsAccountEmail;

  @NonNull
  public final RelativeLayout settingsAccountEmailBind;

  @NonNull
  public final RelativeLayout settingsAccountEmailModify;

  @NonNull
  public final TextView settingsAccountTitle;

  /**
   * Declared with the app's MarqueeTextView type, so callers can reach its own methods without
   * casting.
   */
  @NonNull
  public final MarqueeTextView tvBindemailPwd;

  /**
   * Views are stored in parameter order. A subclass that swaps two same-typed arguments, such as
   * any of the six EditTexts or six Buttons, would compile but fill the wrong fields.
   */
  protected SettingsMainAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button accountEmailBtConfig, View accountEmailLine, TextView accountEmailName,
      TextView accountEmailTips, ImageView accountIvEmail, Button btBindemailRegist,
      Button btBindemailVercode, Button btMailRetrieveSure, Button btMailRetrieveVercode,
      EditText etBindemailName, EditText etBindemailPwd, EditText etBindemailVercode,
      EditText etMailRetrieveName, EditText etMailRetrievePwd, EditText etMailRetrieveVercode,
      RelativeLayout registerParent, RelativeLayout settingsAccountEmail,
      RelativeLayout settingsAccountEmailBind, RelativeLayout settingsAccountEmailModify,
      TextView settingsAccountTitle, MarqueeTextView tvBindemailPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEmailBtConfig = accountEmailBtConfig;
    this.accountEmailLine = accountEmailLine;
    this.accountEmailName = accountEmailName;
    this.accountEmailTips = accountEmailTips;
    this.accountIvEmail = accountIvEmail;
    this.btBindemailRegist = btBindemailRegist;
    this.btBindemailVercode = btBindemailVercode;
    this.btMailRetrieveSure = btMailRetrieveSure;
    this.btMailRetrieveVercode = btMailRetrieveVercode;
    this.etBindemailName = etBindemailName;
    this.etBindemailPwd = etBindemailPwd;
    this.etBindemailVercode = etBindemailVercode;
    this.etMailRetrieveName = etMailRetrieveName;
    this.etMailRetrievePwd = etMailRetrievePwd;
    this.etMailRetrieveVercode = etMailRetrieveVercode;
    this.registerParent = registerParent;
    this.settingsAccountEmail = settingsAccountEmail;
    this.settingsAccountEmailBind = settingsAccountEmailBind;
    this.settingsAccountEmailModify = settingsAccountEmailModify;
    this.settingsAccountTitle = settingsAccountTitle;
    this.tvBindemailPwd = tvBindemailPwd;
  }

  @NonNull
  public static SettingsMainAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, which is the same as the three-argument form with
    // null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsMainAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsMainAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only lends layout parameters. With true, the
    // inflated tree is added to it.
    return ViewDataBinding.<SettingsMainAccountBinding>inflateInternal(inflater, R.layout.settings_main_account, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingsMainAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingsMainAccountBinding>inflateInternal(inflater, R.layout.settings_main_account, null, false, component);
  }

  public static SettingsMainAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsMainAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from settings_main_account. The cast narrows the general ViewDataBinding
    // that the base method returns.
    return (SettingsMainAccountBinding)bind(component, view, R.layout.settings_main_account);
  }

  /**
   * Abstract, so the title becomes visible through the getter only after a subclass implementation
   * assigns the field.
   */
  public abstract void setCurrAccountTitle(@Nullable String currAccountTitle);

  @Nullable
  public String getCurrAccountTitle() {
    return mCurrAccountTitle;
  }

  /**
   * Boxed Integer, so null is possible and is distinct from every number.
   */
  public abstract void setCurrAccountViewType(@Nullable Integer currAccountViewType);

  @Nullable
  public Integer getCurrAccountViewType() {
    return mCurrAccountViewType;
  }

  public abstract void setCurrEmailName(@Nullable String currEmailName);

  @Nullable
  public String getCurrEmailName() {
    return mCurrEmailName;
  }

  public abstract void setCurrEmailPwd(@Nullable String currEmailPwd);

  @Nullable
  public String getCurrEmailPwd() {
    return mCurrEmailPwd;
  }

  /**
   * These fields start as null. Nothing in this class assigns them, so each getter returns null
   * until a subclass setter writes its field.
   */
  protected String mCurrAccountTitle;

  protected Integer mCurrAccountViewType;

  protected String mCurrEmailName;

  protected String mCurrEmailPwd;
}
