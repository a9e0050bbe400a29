/*
 * Drives BaseActivity's unlock dialog under Robolectric. setUp builds an activity that has been
 * through create, start and resume. The test opens the dialog with a listener that records each
 * unlock as an id/object pair. enter types into the latest dialog's code field and clicks its
 * positive button. A wrong code must leave the dialog up with nothing recorded, and the right one
 * must record exactly one call and close the dialog.
 */
package com.zaltatro.efile.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.interfaces.IDialogListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The parental-lock dialog of every screen: only the stored lock password ("user_code",
 * default 8888) unlocks, and the unlock reaches the listener with its type and object.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityUnlockTest {

    private BaseActivity activity;
    /**
     * Each iUnlockSuccess call appends [unlockId, param], and the test reads index 0 as the id and
     * index 1 as the object, so the order inside the array matters.
     */
    private final List<Object[]> unlocked = new ArrayList<>();
    /**
     * Only iUnlockSuccess records anything; the other callbacks do nothing, so a call to them
     * leaves the list unchanged.
     */
    private final IDialogListener listener = new IDialogListener() {
        @Override
        public void iUnlockSuccess(int unlockId, Object param) {
            unlocked.add(new Object[]{unlockId, param});
        }

        @Override
        public void iFinishTimerTile(Object param) {
        }

        @Override
        public void iClickDateTimeOk(Object param, long timeMillis) {
        }

        @Override
        public void iSelectDialog(int type, Object select, Object origin) {
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /**
     * Acts on the most recently shown dialog, so it must run after showUnlockDialog; the second
     * attempt reaches the same dialog only while no other dialog was shown in between.
     */
    private void enter(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.codeET)).setText(password);
        dialog.findViewById(R.id.positiveButton).performClick();
    }

    @Test
    public void defaultPasswordUnlocksAndWrongOneDoesNot() {
        Object item = new Object();
        // The type 8 and this item must come back to the listener unchanged, the item as the very
        // same instance (assertSame, not equals).
        activity.showUnlockDialog(8, listener, item);
        enter("1234");
        assertTrue(unlocked.isEmpty());
        assertTrue(activity.isShowingUnlockDialog());
        enter("8888");
        assertEquals(1, unlocked.size());
        assertEquals(8, unlocked.get(0)[0]);
        assertSame(item, unlocked.get(0)[1]);
        assertFalse(activity.isShowingUnlockDialog());
    }
}
