/*
 * Contract for a playback info bar: the host supplies current EpgData, EpgInfo and position. The
 * bar reports key presses, pause, seek target and whether seeking is in progress.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;

public interface IPlaybackInforbar {
    EpgData iGetInforbarEpg();
    EpgInfo iGetInforbarEpgInfo();

    void iInforbarKeyDown(EpgData epgData);

    void iInforbarKeyMenu();

    void iInforbarKeyUp(EpgData epgData);

    void iSetInforbarEpgPause(EpgData epgData);
    void iSetInforbarSeekTo(EpgData epgData);
    void iSetInforbarIsSeeking(boolean isSeeking);
    long iGetInforbarPosition();
}
