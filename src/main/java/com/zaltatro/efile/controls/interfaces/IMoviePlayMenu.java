/*
 * Contract for a movie playback menu. Getters supply subtitle and audio language lists with
 * selected indexes. They also supply a channel list of string maps with its current index, and
 * lock, favourite and series flags. Setters and clicks return the chosen track, channel position,
 * screen ratio, sleep, speed test and feedback actions. Lock and favourite clicks carry the new
 * checked state.
 */
package com.zaltatro.efile.controls.interfaces;

import java.util.List;
import java.util.Map;

public interface IMoviePlayMenu {
    List<String> iGetMoviePlayMenuSubtitleList();
    List<String> iGetMoviePlayMenuAudioLanguageList();
    int iGetMoviePlayMenuSubtitleIndex();
    int iGetMoviePlayMenuAudioLanguageIndex();
    void iSetMoviePlayMenuSubtitle(int index);
    void iSetMoviePlayMenuAudioLanguage(int index);
    List<Map<String, String>> iGetMoviePlayMenuChannelList();
    int iGetMoviePlayMenuChannelListIndex();
    boolean iGetMoviePlayMenuIsLock();
    boolean iGetMoviePlayMenuIsFav();
    boolean iGetMoviePlayMenuIsSeriesType();
    void iClickMoviePlayMenuChannelListItem(int position);
    void iClickMoviePlayMenuScreenFull();
    void iClickMoviePlayMenuScreen169();
    void iClickMoviePlayMenuScreen43();
    void iClickMoviePlayMenuSleep();
    void iClickMoviePlayMenuSpeedTest();
    void iClickMoviePlayMenuFeedback();
    void iClickMoviePlayMenuLock(boolean isCheck);
    void iClickMoviePlayMenuFav(boolean isCheck);

}
