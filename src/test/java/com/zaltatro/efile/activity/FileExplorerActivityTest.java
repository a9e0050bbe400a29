package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.Settings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The file browser reopens the last folder, enters a sub-folder and hands a file to the player. */
@RunWith(RobolectricTestRunner.class)
public class FileExplorerActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static ListView list(FileExplorerActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) activity.getSupportFragmentManager().findFragmentById(R.id.body).requireView();
    }

    private static void click(ListView lv, String name) {
        for (int i = 0; i < lv.getCount(); i++) {
            if (name.equals(lv.getItemAtPosition(i))) {
                lv.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void browsesFoldersAndOpensAFile() throws Exception {
        File root = tmp.getRoot();
        File sub = new File(root, "rec");
        assertEquals(true, sub.mkdir());
        File video = new File(sub, "a.ts");
        assertEquals(true, video.createNewFile());
        new Settings(RuntimeEnvironment.getApplication()).setLastDirectory(root.getPath());

        FileExplorerActivity activity = Robolectric.buildActivity(FileExplorerActivity.class).setup().get();
        ListView lv = list(activity);
        assertEquals("..", lv.getItemAtPosition(0));
        click(lv, "rec/");

        lv = list(activity);
        assertEquals(sub.getCanonicalPath(), new Settings(activity).getLastDirectory());
        click(lv, "a.ts");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(video.getCanonicalPath(), next.getStringExtra("videoPath"));
    }
}
