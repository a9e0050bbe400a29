/*
 * Holds final references to the text fields, buttons, containers and labels of the
 * activity_login_main layout. It also holds six nullable values for that layout: two Strings, an
 * Integer and three Booleans. The constructor receives each view from a subclass and stores it,
 * and the view fields never change afterwards. The static inflate and bind overloads create an
 * instance by inflating activity_login_main or by wrapping an already inflated view. The shorter
 * overloads pass DataBindingUtil's default component. The getters read the protected fields, and
 * whether a setter refreshes any view depends on the subclass.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.view.MarqueeTextView;

public abstract class ActivityLoginMainBinding extends ViewDataBinding {
  @NonNull
  public final EditText activeCodeEidt;

  @NonNull
  public final Button btEmailLoginLogin;

  /**
   * Typed as TextView while the buttons around it are Buttons, so Button-specific calls need a
   * cast.
   */
  @NonNull
  public final TextView btEmailLoginToretrieve;

  @NonNull
  public final Button btEmailRegist;

  @NonNull
  public final Button btEmailRenew;

  @NonNull
  public final Button btEmailToregister;

  @NonNull
  public final Button btEmailTorenew;

  @NonNull
  public final Button btEmailVercode;

  @NonNull
  public final Button btMailRetrieveSure;

  @NonNull
  public final Button btMailRetrieveVercode;

  @NonNull
  public final Button btQrcode;

  @NonNull
  public final Button btnActivate;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final EditText etEmailName;

  @NonNull
  public final EditText etEmailPhone;

  @NonNull
  public final EditText etEmailPromotecode;

  @NonNull
  public final EditText etEmailPwd;

  @NonNull
  public final EditText etEmailPwdCheck;

  @NonNull
  public final EditText etEmailRecommed;

  @NonNull
  public final EditText etEmailUsername;

  @NonNull
  public final EditText etEmailVercode;

  /**
   * Both of these are TextViews, not EditTexts, even though they share the etEmail prefix. They
   * cannot take EditText-only calls.
   */
  @NonNull
  public final TextView etEmailVercodeRed1;

  @NonNull
  public final TextView etEmailVercodeRed2;

  @NonNull
  public final EditText etMailLoginName;

  @NonNull
  public final EditText etMailLoginPwd;

  @NonNull
  public final EditText etMailRenew;

  @NonNull
  public final EditText etMailRetrieveName;

  @NonNull
  public final EditText etMailRetrievePwd;

  @NonNull
  public final EditText etMailRetrieveVercode;

  /**
   * Typed as TextView, as is ivRegEmail, so only TextView methods apply without a cast.
   */
  @NonNull
  public final TextView ivRegActive;

  @NonNull
  public final TextView ivRegEmail;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RelativeLayout registerParent;

  @NonNull
  public final RelativeLayout rlActive;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlEmailLogin;

  @NonNull
  public final RelativeLayout rlMailRenew;

  @NonNull
  public final RelativeLayout rlMailRetrieve;

  /**
   * tvEmailPwd and tvEmailRecommed are the only fields typed with the custom MarqueeTextView from
   * com.zaltatro.efile.view.
   */
  @NonNull
  public final MarqueeTextView tvEmailPwd;

  @NonNull
  public final MarqueeTextView tvEmailRecommed;

  @NonNull
  public final TextView tvEmailRenewName;

  @NonNull
  public final TextView versionText;

  /**
   * This is the only field typed as plain View, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View viewSpile;

  /**
   * Kept as a plain String on the binding for as long as the binding object lives.
   */
  @Nullable
  protected String mCurrLoginEmailPwd;

  @Nullable
  protected String mCurrLoginEmailName;

  /**
   * This is an Integer rather than an int, so it can be null until set. Unboxing it directly
   * without a check can throw NullPointerException.
   */
  @Nullable
  protected Integer mCurrLoginViewType;

  /**
   * This and the two Boolean fields below may be null. Use a null check or Boolean.TRUE.equals
   * before reading them as conditions.
   */
  @Nullable
  protected Boolean mIsShowQrbt;

  @Nullable
  protected Boolean mIsShowTest1Day;

  @Nullable
  protected Boolean mIsHideEmailLogin;

  /**
   * _localFieldCount passes to the base class as the number of observed-value slots. Each view
   * argument is stored unchanged in the field of the same name, and nothing is checked for null
   * here.
   */
  protected ActivityLoginMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText activeCodeEidt, Button btEmailLoginLogin, TextView btEmailLoginToretrieve,
      Button btEmailRegist, Button btEmailRenew, Button btEmailToregister, Button btEmailTorenew,
      Button btEmailVercode, Button btMailRetrieveSure, Button btMailRetrieveVercode, Button btQrcode,
      Button btnActivate, Button btnTest, EditText etEmailName, EditText etEmailPhone,
      EditText etEmailPromotecode, EditText etEmailPwd, EditText etEmailPwdCheck,
      EditText etEmailRecommed, EditText etEmailUsername, EditText etEmailVercode,
      TextView etEmailVercodeRed1, TextView etEmailVercodeRed2, EditText etMailLoginName,
      EditText etMailLoginPwd, EditText etMailRenew, EditText etMailRetrieveName,
      EditText etMailRetrievePwd, EditText etMailRetrieveVercode, TextView ivRegActive,
      TextView ivRegEmail, RelativeLayout layoutMain, RelativeLayout registerParent,
      RelativeLayout rlActive, RelativeLayout rlEmail, RelativeLayout rlEmailLogin,
      RelativeLayout rlMailRenew, RelativeLayout rlMailRetrieve, MarqueeTextView tvEmailPwd,
      MarqueeTextView tvEmailRecommed, TextView tvEmailRenewName, TextView versionText, View viewSpile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeCodeEidt = activeCodeEidt;
    this.btEmailLoginLogin = btEmailLoginLogin;
    this.btEmailLoginToretrieve = btEmailLoginToretrieve;
    this.btEmailRegist = btEmailRegist;
    this.btEmailRenew = btEmailRenew;
    this.btEmailToregister = btEmailToregister;
    this.btEmailTorenew = btEmailTorenew;
    this.btEmailVercode = btEmailVercode;
    this.btMailRetrieveSure = btMailRetrieveSure;
    this.btMailRetrieveVercode = btMailRetrieveVercode;
    this.btQrcode = btQrcode;
    this.btnActivate = btnActivate;
    this.btnTest = btnTest;
    this.etEmailName = etEmailName;
    this.etEmailPhone = etEmailPhone;
    this.etEmailPromotecode = etEmailPromotecode;
    this.etEmailPwd = etEmailPwd;
    this.etEmailPwdCheck = etEmailPwdCheck;
    this.etEmailRecommed = etEmailRecommed;
    this.etEmailUsername = etEmailUsername;
    this.etEmailVercode = etEmailVercode;
    this.etEmailVercodeRed1 = etEmailVercodeRed1;
    this.etEmailVercodeRed2 = etEmailVercodeRed2;
    this.etMailLoginName = etMailLoginName;
    this.etMailLoginPwd = etMailLoginPwd;
    this.etMailRenew = etMailRenew;
    this.etMailRetrieveName = etMailRetrieveName;
    this.etMailRetrievePwd = etMailRetrievePwd;
    this.etMailRetrieveVercode = etMailRetrieveVercode;
    this.ivRegActive = ivRegActive;
    this.ivRegEmail = ivRegEmail;
    this.layoutMain = layoutMain;
    this.registerParent = registerParent;
    this.rlActive = rlActive;
    this.rlEmail = rlEmail;
    this.rlEmailLogin = rlEmailLogin;
    this.rlMailRenew = rlMailRenew;
    this.rlMailRetrieve = rlMailRetrieve;
    this.tvEmailPwd = tvEmailPwd;
    this.tvEmailRecommed = tvEmailRecommed;
    this.tvEmailRenewName = tvEmailRenewName;
    this.versionText = versionText;
    this.viewSpile = viewSpile;
  }

  @Nullable
  public String getCurrLoginEmailPwd() {
    return mCurrLoginEmailPwd;
  }

  /**
   * Abstract. The implementing subclass decides whether this value is observed, marked dirty or
   * only stored.
   */
  public abstract void setCurrLoginEmailPwd(@Nullable String currLoginEmailPwd);

  @Nullable
  public String getCurrLoginEmailName() {
    return mCurrLoginEmailName;
  }

  public abstract void setCurrLoginEmailName(@Nullable String currLoginEmailName);

  @Nullable
  public Integer getCurrLoginViewType() {
    return mCurrLoginViewType;
  }

  public abstract void setCurrLoginViewType(@Nullable Integer currLoginViewType);

  @Nullable
  public Boolean getIsShowQrbt() {
    return mIsShowQrbt;
  }

  public abstract void setIsShowQrbt(@Nullable Boolean isShowQrbt);

  @Nullable
  public Boolean getIsShowTest1Day() {
    return mIsShowTest1Day;
  }

  public abstract void setIsShowTest1Day(@Nullable Boolean isShowTest1Day);

  @Nullable
  public Boolean getIsHideEmailLogin() {
    return mIsHideEmailLogin;
  }

  public abstract void setIsHideEmailLogin(@Nullable Boolean isHideEmailLogin);

  @NonNull
  public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_login_main and attaches it under root only when
    // attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root view.
    return ViewDataBinding.<ActivityLoginMainBinding>inflateInternal(inflater, R.layout.activity_login_main, null, false, component);
  }

  public static ActivityLoginMainBinding bind(@NonNull View view) {
    // Uses the default component and forwards to the deprecated two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_login_main, or the cast to this type fails.
    return (ActivityLoginMainBinding)bind(component, view, R.layout.activity_login_main);
  }
}
