/*
 * Checks the file browser and the player under Robolectric with a temporary folder. The last
 * directory is stored through Settings before the browser starts, the list fragment in R.id.body
 * is read after idling the main looper, and clicks go through the ListView's item-click path. The
 * second test opens VideoActivity on a 1 KB file, takes it through pause, stop, restart and
 * resume, then waits up to 5 s for the IjkVideoView to report prepared.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.controls.ijk.Settings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The file browser reopens the last folder, enters a sub-folder and hands a file to the player. */
@RunWith(RobolectricTestRunner.class)
public class FileExplorerActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static ListView list(FileExplorerActivity activity) {
        // Idles first so pending fragment transactions have run before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment's root view is the ListView itself; any other root would fail this cast.
        return (ListView) activity.getSupportFragmentManager().findFragmentById(R.id.body).requireView();
    }

    /**
     * Matches entries by their display string, which for folders carries a trailing slash, e.g.
     * rec/; performItemClick with a null view still calls the list's item click listener.
     */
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
        // The parent entry .. is always listed first, even at the starting folder.
        assertEquals("..", lv.getItemAtPosition(0));
        click(lv, "rec/");

        lv = list(activity);
        // Entering a folder stores its canonical path, which can differ from sub.getPath() when
        // the path contains links.
        assertEquals(sub.getCanonicalPath(), new Settings(activity).getLastDirectory());
        click(lv, "a.ts");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
        // The file is passed in the videoPath extra, in canonical form.
        assertEquals(video.getCanonicalPath(), next.getStringExtra("videoPath"));
    }

    @Test
    public void thePlayerOpensTheFileAgainWhenTheUserComesBack() throws Exception {
        File video = tmp.newFile("b.ts");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // 1024 zero bytes, so the file is not empty.
            out.write(new byte[1024]);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra("videoPath", video.getPath());
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        // the user switches to another app and comes back
        controller.pause().stop().restart().resume();
        // The player view is the first child of the content frame.
        IjkVideoView view = (IjkVideoView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        boolean[] prepared = {false};
        // Registered after the resume, so only a prepare that follows the return can set the flag.
        view.setOnPreparedListener(mp -> prepared[0] = true);
        long end = System.currentTimeMillis() + 5000;
        while (!prepared[0] && System.currentTimeMillis() < end) {
            // idleFor moves the main looper's clock forward by 20 ms and runs the tasks that come
            // due, while the sleep leaves real time for work on other threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertEquals(true, prepared[0]);
    }
}
