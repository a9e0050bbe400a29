/*
 * Runs the live-TV tab: a category list and a channel list on the left, an embedded IjkVideoView
 * preview, and a bottom EPG line for the program now playing. A category click only rebuilds the
 * shown list (mShowResults); a channel click copies it into the played list (mResults), saves both
 * positions to SharedPreferences, then getRealUrl picks the first channel's URL, starts the player
 * (through the P2P proxy when enabled) and records history in DB_DAO. Locked, adult or DB-listed
 * programs first pass showUnlockDialog, whose position argument decides what runs after the
 * password. mView setup in onCreateView must come before onActivityCreated (preferences, receiver,
 * native libs, P2P) and onResume, which calls loadChannel to restore the saved channel and start
 * playback. A second-tick Timer feeds the speed display through PlayHandler until the player
 * reports it is prepared or rendering.
 */
package com.zaltatro.efile.jointv.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.DB.news.DB_DAO;
import com.zaltatro.efile.DB.news.DB_Data;
import com.zaltatro.efile.MyTools.EpgProgramUtil;
import com.zaltatro.efile.R;
import com.zaltatro.efile.adapter.HomeLiveLeftCateAdapter;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.data.epgXmlData.EpgProgram;
import com.zaltatro.efile.data.productJsonData.Categorys;
import com.zaltatro.efile.data.productJsonData.Channels;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.jointv.activity.jointv.IHomeTabCallback;
import com.zaltatro.efile.jointv.adapter.HomeLiveLeftChannelAdapter;
import com.zaltatro.efile.nutils.NetUtil;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.P2PUtils;
import com.zaltatro.efile.utils.SeparateProduct;
import com.zaltatro.efile.utils.TimeToUtils;
import com.zaltatro.efile.utils.taskUtil.ListUtil;
import com.zaltatro.efile.view.HomeLivingLeftCateListView;
import com.zaltatro.efile.view.HomeLivingLeftListView;
import com.zaltatro.efile.view.MySmDialog;
import com.zaltatro.efile.view.MyTipsDialog;
import com.alravo.sdk.AlraVo;

import broadcast.LocalBroadcastHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Fragment that is also the listener for every player callback; DtvMsgWhat is implemented only as
 * an interface and adds no code here.
 */
public class FragmentChannel extends Fragment implements DtvMsgWhat, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnErrorListener {
    private static final String TAG = "FragmentChannel";
    public BroadcastReceiver msgBroadcastReceiver;
    /**
     * Current speed-sampling task, created by startTimer and cancelled and nulled by stopTimer.
     */
    TimerTask task;
    /**
     * Timer that runs task once per second; stopTimer nulls it, so a non-null value means sampling
     * is active.
     */
    Timer timer;
    /**
     * Unlock password dialog currently shown; showUnlockDialog dismisses the previous one before
     * replacing it, so only one is open at a time.
     */
    MySmDialog alert;
    /**
     * Set by onActivityResult when the full-screen player returns; the next loadChannel reads it
     * once and clears it, skipping the unlock prompt for that load.
     */
    boolean fromFullLiv = false;
    private TextView messageTv;
    private TextView epg_bottom_title;
    private TextView epg_bottom_content;
    private Context mContext;
    private IjkVideoView home_liv_ijk_player;
    /**
     * Programs of the playing category; playing_num_position indexes into this list and
     * getRealUrl, onError and addPositonToSQL read from it.
     */
    private List<Program> mResults = new ArrayList<>();
    /**
     * Programs of the category shown in the list, which may differ from mResults until a channel
     * is clicked.
     */
    private List<Program> mShowResults = new ArrayList<>();
    private boolean isVisibleToUser;
    /**
     * Index of the playing channel within mResults, persisted as "okListChannel".
     */
    private int playing_num_position = 0;//正在播放节目
    /**
     * Index of the playing category in SeparateProduct.getmLiveCategorySubThree(), persisted as
     * "okListCategory".
     */
    private int playing_num_category = 0; // 正在播放栏目
    private HomeLivingLeftCateListView home_liv_left_list_cate;
    private HomeLivingLeftListView home_liv_left_list_channel;
    private TextView home_liv_left_title_channel;
    private RelativeLayout include_home_liv_cate;
    private RelativeLayout include_home_liv;
    private LinearLayout include_home_liv_channel;
    /**
     * Category currently shown in the channel list; becomes the playing category only when a
     * channel is clicked.
     */
    private int showing_num_category = 0;    //当前显示的栏目
    private LinearLayout home_liv_rl_loading;
    private ProgressBar mProgressBar;
    private TextView flow_rate;
    private TextView tv_buffer;
    private boolean error_stopplay = false;
    /**
     * Program being played; getRealUrl clears it before setting it again, and onChannelClicked
     * compares by reference to detect a click on the playing channel.
     */
    private Program currProgram;  //当前节目
    private Program lastErrorProgram;//记录上一次播放出错的节目
    private boolean isUseBackup = false;
    private int lastErrorCode = -1; //记录上一次播放错误码
    /**
     * Handler holding this fragment through a weak reference, so timer messages do not keep a
     * destroyed fragment alive.
     */
    private PlayHandler mPlayHandler = new PlayHandler(this);
    /**
     * Preferences file "elinksmart_preferences", opened in onActivityCreated; methods that read it
     * unguarded (loadChannel, onResume, dialogs) rely on that having run.
     */
    private SharedPreferences mLast;
    /**
     * Host callback, assigned in onAttach; static, so every instance shares the last attached
     * host.
     */
    private static IHomeTabCallback iHomeTabCallback;

    private RelativeLayout p2p_rl_parent_rela;
    private TextView p2p_connect_text;
    private TextView p2p_download_text;
    private TextView p2p_upload_text;
    private ImageView p2p_connect_icon;
    private boolean currentP2PIsOpen = false;

    /**
     * Account code read from preferences in onActivityCreated; used as the owner key of history
     * rows in addPositonToSQL.
     */
    private String activeCode;

