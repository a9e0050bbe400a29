/*
 * Keeps one shared P2P helper that configures and starts the AlraVo engine, then mirrors its
 * statistics into whichever screen's text and icon views were handed over last. initP2P must run
 * once first, because onCreate, onDestroy and stopP2p all reach the engine through
 * AlraVo.getInstance(). Each onCreate swaps in a fresh statistics listener bound to that screen's
 * views, and onDestroy removes it only if no later screen has replaced it. The running HTTP, P2P
 * download and upload totals are fields of the singleton, so they keep growing across screens; the
 * listener formats them for the views and logs them, along with a P2P share ratio.
 */
package com.zaltatro.efile.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.alravo.core.p2p.EngineExceptionListener;
import com.alravo.core.p2p.P2pConfig;
import com.alravo.core.p2p.P2pStatisticsListener;
import com.alravo.core.tracking.TrackerZone;
import com.alravo.core.utils.EngineException;
import com.alravo.core.utils.LogLevel;
import com.alravo.sdk.AlraVo;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class P2PUtils {

    private final String hls1 = "http://videoconverter.vivo.com.cn/201706/655_1498479540118.mp4.main.m3u8";
    private final String hls2 = "https://wowza.peer5.com/live/smil:bbb_abr.smil/chunklist_b591000.m3u8";
    private final String mp4_1 = "https://d2zihajmogu5jn.cloudfront.net/elephantsdream/ed_hd.mp4";
    private final String mp4_2 = "http://vfx.mtime.cn/Video/2019/03/19/mp4/190319212559089721.mp4";
    private final String dash1 = "https://dash.akamaized.net/akamai/test/caption_test/ElephantsDream/elephants_dream_480p_heaac5_1.mpd";
    private double totalHttpDownloaded = 0;
    private double totalP2pDownloaded = 0;
    private double totalP2pUploaded = 0;
    /**
     * Log tag is the runtime class name, reused with a suffix by appText.
     */
    private String TAG = getClass().getName();
    private int mCurrentBufferPercentage;
    private IMediaPlayer player;
    /** The listener of the screen that called onCreate last; the one before it is dropped. */
    private P2pStatisticsListener statisticsListener;
    /**
     * The Context passed to the latest onCreate, compared by reference in onDestroy to tell
     * whether the listener still belongs to the screen being destroyed.
     */
    private Context statisticsScreen;
    /**
     * The one instance handed out by getInstance, created lazily on first call.
     */
    public static P2PUtils mP2PUtils;

    public static P2PUtils getInstance() {
        if (mP2PUtils == null) {
            mP2PUtils = new P2PUtils();
        }
        return mP2PUtils;
    }

    /**
     * Must run before onCreate and stopP2p, which both go through AlraVo.getInstance().
     */
    public void initP2P(MyApplication application) {
        // The disk cache limit is 1500 * 1024 * 1024 = 1,572,864,000 bytes, which still fits in an
        // int, so the multiplication does not overflow.
        P2pConfig config = new P2pConfig.Builder()
                    .signalConfig("wss://opensignal.cdnbye.com", "wss://opensignal.cdnbye.com")
                    .announce(application.getString(R.string.p2p_announce))
                    .trackerZone(TrackerZone.USA)
                    .insertTimeOffsetTag(0.0)
                .sharePlaylist(true)
                .isSetTopBox(true)
                    .logEnabled(false)
                    .logLevel(LogLevel.DEBUG)
                    .logPersistent(true)
                    // 磁盘缓存 1500MB
                    .diskCacheLimit(1500 * 1024 * 1024)
                    .memoryCacheCountLimit(30)
                    .p2pEnabled(true)
                // 最大对等连接数
                .maxPeerConnections(8)
                    .useHttpRange(true)
                .sharePlaylist(true)
                .memoryCacheCountLimit(30)
                .build();
        // Passing the application context keeps the engine from holding on to any single screen.
        AlraVo.init(application.getApplicationContext(), "YOUR_P2P_TOKEN", config);
    }

    /**
     * Shows the initial state, then registers the statistics listener of this screen in place of the
     * previous screen's, so that each figure is added to the totals once. The icon is
     * touched only when p2p_connect_text is non-null, so a non-null icon is needed whenever
     * isShowicon is true.
     */
    public void onCreate(Context mContext, TextView p2p_connect_text, ImageView p2p_connect_icon,
                         boolean isShowicon, TextView p2p_download_text, TextView p2p_upload_text) {
        // When p2p_connect_text is null, neither the text nor the icon is touched, here or in the
        // listener callbacks.
        if (p2p_connect_text != null) {
            if (isShowicon) {
                p2p_connect_icon.setImageResource(R.drawable.switch_on);
            } else {
                p2p_connect_text.setText(mContext.getString(R.string.p2p_not_connect));
            }
        }
        if (p2p_upload_text != null) {
            p2p_upload_text.setText("0MB");
        }
        if (p2p_download_text != null) {
            p2p_download_text.setText("0MB");
        }
        appText("Version: 3.6.7");
        // Removing the previous listener before adding the new one keeps each engine callback
        // counted into the shared totals once, rather than once per screen ever created.
        AlraVo.getInstance().removeP2pStatisticsListener(statisticsListener);
        statisticsScreen = mContext;
        // The anonymous listener captures this call's views and Context, so its updates go only to
        // the screen that created it.
        AlraVo.getInstance().addP2pStatisticsListener(statisticsListener = new P2pStatisticsListener() {
            @Override
            public void onPeers(List<String> peers) {
                Log.i(TAG, "onPeers ");
                // Peers arriving is taken as being connected, so the status is set to connected
                // without checking the list size.
                appText(String.format("Peers: %d", peers.size()));
                if (p2p_connect_text != null) {
                    if (isShowicon) {
                        p2p_connect_icon.setImageResource(R.drawable.switch_on);
                    } else {
                        p2p_connect_text.setText(mContext.getString(R.string.p2p_connect));
                    }
                }
            }

            @Override
            public void onServerConnected(boolean connected) {
                Log.i(TAG, "onServerConnected " + connected);
                appText(String.format("Connected: %s", connected ? "Yes" : "No"));
                if (p2p_connect_text != null) {
                    if (connected) {
                        if (isShowicon) {
                            p2p_connect_icon.setImageResource(R.drawable.switch_on);
                        } else {
                            p2p_connect_text.setText(mContext.getString(R.string.p2p_connect));
                        }
                    } else {
                        if (isShowicon) {
                            p2p_connect_icon.setImageResource(R.drawable.switch_off);
                        } else {
                            p2p_connect_text.setText(mContext.getString(R.string.p2p_not_connect));
                        }
                    }
                }
                // The peer ID is logged after every server connection change, whether the new
                // state is connected or not.
                appText(String.format("Peer ID: %s", AlraVo.getInstance().getPeerId()));
            }

            @Override
            public void onHttpDownloaded(int bytes) {
                // HTTP bytes are not shown in any view; they only feed the ratio.
                totalHttpDownloaded += bytes;
                refreshRatio();
            }

            @Override
            public void onP2pDownloaded(int bytes, int totalBytesFromPeers) {
                Log.i(TAG, "onP2pDownloaded ");
                totalP2pDownloaded += bytes;
                // This first value is always overwritten by the branch below.
                String text = String.format("%.1fMB", totalP2pDownloaded / 1024);
                // Thresholds are on the raw total: 1536 gives "1.5MB", 2,097,152 gives "2.0GB"
                // (2,097,152 / 1024 / 1024), and 1024^3 or more switches to TB.
                if (totalP2pDownloaded >= 1024 * 1024 * 1024) {
                    text = String.format("%.1fTB", totalP2pDownloaded / 1024 / 1024 / 1024);
                } else if (totalP2pDownloaded >= 1024 * 1024) {
                    text = String.format("%.1fGB", totalP2pDownloaded / 1024 / 1024);
                } else {
                    text = String.format("%.1fMB", totalP2pDownloaded / 1024);
                }
                // The second callback argument is logged under the label "speed".
                appText("onP2pDownloaded " + text + " speed:" + totalBytesFromPeers);
                if (p2p_download_text != null) {
                    p2p_download_text.setText(text);
                }
                refreshRatio();
            }

            @Override
            public void onP2pUploaded(int bytes, int speed) {
                Log.i(TAG, "onP2pUploaded ");
                // Uploads use the same unit thresholds as downloads but do not affect the ratio,
                // so refreshRatio is not called here.
                totalP2pUploaded += bytes;
                String text = String.format("%.1fMB", totalP2pUploaded / 1024);
                if (totalP2pUploaded >= 1024 * 1024 * 1024) {
                    text = String.format("%.1fTB", totalP2pUploaded / 1024 / 1024 / 1024);
                } else if (totalP2pUploaded >= 1024 * 1024) {
                    text = String.format("%.1fGB", totalP2pUploaded / 1024 / 1024);
                } else {
                    text = String.format("%.1fMB", totalP2pUploaded / 1024);
                }
                appText("onP2pUploaded " + text + " speed:" + speed);
                if (p2p_upload_text != null) {
                    p2p_upload_text.setText(text);
                }
            }
        });

        AlraVo.getInstance().registerExceptionListener(new EngineExceptionListener() {
            @Override
            public void onSignalException(EngineException e) {

            }

            @Override
            public void onTrackerException(EngineException e) {

            }

            @Override
            public void onSchedulerException(EngineException e) {

            }

            @Override
            public void onOtherException(EngineException e) {

            }
        });
    }

    /** Drops the statistics listener of a screen that is destroyed, unless a later screen's replaced it. */
    public void onDestroy(Context mContext) {
        // Reference comparison: if another screen called onCreate after this one, its listener is
        // left registered and this call does nothing.
        if (mContext == statisticsScreen) {
            AlraVo.getInstance().removeP2pStatisticsListener(statisticsListener);
            statisticsListener = null;
            statisticsScreen = null;
        }
    }

    /**
     * Shows the layout when isShowQRCode is true and removes it from layout otherwise; a null
     * layout is ignored.
     */
    public void p2pIsVisiable(RelativeLayout rl, boolean isShowQRCode) {
        if (rl != null) {
            rl.setVisibility(isShowQRCode ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Messages go to logcat only, at debug level, under the tag plus a suffix.
     */
    private void appText(final String msg) {
        Log.d(TAG + "proxy==", msg + "\n");
    }

    /**
     * P2P share of all downloaded bytes: with 300 from HTTP and 100 from P2P the ratio is 100 /
     * 400 = 0.25, logged as "P2P Ratio: 25%".
     */
    private void refreshRatio() {
        double ratio = 0;
        // Before any download both totals are zero, so the ratio stays 0 instead of dividing by
        // zero.
        if ((totalHttpDownloaded + totalP2pDownloaded) != 0) {
            ratio = totalP2pDownloaded / (totalHttpDownloaded + totalP2pDownloaded);
        }
        appText(String.format("P2P Ratio: %.0f%%", ratio * 100));
    }

    private void clearData() {
// 清除统计数据
        totalHttpDownloaded = 0;
        totalP2pDownloaded = 0;
        totalP2pUploaded = 0;
        // After the reset this logs a ratio of 0%.
        refreshRatio();
    }

    /**
     * 释放 P2P
     */
    public void stopP2p() {
        // Goes through the engine instance set up by initP2P.
        AlraVo.getInstance().stopP2p();
    }

}
