/*
 * Binds a list of Program items to channel rows showing number, name, icon, current EPG title,
 * favourite, lock and playback marks. The type passed in picks the icon handling: "LIVE" rows
 * treat an empty URL as no icon, other types always hand the URL to Glide with a different default
 * image. Several private helpers run a lookup on the RxJava io scheduler and apply the result on
 * the Android main thread: epgInfoTaskStart stores each program's current EPG entry on the Program
 * and refreshes the list, which getView then reads. clickedPosition marks the one highlighted row,
 * and setClickedPosition changes it and redraws.
 */
package com.zaltatro.efile.jointv.adapter;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.zaltatro.efile.DB.news.DB_DAO;
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epgXmlData.EpgProgram;
import com.zaltatro.efile.data.productJsonData.Channels;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.SeparateProduct;
import com.zaltatro.efile.utils.Settings;
import com.zaltatro.efile.utils.ListUtil;

import java.util.List;
import java.util.concurrent.Callable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 频道节目列表
 */
public class MyOK_ListViewAdapter extends BaseAdapter {

    private List<Program> mList;
    private Context mContext;
    /**
     * -1 matches no position, so no row starts highlighted.
     */
    private int clickedPosition = -1;
    private static final String TAG = "MyOK_ListViewAdapter:wqm:lock";
    private String activeCode;

    private String type;
    private SharedPreferences mLast;

    public MyOK_ListViewAdapter(Context context, List<Program> mList, String type) {
        this.mContext = context;
        this.mList = mList;
        this.type = type;
        // Mode 0 is Context.MODE_PRIVATE, so the preferences file belongs to this app alone.
        mLast = context.getSharedPreferences("elinksmart_preferences", 0);
        activeCode = Settings.getInstance(context).getActiveCode();
    }

