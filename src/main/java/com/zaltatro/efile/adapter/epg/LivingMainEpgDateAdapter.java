/*
 * Supplies the date column of the EPG screen, one row per EpgDate, using data binding instead of a
 * view holder. For each row getView builds a month-day label and an upper-case weekday from the
 * date string, stores both back on the EpgDate, colours the row by clickedPosition and hands the
 * object to the binding. setClickedPosition moves the highlight and redraws the list.
 */
package com.zaltatro.efile.adapter.epg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epgXmlData.EpgDate;
import com.zaltatro.efile.databinding.LivingMainEpgdateItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LivingMainEpgDateAdapter extends BaseAdapter {
    private static final String TAG = "Live_channels_category_Adapter:wqm";
    private int clickedPosition = -1;
    private List<EpgDate> list;
    private Context mContext;

    public LivingMainEpgDateAdapter(Context context, List<EpgDate> list) {
        this.list = list;
        mContext = context;
    }

    /**
     * Leaves mContext null; getView takes its context from the parent, so rows still render with
     * this constructor.
     */
    public LivingMainEpgDateAdapter(List<EpgDate> list) {
        this.list = list;
    }

    public void           setClickedPosition(int clickedPosition) {
        this.clickedPosition = clickedPosition;
        notifyDataSetChanged();
    }

    public int getClickedPosition() {
        return clickedPosition;
    }

    /**
     * @return The size of the list
     */
    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * @param i The position of the returned item, from 0 to N
     * @return The object of the item position
     */
    @Override
    public Object getItem(int i) {
        return list == null ? null : list.get(i);
    }

    /**
     * @param i The position of the returned item, from 0 to N
     * @return i
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * @param position    The corresponding array subscript of the current item
     * @param convertView The view of the current item
     * @param parent      ListView
     * @return itemView
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogsOut.v( TAG, "getView()->position=" + position);
        LivingMainEpgdateItemBinding binding;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            binding = DataBindingUtil.inflate(inflater, R.layout.living_main_epgdate_item, parent, false);
        } else {
            // A recycled row already carries its binding, which is fetched back from the view.
            binding = DataBindingUtil.getBinding(convertView);
        }

        // Not null-checked; getCount returns 0 for a null list, so the ListView asks for no rows
        // in that case.
        EpgDate data = list.get(position);
        //更新数据
        String epgDate = data.getEpgDate();
        // Needs at least 8 characters; characters 4-5 are read as the month and 6-7 as the day, so
        // 0315 there gives the label 03-15.
        if(epgDate!=null&&epgDate.length()>7) {
            String monthandday = epgDate.substring(4, 6) + "-" + epgDate.substring(6, 8);
            Calendar calendar = Calendar.getInstance();
            // Starts from the current date, so the weekday is worked out in the current year, not
            // the year in characters 0-3.
            calendar.setTime(new Date());
            // Integer.parseInt throws if these characters are not digits, which ends getView for
            // that row.
            calendar.set(Calendar.MONTH, Integer.parseInt(epgDate.substring(4, 6)) - 1);// 1月从0开始
            calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(epgDate.substring(6, 8)));// 日期
            // Date.toString begins with the English day abbreviation and a space, so the first
            // four characters give, for example, MON followed by a space.
            data.setEpgWeek(calendar.getTime().toString().substring(0, 4).toUpperCase(Locale.US));
            data.setEpgDayOfMonth(monthandday);
        }
        //设置文字颜色
        if (clickedPosition == position) {
            binding.tvEpgdate.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
            binding.tvEpgWeek.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
        } else {
            binding.tvEpgdate.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
            binding.tvEpgWeek.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
        }
        // Passes the EpgDate, now holding the week and month-day text, to the binding under
        // variable id 50.
        binding.setVariable(50,data);
        return binding.getRoot();

    }
}
