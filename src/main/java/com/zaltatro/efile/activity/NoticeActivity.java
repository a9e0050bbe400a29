/*
 * An Activity with no behaviour of its own.
 */
package com.zaltatro.efile.activity;

import android.app.Activity;

public class NoticeActivity extends Activity {

}
