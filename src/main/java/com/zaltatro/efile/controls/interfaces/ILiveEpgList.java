/*
 * Link between a live EPG list and its host: getters give the current Live, the Live list and
 * EpgInfo. A click on an EPG entry also passes the list, Live and info it came from.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

public interface ILiveEpgList {
    void iClickEpgListLiveEpgList(EpgData epgData, List<Live> origin, Live live, EpgInfo info);
    void iClickEpgListLiveList(Live live, List<Live> list);
    Live iGetEpgListCurrLive();
    List<Live> iGetEpgListLiveList();
    EpgInfo iGetEpgListEpgInfo();
}
