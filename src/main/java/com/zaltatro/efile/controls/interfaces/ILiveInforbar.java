/*
 * Contract between a live info bar and its host. Getters give the current Live, its list and P2P
 * connection state. Key, number, previous-channel and click methods pass user actions back. These
 * cover PIP, ratio, audio, subtitles, EPG, match, record, speed test and ok-list requests.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

public interface ILiveInforbar {
    Live iGetInforbarLive();
    List<Live> iGetInforbarLiveList();

    void iSetInforbarEpgList(EpgInfo epgInfo);

    void iInforbarKeyDown(Live live);
    void iInforbarKeyUp(Live live);

    void iInforbarPlayPre(Live live);

    void iInforbarShowPipSelect();
    void iInforbarShowRatio();

    void iInforbarShowAudios();
    void iInforbarShowSubtitles();

    void iInforbarKeyNum(int num);

    void iInforbarShowEpg();
    void iInforbarOnClickMatch();
    void iInforbarOnClickRecord();
    void iInforbarOnClickSpeedTest();
    void iInforbarShowOklist(int i);
    boolean iGoToHome();
    void iInforbarSetRemove();

    boolean iGetP2PConnected();
}
