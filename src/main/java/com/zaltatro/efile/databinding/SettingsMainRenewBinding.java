/*
 * Declares the view references and the account variable for the settings_main_renew layout, and
 * the static ways to obtain them. It holds the two buttons, the edit text and four text views of
 * the renew screen, plus an AccountSuccessInfo that the concrete class stores through
 * setAccountinfo. Callers get an instance from inflate (a new view tree) or bind (an existing
 * one). The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * component-taking versions, which hand R.layout.settings_main_renew to ViewDataBinding.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.account.AccountSuccessInfo;

public abstract class SettingsMainRenewBinding extends ViewDataBinding {
  public final Button settingsBtRenewCancel;

  public final Button settingsBtRenewSure;

  public final EditText settingsEtRenew;

  public final TextView settingsTvRenew;

  public final TextView settingsTvRenewResult;

  public final TextView settingsTvRenewtips;

  public final TextView tvRenewTitle;

  /**
   * Holds whatever was last passed to setAccountinfo; getAccountinfo returns it, and it is null
   * until a value is set.
   */
  protected AccountSuccessInfo mAccountinfo;

  /**
   * Receives views the concrete class has already located, in this parameter order;
   * _localFieldCount is how many observable slots the base class tracks.
   */
  protected SettingsMainRenewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button settingsBtRenewCancel, Button settingsBtRenewSure, EditText settingsEtRenew,
      TextView settingsTvRenew, TextView settingsTvRenewResult, TextView settingsTvRenewtips,
      TextView tvRenewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsBtRenewCancel = settingsBtRenewCancel;
    this.settingsBtRenewSure = settingsBtRenewSure;
    this.settingsEtRenew = settingsEtRenew;
    this.settingsTvRenew = settingsTvRenew;
    this.settingsTvRenewResult = settingsTvRenewResult;
    this.settingsTvRenewtips = settingsTvRenewtips;
    this.tvRenewTitle = tvRenewTitle;
  }

  /**
   * Each concrete class decides whether setting the account also refreshes views.
   */
  public abstract void setAccountinfo(AccountSuccessInfo accountinfo);

  public AccountSuccessInfo getAccountinfo() {
    return mAccountinfo;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  public static SettingsMainRenewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsMainRenewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SettingsMainRenewBinding>inflateInternal(inflater, R.layout.settings_main_renew, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  public static SettingsMainRenewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsMainRenewBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<SettingsMainRenewBinding>inflateInternal(inflater, R.layout.settings_main_renew, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from settings_main_renew, reusing the default
   * component.
   */
  public static SettingsMainRenewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsMainRenewBinding bind(View view, Object component) {
    return (SettingsMainRenewBinding)bind(component, view, R.layout.settings_main_renew);
  }
}
