/*
 * Binds recommended Program items to vod_detail_recommed_item through data binding and reports
 * each card's focus changes to an external listener. onItemViewHolderCreated attaches a binding to
 * every new item view. convert later fetches that binding, fills it with the program and flushes
 * it at once. convert also tags the card with its layout position, and onFocusChange reads that
 * tag to report which card gained or lost focus.
 */
package com.zaltatro.efile.adapter.vod;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.zaltatro.efile.R;
import com.zaltatro.efile.adapter.MyRecycleViewAdapter;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.databinding.VodDetailRecommedItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class VodDetailRecommendAdapter extends BaseQuickAdapter<Program,BaseDataBindingHolder<VodDetailRecommedItemBinding>> implements View.OnKeyListener, View.OnFocusChangeListener {
    private static final String TAG = "VodDetailRecommendAdapter";

    private boolean isSeriesType;
    private MyRecycleViewAdapter.OnRecyclerViewItemSelectedListener mOnItemSelectedListener =null;
    private boolean isOpenChildLock;
    private Context mContext;

    public VodDetailRecommendAdapter() {
        super(R.layout.vod_detail_recommed_item);
        LogsOut.v(TAG,"new VodDetailRecommendAdapter");
    }

    /**
     * data must be non-null, since the log reads its size.
     */
    public VodDetailRecommendAdapter(int layoutResId, List<Program> data) {
        super(layoutResId, data);
        LogsOut.v(TAG,"new VodDetailRecommendAdapter：data="+data.size());
    }

    @Override
    protected void convert(BaseDataBindingHolder<VodDetailRecommedItemBinding> helper, Program item) {
        // A null item is logged and left unbound, so the card keeps whatever a previous bind set
        // on it.
        if (item==null){
            LogsOut.e(TAG,"error======");
            return;
        }
        LogsOut.e(TAG,"convert()->program="+item.toString());

        // The tag must stay an Integer, because onFocusChange casts it back to int.
        helper.itemView.setTag(helper.getLayoutPosition());
        helper.itemView.setOnKeyListener(this);
        helper.itemView.setOnFocusChangeListener(this);

        VodDetailRecommedItemBinding dataBinding = helper.getDataBinding();
        if (dataBinding != null) {
            dataBinding.setVodRecommedItemProgram(item);
            // Executing pending bindings applies the program to the views during this bind rather
            // than on a later frame, so a recycled card does not briefly show the old program.
            dataBinding.executePendingBindings();
        }
    }

    @Override
    protected void onItemViewHolderCreated(BaseDataBindingHolder viewHolder, int viewType) {
        // Creating the binding here is what lets getDataBinding in convert return a non-null
        // binding.
        DataBindingUtil.bind(viewHolder.itemView);
        LogsOut.v(TAG,"new onItemViewHolderCreated");
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false lets every key event continue to default handling, such as focus
        // movement.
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
}
