/*
 * Declares the view references for the settings_more1 layout and the static ways to obtain them.
 * It holds five buttons, a FrameLayout and a text view, with no data variables. Instances come
 * from inflate (new views) or bind (existing views). The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the component-taking versions, which pass
 * R.layout.settings_more1 to ViewDataBinding.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public abstract class SettingsMore1Binding extends ViewDataBinding {
  public final Button btnAbout;

  public final Button btnAutoPlaySetting;

  public final Button btnCleanCache;

  public final Button btnPlayerSetting;

  public final Button btnVersion;

  public final FrameLayout fragmentContainer;

  public final TextView mostUseFunTxt;

  /**
   * Receives views already located by the concrete class, in this parameter order.
   */
  protected SettingsMore1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAbout, Button btnAutoPlaySetting, Button btnCleanCache, Button btnPlayerSetting,
      Button btnVersion, FrameLayout fragmentContainer, TextView mostUseFunTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAbout = btnAbout;
    this.btnAutoPlaySetting = btnAutoPlaySetting;
    this.btnCleanCache = btnCleanCache;
    this.btnPlayerSetting = btnPlayerSetting;
    this.btnVersion = btnVersion;
    this.fragmentContainer = fragmentContainer;
    this.mostUseFunTxt = mostUseFunTxt;
  }

  /**
   * With attachToRoot true the new tree joins root; with false, root only provides layout
   * parameters.
   */
  public static SettingsMore1Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsMore1Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SettingsMore1Binding>inflateInternal(inflater, R.layout.settings_more1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container supplies layout parameters.
   */
  public static SettingsMore1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsMore1Binding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<SettingsMore1Binding>inflateInternal(inflater, R.layout.settings_more1, null, false, component);
  }

  /**
   * Wraps an already inflated settings_more1 view using the default component.
   */
  public static SettingsMore1Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsMore1Binding bind(View view, Object component) {
    return (SettingsMore1Binding)bind(component, view, R.layout.settings_more1);
  }
}
