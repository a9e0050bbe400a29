/*
 * Stand-in for ijkplayer's ITrackInfo (tv.danmaku.ijk.media.player.misc): one stream of the media.
 * Same constant values as the library.
 */
package tv.danmaku.ijk.media.player.misc;

/**
 * This lacks the library's getFormat, getInfoInline, SUBTITLE and METADATA.
 */
public interface ITrackInfo {
    int MEDIA_TRACK_TYPE_UNKNOWN = 0;
    int MEDIA_TRACK_TYPE_VIDEO = 1;
    int MEDIA_TRACK_TYPE_AUDIO = 2;
    int MEDIA_TRACK_TYPE_TIMEDTEXT = 3;

    int getTrackType();

    String getLanguage();
}
