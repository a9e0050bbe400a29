/*
 * Contract between a live ok-list view and its host. Getters give the current Live and category
 * with their lists. Clicks return the chosen Live with both lists, or an EpgData with its origin.
 * Separate methods handle PIP set, switch, full and close, back and home navigation, number keys
 * and phone layout checks.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

public interface ILiveOkList {
    Live iGetOkListLive();
    List<Live> iGetOkListLiveList();
    List<Category> iGetOkListLiveCategoryList();
    Category iGetOkListLiveCategory();

    void iClickOkListLive(Live live, List<Category> l1, Category cate, List<Live> l2);
    boolean iGoBack();
    boolean iGoToHome();
    boolean iGetIsPhone();
    void iSetOkListEpgInfo(EpgInfo epgInfo);
    void iClickOkListEpgdata(EpgData epgData, List<Live> origin, Live live, EpgInfo info);

    void iPipSet(Live live);
    void iPipSwitch(Live live);
    void iPipFull(Live live);
    void iPipClose(Live live);

    void iOkListKeyNum(int num);
}
