/*
 * Binds Program items into vod_programlist_main_item rows through data binding, reusing the
 * binding stored on a recycled row. Each bind writes the row index into the program, sets the
 * program as a binding variable and flushes it. The delete icon shows on every row while
 * editStatus is true. setEditStatus and setClickedPosition both redraw all rows.
 */
package com.zaltatro.efile.adapter.vod;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.databinding.VodProgramlistMainItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class VodProgramListMainAdapter extends BaseAdapter {
    private final static String TAG = "VodProgramListMainAdapter:wqm";
    private List<Program> mList;
    private int clickedPosition = -1;
    private boolean editStatus = false;//编辑模式的控制，默认非编辑模式


   public VodProgramListMainAdapter(List<Program> list) {
       mList = list;
       LogsOut.v(TAG,"数据长度："+(mList!=null?mList.size():"0"));
   }

   public int getClickedPosition() { return clickedPosition; }

   @Override
   public int getCount() {
       if (mList != null){
           return mList.size();
       }
       return 0;
   }

   @Override
   public Object getItem(int position) {
       if (mList != null){
           return mList.get(position);
       }

       return position;
   }

   @Override
   public long getItemId(int position) { return position; }

    public List<Program> getList() { return mList; }

    @Override
   public View getView(int position, View view, ViewGroup parent) {
       VodProgramlistMainItemBinding binding;

       // A recycled row was inflated through DataBindingUtil, so getBinding returns its existing
       // binding.
       if (view==null){
           LayoutInflater inflater= LayoutInflater.from(parent.getContext());
           binding = DataBindingUtil.inflate(inflater, R.layout.vod_programlist_main_item, parent, false);
       }else {
           binding=DataBindingUtil.getBinding(view);
       }
        //编辑状态下，是否显示删除图标
        binding.itemDelete.setVisibility(editStatus?View.VISIBLE:View.GONE);

        Program program = (Program) getItem(position);
        // The program's index is rewritten on every bind, so it follows the current row position
        // after the list changes.
        program.setIndexNative(position);
        binding.setVariable(124,program);
        // Flushing here makes the row show this program before it is returned, not on a later
        // frame.
        binding.executePendingBindings();
        return binding.getRoot();
   }

   public void setClickedPosition(int position) {
       LogsOut.v(TAG, "setClickedPosition()->clickedPosition=" + position);
       clickedPosition = position;
       notifyDataSetChanged();
   }

    public void setEditStatus(boolean editStatus){
        this.editStatus=editStatus;
        // Redraws every row, so the delete icon appears or disappears on all of them together.
        notifyDataSetChanged();
    }
    public boolean isEditStatus() {
        return editStatus;
    }
}
