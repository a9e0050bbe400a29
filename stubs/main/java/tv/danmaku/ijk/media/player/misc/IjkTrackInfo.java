/*
 * Stand-in for ijkplayer's IjkTrackInfo: a track that the stand-in IjkMediaPlayer found in the HLS
 * playlist it read (a variant stream is a video track, EXT-X-MEDIA TYPE=AUDIO/SUBTITLES are audio and
 * timed-text tracks with their LANGUAGE).
 */
package tv.danmaku.ijk.media.player.misc;

/**
 * Takes the type, language and info directly, where the library's class reads them from stream
 * metadata.
 */
public class IjkTrackInfo implements ITrackInfo {
    private final int mTrackType;
    private final String mLanguage;
    private final String mInfo;

    public IjkTrackInfo(int trackType, String language, String info) {
        mTrackType = trackType;
        mLanguage = language;
        mInfo = info;
    }

    @Override
    public int getTrackType() {
        return mTrackType;
    }

    @Override
    public String getLanguage() {
        return mLanguage == null || mLanguage.isEmpty() ? "und" : mLanguage;
    }

    @Override
    public String toString() {
        String type;
        switch (mTrackType) {
            case MEDIA_TRACK_TYPE_VIDEO: type = "VIDEO"; break;
            case MEDIA_TRACK_TYPE_AUDIO: type = "AUDIO"; break;
            case MEDIA_TRACK_TYPE_TIMEDTEXT: type = "TIMEDTEXT"; break;
            default: type = "UNKNOWN"; break;
        }
        return getClass().getSimpleName() + '{' + type + ", " + getLanguage() + ", " + mInfo + '}';
    }
}
