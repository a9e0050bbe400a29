/*
 * Stand-in for ijkplayer's IjkLibLoader (native library loader). The stand-in player has no native
 * code, so the app only ever passes null to IjkMediaPlayer.loadLibrariesOnce.
 */
package tv.danmaku.ijk.media.player;

public interface IjkLibLoader {
    void loadLibrary(String libName);
}
