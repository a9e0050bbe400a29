/*
 * One shared Otto bus carries OnClickFile events from the file list to the explorer; a plain new
 * Bus() checks that posts come on the main thread, where list clicks arrive.
 */
package com.zaltatro.efile.controls.ijk;

import com.squareup.otto.Bus;

import java.io.File;

/**
 * Event bus of the file browser: the file list posts the clicked entry, the explorer screen
 * (registered while resumed) opens it.
 */
public class FileExplorerEvents {
    private static final Bus sBus = new Bus();

    public static Bus getBus() {
        return sBus;
    }

    public static class OnClickFile {
        public File mFile;

        public OnClickFile(File file) {
            mFile = file;
        }

        public OnClickFile(String path) {
            mFile = new File(path);
        }
    }
}
