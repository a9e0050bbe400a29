/*
 * Renders a numbered list on vod_num_item and reports focus changes of each row to a listener set
 * from outside. convert marks the row whose layout position equals selectedIndex with a play
 * background and empty text, and numbers every other row from one. Each row view carries its
 * layout position as a tag, which onFocusChange reads back to tell the listener which row gained
 * or lost focus.
 */
package com.zaltatro.efile.adapter.vod;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltatro.efile.R;
import com.zaltatro.efile.adapter.MyRecycleViewAdapter;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

/**
 * desc  剧集集数列表
 */
public class SeriesDetailNumAdapter extends BaseQuickAdapter implements View.OnKeyListener,
        View.OnFocusChangeListener{
    private static final String TAG = "SeriesDetailNumAdapter";
    /**
     * Starts at 0, so the first row carries the play marker until setSelectedIndex is called.
     */
    private int selectedIndex;
    private MyRecycleViewAdapter.OnRecyclerViewItemSelectedListener mOnItemSelectedListener =null;


    public SeriesDetailNumAdapter( List data) {
        super(R.layout.vod_num_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        LogsOut.v(TAG,"位置1："+helper.getLayoutPosition()+";位置2="+helper.getAdapterPosition()+";位置3="+getHeaderLayoutCount());
        if (selectedIndex==helper.getLayoutPosition()){
            helper.setBackgroundResource(R.id.tv_tag,R.drawable.media_play);
            helper.setText(R.id.tv_tag,"");
        }else{
            helper.setBackgroundResource(R.id.tv_tag,R.drawable.trans);
            // The label is one-based: position 0 is labelled "1" and position 4 is labelled "5".
            helper.setText(R.id.tv_tag,(helper.getLayoutPosition()+1)+"");
        }
        // The tag must stay an Integer, because onFocusChange unboxes it with a cast.
        helper.itemView.setTag(helper.getLayoutPosition());
        helper.itemView.setOnKeyListener(this);
        helper.itemView.setOnFocusChangeListener(this);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogsOut.v(TAG,"绑定方法");
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false leaves every key event to the default handling.
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int position=(int)v.getTag();
        LogsOut.v(TAG, "recycle的item选择事件,position=" + position);
        if (mOnItemSelectedListener!=null){
            mOnItemSelectedListener.onSelected(v,position,hasFocus);
        }
    }

    /**
     * item 选中回调接口
     */
    public interface OnRecyclerViewItemSelectedListener {
        /**
         * @param v
         * @param position
         * @param selected 是否选中
         */
        void onSelected(View v, int position, boolean selected);
    }

    public void setOnItemSelectedListener(MyRecycleViewAdapter.OnRecyclerViewItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    /**设置点击播放动图
     * @param position
     */
    public void setSelectedIndex(int position){
        // The whole list is notified because both the previously marked row and the newly marked
        // row must be redrawn.
        this.selectedIndex=position;
        this.notifyDataSetChanged();
    }
}
