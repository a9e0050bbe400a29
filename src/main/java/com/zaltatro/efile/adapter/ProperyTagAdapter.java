/*
 * Supplies tag rows built from TagInfo objects and reports, through isSelectedPosition, which
 * position counts as selected. The clicked and selected positions are plain ints that both start
 * at 0, and each setter calls notifyDataSetChanged. Every getView call inflates a new tag_item
 * view and attaches click handlers that only log the position and text.
 */
package com.zaltatro.efile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.rycleview.ItemImpl.OnInitSelectedPosition;
import com.zaltatro.efile.rycleview.ItemImpl.TagInfo;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class ProperyTagAdapter extends BaseAdapter implements OnInitSelectedPosition {

    private static final String TAG = "ProperyTagAdapter";
    private List<TagInfo> mDataList;
    private Context mContext;
    /**
     * Both default to 0, so the first tag starts out as the clicked and selected one.
     */
    private int clickedPosition = 0;// 定义当前的位置
    private int selectedPos = 0;// 定义当前的位置

    public ProperyTagAdapter(Context context, List<TagInfo> packages) {
        mContext = context;
        mDataList = packages;
    }

    public int getClickedPosition() {
        return clickedPosition;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no null check here; with a null list getCount returns 0, so a caller that stays
        // within the count does not reach this.
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getSelectedPosition() {
        return selectedPos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so each call inflates a new view and looks up its text view
        // again.
        View view = LayoutInflater.from(mContext).inflate(R.layout.tag_item, null);
        TextView tvTag = view.findViewById(R.id.tv_tag);
        TagInfo tagInfo = mDataList.get(position);
        tvTag.setText(tagInfo.getText());
        // The view's tag holds the TagInfo itself rather than a holder.
        view.setTag(tagInfo);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The logged position is the one captured when this view was built.
                LogsOut.v(TAG, "view" + position + mDataList.get(position).getText().toString());
            }
        });
        tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogsOut.v(TAG, "textclick" + position + mDataList.get(position).getText().toString());
            }
        });

        return view;
    }

    //下面是一些交互部分
    public void setClickedPosition(int clickedPosition) {
        // Stores the index and notifies so that the rows are rebuilt.
        this.clickedPosition = clickedPosition;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPos) {
        // Changes the answer isSelectedPosition gives from now on and asks for a redraw.
        this.selectedPos = selectedPos;
        notifyDataSetChanged();
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Only the stored selected position counts as selected.
        if (position == selectedPos) {
            return true;
        } else {
            return false;
        }
    }
}
