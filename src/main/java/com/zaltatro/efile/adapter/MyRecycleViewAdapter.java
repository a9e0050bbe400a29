/*
 * Shows a list of items as text rows in a RecyclerView and forwards item click, focus and key
 * events to optional outside listeners. The adapter itself acts as the click, key and focus
 * listener of every row view. It learns which item fired from the position that onBindViewHolder
 * writes into the view's tag. It also keeps a clicked position, and that row is painted black when
 * bound.
 */
package com.zaltatro.efile.adapter;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class MyRecycleViewAdapter extends RecyclerView.Adapter<MyRecycleViewAdapter.MyHolder>  //泛型<ViewHolder>
        implements View.OnClickListener,
        View.OnKeyListener,
        View.OnFocusChangeListener {

    /**
     * Key callback; its return value becomes the result of onKey, so returning true consumes the
     * key.
     */
    public interface OnRecyclerViewItemKeyListener {
        boolean onKey(View v, int position, int keyCode, KeyEvent event);
    }
    public interface OnRecyclerViewItemSelectedListener {
        public void onSelected(View v, int position, boolean hasFocus);
    }
    public interface OnRecyclerViewItemClickListener {
        public void onClick(View v, int position);
    }

    private static final String TAG = "MyRecycleViewAdapter:wqm";
    /**
     * Raw list; each row shows the element's toString(), so non-String elements also display.
     */
    private List mList;

    // 三个回调接口
    private OnRecyclerViewItemClickListener 			    mOnItemClickListener 			= null;
    private OnRecyclerViewItemSelectedListener 			    mOnItemSelectedListener 		= null;
    private OnRecyclerViewItemKeyListener 			        mOnItemKeyListener 			    = null;

    //存储"last" click && selected的位置
    private int last_position_selected = 0;
    /**
     * Starts at 0, so the first row is drawn black until another position is set.
     */
    private int last_position_clicked = 0;

    //构造方法
    public MyRecycleViewAdapter(List<String> mList){
        this.mList = mList;
    }
    /**
     * Stores the position only; visible rows keep their colors until they are rebound, for example
     * after notifyDataSetChanged.
     */
    public void setClicked(int position) {
        last_position_clicked = position;
    }
    public void setSelected(int position) {
        last_position_selected = position;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        LogsOut.v(TAG, "onBindViewHolder绑定数据：position=" + position
                + ";size=" + getItemCount());
        // Holders move between positions, so the position tag is rewritten on every bind; the
        // listeners read it back as an int.
        holder.textView.setText(mList.get(position).toString());

        // 设置Tag为position，各个listener通过它取得位置
        holder.itemView.setTag(position);
        //被点击的item文字为黑色，其余为白色
        holder.textView.setTextColor(Color.WHITE);
        // White is applied first, so a recycled holder that was black resets unless it is at the
        // clicked position.
        if(last_position_clicked == position){
            holder.textView.setTextColor(Color.BLACK);
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is used for layout parameters, but attachToRoot is false because RecyclerView
        // attaches the view itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.series_parter_item,parent,false);
        return new MyHolder(view);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView textView;
        public MyHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.series_item);

            // Listeners are attached once per holder rather than on every bind, and all of them
            // are this adapter.
            view.setOnKeyListener(MyRecycleViewAdapter.this);
            view.setOnClickListener(MyRecycleViewAdapter.this);
            view.setOnFocusChangeListener(MyRecycleViewAdapter.this);
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener l) {
        mOnItemClickListener = l;
    }
    public void setOnItemSelectedListener(OnRecyclerViewItemSelectedListener l) {
        mOnItemSelectedListener = l;
    }
    public void setOnItemKeyListener(OnRecyclerViewItemKeyListener l) {
        mOnItemKeyListener = l;
    }

    // 处理MyHolder中item view的事件，转给外部回调
    @Override
    public void onClick(View v) {
        // The position comes from the tag written during binding, so it matches the item last
        // bound to this view.
        int position = (int) v.getTag();
        LogsOut.v(TAG, "recycle的点击事件position=" + position);
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onClick(v, position);
        }
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is passed through, so the listener hears about focus being both gained and
        // lost.
        int position = (int) v.getTag();
        LogsOut.v(TAG, "recycle的item选择事件,position=" + position);
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onSelected(v, position, hasFocus);
        }
    }
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        int position = (int) v.getTag();
        LogsOut.v(TAG, "recycle的按键事件position=" + position);
        if (mOnItemKeyListener != null) {
            return mOnItemKeyListener.onKey(v, position, keyCode, event);
        }
        // With no listener the key is not consumed, and normal key handling continues.
        return false;
    }
}
