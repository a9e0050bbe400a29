/*
 * Two-way contract for an EPG menu: getters give the menu the current EpgInfo and EpgData,
 * subtitle and audio language lists, and their selected indexes. Setters and click methods send
 * back the chosen track index, screen ratio, sleep, speed test and feedback actions.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;

import java.util.List;

public interface IEpgMenu {
    EpgInfo iGetEpgMenuEpgInfo();
    EpgData iGetEpgMenuEpgData();
    void iClickEpgMenuEpgItem(EpgData epgData);
    void iClickEpgMenuEpgShow();

    List<String> iGetEpgMenuSubtitleList();
    List<String> iGetEpgMenuAudioLanguageList();
    int iGetEpgMenuSubtitleIndex();
    int iGetEpgMenuAudioLanguageIndex();
    void iSetEpgMenuSubtitle(int index);
    void iSetEpgMenuAudioLanguage(int index);
    void iClickEpgMenuScreenFull();
    void iClickEpgMenuScreen169();
    void iClickEpgMenuScreen43();
    void iClickEpgMenuSleep();
    void iClickEpgMenuSpeedTest();
    void iClickEpgMenuFeedback();
}
