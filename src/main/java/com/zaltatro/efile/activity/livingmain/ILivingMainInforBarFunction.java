package com.zaltatro.efile.activity.livingmain;

/**
 * The info bar views' Context must implement this; LivingMainInforBarClick casts to it.
 */
public interface ILivingMainInforBarFunction {
    void clickAudioSwitch(); //音轨切换按键功能

    void clickSubtitle(); //字幕切换按键功能

    void clickRatio(); //分辨率切换按键功能

    void clickBack(); //返回按键功能

    void clickLock(); //锁定按键功能

    void clickFav(); // 喜欢按键功能

    void clickFeedBack(); //上报按键功能

    void focusedView();
}
