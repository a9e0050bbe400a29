/*
 * A ViewGroup that turns each ListAdapter item into a child view and lays the children out left to
 * right, starting a new row when the next child would pass this view's width. Children are built
 * only when the adapter notifies its observers of a change, not when setAdapter is called. Each
 * child's view tag is expected to be a TagInfo, and its isSelect flag is shared state: clicks in
 * single-check mode rewrite it, and every layout pass copies it into the child's selected state.
 * In single mode the selected positions go to OnTagSelectListener once from layout after each data
 * change, and again on every click.
 */
package com.zaltatro.efile.rycleview.ItemImpl;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.DensityUtil;
import com.zaltatro.efile.utils.LogsOut;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FlowTagLayout extends ViewGroup {
    private static final String TAG = "FlowTagLayout";
    /**
     * Index of the child that opened the latest row during onMeasure and still waits for its
     * left-margin change; 0 means none is pending, since child 0 never gets one.
     */
    private int reLinepositon;
    /**
     * Width of child 0 in pixels including its horizontal margins, taken before onMeasure swaps in
     * a fixed width; it becomes the left margin of a child that starts a new row.
     */
    private int realChildWidth0;
    private int firstChildX;//第一个标签的屏幕X坐标
    private int secondChildX;
    /**
     * Check modes for setTagCheckedMode; only FLOW_TAG_CHECKED_SINGLE changes selection on a tap,
     * and in the other two modes the click handler does nothing.
     */
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;
    /**
     * True once layout has reported the initial single selection to OnTagSelectListener; each
     * adapter data change resets it, so the report happens once per reload.
     */
    private boolean isSetListener=false;
    /**
     * Set after the pending left-margin change for a new row has been applied, and cleared when
     * another row starts.
     */
    private boolean isOnMeasure=false;

    OnTagClickListener mOnTagClickListener;
    OnTagSelectListener mOnTagSelectListener;
    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;

    ListAdapter mAdapter;
    /**
     * Per-position checked flags that single-mode clicks use to choose between deselecting and
     * selecting; reloadData sets each one to false.
     */
    private SparseBooleanArray mCheckedTagArray = new SparseBooleanArray();
    AdapterDataSetObserver mDataSetObserver;
    /**
     * Index of the last child found with a selected TagInfo in onLayout.
     */
    private int selectPositon=0;
    Context context;
    public FlowTagLayout(Context context) {
        super(context);
        this.context=context;
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }
    /**
     * Rebuilds every child from the adapter and is called by the data-set observer. Each position
     * gets a fresh view (null convertView), zero-margin wrap-content MarginLayoutParams that the
     * casts in measure and layout rely on, and a click handler that captures its position.
     */
    private void reloadData() {
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            mCheckedTagArray.put(i, false);
            final View childView = mAdapter.getView(i, null,this);
            addView(childView, new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            final int position = i;
            childView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an already checked tag clears it and reports an empty selection, and
                    // tapping any other tag makes it the only selection. Example: with tag 1
                    // checked, tapping tag 3 clears all flags, checks 3 and reports [3].
                    if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
                        TagInfo outTagInfo = (TagInfo) childView.getTag();
                        if (mCheckedTagArray.get(position)) {
                            mCheckedTagArray.put(position, false);
                            childView.setSelected(false);
                            if (mOnTagClickListener != null) {
                                mOnTagClickListener.onItemClick(FlowTagLayout.this, childView, position);
                            }
                            //点击就回传
                            if (mOnTagSelectListener != null) {
                                try {
                                    mOnTagSelectListener.onItemSelect(FlowTagLayout.this, new ArrayList<Integer>());
                                    LogsOut.v(TAG,"系统调用mOnTagSelectListener");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // Clears every position; this assumes the child index equals the
                            // adapter position and that every child carries a TagInfo tag.
                            for (int i = 0; i < mAdapter.getCount(); i++) {
                                mCheckedTagArray.put(i, false);
                                View view = getChildAt(i);
                                view.setSelected(false);
                                TagInfo tagInfo = (TagInfo) view.getTag();
                                tagInfo.setSelect(false);
                            }
                            mCheckedTagArray.put(position, true);
                            childView.setSelected(true);
                            outTagInfo.setSelect(true);
                            if (mOnTagClickListener != null) {
                                mOnTagClickListener.onItemClick(FlowTagLayout.this, childView, position);
                            }
                            if (mOnTagSelectListener != null) {
                                // Arrays.asList gives a fixed-size list holding just this
                                // position.
                                mOnTagSelectListener.onItemSelect(FlowTagLayout.this, Arrays.asList(position));
                                LogsOut.v(TAG,"系统调用mOnTagSelectListener2");
                            }
                        }
                    }

                }
            });
        }

    }
    /**
     * Children inflated from XML also get MarginLayoutParams, so the casts in onMeasure and
     * onLayout hold for them too.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }
    public int getmTagCheckMode() {
        return mTagCheckMode;
    }

    private List<Integer> integers;
    /**
     * Places children in rows at their measured sizes. A child wraps when the running x plus its
     * width and horizontal margins exceeds this view's width, and the row top moves down by that
     * child's height plus vertical margins. Horizontal positions use widths only, so margins count
     * only in the wrap test. Example: at width 300, three 120-wide children without margins go to
     * x 0 and x 120, and the third (240+120=360) wraps to x 0.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        LogsOut.v(TAG,"onLayout");
        int width = getWidth();
        int cCount = getChildCount();
        int curX = 0;//存放当前child的左上角的X坐标
        int curY = 0;//存放当前child的左上角的Y坐标
        for (int i = 0; i < cCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == GONE) {
                continue;
            }
            int cWidth = childView.getMeasuredWidth();
            int cHeight = childView.getMeasuredHeight();
            MarginLayoutParams mlp = (MarginLayoutParams) childView.getLayoutParams();
            int cl = 0, ct = 0, cr = 0, cb = 0;
            if (curX + cWidth + mlp.leftMargin + mlp.rightMargin > width) { // 换行了
                curX = 0;
                curY += cHeight + mlp.topMargin + mlp.bottomMargin;
                LogsOut.v(TAG,"换行-----i="+i+";mlp.leftMargin="+mlp.leftMargin+";childWidth="+cWidth);
            }
            ct = curY + mlp.topMargin;
            cb = curY + mlp.topMargin + cHeight;
            cl = curX;
            cr = curX + cWidth;
            curX = curX + cWidth;
            childView.layout(cl, ct, cr, cb);

            // Each child's selected state is copied from its TagInfo here, so a selection set on
            // the data shows after the next layout.
            TagInfo tagInfo= (TagInfo) childView.getTag();
            if(tagInfo!=null)
            {
                childView.setSelected(tagInfo.isSelect());
                if(!tagInfo.isChecked())
                {
                    TextView textView=childView.findViewById(R.id.tv_tag);
                }
                // In single mode the selected index is reported once per data reload; if the
                // listener throws, isSetListener stays false and the next layout tries again.
                if(tagInfo.isSelect())
                {
                    selectPositon=i;
                    if(mTagCheckMode== FlowTagLayout.FLOW_TAG_CHECKED_SINGLE)
                    {
                        integers=new ArrayList<>();
                        integers.add(selectPositon);
                        if(mOnTagSelectListener!=null&&isSetListener==false)
                        {
                            try {
                                mOnTagSelectListener.onItemSelect(FlowTagLayout.this,integers);
                                isSetListener=true;
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                        LogsOut.v(TAG,"系统调用mOnTagSelectListener5");
                    }
                }
            }
        }

    }
    /**
     * Measures each child against this view's own specs and adds its margins, then sums the rows
     * to size itself. Under EXACTLY the spec size wins; otherwise the widest row and the summed
     * heights are used.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        LogsOut.v(TAG,"onMeasure");
        int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int cCount = getChildCount();
        int cWidth = 0;
        int cHeight = 0;
        // 记录如果是wrap_content，记录宽和高
        int width = 0;
        int height = 0;
        /**
         * 记录每一行的宽度，width不断取最大宽度
         */
        int tmpWidth = 0;
        /**
         * 每一行的高度，累加至height
         */
        int tmpHeight = 0;

        for (int i = 0; i < cCount; i++) {
            View childView = getChildAt(i);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);


            cWidth = childView.getMeasuredWidth();
            cHeight = childView.getMeasuredHeight();

            MarginLayoutParams mlp = (MarginLayoutParams) childView.getLayoutParams();
            cWidth += mlp.leftMargin + mlp.rightMargin;
            cHeight += mlp.topMargin + mlp.bottomMargin;
            // Child 0 keeps its real width in realChildWidth0 and its screen x in firstChildX, but
            // for row fitting it counts as 100 dp; at density 2 that is 200 px whatever its
            // measured width.
            if(i==0)
            {
                int[] location = new int[2];
                childView.getLocationOnScreen(location);
                firstChildX=location[0];
                realChildWidth0=cWidth;
                LogsOut.v(TAG,"标签0的位置"+firstChildX+" 宽度"+realChildWidth0);
                cWidth= (int) (DensityUtil.getDensity(getContext())*100);
                childView.setLayoutParams(mlp);
            }
            // A child that would push the row past the spec width opens a new row: the finished
            // row's width updates the maximum, and the new child's height starts the next row and
            // is added to height.
            if (tmpWidth + cWidth > wSpecSize) {// 换行了
                width = Math.max(width, Math.max(tmpWidth, cWidth));// 记录tmpWidth和cWidth中较大的那个
                tmpWidth = cWidth;// 换行了，tmpWidth从新的一行开始
                height += cHeight;// 换行了，将当前child的高度累加到总的height
                tmpHeight = cHeight;// 换行了,tmpHeight从新的一行开始
                LogsOut.v(TAG,"换行了i="+i+"="+cWidth);
                reLinepositon=i;
                isOnMeasure=false;
            } else { // 没有换行了，不断累加当前行的宽度
                tmpWidth += cWidth;
                tmpHeight = Math.max(tmpHeight, cHeight);// 不断取这一行中较高的
            }
            // Right after a row opens at index i (i > 0), that child's left margin is set to child
            // 0's full width. mlp is the child's own params object, so the margin stays and enters
            // cWidth and the wrap test from the next measure pass on, not this one.
            if(isOnMeasure==false&&reLinepositon!=0)
            {
                if(reLinepositon==i)
                {
                    mlp.leftMargin=realChildWidth0+0;
                    reLinepositon=0;
                    isOnMeasure=true;
                }
            }
            // The last child adds the open row's height and folds its width into the maximum.
            if (i == cCount - 1) {// 如果是最后一个了，则将当前记录的宽和高与总的height累加整合
                width = Math.max(tmpWidth, width);
                height += tmpHeight;
            }
            // This runs for every child, so the call after the last child decides the size; with
            // no children only the size from super.onMeasure applies.
            setMeasuredDimension(wSpecMode == MeasureSpec.EXACTLY ? wSpecSize : width, hSpecMode == MeasureSpec.EXACTLY ? hSpecSize : height);

        }
    }

    /**
     * Swaps adapters: the old observer is detached, current children are removed and a new
     * observer is attached. No views are built here; they appear when the adapter next reports a
     * change.
     */
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null && mDataSetObserver != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        removeAllViews();
        mAdapter = adapter;
        if (mAdapter != null) {
            mDataSetObserver = new AdapterDataSetObserver();
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        mOnTagSelectListener = listener;
    }

    public void setTagCheckedMode(int tagCheckedMode) {
        mTagCheckMode = tagCheckedMode;
    }

    /**
     * Rebuilds the children on each data change and rearms the one-time selection report in
     * onLayout; invalidation only calls the superclass.
     */
    class AdapterDataSetObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            super.onChanged();
            isSetListener=false;
            reloadData();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    }

}
