/*
 * Binds a list of Program objects to rows of a channel list. Each row shows a 1-based number, the
 * program name and an icon. The row at clickedPosition is drawn in yellow, with a now-playing
 * marker in place of its number. Callers move that highlight through setClickedPosition, which
 * redraws the list. Icons load through Glide with a default drawable that depends on whether the
 * adapter type is LIVE. The private helpers follow one RxJava pattern: a database or EPG lookup
 * runs on the io scheduler, and its result is applied on the main thread.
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
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class EpgLeftListViewAdapter extends BaseAdapter {

    private static final String TAG = "MyOK_ListViewAdapter:wqm:lock";

    private Context mContext;
    private SharedPreferences mLast;
    private List<Program> mList;

    /**
     * Read once from Settings in the constructor, so a later change to the active code is not seen
     * by this adapter.
     */
    private String activeCode;
    private String type; //Program type
    /**
     * Positions start at 0, so -1 means no row is highlighted.
     */
    private int clickedPosition = -1; //点击的position

    /**
     * The caller's list is kept as given, so later changes to it only show after
     * notifyDataSetChanged.
     */
    public EpgLeftListViewAdapter(Context mContext, List<Program> list, String type) {
        this.mContext = mContext;
        this.mList = list;
        this.type = type;
        mLast = mContext.getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
        activeCode = Settings.getInstance(mContext).getActiveCode();
    }

    /**
     * Redrawing is needed because getView applies the highlight colours; passing -1 clears the
     * highlight from every row.
     */
    public void setClickedPosition(int postion) {
        LogsOut.v(TAG, "setClickedPosition()->clickedPosition=" + postion);
        this.clickedPosition = postion;
        notifyDataSetChanged();
    }

    public int getClickedPosition() {
        return clickedPosition;
    }

    /**
     * Runs lockDataExist for the program code off the main thread and applies the answer on the
     * main thread.
     */
    private void setLockIconByDao(final String prgCode, final ImageView tv) {
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return DB_DAO.getInstance(mContext).lockDataExist(prgCode);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        LogsOut.v(TAG, "onCompleted()" + tv.getId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogsOut.e(TAG, e.toString());
                    }

                    @Override
                    public void onNext(Boolean currEpg) {
                        // Only an icon that is currently VISIBLE is changed: true keeps it shown
                        // and false makes it INVISIBLE, so it keeps its space. An icon that is
                        // already hidden stays hidden.
                        if (tv.getVisibility() == View.VISIBLE) {
                            tv.setVisibility(currEpg ? View.VISIBLE : View.INVISIBLE);
                            LogsOut.e(TAG, "setLockIconByDao()->visibile:" + tv.getId() + ";currEpg=" + currEpg);
                        } else {
                            LogsOut.e(TAG, "setLockIconByDao()->gone:" + tv.getId() + ";currEpg=" + currEpg);
                        }
                    }
                });
    }

    /**
     * Same pattern as setLockIconByDao, using isFav with the given code, name, the literal "true"
     * and the type. The activeCode parameter shadows the field of the same name.
     */
    private void setFavIconByDao(final String activeCode, final String name, final String type, final ImageView imageView) {
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return DB_DAO.getInstance(mContext).isFav(activeCode, name, "true", type);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        LogsOut.v(TAG, "onCompleted()" + imageView.getId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogsOut.e(TAG, e.toString());
                    }

                    @Override
                    public void onNext(Boolean currEpg) {
                        if (imageView.getVisibility() == View.VISIBLE) {
                            imageView.setVisibility(currEpg ? View.VISIBLE : View.INVISIBLE);
                            LogsOut.e(TAG, "setLockIconByDao()->visibile:" + imageView.getId() + ";currEpg=" + currEpg);
                        } else {
                            LogsOut.e(TAG, "setLockIconByDao()->gone:" + imageView.getId() + ";currEpg=" + currEpg);
                        }
                    }
                });
    }

    private void setEpgInfoByDao(final String prgCode, final TextView tv) {
        // just(1) only starts the chain; the EPG lookup in map runs on the io scheduler because of
        // subscribeOn.
        Observable.just(1).map(new Func1<Integer, EpgProgram>() {
            @Override
            public EpgProgram call(Integer integer) {
                return SeparateProduct.getCurrEpgByProgramName(MyApplication.context(), prgCode);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EpgProgram>() {
                    @Override
                    public void call(EpgProgram currEpg) {
                        // The returned EpgProgram is read without a null check, so the lookup is
                        // expected to return an object. An empty title shows the epg_nodata text
                        // instead.
                        if (tv.getVisibility() == View.VISIBLE) {
                            if (StringUtils.isEmpty(currEpg.getTitle())) {
                                tv.setText(R.string.epg_nodata);
                            } else {
                                tv.setText(currEpg.getTitle());
                            }
                        }
                    }
                });
    }

    /**
     * Looks up the current EPG entry for every program and stores it on the Program itself, so the
     * list items are changed in place.
     */
    private void epgInfoTaskStart() {
        LogsOut.v(TAG, "### MyOK_ListViewAdapter epgInfoTaskStart ###");
        if (!ListUtil.isEmpty(mList)) {
            // observeOn(io) comes before map, so each lookup runs off the main thread, one program
            // after another. The returned integer only signals that one program was processed.
            Observable.from(mList).observeOn(Schedulers.io()).map(new Func1<Program, Integer>() {
                @Override
                public Integer call(Program program) {
                    EpgProgram currEpg = SeparateProduct.getCurrEpgByProgramName(MyApplication.context(), program.getProgramName());
                    program.setEpgProgram(currEpg);
                    return 1;
                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Integer>() {
                        // One notifyDataSetChanged after the last program, rather than one per
                        // item, refreshes all rows together on the main thread.
                        @Override
                        public void onCompleted() {
                            notifyDataSetChanged();
                            LogsOut.v(TAG, "### MyOK_ListViewAdapter onCompleted notifyDataSetChanged ###");
                        }

                        // A failed lookup stops the chain silently, and no refresh happens.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Integer i) {
                            LogsOut.v(TAG, "### MyOK_ListViewAdapter onNext ###");
                        }
                    });
        }
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int arg0) {
        // With a null list, getCount is 0, so the list never asks for this fallback Integer;
        // getView casts the result to Program.
        if (mList != null) {
            return mList.get(arg0);
        }
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        // The id is just the position, so ids change whenever items move.
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LogsOut.v(TAG, "getView()->position=" + position);
        ViewHolder holder = null;
        View view;
        // A row is inflated only when there is no view to recycle, and its holder is stored in the
        // tag so later binds skip the findViewById lookups.
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.jointv_ok_list_item, null);
            holder = new ViewHolder();
            holder.img = (ImageView) view.findViewById(R.id.program_img);
            holder.tv_id = (TextView) view.findViewById(R.id.program_num);
            holder.tv = (TextView) view.findViewById(R.id.program_name);
            holder.now_play_img = (ImageView) view.findViewById(R.id.now_play_img);
            holder.tv_info = (TextView) view.findViewById(R.id.program_info);
            holder.mImg_program_fav = (ImageView) view.findViewById(R.id.program_fav);//处理当前节目状态
            holder.program_lock = (ImageView) view.findViewById(R.id.program_lock);//处理当前节目状态
            holder.program_playback = (ImageView) view.findViewById(R.id.program_playback);//处理当前节目状态
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        Program program = (Program) getItem(position);
        LogsOut.v(TAG, "当前节目显示：" + program.toString());

        String iconUrl = program.getIconUrl();
        String prgCode = program.getProgramName();

        // Position 0 shows as "1. ".
        String number = String.valueOf(position + 1) + ". ";
        holder.tv_id.setText(number);
        holder.tv.setText(prgCode);
        // type is dereferenced here, so it must not be null; the comparison ignores case, so
        // "live" also counts.
        if (type.equalsIgnoreCase("LIVE")) {
            int defID = R.drawable.default_icon_3;
            // A null or empty URL sets default_icon_3 directly, without going through Glide.
            if (iconUrl == null || iconUrl.equals("")) {
                holder.img.setImageResource(defID);
            } else {
                LogsOut.v(TAG, "加载图片=" + iconUrl);
                // The default icon serves both as the placeholder and as the error image, and
                // Glide's disk cache is off, so icons are not stored on disk between loads.
                RequestOptions options = new RequestOptions().placeholder(defID).error(defID).diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(mContext).load(iconUrl).apply(options).into(holder.img);
            }
            // The highlighted row hides its number with INVISIBLE, which keeps its space, and
            // shows the now-playing icon there. The else branch resets both, because a recycled
            // view may still carry another row's highlight.
            if (clickedPosition == position) {
                holder.tv.setTextColor(mContext.getResources().getColor(R.color.myYellow));
                holder.tv_id.setTextColor(mContext.getResources().getColor(R.color.myYellow));
                holder.tv_id.setVisibility(View.INVISIBLE);
                holder.now_play_img.setVisibility(View.VISIBLE);
            } else {
                holder.tv.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
                holder.tv_id.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
                holder.tv_id.setVisibility(View.VISIBLE);
                holder.now_play_img.setVisibility(View.INVISIBLE);
            }
        } else {
            // Non-LIVE rows hand the URL to Glide even when it is empty, relying on default_icon_2
            // as the placeholder and error image.
            if (mContext == null) {
                holder.img.setImageResource(R.drawable.default_icon_2);
            } else {
                RequestOptions options = new RequestOptions().placeholder(R.drawable.default_icon_2).error(R.drawable.default_icon_2).diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(mContext).load(iconUrl).apply(options).into(holder.img);
            }
            if (clickedPosition == position) {
                holder.tv.setTextColor(mContext.getResources().getColor(R.color.myYellow));
                holder.tv_id.setTextColor(mContext.getResources().getColor(R.color.myYellow));
                holder.tv_id.setVisibility(View.INVISIBLE);
                holder.now_play_img.setVisibility(View.VISIBLE);
            } else {
                holder.tv.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
                holder.tv_id.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
                holder.tv_id.setVisibility(View.VISIBLE);
                holder.now_play_img.setVisibility(View.INVISIBLE);
            }
        }
        // Every bind resets the status icons to hidden and collapses the info text with GONE, so
        // recycled rows never keep an earlier row's state.
        holder.mImg_program_fav.setVisibility(View.INVISIBLE);
        holder.program_playback.setVisibility(View.INVISIBLE);
        holder.tv_info.setVisibility(View.GONE);
        holder.program_lock.setVisibility(View.INVISIBLE);

        program.getIsSkip();
        // The row itself is made neither focusable nor clickable, so focus and clicks go to the
        // list's own item handling.
        view.setFocusable(false);
        view.setClickable(false);

        return view;
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<Program> getList() {
        return mList;
    }

    /**
     * Caches a row's child views so recycled rows skip repeated lookups.
     */
    class ViewHolder {
        TextView tv, tv_id, tv_info;
        ImageView img, now_play_img;
        ImageView mImg_program_fav, program_lock, program_playback;
    }
}
