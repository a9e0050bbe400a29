/*
 * Shows a list of items as text rows in a RecyclerView, each row reading toString of its item. The
 * adapter is itself the click, key and focus listener for every row: each event reads the row's
 * position from the view tag set in onBindViewHolder and is forwarded to an optional callback. Two
 * stored positions style the rows: the clicked one gets a yellow background and the playing one
 * black text, and setClicked and setPlay redraw all rows when they change.
 */
package com.zaltatro.efile.jointv.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class MyRecycleViewAdapter extends RecyclerView.Adapter<MyRecycleViewAdapter.MyHolder> implements View.OnClickListener, View.OnKeyListener, View.OnFocusChangeListener {

    /**
     * A raw List; the constructor supplies a List of String, and rows only call toString on the
     * items.
     */
    private List mList;
    private static final String TAG = "MyRecycleViewAdapter:wqm";
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private OnRecyclerViewItemKeyListener mOnItemKeyListener = null;
    private OnRecyclerViewItemSelectedListener mOnItemSelectedListener = null;
    private Context context;
    private String name;

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        LogsOut.v(TAG, "onBindViewHolder绑定数据：position=" + position + ";size=" + getItemCount());
        // Uses toString, so each item shows as its own text.
        holder.textView.setText(mList.get(position).toString());

        View view = holder.itemView;
        // Stored on every bind, so after a move the tag holds the new position once the row is
        // rebound; the listeners cast it back to int.
        view.setTag(position);

        // Every row is first reset to white on blue because holders are recycled, then the two
        // positions override it; a row that is both playing and clicked ends with black text on
        // yellow.
        holder.textView.setTextColor(Color.WHITE);
        holder.textView.setBackground(context.getDrawable(R.color.myblue));

        if (last_position_play == position) {
            holder.textView.setTextColor(Color.BLACK);
        }
        if (last_position_clicked == position) {
            holder.textView.setBackground(context.getDrawable(R.color.myYellow));
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView iv_his;

        /**
         * Registers the adapter as listener once per created view, not on each bind.
         */
        public MyHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.series_item);
            iv_his = itemView.findViewById(R.id.series_item_his);

            itemView.setOnKeyListener(MyRecycleViewAdapter.this);
            itemView.setOnClickListener(MyRecycleViewAdapter.this);
            itemView.setOnFocusChangeListener(MyRecycleViewAdapter.this);
        }
    }

    @Override
    public void onClick(View v) {
        int position = (int)v.getTag();
        LogsOut.v(TAG, "recycle的点击事件position=" + position);
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onClick(v, position);
        }
    }

    public MyRecycleViewAdapter(List<String> list) {
        this.mList = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved here for onBindViewHolder; a holder is always created before it is bound, so the
        // field is set by then.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.series_parter_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int position = (int)v.getTag();
        LogsOut.v(TAG, "recycle的item选择事件,position=" + position);
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onSelected(v, position, hasFocus);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Without a callback false is returned, so the key goes on to the default handling such as
        // focus moves.
        int position = (int)v.getTag();
        LogsOut.v(TAG, "recycle的按键事件position=" + position);
        if (mOnItemKeyListener != null) {
            return mOnItemKeyListener.onKey(v, position, keyCode, event);
        }
        return false;
    }

    public interface OnRecyclerViewItemClickListener {
        void onClick(View v, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemSelectedListener {
        void onSelected(View v, int position, boolean hasFocus);
    }

    public void setOnItemSelectedListener(OnRecyclerViewItemSelectedListener listener) {
        this.mOnItemSelectedListener = listener;
    }

    public interface OnRecyclerViewItemKeyListener {
        boolean onKey(View v, int position, int keyCode, KeyEvent event);
    }

    public void setOnItemKeyListener(OnRecyclerViewItemKeyListener listener) {
        this.mOnItemKeyListener = listener;
    }

    /**
     * All start at 0, so before any call row 0 is drawn as both clicked and playing: black text on
     * yellow.
     */
    private int last_position_selected = 0;
    private int last_position_clicked = 0;
    private int last_position_play = 0;


    public void setClicked(int clicked_position) {
        this.last_position_clicked = clicked_position;
        notifyDataSetChanged();
    }

    /**
     * Only stores the position; no rows are redrawn and onBindViewHolder does not read it.
     */
    public void setSelected(int position) {
        this.last_position_selected = position;
    }

    public void setPlay(int position) {
        this.last_position_play = position;
        notifyDataSetChanged();
    }

    public void setName(String s) {
        this.name = s;
    }
}
