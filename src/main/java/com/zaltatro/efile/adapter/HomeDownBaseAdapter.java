/*
 * Feeds a RecyclerView of programs. onCreateViewHolder inflates each row and records its starting
 * text size. onBindViewHolder fills the title and icon, wires focus, click and long-click
 * handlers, and shows a favourite marker and a watched-time label read from the database. Gaining
 * focus enlarges the title, starts an animation and turns on marquee scrolling; losing focus
 * restores the recorded size and scale. Both the index set through setSelectedPosition and the
 * focused index are reported through the select listener. Click handlers are attached only during
 * binding, so the click listener must be set before rows are bound.
 */
package com.zaltatro.efile.adapter;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zaltatro.efile.DB.news.DB_DAO;
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.productJsonData.Channels;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.Settings;
import com.zaltatro.efile.utils.TimeUtils;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class HomeDownBaseAdapter extends RecyclerView.Adapter<HomeDownBaseAdapter.ViewHolder> implements View.OnKeyListener {
    private static final String TAG = "HomeDownAdapter";
    private Context mContext;
    private LayoutInflater mInflater;
    private List<Program> mDatas;
    private SharedPreferences mLast;
    /**
     * Account code read once at construction; every favourite and playback-record lookup below is
     * keyed by it, so a later change in settings is not seen by this adapter.
     */
    private String activeCode;
    private OnItemClickListener mListener;
    public OnItemSelectListener mSelectListener;
    /**
     * Index of the row that last gained focus or was reported as selected, taken from the view tag
     * rather than from the bound position.
     */
    private int currentPosition;//当前位置
    /**
     * Row to report to the select listener when it is next bound; -1 matches no row.
     */
    private int selectedPosition = -1;

    //setup callbacks
    //点击事件
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

    }

    //定义获取item位置的回调函数
    public interface OnItemSelectListener {
        public void onItemSelect(View view, int position);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View arg0) {
            super(arg0);
        }

        ImageView mImg;
        TextView mTxt;
        RelativeLayout mRelativeLayout;
        public TextView mProgram_time;
        public ImageView mImg_program_fav;
        /**
         * Text size in pixels, captured right after inflation, used to undo the enlarged focus
         * size when a recycled row is rebound or loses focus.
         */
        float mDefaultTextSize;

    }

    /**
     * The list reference is kept as given rather than copied, so items added to it later appear
     * only after the RecyclerView is told to refresh.
     */
    public HomeDownBaseAdapter(Context context, List<Program> datats) {
        mInflater = LayoutInflater.from(context);
        mDatas = datats;
        this.mContext = context;
        mLast = mContext.getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
        activeCode = Settings.getInstance(mContext).getActiveCode();
    }

    @Override
    public int getItemCount() {
        if (mDatas != null) {
            return mDatas.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        LogsOut.v(TAG, "onBindViewHolder-------------------->");

        // A null list or a null entry returns early, leaving a recycled row showing whatever text
        // and icon it was last bound with.
        if (mDatas == null)
            return;
        final Program program = mDatas.get(position);
        if (program == null)
            return;
        final String s = program.getIconUrl();
        final String title = program.getProgramName();

        holder.mTxt.setText(title);
        // Size and scale are reset first because a recycled holder may still carry the enlarged
        // focus state of another row.
        holder.mTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.mDefaultTextSize);
        holder.mTxt.setScaleX(1f);
        holder.mTxt.setScaleY(1f);
        // Only a non-empty URL is loaded. Disk caching is turned off, so an icon not held in
        // memory is fetched again, and the placeholder shows until it arrives or the load fails.
        if (s != null && (!s.equals("")) && mContext != null) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.default_icon_2)//加载成功之前占位图
                    .error(R.drawable.default_icon_2)//加载错误之后的错误图
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(mContext).load(s).apply(requestOptions).into(holder.mImg);
        } else {
            holder.mImg.setImageResource(R.drawable.default_icon_2);
        }

        holder.itemView.setFocusable(true);
        // The tag carries the bound position, so the focus handler reads the index of the row this
        // view was last bound to.
        holder.itemView.setTag(position);
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogsOut.v(TAG, "down Item hasfocus:--" + hasFocus + "--" + position);
                if (hasFocus) {
                    // On focus, the index is stored and reported to the listener before the visual
                    // changes start.
                    currentPosition = ((Integer) holder.itemView.getTag()).intValue();
                    if (mSelectListener != null) {
                        mSelectListener.onItemSelect(holder.itemView, currentPosition);
                    }
                    holder.mTxt.setText(title);

                    // 动画
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.anim11);
                    // Selection, which drives the marquee, is cleared when the animation starts
                    // and set again when it ends.
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation arg0) {
                            holder.mTxt.setSelected(false);
                        }

                        @Override
                        public void onAnimationRepeat(Animation arg0) {
                        }

                        @Override
                        public void onAnimationEnd(Animation arg0) {
                            // 设置滚动
                            holder.mTxt.setSelected(true);
                        }
                    });

                    holder.itemView.startAnimation(animation);
                    holder.mTxt.setSelected(true);
                    // The one-argument setTextSize uses scaled-pixel units, while the reset on
                    // blur uses raw pixels from mDefaultTextSize, so the two sizes are given in
                    // different units.
                    holder.mTxt.setTextSize(20);
                    holder.mTxt.setScaleX(1.1f);
                    holder.mTxt.setScaleY(1.1f);
                    holder.mTxt.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    // A limit of -1 repeats the marquee without end; it only scrolls while the
                    // text view is selected.
                    holder.mTxt.setMarqueeRepeatLimit(-1);
                    holder.mTxt.invalidate();
                    // Raises the text view above its siblings in the row, so the scaled-up text
                    // draws over them.
                    holder.mTxt.bringToFront();
                } else {
                    // Losing focus stops the animation and the scrolling. The larger text size and
                    // scale set on focus are restored to their defaults.
                    holder.itemView.clearAnimation();
                    holder.mTxt.setSelected(false);
                    holder.mTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.mDefaultTextSize);
                    holder.mTxt.setScaleX(1f);
                    holder.mTxt.setScaleY(1f);
                }
            }
        });

        // When this row matches setSelectedPosition, the listener is told as soon as the row is
        // bound, even without focus. Because setSelectedPosition rebinds all rows, the report
        // repeats on every bind of that row.
        if (selectedPosition == position) { // 用参数position来设置
            if (mSelectListener != null) {
                currentPosition = ((Integer) holder.itemView.getTag()).intValue();
                mSelectListener.onItemSelect(holder.itemView, currentPosition);
            }
        }

        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the reported index follows the
                    // row even if rows moved after binding.
                    int pos = holder.getLayoutPosition();
                    mListener.onItemClick(v, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mListener.onItemLongClick(v, pos);
                    return true;
                }
            });
        }

        // Only the media code of the last channel survives the loop. With no channels, or a null
        // channel list, it stays null and null is passed to the lookups below.
        String onlineMediacode = null;
        List<Channels> channels = program.getChannels();
        if (channels != null) {
            for (int j = 0; j < channels.size(); j++) {
                Channels channel = channels.get(j);
                onlineMediacode = channel.getOnlineMediacode();

            }
        }

        // Favourites are looked up in the VOD scope, with the flag passed as the string "true".
        boolean isFav = DB_DAO.getInstance(mContext).isFav(activeCode, onlineMediacode, "true", "VOD");
        if (isFav) {
            holder.mImg_program_fav.setVisibility(View.VISIBLE);
        } else {
            holder.mImg_program_fav.setVisibility(View.GONE);
        }

        int record = DB_DAO.getInstance(mContext).getRecord(activeCode, onlineMediacode);

        int duration = DB_DAO.getInstance(mContext).getRecordLength(activeCode, onlineMediacode);

        // getRecord returns -1 when no progress is stored, and the label is hidden. Otherwise both
        // the stored position and the stored length are formatted by TimeUtils and joined with
        // "/".
        if (record != -1) {
            holder.mProgram_time.setVisibility(View.VISIBLE);
            holder.mProgram_time.setText(TimeUtils.generateTime(record) + "/" + (TimeUtils.generateTime(duration)));
        } else {
            holder.mProgram_time.setVisibility(View.GONE);
        }

    }

    public void setOnItemClickListener(
            OnItemClickListener listener) {
        this.mListener = listener;
    }

    //定义接口
    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.mSelectListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        View view = mInflater.inflate(R.layout.home_down_item, arg0, false);
        ViewHolder holder = new ViewHolder(view);
        holder.mImg = view.findViewById(R.id.id_index_gallery_item_image);
        holder.mTxt = view.findViewById(R.id.id_index_gallery_item_text);
        // Read before any binding changes the size, so it holds the layout's own value.
        holder.mDefaultTextSize = holder.mTxt.getTextSize();
        holder.mImg_program_fav = view.findViewById(R.id.program_fav);
        holder.mProgram_time = view.findViewById(R.id.program_time);
        holder.mRelativeLayout = view.findViewById(R.id.id_index_gallery_item_rela);
        return holder;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        LogsOut.v(TAG, "adapter onkey");
        // Returns false, so key events are never consumed here and continue to normal handling.
        return false;
    }

    /**
     * Takes a raw List and does not call notify, so the caller must refresh the view after
     * swapping data.
     */
    public void setDatas(List mData) {
        this.mDatas = mData;
    }

    /**
     * 用于判断TextView中文本是否超出范围
     *
     * @param view
     * @return
     */
    public static boolean isOverFlowed(TextView view) {
        // Compares the measured width of the whole text with the content width. For example, width
        // 200 with padding 10 on each side gives 180, so text measuring 190 counts as overflowed.
        int vw = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        // 注意view的画笔支持查找到这个画笔的绘制范围
        float w = view.getPaint().measureText(view.getText().toString());
        return w > vw;
    }


    /**
     * 设置此adapter中默认选中项的索引。此方法询问项索引位置。
     *
     * @param position-要设置的adapter中选择的当前项目的位置
     */
    public void setSelectedPosition(int position) {
        // Rebinds every row, so the matching row reports itself to the select listener during its
        // bind.
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
