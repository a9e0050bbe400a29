/*
 * Drives the home screen's top bar as a RecyclerView of plain title strings. Binding sets each
 * title, the background selector and focusability, and attaches click and focus handlers when
 * their listeners exist. It then asks the row matching the selected index to take focus and
 * colours the clicked row. setSelectedPosition and setClickedPosition each store an index and
 * rebind every row, which is how focus and highlight are moved from outside. Listeners must be set
 * before binding to be attached.
 */
package com.zaltatro.efile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

/**
 * 首页顶部栏适配器
 */
public class HomeTopAdapter extends RecyclerView.Adapter<HomeTopAdapter.MyViewHolder> {
    private static final String TAG = "HomeTopAdapter:wqm";
    private List<String> list;
    private ItemClickListener mItemClickListener;
    private OnItemSelectListener mItemSelectListener;
    private Context mContext;

    /**
     * Row coloured with the highlight colour; -1 colours none.
     */
    private int clickedPosition = -1;    //被点击到的选项的索引
    private int lastClickedPosition = -1;//上一次被点击到的选项的索引
    /**
     * Row that requests focus when bound; -1 matches none.
     */
    private int selectedPosition = -1;  // 选中的位置
    private int lastSelectedPosition = 0;// 上一次被选中项位置








    public int getClickedPosition() {
        return clickedPosition;
    }

    public HomeTopAdapter(Context context, List<String> list) {
        this.list = list;
        this.mContext = context;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int arg0) {
        if (list != null) {
            return list.get(arg0);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    /**
     * 绑定视图 与组件
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        LogsOut.v(TAG, "onBindViewHolder()->position=" + position + ";clickedPosition=" + clickedPosition + ";selectedPosition=" + selectedPosition);
        if (list != null) {
            String title = list.get(position);

            holder.mTextView.setText(title);
            holder.itemView.setBackgroundResource(R.drawable.home_list_selector);
            holder.itemView.setFocusable(true);
            holder.itemView.setTag(position);
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the position captured at bind time; each notify call rebinds the
                        // row and refreshes that position.
                        mItemClickListener.onItemClick(holder.itemView, position);
                    }
                });
            }

            if (mItemSelectListener != null) {

                holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Forwards both gaining and losing focus, together with the flag, so the
                        // listener sees each change.
                        mItemSelectListener.onItemSelect(v, position, hasFocus);
                    }
                });
            }

            if (selectedPosition == position) {
                // Focus is requested during binding, so every rebind of this row after
                // setSelectedPosition asks for focus again.
                holder.itemView.requestFocus();
            }

            // 设置选中效果
            if (clickedPosition == position) {
                // Each bind sets one of the two colours, so a recycled row never keeps the
                // highlight of another position.
                holder.mTextView.setTextColor(mContext.getResources().getColor(R.color.myYellow));
            } else {
                holder.mTextView.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
            }

        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        View view = LayoutInflater.from(arg0.getContext()).inflate(R.layout.home_list_item, arg0, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImageView = null;
        public TextView mTextView = null;
        public RelativeLayout mRela = null;

        public MyViewHolder(View convertView) {
            super(convertView);
            mRela = convertView.findViewById(R.id.home_item_parent_rela);
            mImageView = convertView.findViewById(R.id.home_recycle_img);
            mTextView = convertView.findViewById(R.id.home_recycle_title);
        }
    }


    // item点击接口
    public interface ItemClickListener {

        public void onItemClick(View view, int position);

    }

    //定义item选中的回调函数
    public interface OnItemSelectListener {
        public void onItemSelect(View view, int position, boolean hasFocus);
    }

    public interface OnFocusChangeListener {
        public void onFocusChange(int position);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Sets the same field as setOnItemSelectListener; whichever is called last is the one used.
     */
    public void setOnItemSelectedListener(OnItemSelectListener listener) {
        this.mItemSelectListener = listener;
    }

    /**
     * 设置当前项索引，包括要显示的选定颜色。
     *
     * @param position-要设置的adapter中选择的当前项目的位置
     */
    public void setSelectedPosition(int position) {
        // Rebinds every row, so the row at this index requests focus during its bind.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    /**
     * 点击监听事件
     *
     * @param listener
     */
    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.mItemSelectListener = listener;
    }


    /**
     * 设置当前点击项索引，包括要显示的选定颜色。
     *
     * @param position-要设置的adapter中选择的当前项目的位置
     */
    public void setClickedPosition(int position) {
        // Rebinds every row, so the new index gets the yellow colour and the old one goes back to
        // white.
        this.clickedPosition = position;
        notifyDataSetChanged();
    }




}
