/*
 * Callbacks that EpgHandler uses to hide the EPG and refresh its message, time and date.
 */
package com.zaltatro.efile.activity.handler;

public interface EpgInterface {
    //epg显示时间刷新
    void showEpgTIme(int tt);

    //epg显示提示信息
    void showEpgTV(int msgRes);

    //隐藏epg
    void hideEpg();

    //epg显示日期刷新
    void showEpgDate(int arg1);
}
