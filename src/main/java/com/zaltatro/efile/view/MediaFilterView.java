/*
 * Builds rows of focusable filter choices from TagInfo lists and reports choices and resets to one
 * OnClickCategoryListener. Each add call inflates a titled row whose RadioGroup holds one
 * FilterRadioButton per tag, with tags marked checked preselected. The first non-empty call also
 * places a reset button ahead of the rows. filterList, the accumulated tags, decides whether a
 * call counts as the first. Clicking reset drops that list and removes every child.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.rycleview.ItemImpl.TagInfo;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class MediaFilterView extends LinearLayout implements
        RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private List<TagInfo> filterList = null;
    private LayoutInflater inflater;
    private OnClickCategoryListener mListener;
    private static final String TAG = "MediaFilterView";

    public MediaFilterView(Context context) {
        this(context, null);
    }

    public MediaFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Builds one styled, focusable button per tag; margins and padding are raw pixels, and the
     * text size is in scaled pixels.
     */
    private FilterRadioButton newRadioButton(final TagInfo filter) {
        final FilterRadioButton radioButton = new FilterRadioButton(getContext(), filter);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = 10;
        params.rightMargin = 10;
        radioButton.setLayoutParams(params);
        radioButton.setPadding(10, 0, 10, 0);    //添加对对应的内填充
        radioButton.setBackgroundResource(R.drawable.typelistselector_color); //背景
        radioButton.setButtonDrawable(android.R.color.transparent);    //使用指定的绘图资源来绘制按钮图形
        radioButton.setTextColor(getResources().getColorStateList(R.color.focus_text_selector9));
        radioButton.setTextSize(20);    // 文本大小
        radioButton.setGravity(Gravity.CENTER);    //  文本水平和垂直方向居中
        radioButton.setText(filter.getText());  //文本
        radioButton.setClickable(true);
        radioButton.setFocusable(true);  //按钮可聚焦
        //按钮的聚焦监听事件
        radioButton.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On gaining focus, rightward focus points at the id one higher, so moving right
                // follows consecutive ids; any failure is printed and ignored.
                if (hasFocus) {
                    try {
                        v.setNextFocusRightId(v.getId() + 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                LogsOut.v(TAG, "焦点变化：" + hasFocus + ";v=" + v.getId());
            }
        });
        return radioButton;
    }

    public void add(String title, List<TagInfo> filterList) {
        // An empty list is ignored. Only the first non-empty call, while filterList is empty,
        // creates the reset button and keeps a copy of the passed list. Later calls add their items
        // to that same list.
        if (filterList.size() > 0) {   //过滤信息
            Button btnReset = null;
            boolean isMax = false;
            if(ListUtil.isEmpty(this.filterList)) {
                this.filterList = new ArrayList<TagInfo>(filterList);
                btnReset = new Button(getContext());
                btnReset.setText(getResources().getText(R.string.textview_reset));
                addView(btnReset, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                // The reset id comes from the first list's size, e.g. 4 tags give 12.
                btnReset.setId(filterList.size() * 3);
                isMax = true;
                btnReset.setFocusable(true);
                btnReset.setClickable(true);
                btnReset.setBackgroundResource(R.drawable.typelistselector_color);
                btnReset.setTextColor(getResources().getColor(R.color.white));
                btnReset.setTextSize(20);
                btnReset.setOnClickListener(this);
                // Pointing up and right at itself keeps focus on the reset button in those
                // directions.
                btnReset.setNextFocusUpId(btnReset.getId());
                btnReset.setNextFocusRightId(btnReset.getId());
            } else {
                this.filterList.addAll(filterList);
            }
            // Every call, first or not, appends a new titled row after the existing children.
            View view = inflater.inflate(R.layout.layout_media_filter, null);
            addView(view);
            TextView textView = (TextView) view.findViewById(R.id.line_title);
            textView.setText(title);
            RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.container);
            // Iterates the passed list, not the accumulated field, so each row shows only its own
            // tags.
            for (TagInfo filter : filterList) {// 过滤按钮信息
                FilterRadioButton radioButton = newRadioButton(filter);
                radioGroup.addView(radioButton);// 添加到RadioGroup中
                if (filter.isChecked()) {
                    // 判断默认的按钮
                    radioGroup.check(radioButton.getId());
                }
                // Only buttons built in the same call as the reset button send up-focus to it.
                if (isMax && null != btnReset) {
                    radioButton.setNextFocusUpId(btnReset.getId());
                }
            }
            // Attached after the loop, so the preselections above never reach the listener.
            radioGroup.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        LogsOut.v(TAG, "onCheckedChanged(),checkedId=" + checkedId + ",group=" + group.getId());
        LogsOut.v(TAG, "count:" + group.getChildCount() + ";checked=" + group.getCheckedRadioButtonId() +
                ";index=" + group.indexOfChild(group.findViewById(checkedId)));
        if (mListener != null) {
            // Forwards the group and the newly checked id.
            mListener.click(group, checkedId);
        }
    }

    @Override
    public void onClick(View v) {
        LogsOut.v(TAG, "点击重置按钮");
        // Drops the accumulated list and removes the rows and reset button, then reports the
        // clicked view.
        this.filterList = null;
        removeAllViews();
        if (mListener != null) {
            mListener.click(v);
        }
    }

    public void setfilterList(List<TagInfo> list) {
        // Keeps the caller's list itself, not a copy, so a later add may append to it.
        filterList = list;
    }

    public void setOnClickCategoryListener(OnClickCategoryListener listener) {
        mListener = listener;
    }

    /**
     * One callback passes the RadioGroup and checked id for a filter choice; the other passes the
     * clicked view for a reset.
     */
    public interface OnClickCategoryListener {
        void click(RadioGroup radioGroup, int checkedId);

        void click(View v);
    }
}
