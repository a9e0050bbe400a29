/*
 * Device admin receiver that adds nothing to DeviceAdminReceiver's inherited behaviour.
 */
package com.zaltatro.efile.jointv.activity.jointv;

import android.app.admin.DeviceAdminReceiver;

public class AdminManageReceiver extends DeviceAdminReceiver {
}