    /**
     * Returns at once on an empty or null list. Each program is looked up on the io scheduler and
     * its EpgProgram is stored on the Program itself; only after the last item does onCompleted
     * call notifyDataSetChanged on the main thread, so getView shows all new titles in one redraw.
     * If any lookup throws, the stream stops and no refresh is made.
     */
    private void epgInfoTaskStart() {
        LogsOut.v(TAG, "### MyOK_ListViewAdapter epgInfoTaskStart ###");

        if (!ListUtil.isEmpty(mList)) {

            Observable.from(mList)
                    .observeOn(Schedulers.io())
                    .map(program -> {
                        EpgProgram epgProgram = SeparateProduct.getCurrEpgByProgramName(MyApplication.context(), program.getProgramName());
                        program.setEpgProgram(epgProgram);
                        return 1;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Integer>() {
                        @Override
                        public void onCompleted() {
                            notifyDataSetChanged();
                            LogsOut.v(TAG, "### MyOK_ListViewAdapter onCompleted notifyDataSetChanged ###");
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Integer integer) {
                            LogsOut.v(TAG, "### MyOK_ListViewAdapter onNext ###");
                        }
                    });
        }
    }

    /**
     * Looks up the current EPG entry by program name on the io scheduler, then writes it on the
     * main thread. The text is only set while the view is still VISIBLE; an empty title shows the
     * epg_nodata string.
     */
    private void setEpgInfoByDao(String name, TextView tvEpgInfo) {
        Observable.just(Integer.valueOf(1)).map(new Func1<Integer, EpgProgram>() {
            @Override
            public EpgProgram call(Integer integer) {
                return SeparateProduct.getCurrEpgByProgramName(MyApplication.context(), name);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( program -> {
                    if (tvEpgInfo.getVisibility() == View.VISIBLE) {
                        if (StringUtils.isEmpty(program.getTitle())) {
                            tvEpgInfo.setText(R.string.epg_nodata);
                        } else {
                            tvEpgInfo.setText(program.getTitle());
                        }
                    }
                });
    }

    /**
     * Asks the database on the io scheduler whether this entry is a favourite for the given active
     * code and type. On the main thread the result only applies while the icon is VISIBLE: true
     * keeps it shown, false makes it INVISIBLE; an icon that is not VISIBLE is left as it is and
     * the result is only logged.
     */
    private void setFavIconByDao(String activeCode, String programOlm, String type, ImageView imFav) {
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return DB_DAO.getInstance(mContext).isFav(activeCode, programOlm, "true", type);
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
                LogsOut.v(TAG, "onCompleted()" + imFav.getId());
            }

            @Override
            public void onError(Throwable e) {
                LogsOut.e(TAG, e.toString());
            }

            @Override
            public void onNext(Boolean currFav) {
                if (imFav.getVisibility() == View.VISIBLE) {
                    imFav.setVisibility(currFav ? View.VISIBLE : View.INVISIBLE);
                    LogsOut.e(TAG, "setLockIconByDao()->visibile:" + imFav.getId() + ";currEpg=" + currFav);
                } else {
                    LogsOut.e(TAG, "setLockIconByDao()->gone:" + imFav.getId() + ";currEpg=" + currFav);
                }
            }
        });
    }

    /**
     * Same pattern as the favourite lookup, using whether lock data exists for the name: the icon
     * is changed only while it is VISIBLE, otherwise the result is only logged.
     */
    private void setLockIconByDao(String name, ImageView imLock) {
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return DB_DAO.getInstance(mContext).lockDataExist(name);
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
                LogsOut.v(TAG, "onCompleted()" + imLock.getId());
            }

            @Override
            public void onError(Throwable e) {
                LogsOut.e(TAG, e.toString());
            }

            @Override
            public void onNext(Boolean currLock) {
                if (imLock.getVisibility() == View.VISIBLE) {
                    imLock.setVisibility(currLock ? View.VISIBLE : View.INVISIBLE);
                    LogsOut.e(TAG, "setLockIconByDao()->visibile:" + imLock.getId() + ";currEpg=" + currLock);
                } else {
                    LogsOut.e(TAG, "setLockIconByDao()->gone:" + imLock.getId() + ";currEpg=" + currLock);
                }
            }
        });
    }

    public int getClickedPosition() {
        return clickedPosition;
    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // With no list the position itself is returned boxed; getCount is then 0, so the list asks
        // for no rows.
        if (mList == null) {
            return position;
        } else {
            return mList.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the adapter's own list reference, so changes made through it show after the next
     * notifyDataSetChanged.
     */
    public List<Program> getList() {
        return mList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogsOut.v(TAG, "getView()->position=" + position);
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.jointv_ok_list_item, null);
            holder.img = convertView.findViewById(R.id.program_img);
            holder.tv_id = convertView.findViewById(R.id.program_num);
            holder.tv = convertView.findViewById(R.id.program_name);
            holder.now_play_img = convertView.findViewById(R.id.now_play_img);
            holder.tv_info = convertView.findViewById(R.id.program_info);
            holder.mImg_program_fav = convertView.findViewById(R.id.program_fav);
            holder.program_lock = convertView.findViewById(R.id.program_lock);
            holder.program_playback = convertView.findViewById(R.id.program_playback);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Program program = (Program) getItem(position);
        LogsOut.v(TAG, "当前节目显示：" + program.toString());

        String img = program.getIconUrl();

        String title = program.getProgramName();
        holder.tv_id.setText(position + 1 + ". ");
        holder.tv.setText(title);

        // Matched without regard to case, so "live" and "Live" take this branch too.
        if (type.equalsIgnoreCase("LIVE")) {
            if (img == null || img.equals("")) {
                Glide.with(mContext).clear(holder.img);
                holder.img.setImageResource(R.drawable.default_icon_3);
            } else {
                LogsOut.v(TAG, "加载图片=" + img);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.default_icon_3)
                        .error(R.drawable.default_icon_3)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide
                        .with(mContext)
                        .load(img)
                        .apply(options)
                        .into(holder.img);
            }
        } else {
            if (mContext == null) {

                holder.img.setImageResource(R.drawable.default_icon_2);
            } else {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.default_icon_2)
                        .error(R.drawable.default_icon_2)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide
                        .with(mContext)
                        .load(img)
                        .apply(options)
                        .into(holder.img);
            }
        }

        // Both branches set every value because recycled rows keep their old colours and
        // visibility.
        if (clickedPosition == position) {
            holder.tv_id.setTextColor(mContext.getResources().getColor(R.color.myYellow));
            holder.tv.setTextColor(mContext.getResources().getColor(R.color.myYellow));
            holder.tv_id.setVisibility(View.INVISIBLE);
            holder.now_play_img.setVisibility(View.VISIBLE);
        } else {
            holder.tv_id.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
            holder.tv.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
            holder.tv_id.setVisibility(View.VISIBLE);
            holder.now_play_img.setVisibility(View.INVISIBLE);
        }

        List<Channels> mChannel = mList.get(position).getChannels();
        if (mChannel != null) {
            for (Channels channel : mChannel) {
                channel.getOnlineMediacode();
            }
        }

        Boolean currFav = program.getIsFav();
        if (currFav) {
            holder.mImg_program_fav.setVisibility(View.VISIBLE);
        } else {
            holder.mImg_program_fav.setVisibility(View.INVISIBLE);
        }

        // The playback mark is only updated when playback is enabled; a tag that is null or blank
        // after trimming hides it. When playback is off the mark keeps whatever the layout or an
        // earlier binding gave it.
        if (SeparateProduct.getIsShowPlayBack()) {
            if (program.getTag() != null && !"".equals(program.getTag().trim())) {
                holder.program_playback.setVisibility(View.VISIBLE);
            } else {
                holder.program_playback.setVisibility(View.INVISIBLE);
            }
        }

        // Reads the EPG entry cached on the Program, filled by epgInfoTaskStart; a missing entry
        // or title shows epg_nodata.
        EpgProgram epgProgram = program.getEpgProgram();
        if (epgProgram != null && epgProgram.getTitle() != null) {
            LogsOut.v(TAG, "设置epg标题：" + program.getEpgProgram().getTitle());
            holder.tv_info.setText(epgProgram.getTitle());
        } else {
            holder.tv_info.setText(R.string.epg_nodata);
            LogsOut.v(TAG, "设置epg标题失败");
        }

        // Adult programs show the lock mark as well as locked ones.
        if (program.getIsLocked() || program.getIsAdult()) {
            holder.program_lock.setVisibility(View.VISIBLE);
        } else {
            holder.program_lock.setVisibility(View.INVISIBLE);
        }

        program.getIsSkip();

        // The row itself takes no focus or clicks, so the ListView keeps selection and item-click
        // handling.
        convertView.setFocusable(false);
        convertView.setClickable(false);

        return convertView;
    }

    public void setClickedPosition(int clickedPosition) {
        LogsOut.v(TAG, "setClickedPosition()->clickedPosition=" + clickedPosition);
        this.clickedPosition = clickedPosition;
        notifyDataSetChanged();
    }

    /**
     * An inner class with no static modifier, so each holder keeps a reference to its adapter.
     */
    class ViewHolder {
        ImageView img;
        ImageView now_play_img;
        TextView tv_id;
        TextView tv;
        ImageView mImg_program_fav;
        ImageView program_lock;
        ImageView program_playback;
        TextView tv_info;
    }
}
