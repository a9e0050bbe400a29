/*
 * Supplies the program column of the EPG screen through data binding. getView formats each
 * program's start and stop strings into a start-stop label, marks whether the row is the playing
 * one and sets the replay icon's visibility, writing the label and playing flag onto the
 * EpgProgram itself before binding it. clickedPosition and playingPosition are row indexes, -1 for
 * none, and each setter redraws the list. getView takes its context from the parent view, not from
 * mContext.
 */
package com.zaltatro.efile.adapter.epg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epgXmlData.EpgProgram;
import com.zaltatro.efile.databinding.LivingMainEpgtimeItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class LivingMainEpgTimeAdapter extends BaseAdapter {

    private static final String TAG = "MyOK_ListViewAdapter:wqm";
    private Context mContext;
    private List<EpgProgram> mList;
    private int clickedPosition = -1;
    private int playingPosition = -1;
    private int mSelectedPosition;
    private int selectedPos = 0;
    private boolean isShowPlayback;

    public LivingMainEpgTimeAdapter(List<EpgProgram> list) {
        this.mList = list;
    }

    public LivingMainEpgTimeAdapter(Context context, List<EpgProgram> list, boolean isShowPlayback) {
        this.mContext = context;
        this.mList = list;
        this.isShowPlayback = isShowPlayback;
    }

    public LivingMainEpgTimeAdapter(List<EpgProgram> list, boolean isShowPlayback) {
        this.mContext = mContext;
        this.mList = list;
        this.isShowPlayback = isShowPlayback;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Returns the adapter's own list object, so changes made through it show only after
     * notifyDataSetChanged.
     */
    public List getDataList() {
        return mList;
    }

    @Override
    public Object getItem(int position) {
        // With no list this returns the position itself as an Integer, not an EpgProgram.
        return mList != null ? mList.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LivingMainEpgtimeItemBinding binding;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            binding = DataBindingUtil.inflate(inflater, R.layout.living_main_epgtime_item, parent, false);
        } else {
            // A recycled row already carries its binding, which is fetched back from the view.
            binding = DataBindingUtil.getBinding(convertView);
        }
        // Stays null for positions past the list end, and the binding then receives null.
        EpgProgram data = null;
        //设置缺省数据
        if (mList != null && mList.size() > position) {
            EpgProgram record = mList.get(position);
            data = record;
            String start = record.getStart();
            String stop = record.getStop();

            String displayEPGTime = null;
            if (start != null && start.length() > 11) {
                // Needs at least 12 characters; characters 8 to 11 such as 2030 become 20:30, and
                // the stop time appends, for example, -21:00.
                displayEPGTime = start.substring(8, 10) + ":" + start.substring(10, 12);
            }
            if (stop != null && stop.length() > 11) {
                displayEPGTime += "-" + stop.substring(8, 10) + ":" + stop.substring(10, 12);
            }
            // Written onto the model so the layout can show it through the binding.
            record.setEpgTime(displayEPGTime);
            // Recomputed on every getView, so once the rows are redrawn after setPlayingPosition,
            // only the new row has the flag set.
            record.setIsPlaying(playingPosition == position);
            // The icon is hidden or shown here for every row, so a recycled row gets the right state.
            if (record.isShowPlayback() && StringUtils.isTrimEmpty(record.getPlayback())) {
                //判断这个直播的包含时段是否显示直播按钮
                binding.epgtimeIconEarlier.setVisibility(View.INVISIBLE);
            } else {
                // Shown unless the program is marked for playback but has a blank playback string;
                // INVISIBLE, not GONE, keeps the icon's space in the row.
                binding.epgtimeIconEarlier.setVisibility(View.VISIBLE);
            }
        }

        //更新文字颜色
        if (clickedPosition == position) {
            // The clicked row's time and title use the myYellow colour; all other rows use
            // mywhite2.
            binding.epgtimeTime.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
            binding.epgtimeTitle.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
        } else {
            binding.epgtimeTime.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
            binding.epgtimeTitle.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
        }

        binding.setVariable(57,data);
        // Applies the bound values now rather than on the next frame, so a recycled row does not
        // briefly show the previous program.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    public int getClickedPosition() {
        return clickedPosition;
    }

    public void setClickedPosition(int clickedPosition) {
        LogsOut.v(TAG, "setClickedPosition()->clickedPosition=" + clickedPosition);
        this.clickedPosition = clickedPosition;
        // Redraws the list so the previously clicked row and the new one swap colours.
        notifyDataSetChanged();
    }

    public void setPlayingPosition(int playingPosition) {
        LogsOut.v(TAG, "setPlayingPosition()->playingPosition=" + playingPosition);
        this.playingPosition = playingPosition;
        notifyDataSetChanged();
    }

}
