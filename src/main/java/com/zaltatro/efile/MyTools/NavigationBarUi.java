/*
 * Detects whether the device has a software navigation bar and hides or shows it on a window using
 * immersive system UI flags. A single static flag, HIDEDBAR, records the last state applied and is
 * shared by every caller. toggleNavigationBarUi reads that flag and calls setHideVirtualKey with
 * the opposite value, but only when checkDeviceHasNavigationBar reports a bar.
 */
package com.zaltatro.efile.MyTools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zaltatro.efile.utils.LogsOut;

import java.lang.reflect.Method;

public class NavigationBarUi {

	private static final String TAG = "NavigationBarUi";
	public static boolean HIDEDBAR = false;
	
	public static boolean checkDeviceHasNavigationBar(Context context) {
		boolean hasNavigationBar = false;
		Resources rs = context.getResources();
		// getIdentifier returns 0 when the resource is missing, so the default of false then
		// stands.
		int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
		if (id > 0) {
			hasNavigationBar = rs.getBoolean(id);
		}
		try {
			// qemu.hw.mainkeys overrides the resource value: "1" = no bar, "0" = bar
			Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
			Method m = systemPropertiesClass.getMethod("get", String.class);
			String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
			if ("1".equals(navBarOverride)) {
				hasNavigationBar = false;
			} else if ("0".equals(navBarOverride)) {
				hasNavigationBar = true;
			}
		} catch (Exception e) {

		}
		LogsOut.v(TAG, "hasNavigationBar="+hasNavigationBar);
		return hasNavigationBar;
	}

	/**
	 * 隐藏或显示虚拟按键
	 */
	@SuppressLint("NewApi")
	public static void setHideVirtualKey(final Window window, final boolean hide) {

		window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;

		if (hide) {
			HIDEDBAR = true;
			uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; // hide nav bar
		} else {
			HIDEDBAR = false;
		}
		// Sticky immersive mode is applied whether the bar is shown or hidden.
		uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		window.setFlags(0x04000000, 0x04000000);
		window.setFlags(0x08000000, 0x08000000);

		window.getDecorView().setSystemUiVisibility(uiOptions);

		// re-apply whenever the system changes the UI visibility
		window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

			@Override
			public void onSystemUiVisibilityChange(int visibility) {
				// Each system visibility change re-applies the same hide value and installs the
				// listener again.
				setHideVirtualKey(window, hide);
			}
		});

	}

	public static void toggleNavigationBarUi(final Activity activity) {
		boolean hasNavigationBar = checkDeviceHasNavigationBar(activity);
		String str;
		if (!hasNavigationBar) {
			return;
		}
		// Toggling depends on the last value set by any window, since HIDEDBAR is static.
		boolean hideBar = HIDEDBAR;

		final Window window = activity.getWindow();

		if (hideBar) {
			setHideVirtualKey(window, false);
			str = "setHideVirtualKey false";
		} else {
			setHideVirtualKey(window, true);
			str = "setHideVirtualKey true";
		}

		
        LogsOut.v(TAG, str);
	}

}