    public static FragmentChannel newInstance() {
        return new FragmentChannel();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;

        LogsOut.i(TAG, "setUserVisibleHint-" + this.isVisibleToUser);

        if (home_liv_ijk_player != null) {
            //IjkVideo要停止
            home_liv_ijk_player.setToStopPlay(!isVisibleToUser);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogsOut.v(TAG, "onCreateView");

        // Activity context kept for adapters, dialogs and DB_DAO; requireActivity throws if the
        // fragment is not attached.
        mContext = requireActivity();
        View view = inflater.inflate(R.layout.jointv_fragment_channel, container, false);

        // 初始化视图
        initLivView(view);

        //初始化p2p
        initP2PView(view);
        return view;
    }

    /**
     * Binds the left lists, the player and the EPG bar and installs every listener; the category
     * panel starts hidden and is opened from the channel list by left, menu, long press or a title
     * click.
     */
    private void initLivView(View view) {
        LogsOut.v(TAG, "initLivView()");

        include_home_liv = (RelativeLayout) view.findViewById(R.id.include_home_liv);
        // 左边栏目分类列表
        include_home_liv_cate = (RelativeLayout) view.findViewById(R.id.home_liv_left_cate);
        TextView home_liv_left_title_cate = (TextView) view.findViewById(R.id.home_liv_left_title_cate);
        home_liv_left_title_cate.setText(R.string.textview_category);

        home_liv_left_list_cate = (HomeLivingLeftCateListView) view.findViewById(R.id.home_liv_left_list_cate);
        // Back inside the category list closes the panel and hands focus back to the channel list;
        // any other key returns false so the list keeps its own navigation.
        home_liv_left_list_cate.setCustomKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        include_home_liv_cate.setVisibility(View.GONE);
                        home_liv_left_list_channel.requestFocus();
                        return true;
                }
            }
            return false;
        });

        // A category click only changes what is shown. If it is not the playing category the list
        // opens at row 0; if it is, the playing row is highlighted, e.g. playing category 2 at
        // channel 5, clicking category 2 selects row 5, clicking 3 selects row 0.
        home_liv_left_list_cate.setOnItemClickListener((parent, view1, position, id) -> {
            LogsOut.v(TAG, "mCategory_list_listview->onItemClick()->position=" + position);
            showing_num_category = position;
            if (home_liv_left_list_cate != null && home_liv_left_list_cate.getAdapter() != null) {
                ((HomeLiveLeftCateAdapter) home_liv_left_list_cate.getAdapter()).setClickedPosition(position);
            }
            if (playing_num_category != showing_num_category) {
                initChannelList(0, position, 0);
            } else {
                initChannelList(0, position, playing_num_position);
            }

            // The panel is hidden in both cases; focus moves to the channel list only when the
            // panel was open.
            if (include_home_liv_cate != null && include_home_liv_cate.getVisibility() == View.VISIBLE) {
                include_home_liv_cate.setVisibility(View.GONE);
                include_home_liv_channel.requestFocus();
            }

            include_home_liv_cate.setVisibility(View.GONE);
        });

        // 节目列表
        include_home_liv_channel = (LinearLayout) view.findViewById(R.id.home_liv_left_channel);
        home_liv_left_title_channel = (TextView) view.findViewById(R.id.home_liv_left_title_channel);
        // Clicking the channel-list title opens the category panel on top and gives it focus.
        home_liv_left_title_channel.setOnClickListener(v -> {
            if (include_home_liv_cate != null && include_home_liv_cate.getVisibility() == View.GONE) {
                include_home_liv_cate.setVisibility(View.VISIBLE);

                include_home_liv_cate.bringToFront();
                include_home_liv_cate.requestFocus();
            }
        });

        home_liv_left_list_channel = view.findViewById(R.id.home_liv_left_list_channel);
        // Every key dismisses the error tips dialog; left or menu on key-down opens the category
        // panel. Returning false lets the list still process the key.
        home_liv_left_list_channel.setCustomKeyListener((v, keyCode, event) -> {
            LogsOut.v(TAG, "onKey->keyCode=" + keyCode);
            MyTipsDialog.dismiss();

            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_MENU) {
                    if (include_home_liv_cate != null && include_home_liv_cate.getVisibility() == View.GONE) {
                        include_home_liv_cate.setVisibility(View.VISIBLE);
                        include_home_liv_cate.bringToFront();
                        include_home_liv_cate.requestFocus();
                    }
                }
            }
            return false;
        });

        // needUnlock shows the password dialog for locked items and passes the same row, so a
        // correct password later calls onChannelClicked for that row.
        home_liv_left_list_channel.setOnItemClickListener((parent, view1, position, id) -> {
            LogsOut.v(TAG, "onItemClick->position=" + position);

            if (needUnlock(position, position)) return;//解析是否 打开输入密码

            onChannelClicked(position);
        });

        // Long press opens the category panel instead of playing the item.
        home_liv_left_list_channel.setOnItemLongClickListener((parent, view1, position, id) -> {
            LogsOut.v(TAG, "onItemLongClick(),position=" + position);

            if (include_home_liv_cate != null && include_home_liv_cate.getVisibility() == View.GONE) {
                include_home_liv_cate.setVisibility(View.VISIBLE);

                include_home_liv_cate.bringToFront();
                include_home_liv_cate.requestFocus();
            }
            return false;
        });

        // Any touch on the channel list dismisses the error tips dialog and is not consumed.
        home_liv_left_list_channel.setOnTouchListener((v, event) -> {
            LogsOut.v(TAG, "onTouch->");
            MyTipsDialog.dismiss();
            return false;
        });

        //播放器
        home_liv_rl_loading = (LinearLayout) view.findViewById(R.id.home_liv_rl_loading);
        TextView tv_loading = (TextView) view.findViewById(R.id.tv_loading);
        tv_buffer = (TextView) view.findViewById(R.id.tv_buffer);
        flow_rate = (TextView) view.findViewById(R.id.flow_rate);
        home_liv_ijk_player = (IjkVideoView) view.findViewById(R.id.home_liv_ijk_player);
        home_liv_ijk_player.setOnPreparedListener(this);
        home_liv_ijk_player.setOnInfoListener(this);
        home_liv_ijk_player.setOnSeekCompleteListener(this);
        home_liv_ijk_player.setOnBufferingUpdateListener(this);
        home_liv_ijk_player.setOnErrorListener(this);
        home_liv_ijk_player.setOnCompletionListener(this);

        // Clicking the preview releases it and opens the full-screen player through
        // startActivitySafe.
        home_liv_ijk_player.setOnClickListener(view1 -> startActivitySafe());

        // KeyEvent.ACTION_DOWN and MotionEvent.ACTION_DOWN are both 0, so this opens full screen
        // on touch-down; returning false leaves the click listener active.
        home_liv_ijk_player.setOnTouchListener((view12, motionEvent) -> {
            if (motionEvent.getAction() == KeyEvent.ACTION_DOWN) {
                startActivitySafe();

            }
            return false;
        });

        //Epg
        epg_bottom_title = (TextView) view.findViewById(R.id.epg_bottom_title);
        epg_bottom_content = (TextView) view.findViewById(R.id.epg_bottom_content);
        LinearLayout epg_bottom_layout = (LinearLayout) view.findViewById(R.id.epg_bottom_layout);
        // The EPG bar is always shown; setEpgInfo fills its two text views.
        epg_bottom_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the channel list for one category without touching mResults, so playback goes on
     * until a channel is clicked. Category type 8 uses the adult list; other types filter the
     * living programs by the category id. The first argument is not read here.
     */
    public void initChannelList(int Fragmentid, int position, int position_ch) {
        LogsOut.v(TAG, "initChannelList->position=" + position + ";position_ch=" + position_ch);

        int channelId = 0;

        // Out-of-range category indices fall back to 0, e.g. 5 categories and position 7 shows
        // category 0.
        if (position >= SeparateProduct.getmLiveCategorySubThree().size() || position < 0) {
            position = 0;
        }

        Categorys categorys = SeparateProduct.getmLiveCategorySubThree().get(position);

        channelId = categorys.getCategoryId();

        // Local list that shadows the field; it is stored into this.mShowResults only after the
        // adapter is built.
        List<Program> mShowResults = null;

        if (categorys.getType() == 8) {
            mShowResults = SeparateProduct.getAllLivAdult();
        } else {
            mShowResults = EpgProgramUtil.getProgramsList(SeparateProduct.getmLivingPrograms(), channelId);
        }

        String home_liv_title = SeparateProduct.getmLiveCategorySubThree().get(position).getTitle();
        home_liv_left_title_channel.setText(home_liv_title);

        // A null lookup result becomes an empty list so the adapter and later size checks work.
        if (mShowResults == null) {
            mShowResults = new ArrayList<>();
        }

        // The adapter also receives the secure preference "register_eidt1", read with an empty
        // default.
        HomeLiveLeftChannelAdapter mChannelAdapter = new HomeLiveLeftChannelAdapter(mContext,
                mShowResults,
                MySharedPreferences.getStringSec(getContext(), "register_eidt1", ""));

        home_liv_left_list_channel.setAdapter(mChannelAdapter);

        // Highlights and scrolls to position_ch; callers pass 0 or the playing row.
        mChannelAdapter.setClickedPosition(position_ch);
        home_liv_left_list_channel.setSelection(position_ch);

        // 过滤后的数据源
        this.mShowResults = mShowResults;
    }

    /**
     * Restores the saved category and channel, rebuilds both adapters and decides whether to play
     * at once, prompt for the password or wait. With no categories loaded it asks the host to run
     * its login request instead.
     */
    public void loadChannel() {
        LogsOut.i(TAG, "###loadChannel###");
        List<Categorys> mCaegory = SeparateProduct.getmLiveCategorySubThree();
        showing_num_category = mLast.getInt("okListCategory", 0);
        playing_num_position = mLast.getInt("okListChannel", 0);
        // On load the shown and playing categories are the same.
        playing_num_category = showing_num_category;
        if (mCaegory != null && mCaegory.size() > 0) {
            //list_cate有数据了
            if (playing_num_category >= mCaegory.size() || playing_num_category < 0) {
                //栏目序号越位
                playing_num_category = 0;
            }
            String title = mCaegory.get(playing_num_category).getTitle();
            home_liv_left_title_channel.setText(title);

            int channelId = mCaegory.get(playing_num_category).getCategoryId();

            // Same list choice as initChannelList: type 8 means the adult list, otherwise programs
            // filtered by category id.
            List<Program> list = mCaegory.get(playing_num_category).getType() == 8 ? SeparateProduct.getAllLivAdult() : EpgProgramUtil.getProgramsList(SeparateProduct.getmLivingPrograms(), channelId);

            if (list == null) {
                list = new ArrayList<>();
            }
            mShowResults = list;
            // Shown and played lists are the same instance after a load.
            mResults = mShowResults;
            LogsOut.v(TAG, "节目列表getProgramsList=" + mResults.size());
            HomeLiveLeftCateAdapter mCateAdapter = new HomeLiveLeftCateAdapter(mContext, mCaegory);
            home_liv_left_list_cate.setAdapter(mCateAdapter);

            mCateAdapter.setClickedPosition(playing_num_category);
            home_liv_left_list_cate.setSelection(playing_num_category);

            // Clamp a saved channel index, e.g. saved 12 with 8 programs becomes 0.
            if ((mResults != null && playing_num_position >= mResults.size()) || playing_num_position < 0) {
                //节目序号越位
                playing_num_position = 0;
            }

            HomeLiveLeftChannelAdapter mChannelAdapter = new HomeLiveLeftChannelAdapter(mContext,
                    mResults,
                    MySharedPreferences.getStringSec(getContext(), "register_eidt1", ""));
            home_liv_left_list_channel.setAdapter(mChannelAdapter);
            mChannelAdapter.setClickedPosition(playing_num_position);
            home_liv_left_list_channel.setSelection(playing_num_position);

            // With an empty category nothing plays and no lock check runs.
            if (mResults != null && mResults.size() > playing_num_position) {
                currProgram = mResults.get(playing_num_position);
                //设置底部epg信息
                setEpgInfo();
            } else {
                return;
            }
            //先判断隐私保护节目->是否添加到数据库，添加到数据库则为隐私保护节目（需要锁节目）-->判断是否设置->密码保护->显示密码框
            LogsOut.v(TAG, "是否需要解锁：" + currProgram.getIsLocked() + ";是否由全屏啟動" + fromFullLiv);

            // Coming back from full screen: locked programs stay stopped without a prompt;
            // unlocked ones fall through to getRealUrl. The flag is cleared so later loads prompt
            // again.
            if (fromFullLiv) {
                fromFullLiv = false;
                if (DB_DAO.getInstance(mContext).lockDataExist(currProgram.getProgramName()) || currProgram.getIsLocked() || currProgram.getIsAdult()) {
                    return;
                }
            } else {
                // An adult category unlocked earlier in this session plays with no prompt;
                // otherwise the session unlock is cleared before checking.
                if (isAduCate() && JoinTvProduct.isUnlockedAduLive) {
                    getRealUrl("loadChannel()");
                    return;
                }
                JoinTvProduct.isUnlockedAduLive = false;
                if (DB_DAO.getInstance(mContext).lockDataExist(currProgram.getProgramName()) || currProgram.getIsLocked() || currProgram.getIsAdult()) {
                    // Position -1 makes a correct password call getRealUrl for the already
                    // selected channel.
                    showUnlockDialog(-1);
                    return;
                }
            }
            // Not locked: resolve and play the channel at playing_num_position.
            getRealUrl("loadChannel()");
        } else {
            // Without categories the host callback runs its login request; iHomeTabCallback must
            // have been set by onAttach.
            LogsOut.i(TAG, "toLoginForPostV4");
            //请求到业务
            iHomeTabCallback.toLoginForPostV4();
        }
    }

    /**
     * Decides adult status from the channel-list title text, so it reflects the category last
     * shown by loadChannel or initChannelList.
     */
    private boolean isAduCate() {
        if (home_liv_left_title_channel.getText().toString().toLowerCase().contains("adultos")) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when the row needs a password and shows the dialog. Same rule as loadChannel:
     * an unlocked adult category passes; otherwise a program listed in the lock DB, flagged locked
     * or flagged adult needs the password. Rows outside mShowResults never require it.
     */
    private boolean needUnlock(int position, int currentDialogPosition) {
        if (isAduCate() && JoinTvProduct.isUnlockedAduLive) {
            return false;
        } else {
            JoinTvProduct.isUnlockedAduLive = false;
        }
        if (mShowResults != null && position < mShowResults.size()) {
            Program program = mShowResults.get(position);
            String programName = program.getProgramName();
            if ((DB_DAO.getInstance(mContext).lockDataExist(programName)) || program.getIsLocked() || program.getIsAdult()) {
                showUnlockDialog(currentDialogPosition);
                return true;
            }
        }
        return false;
    }

    /**
     * Makes the shown category the playing one, saves both indices, and adopts the shown list as
     * mResults unless it is empty. Clicking the program already playing opens full screen; any
     * other row starts playback through getRealUrl.
     */
    private void onChannelClicked(int position) {
        playing_num_category = showing_num_category;
        playing_num_position = position;
        if (mLast != null) {
            mLast.edit().putInt("okListCategory", playing_num_category).apply();
            mLast.edit().putInt("okListChannel", playing_num_position).apply();
        }

        if (mShowResults != null && mShowResults.size() > 0) {
            // An empty shown list keeps the old mResults, so the bounds check below then uses the
            // previous category's list.
            mResults = mShowResults;
        }
        if (mResults != null && mResults.size() > position && position >= 0) {
            Program program = mResults.get(position);
            // Reference equality works because getRealUrl stores the element taken from the same
            // list instance.
            if (currProgram == program) {
                startActivitySafe();
            } else {
                lastErrorProgram = null;

                if (home_liv_left_list_channel != null && home_liv_left_list_channel.getAdapter() != null) {
                    ((HomeLiveLeftChannelAdapter) home_liv_left_list_channel.getAdapter()).setClickedPosition(position);
                }
                getRealUrl("home_liv_left_list_channel");
            }
        }
    }

    private void afterAuthorization(String partUrl) {
        LogsOut.v(TAG, "afterAuthorization()->parurl=" + partUrl);
        if (isConnectingToInternet()) {
            LogsOut.v(TAG, "播放路径=" + partUrl);
            if (partUrl != null) {
                startPlayIjk(partUrl.replace("\\", ""));
            }
        } else {
            Contant.makeText(mContext, R.string.toast_network_connect_error, Toast.LENGTH_LONG);
        }
    }

    private String formatLockTime(String time) {
        return time.length() < 2 ? String.format(Locale.US, "%02d", Integer.parseInt(time)) : time;
    }

    private static void handlerRsp(Message msg, FragmentChannel fragment, String toastText) {
        Bundle data = msg.getData();
        String onlineMediacode = "";
        if (data != null) {
            onlineMediacode = data.getString("olm", "");
        }
        Program currProgram = fragment.currProgram;
        if (currProgram != null) {
            List<Channels> channels = currProgram.getChannels();
            // 只提示当前播放节目的结果
            if (!ListUtil.isEmpty(channels) && onlineMediacode.equals(channels.get(0).getOnlineMediacode())) {
                Contant.makeTextString(fragment.requireActivity(), toastText, Toast.LENGTH_LONG);
            }
        }
    }

    /**
     * Actions handled in makeReceiver: EPG data arriving refreshes the bottom bar, and the
     * appointment action opens the reminder dialog.
     */
    protected IntentFilter makeFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_GET_EPG_SUCCESS");
        filter.addAction("com.zaltatro.Appointment");
        return filter;
    }

    /**
     * Puts the program name in the bottom title, then looks up the current EPG entry on an IO
     * thread and writes it on the main thread as "title(time)" or a no-data text.
     */
    private void setEpgInfo() {
        LogsOut.v(TAG, "Homev4Activity setEpgInfo....");
        if (currProgram != null) {
            epg_bottom_title.setText(currProgram.getProgramName());
            // currProgram is read again inside map because getRealUrl may clear it before the
            // background lookup runs; RxJava 1 lets map emit the resulting null.
            Observable.just(1)
                    .map(s -> currProgram == null ? null : SeparateProduct.getCurrEpgByProgramName(mContext, currProgram.getProgramName()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(epgProgram -> {
                        if (epgProgram == null || epgProgram.getTitle() == null) {
                            epg_bottom_content.setText(R.string.epg_nodata);
                        } else {
                            String currEpgTime = TimeToUtils.getEpgTime(epgProgram);
                            epg_bottom_content.setText(epgProgram.getTitle() + "(" + currEpgTime + ")");
                        }
                    });
        } else {
            LogsOut.e("DUH", "currProgram IS null");
        }
    }
    /**
     * Hands playback to the full-screen activity: the preview is released, or kept in background
     * mode when enabled, then the activity starts with the playing category and channel and
     * request code 11001. The receiver is unregistered and the host activity finished; any
     * exception, such as requireActivity while detached, is caught and printed.
     */
    public void startActivitySafe() {
        try {
            if (home_liv_ijk_player != null) {
                if (!home_liv_ijk_player.isBackgroundPlayEnabled()) {
                    home_liv_ijk_player.stopPlayback();
                    home_liv_ijk_player.stopBackgroundPlay();
                    home_liv_ijk_player.release(true);
                } else {
                    home_liv_ijk_player.enterBackground();
                }
            }
            Intent intent = new Intent();
            intent.setClassName(requireActivity().getPackageName(), "com.zaltatro.efile.jointv.activity.IJKPlayerV4Activity");
            intent.putExtra("type", "LIVE");
            intent.putExtra("category_position", playing_num_category);
            intent.putExtra("num_position", playing_num_position);
            startActivityForResult(intent, 11001);
            LocalBroadcastHelper.getInstance(MyApplication.context()).unregisterReceiver(msgBroadcastReceiver);
            requireActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.v(TAG, "onActivityCreated");

        // The account code is read once here; addPositonToSQL uses the value from this moment.
        mLast = requireActivity().getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
        activeCode = mLast.getString("activeCode_eidt", null);
        // makeReceiver returns one shared instance, so the unregister calls in startActivitySafe
        // and onDestroy remove this same object.
        LocalBroadcastHelper.getInstance(MyApplication.context()).registerReceiver(makeReceiver(), makeFilter()); //添加广播
        try {
            // The native player libraries must load before any playback; if loading throws, the
            // host activity is finished.
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        } catch (Exception e) {
            this.requireActivity().finish();
        }

        //初始化P2P
        P2PUtils.getInstance().onCreate(mContext, p2p_connect_text, p2p_connect_icon, false, p2p_download_text, p2p_upload_text);
    }

    /**
     * Creates the receiver lazily and then always returns that one instance, so registration and
     * removal match.
     */
    public BroadcastReceiver makeReceiver() {
        if (msgBroadcastReceiver == null) {
            msgBroadcastReceiver = new BroadcastReceiver() {
                public void onReceive(Context context, Intent data) {
                    // A switch on a null String throws, so broadcasts without an action are
                    // dropped first.
                    if (data.getAction() == null) return;
                    LogsOut.v(TAG, "BroadcastReceiver zzz - home  receive msg, Action = " + data.getAction());
                    switch (data.getAction()) {
                        case "ACTION_GET_EPG_SUCCESS":
                            setEpgInfo();
                            break;
                        case "com.zaltatro.Appointment":
                            showEpgSubscribeDialog(data);
                            break;
                        default:
                            break;
                    }
                }
            };
        }
        return msgBroadcastReceiver;
    }

    /**
     * Shows a reminder for a subscribed EPG program with a 20-second countdown. The positive
     * button only closes it; the negative "watch now" button finds the program, saves its category
     * and channel indices with commit, so they are written before startActivitySafe finishes the
     * activity, then opens full screen.
     */
    private void showEpgSubscribeDialog(Intent data) {
        EpgProgram mEpgSubscribeBean = data.getParcelableExtra("EpgSubscribeBean");
        if (mEpgSubscribeBean == null || getActivity() == null) return;

        String countDownTime = String.format(Locale.US, getString(R.string.epg_subscribe_msg), 20, mEpgSubscribeBean.getProgramName(), mEpgSubscribeBean.getTitle());
        View inflate = getLayoutInflater().inflate(R.layout.layout_textview, null);
        TextView mTvMsg = inflate.findViewById(R.id.layout_textview_message);
        mTvMsg.setText(countDownTime);

        MySmDialog.Builder mBuilder = new MySmDialog.Builder(mContext);
        mBuilder.setContentView(inflate);

        mBuilder.setPositiveButton(getString(R.string.dialog_cancel_str), (dialog, which) -> {
            dialog.dismiss();
        });

        mBuilder.setNegativeButton(getString(R.string.watch_now), (dialog, which) -> {
            Program mPrograms = SeparateProduct.getLivProgramByName(mEpgSubscribeBean.getProgramName());
            if (mPrograms != null) {
                if(mLast!=null) {
                    int position_category = EpgProgramUtil.findPositionCategoryInSource(mPrograms.getCateId(), showing_num_category);
                    // The channel index is looked up by the first channel's online media code
                    // within the program's category.
                    int position_channel = EpgProgramUtil.findPositionMediaCodeInChannel(mPrograms.getChannels().get(0).getOnlineMediacode(), mPrograms.getCateId(), playing_num_position);
                    LogsOut.i(TAG, "showEpgSubscribeDialog-" + position_category + "   " + position_channel + "   " + mEpgSubscribeBean.getTitle());
                    mLast.edit().putInt("okListCategory", position_category).commit();
                    mLast.edit().putInt("okListChannel", position_channel).commit();
                }
                startActivitySafe();
            } else {
                Toast.makeText(mContext, R.string.toast_no_data, Toast.LENGTH_LONG).show();
            }
            dialog.dismiss();
        });

        MySmDialog epgAlert = mBuilder.create();
        // The dialog is shown and the countdown started only when a fresh, not yet showing dialog
        // was created.
        if (epgAlert != null && !epgAlert.isShowing()) {
            epgAlert.show();
            startDialogDownTimer(mEpgSubscribeBean.getProgramName(), mEpgSubscribeBean.getTitle(), 20, mTvMsg, epgAlert);
        }
    }

    /**
     * Counts down epgTime seconds in one-second ticks, rewriting the message each tick and
     * dismissing the dialog at the end. The shown number is whole seconds left minus one, e.g.
     * 15000 ms left displays 14.
     */
    private void startDialogDownTimer(final String mChannelName, final String mEpgTitle, final int epgTime, TextView mTvMsg, MySmDialog epgAlert) {
        new CountDownTimer(epgTime * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // isAdded guards getString, which throws once the fragment is detached.
                if (mTvMsg != null && FragmentChannel.this.isAdded()) {
                    mTvMsg.setText(String.format(Locale.US, FragmentChannel.this.getString(R.string.epg_subscribe_msg), millisUntilFinished / 1000 - 1, mChannelName, mEpgTitle));
                }
            }

            @Override
            public void onFinish() {
                if (epgAlert != null && epgAlert.isShowing()) {
                    epgAlert.dismiss();
                }
            }
        }.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogsOut.v(TAG, "onActivityResult(),requestCode=" + requestCode + ";resultCode=" + resultCode);
        LogsOut.v(TAG, "isVisibleToUser ()" + isVisibleToUser);
        if (requestCode == 11001) {
            // 从全屏返回的
            fromFullLiv = true;

            if (!isVisibleToUser) {
                loadChannel();
            }
        }
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        if (tv_buffer != null && tv_buffer.getVisibility() == View.VISIBLE) {
            if (percent >= 100) {
                percent = 100;
            }
            tv_buffer.setText(percent + "%");
        }
        if (flow_rate != null && flow_rate.getVisibility() == View.VISIBLE) {
            flow_rate.setText(getNetSpeed());
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        LogsOut.v(TAG, "播放完成");
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        Log.v(TAG, "播放出错,extra=" + extra);
        showLoading();

        if (ListUtil.isEmpty(mResults) || mResults.size() <= playing_num_position) {
            return false;
        }

        String errorMsg;
        errorMsg = String.format(String.valueOf(getResources().getText(R.string.playerror)), extra);
        switch (extra) {
            case 470:
                errorMsg = getResources().getText(R.string.player_error_470) + ",code:" + extra;
                break;
            case 471:
                errorMsg = getResources().getText(R.string.player_error_471) + ",code:" + extra;
                break;
            case 472:
                errorMsg = getResources().getText(R.string.error_playauth_otherlogin) + ",code:" + extra;
                break;
            case 473:
                errorMsg = String.format(String.valueOf(getResources().getText(R.string.playerror373)), extra);
                break;
            case 474:
                errorMsg = getResources().getText(R.string.player_error_474) + ",code:" + extra;
                break;
            case 475:
                errorMsg = getResources().getText(R.string.player_error_475) + ",code:" + extra;
                break;
            case 476:
                errorMsg = getResources().getText(R.string.player_error_476) + ",code:" + extra;
                break;
            case 477:
                errorMsg = getResources().getText(R.string.player_error_477) + ",code:" + extra;
                break;
            case 500:
                errorMsg = getResources().getText(R.string.player_error_500) + ",code:" + extra;
                break;
            case 501:
                errorMsg = getResources().getText(R.string.player_error_501) + ",code:" + extra;
                break;
            default:
                break;
        }

        // The channel number is 1-based, e.g. playing_num_position 4 shows as "5".
        showErrorTipsDialog("" + (playing_num_position + 1), mResults.get(playing_num_position).getProgramName(), errorMsg);
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        if (flow_rate != null && flow_rate.getVisibility() == View.VISIBLE) {
            flow_rate.setText(getNetSpeed());
        }

        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                showLoading();
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                LogsOut.v(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");
                if (tv_buffer != null) {
                    tv_buffer.setText("0%");
                }
                hideLoading();
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                hideLoading();
                break;
            default:
                return false;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy()");

        stopTimer();

        if (home_liv_ijk_player != null) {
            if (!home_liv_ijk_player.isBackgroundPlayEnabled()) {
                home_liv_ijk_player.stopPlayback();
                home_liv_ijk_player.release(true);
                home_liv_ijk_player.stopBackgroundPlay();
            } else {
                home_liv_ijk_player.enterBackground();
            }
        }

        IjkMediaPlayer.native_profileEnd();

        iHomeTabCallback.dialogDismissLoading();
        iHomeTabCallback.dialogDismissSelf();

        LocalBroadcastHelper.getInstance(MyApplication.context()).unregisterReceiver(msgBroadcastReceiver);
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        LogsOut.v(TAG, "onPrepared()------->");
        stopTimer();
    }

    /**
     * Builds the error dialog: the title is channel number and name, plus the app version and an
     * account line with the stored activeCode_eidt value.
     */
    private void showErrorTipsDialog(String programNumber, String programName, String errorMsg) {
        String versionName = Contant.getAPKVersion(mContext);
        String gradeLevel = String.format("%s\b:\b%s", getResources().getString(R.string.account),
                mLast.getString("activeCode_eidt", ""));

        MyTipsDialog.showErrorDialog(mContext, programNumber + " " + programName, errorMsg, versionName, gradeLevel);
    }

    /**
     * Restarts the one-second sampler: stopTimer cancels and nulls the old timer and task, so a
     * new TimerTask is always built. The task runs on the Timer thread and only posts 100
     * (connected) or -100 (offline) to PlayHandler, which does the UI work on its looper.
     */
    public void startTimer() {
        LogsOut.v(TAG, "startTimer()------------------------");
        stopTimer();
        timer = new Timer();
        if (task == null) {
            task = new TimerTask() {
                public void run() {
                    if (isConnectingToInternet()) {
                        if (mPlayHandler != null) {
                            Message _msg = mPlayHandler.obtainMessage();
                            _msg.what = 100;
                            mPlayHandler.sendMessage(_msg);
                        }
                    } else {
                        if (mPlayHandler != null) {
                            Message _msg = mPlayHandler.obtainMessage();
                            _msg.what = -100;
                            _msg.obj = 0;
                            mPlayHandler.sendMessage(_msg);
                        }
                        LogsOut.v(TAG, "getString(R.string.network_fail)");
                    }
                }
            };
        }

        if (timer != null && task != null) {
            timer.schedule(task, 0, 1000);
        }
    }

    /**
     * Cancels and nulls both timer and task; calling it when nothing runs does nothing.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    /**
     * Speed is the change in received KB since the previous call, scaled to per second. Example:
     * previous 10000 KB at t=0 ms, now 12048 KB at t=1000 ms gives 2048, shown as "2Mb/S"; 512
     * would show "512Kb/S". The previous sample is then replaced by the current one.
     */
    public String getNetSpeed() {
        String netSpeed = "0 KB/S";
        long nowTotalRxBytes = getTotalRxBytes();
        long nowTimeStamp = System.currentTimeMillis();
        long speed = 0;
        try {
            // The elapsed-time check avoids dividing by zero when two calls land in the same
            // millisecond; speed then stays 0.
            if (nowTimeStamp > lastTimeStamp) {
                speed = ((nowTotalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = nowTotalRxBytes;
        netSpeed = speed >= 1024 ? (speed / 1024 + "Mb/S") : (speed + "Kb/S");
        return netSpeed;
    }

    /**
     * Previous sample for getNetSpeed: received KB and the time it was taken.
     */
    private long lastTotalRxBytes = 0;
    private long lastTimeStamp = 0;

    /**
     * Returns 0 when detached or when per-UID traffic stats are unsupported; otherwise device-wide
     * received bytes divided by 1024, which getNetSpeed treats as KB.
     */
    private long getTotalRxBytes() {
        if (getActivity() == null) {
            return 0;
        }

        return TrafficStats.getUidRxBytes(requireActivity().getApplicationInfo().uid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalRxBytes() / 1024);
    }

    /**
     * Loads and plays only when the preview is not already playing.
     */
    public void startPlay() {
        LogsOut.v(TAG, "startPlay()");
        if (home_liv_ijk_player != null && !home_liv_ijk_player.isPlaying()) {
            loadChannel();
        }
    }

    /**
     * Shows the overlay and replays the program at playing_num_position in mResults.
     */
    public void reStartPlay() {
        LogsOut.i(TAG, "重新播放节目");
        showLoading();
        getRealUrl("reStartPlay");
    }

    /**
     * With true the player is told to stop and is released, or sent to background when background
     * play is on; with false only the stop flag is cleared. The speed timer is stopped either way.
     */
    public void stopHttpPostAndPlay(boolean isStopPP) {
        LogsOut.i(TAG, "###stopHttpPostAndPlay###," + isStopPP);
        if (isStopPP) {
            if (home_liv_ijk_player != null) {
                home_liv_ijk_player.setToStopPlay(true);

                if (!home_liv_ijk_player.isBackgroundPlayEnabled()) {
                    home_liv_ijk_player.stopPlayback();
                    home_liv_ijk_player.release(true);
                    home_liv_ijk_player.stopBackgroundPlay();
                } else {
                    home_liv_ijk_player.enterBackground();
                }
            }
        } else {
            if (home_liv_ijk_player != null) {
                home_liv_ijk_player.setToStopPlay(false);
            }
        }

        stopTimer();
    }

    /**
     * Hides the overlay, resets the buffer text and stops the speed sampler, since the stream is
     * flowing.
     */
    private void hideLoading() {
        if (home_liv_rl_loading != null) {
            home_liv_rl_loading.setVisibility(View.GONE);
        }
        if (tv_buffer != null) {
            tv_buffer.setText("0%");
        }
        stopTimer();
    }

    /**
     * Shows the fragment's own loading overlay and asks the host to dismiss its loading dialog, so
     * only one indicator remains.
     */
    private void showLoading() {
        if (tv_buffer != null) {
            tv_buffer.setText("0%");
        }
        if (home_liv_rl_loading != null) {
            home_liv_rl_loading.setVisibility(View.VISIBLE);
        }
        iHomeTabCallback.dialogDismissLoading();
    }

    /**
     * Central play path. It starts the speed sampler, clears currProgram, stops the previous
     * stream and shows the overlay, then checks playing_num_position against mResults. With a
     * valid index it updates the EPG, plays the first channel's URL, records history and saves
     * that channel's online media code; a program without channels pauses the player and shows a
     * no-link toast.
     */
    public void getRealUrl(String mark) {
        LogsOut.v(TAG, "播放链接获取 mark=" + mark);
        startTimer();
        currProgram = null;

        if (home_liv_ijk_player != null) {
            if (!home_liv_ijk_player.isBackgroundPlayEnabled()) {
                home_liv_ijk_player.stopPlayback();
                home_liv_ijk_player.stopBackgroundPlay();
                home_liv_ijk_player.release(true);
            } else {
                home_liv_ijk_player.enterBackground();
            }
        }
        showLoading();

        if (mResults == null) {
            LogsOut.v(TAG, "节目列表为空---");
            return;
        }

        LogsOut.v(TAG, "获取节目链接：节目组长度：" + mResults.size());

        // An index outside mResults shows a no-channel toast and leaves currProgram null.
        if (playing_num_position >= mResults.size() || playing_num_position < 0) {
            Toast.makeText(mContext, R.string.toast_no_this_channel, Toast.LENGTH_SHORT).show();
            return;
        }

        currProgram = mResults.get(playing_num_position);

        if (currProgram != null) {
            LogsOut.v(TAG, "开始播放节目：" + currProgram.toString());
        }

        //设置底部epg信息
        setEpgInfo();

        List<Channels> channelsList = currProgram.getChannels();

        // 取第一个频道
        Channels channels = null;
        // Only the first channel of the program is used; the loop breaks after one pass.
        if (channelsList != null && channelsList.size() > 0) {
            for (Channels ch: channelsList) {
                channels = ch;
                LogsOut.v(TAG, "onlineMediacode=" + channels.getOnlineMediacode());
                break;
            }
        }

        if (channels != null) {
            startPlayIjk(channels.getPlayUrl());
            addPositonToSQL();
            if (mLast != null) {
                mLast.edit().putString("okListOnlineMediacode", channels.getOnlineMediacode()).apply();
            }
        } else {
            if (home_liv_ijk_player != null) {
                home_liv_ijk_player.pause();
            }
            Toast.makeText(mContext, R.string.toast_not_available_link, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * When "open_live_p2p" is on (default true) and the update info has p2p "1", the URL is
     * replaced by the SDK's proxy URL and the P2P panel is shown; otherwise the panel is hidden
     * and the URL is played as is. StringUtils.equals is null-safe for a missing p2p value.
     */
    private void startPlayIjk(String url) {
        if (home_liv_ijk_player == null) return;

        if(mLast.getBoolean("open_live_p2p", true) && HttpPostUpdateCheck.getUpdateInfo() != null && StringUtils.equals(HttpPostUpdateCheck.getUpdateInfo().getP2p(), "1")) {
            String proxyUrl = AlraVo.getInstance().parseStreamUrl(url);
            P2PUtils.getInstance().p2pIsVisiable(p2p_rl_parent_rela, true);
            LogsOut.v(TAG, "startPlayIjk->url=" + url + "-->p2p setVideoPath->proxyUrl=" + proxyUrl);
            url = proxyUrl;
        }else{
            P2PUtils.getInstance().p2pIsVisiable(p2p_rl_parent_rela, false);
        }
        home_liv_ijk_player.setVideoPath(url);
        home_liv_ijk_player.start();
    }

    /**
     * Delegates to NetUtil; requireActivity throws once the fragment is detached.
     */
    public boolean isConnectingToInternet() {
        return NetUtil.isConnectingToInternet(requireActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        iHomeTabCallback = (IHomeTabCallback) context;
    }

    /**
     * Asks for the parental password and acts on the position after a match: 0 or more plays that
     * row through onChannelClicked, -1 replays the selected channel, -2 opens full screen; other
     * negatives only close the dialog. The dialog also links to a change-password dialog.
     */
    private void showUnlockDialog(int currentDialogPosition) {
        int position = currentDialogPosition;

        LogsOut.v(TAG, "显示解锁窗口：" + position);
        MySmDialog.Builder lockCodeDialog = new MySmDialog.Builder(mContext);
        View settingCodeView = getLayoutInflater().inflate(R.layout.jointv_lock_code_input_dialog, null);

        TextView changePwdTV = settingCodeView.findViewById(R.id.codeTV);

        //解锁窗口 - 修改密码
        changePwdTV.setOnClickListener(v -> {
            MySmDialog.Builder builder2 = new MySmDialog.Builder(mContext);
            View setCodeView = getLayoutInflater().inflate(R.layout.lock_set_password_code_input_dialog, null);
            EditText codeET_old = setCodeView.findViewById(R.id.codeET_old);
            EditText codeET_new = setCodeView.findViewById(R.id.codeET_new);
            EditText codeET_new_two = setCodeView.findViewById(R.id.codeET_new_two);
            TextView oldPasswordText = setCodeView.findViewById(R.id.oldPasswordText);
            oldPasswordText.setText(R.string.root_text);
            builder2.setContentView(setCodeView);
            builder2.setTitle(R.string.change_Password);
            builder2.setPositiveButton(R.string.dialog_ok_str, (dialog, which) -> {
                String strOldCode = codeET_old.getText().toString();
                String strNewCode = codeET_new.getText().toString();
                String strNewCode2 = codeET_new_two.getText().toString();

                if (strOldCode.isEmpty()) {
                    Contant.makeTextString(mContext, getString(R.string.toast_password_null), 1);
                    codeET_old.requestFocus();
                    return;
                }

                if (strNewCode.isEmpty()) {
                    Contant.makeTextString(mContext, getString(R.string.toast_password_null), 1);
                    codeET_new.requestFocus();
                    return;
                }

                if (strNewCode2.isEmpty()) {
                    Contant.makeTextString(mContext, getString(R.string.toast_password_null), 1);
                    codeET_new_two.requestFocus();
                    return;
                }

                // The first field is compared with a fixed literal, not with the stored
                // LIVE_PARENT_LOCK_PWD value.
                if (!strOldCode.equals("7816")) {
                    Contant.makeTextString(mContext, getString(R.string.toast_root_password_error), 1);
                    codeET_old.requestFocus();
                    return;
                }

                if (strOldCode.equals(strNewCode)) {
                    Contant.makeTextString(mContext, getString(R.string.toast_root_new_same_error), 1);
                    codeET_new.requestFocus();
                    return;
                }

                if (!strNewCode2.equals(strNewCode)) {
                    Contant.makeTextString(mContext, getString(R.string.toast_two_new_different), 1);
                    codeET_new_two.requestFocus();
                    return;
                }

                Contant.makeTextString(mContext, getString(R.string.toast_change_Password_complete), 1);
                mLast.edit().putString("LIVE_PARENT_LOCK_PWD", strNewCode).apply();

                dialog.dismiss();
            });
            builder2.setNegativeButton(R.string.dialog_cancel_str, (dialog, which) -> {
                dialog.dismiss();
            });

            Dialog dialog2 = builder2.create();
            dialog2.show();

            //修改密码窗口大小
            WindowManager.LayoutParams params = dialog2.getWindow().getAttributes();
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            params.dimAmount = 0.6f;
            params.width = (int) (display.getWidth() * 0.5);
            params.height = (int) (display.getHeight() * 0.5);
            dialog2.getWindow().setAttributes(params);
            dialog2.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        });

        EditText codeET = settingCodeView.findViewById(R.id.codeET);

        lockCodeDialog.setTitle(getResources().getString(R.string.dialog_input_password));
        lockCodeDialog.setContentView(settingCodeView);
        lockCodeDialog.setPositiveButton(R.string.dialog_ok_str, (dialog, which) -> {
            String curPassword = codeET.getText().toString();
            // The stored password is used, or a built-in default when none was ever saved.
            String correctPassword = mLast.getString("LIVE_PARENT_LOCK_PWD", "8888");
            if (curPassword.isEmpty()) {
                Contant.makeTextString(mContext, getString(R.string.toast_password_null), 1);
                //监听到错误之后，设置一次焦点
                codeET.requestFocus();
                return;
            }
            if (!curPassword.equals(correctPassword)) {
                //监听到错误之后，设置一次焦点
                codeET.requestFocus();
                Contant.makeTextString(mContext, getString(R.string.toast_password_error), 1);
                return;
            }

            mLast.edit().putBoolean("LIVE_PARENT_LOCK_LOCKED_ONCE", true).apply();

            //验证输入鉴权成功后，添加权限变量
            if (isAduCate()) {
                JoinTvProduct.isUnlockedAduLive = true;
            } else {
                JoinTvProduct.isUnlockedAduLive = false;
            }

            if (position >= 0) {
                onChannelClicked(position);
            } else if (position == -1) {
                getRealUrl("showUnlockDialog()");
            } else if (position == -2) {
                startActivitySafe();
            }

            dialog.dismiss();
        });

        lockCodeDialog.setNegativeButton(R.string.dialog_cancel_str, (dialog, which) -> {
            dialog.dismiss();
        });

        // Any unlock dialog still showing is closed before a new one is created.
        if (alert != null) {
            if (alert.isShowing()) {
                alert.dismiss();
                alert.cancel();
            }
        }
        alert = lockCodeDialog.create();
        alert.show();

        // The unlock dialog is sized to 40% of the screen, e.g. 1920x1080 gives 768x432.
        WindowManager.LayoutParams params = alert.getWindow().getAttributes();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        params.dimAmount = 0.6f;
        params.width = (int) (display.getWidth() * 0.4);
        params.height = (int) (display.getHeight() * 0.4);
        alert.getWindow().setAttributes(params);
        alert.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onStart：" + isVisibleToUser + ";isadded=" + isAdded() + ";isVisible" + isVisible());
    }

    @Override
    public void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume()," + isVisibleToUser);
        if (home_liv_ijk_player != null) {
            home_liv_ijk_player.setToStopPlay(!isVisibleToUser);
        }

        if (mLast.getBoolean("open_live_p2p", true)) {
            P2PUtils.getInstance().onCreate(mContext, p2p_connect_text, p2p_connect_icon, false, p2p_download_text, p2p_upload_text);
            P2PUtils.getInstance().p2pIsVisiable(p2p_rl_parent_rela, true);
        } else {
            P2PUtils.getInstance().p2pIsVisiable(p2p_rl_parent_rela, false);
        }

        LogsOut.v(TAG, "onResume：" + isVisibleToUser + ";isadded=" + isAdded() + ";isVisible" + isVisible());
        if (isAdded()) {
            if (isVisibleToUser) {
                LogsOut.i(TAG, "loadChannel- start");
                loadChannel();
            }
        }

        LocalBroadcastHelper.getInstance(MyApplication.context()).registerReceiver(makeReceiver(), makeFilter());
    }

    @Override
    public void onStop() {
        super.onStop();
        LogsOut.v(TAG, "onStop()");

        stopHttpPostAndPlay(true);
        //free p2p resources
        P2PUtils.getInstance().stopP2p();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogsOut.v(TAG, "onDestroyView");
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        Log.i(TAG, "onSeekComplete");
    }

    /**
     * Back first closes an open category panel; otherwise way 1 finishes the activity, and any
     * other way, while attached, asks the host to show its exit confirmation.
     */
    public void onBackPressed(int backWay) {
        LogsOut.v(TAG, "onBackPressed startByWay " + backWay);

        MyTipsDialog.dismiss();

        if (include_home_liv_cate != null && include_home_liv_cate.getVisibility() == View.VISIBLE) {
            include_home_liv_cate.setVisibility(View.GONE);
            include_home_liv_cate.clearFocus();
        } else if (backWay == 1) {
            requireActivity().finish();
        } else if (isAdded()) {
            LogsOut.v(TAG, "11111111111 " + backWay);

            iHomeTabCallback.dialogShowExit(0, getString(R.string.dialog_tips), getString(R.string.dialog_exit_sure), null);
        } else {
            LogsOut.v(TAG, "22222222222 " + backWay);
        }
    }

    /**
     * Finds the P2P status views; they must exist before onActivityCreated hands them to P2PUtils.
     */
    private void initP2PView(View mRootView) {
        p2p_connect_text = mRootView.findViewById(R.id.p2p_connect_text);
        p2p_connect_icon = mRootView.findViewById(R.id.p2p_connect_icon);
        p2p_download_text = mRootView.findViewById(R.id.p2p_download_text);
        p2p_upload_text = mRootView.findViewById(R.id.p2p_upload_text);

        p2p_rl_parent_rela = mRootView.findViewById(R.id.p2p_rl_parent_rela);
    }

    /**
     * Records the playing channel in the history DB under activeCode. Adult programs are skipped;
     * an existing row has its play record and length reset to 0; otherwise a new "LIVE" row is
     * built from the program's fields with position 0 and the current date. A failed insert posts
     * 10001, which PlayHandler shows as a disk-full toast.
     */
    private void addPositonToSQL() {
        if (mResults == null || playing_num_position >= mResults.size() || playing_num_position < 0) {
            return;
        }

        Program mProgramDB = mResults.get(playing_num_position);
        String mediaCode = null;
        List<Channels> mChaDB = mProgramDB.getChannels();
        if (mChaDB != null) {
            // The loop keeps overwriting mediaCode, so the last channel's code is the key stored.
            for (Channels mchannels : mChaDB) {
                mediaCode = mchannels.getOnlineMediacode();
            }
        }

        if (home_liv_ijk_player != null && mProgramDB.getIsAdult()) {
            LogsOut.v(TAG, "直播成人节目不记录,mediacode=" + mediaCode);
            return;
        }

        boolean hasData = DB_DAO.getInstance(mContext).hasData(activeCode, mediaCode);
        if (hasData == true) {
            DB_DAO.getInstance(mContext).updatePlayRecord(activeCode, mediaCode, 0);
            DB_DAO.getInstance(mContext).updateRecordLength(activeCode, mediaCode, 0);
        } else {
            String name = mResults.get(playing_num_position).getProgramName();//名称
            String userId = mResults.get(playing_num_position).getUrl();
            String imagePath = mResults.get(playing_num_position).getIconUrl();//图片
            int count = mResults.get(playing_num_position).getHot();
            String director = mResults.get(playing_num_position).getTag();
            int total = mResults.get(playing_num_position).getItem();
            String actor = mResults.get(playing_num_position).getDetail_minute();
            String info = mResults.get(playing_num_position).getDetail_detail();//信息
            String slang = mResults.get(playing_num_position).getDirector();
            String comment = mResults.get(playing_num_position).getDetail_action();

            int ms = 0;//退出时播放的毫秒
            LogsOut.v(TAG, "退出时播放位置 按ms存储是" + ms);
            DB_Data saveData = new DB_Data(mediaCode, mediaCode, name, userId, imagePath, count, director, total, ms, "false"
                    , "LIVE"
                    , actor, info, slang, comment, 0, activeCode, new Date());
            boolean isAddSuccess = DB_DAO.getInstance(mContext).add(saveData);
            if (isAddSuccess != true) {
                if (mPlayHandler != null) {
                    Message _msg = mPlayHandler.obtainMessage();
                    _msg.what = 10001;
                    mPlayHandler.sendMessage(_msg);
                }
            }
        }
    }

    /**
     * Runs timer and DB messages on the looper of the thread that created the fragment, reaching
     * it through a weak reference and ignoring messages after it is collected. 9002 replays, 9004
     * and 9005 show and hide the overlay, 100 refreshes speed, 10001 shows the disk-full toast.
     */
    private static class PlayHandler extends Handler {
        private WeakReference<Fragment> mWeakReference;

        PlayHandler(Fragment homeFragment) {
            mWeakReference = new WeakReference<>(homeFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            final FragmentChannel mFragmentChannel = (FragmentChannel) mWeakReference.get();
            if (mFragmentChannel == null) {
                return;
            }

            switch (msg.what) {
                case 9002:
                    mFragmentChannel.getRealUrl("handler");
                    break;

                case 9004:
                    //显示加载框
                    mFragmentChannel.showLoading();
                    break;
                case 9005: {
                    //隐藏加载框
                    if (msg.obj != null) {
                        // Hiding happens only when the message carries an obj value.
                        mFragmentChannel.hideLoading();
                    }
                    break;
                }

                case 100:
                    // The speed text is refreshed only while the loading overlay is visible.
                    if (mFragmentChannel.flow_rate != null && mFragmentChannel.home_liv_rl_loading.getVisibility() == View.VISIBLE) {
                        mFragmentChannel.flow_rate.setText(mFragmentChannel.getNetSpeed());
                    }
                    break;
                case -100:
                    // The offline message from the timer is received but triggers no action.
                    break;

                case 10001:
                    Contant.makeTextString(mFragmentChannel.mContext, mFragmentChannel.getString(R.string.toast_diskfull), Toast.LENGTH_LONG);
                    break;
                default:
                    break;
            }
        }
    }
}
