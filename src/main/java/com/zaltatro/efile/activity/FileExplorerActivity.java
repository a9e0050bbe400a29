/*
 * Screen that browses the file system one directory per fragment and opens files in the video
 * player. Clicks arrive as Otto bus events, and the activity listens only between onResume and
 * onPause. A clicked directory is saved in Settings as the last directory and opened as a new
 * fragment on the back stack. onCreate restarts from the saved directory, or from "/" when none is
 * usable.
 */
package com.zaltatro.efile.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.FileExplorerEvents;
import com.zaltatro.efile.controls.ijk.FileListFragment;
import com.zaltatro.efile.controls.ijk.Settings;

import java.io.File;
import java.io.IOException;

import com.squareup.otto.Subscribe;

public class FileExplorerActivity extends AppCompatActivity {

    private Settings mSettings;

    /**
     * The fragment in R.id.body is replaced; when addHistory is true the Back key returns to the
     * previous directory.
     */
    private void doOpenDirectory(String path, boolean addHistory) {

        FileListFragment fragment = FileListFragment.newInstance(path);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.body, fragment);
        if(addHistory)
            fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Subscribe
    public void onClickFile(FileExplorerEvents.OnClickFile ev){
        File file = ev.mFile;

        try {
            // If getCanonicalFile throws, file keeps the absolute path assigned on the line
            // before.
            file = file.getAbsoluteFile();
            file = file.getCanonicalFile();
            if (TextUtils.isEmpty(file.toString()))
                file = new File("/");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Paths that are neither a directory nor an existing file are ignored.
        if (file.isDirectory()) {
            String dir = file.toString();
            mSettings.setLastDirectory(dir);
            doOpenDirectory(dir, true);
        } else if (file.exists()) {
            //open video
            VideoActivity.intentTo(this, file.getPath(), file.getName());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ijk_activity_app);

        if(mSettings == null){
            mSettings = new Settings(this);
        }

        String lastDir = mSettings.getLastDirectory();
        String floderName;

        if (TextUtils.isEmpty(lastDir) || !new File(lastDir).isDirectory()) {
            floderName = "/";
        } else {
            floderName = lastDir;
        }

        // The first directory is not added to the back stack, so Back from it leaves the activity.
        doOpenDirectory(floderName, false);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here stops clicks from being delivered while the activity is paused.
        FileExplorerEvents.getBus().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FileExplorerEvents.getBus().register(this);
    }


}
