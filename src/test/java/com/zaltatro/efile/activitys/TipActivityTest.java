package com.zaltatro.efile.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaltatro.efile.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The 4-hour "still watching?" tip: OK posts "ShowTip" (which restarts RenewalService's timer).
 */
@RunWith(RobolectricTestRunner.class)
public class TipActivityTest {

    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void okPostsShowTipAndCloses() {
        EventBus.getDefault().register(this);
        TipActivity activity = Robolectric.buildActivity(TipActivity.class).setup().get();
        activity.findViewById(R.id.bt_ok).performClick();
        assertEquals(1, events.size());
        assertEquals("ShowTip", events.get(0));
        assertTrue(activity.isFinishing());
    }
}
