/*
 * Shows a grid of series numbers taken from a list of string maps and marks one entry as the one
 * being played. Each row shows its map's "seriesNum" value; the row at selectedPos gets a yellow
 * background and a visible play icon, while every other row gets a blue background with the icon
 * gone. setPlay moves that mark and redraws the grid.
 */
package com.zaltatro.efile.controls.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltatro.efile.R;

import java.util.List;
import java.util.Map;

public class GridViewSynopsisSeriesAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<Map<String,String>> list;
    private Context mcontext;
    /**
     * Starts at 0, so the first series is marked before setPlay is ever called.
     */
    private int selectedPos = 0;

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    public GridViewSynopsisSeriesAdapter(Context context, List<Map<String,String>> list) {
        super();
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.mcontext = context;
    }

    @Override
    public Object getItem(int position) {
        // Returns only the map's "seriesNum" value, not the whole map; getView casts it to String.
        return list.get(position).get("seriesNum");
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getSelectedPosition() {
        return selectedPos;
    }


    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        ViewHolder holder = null;
        if (convertView == null) {

            holder = new ViewHolder();

            // New row: series_item is inflated and its two child views are cached in a ViewHolder
            // on the tag, so recycled rows skip findViewById.
            convertView = mInflater.inflate(R.layout.series_item, null);
            holder.item_name = (TextView) convertView.findViewById(R.id.series_item);
            holder.item_play= (ImageView)convertView.findViewById(R.id.iv_series_item_play);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.item_name.setText((String)getItem(position));
        // Both branches set the background and icon visibility, because a recycled row still holds
        // the state from its previous position.
        if(selectedPos==position){
            holder.item_name.setBackground(mcontext.getDrawable(R.color.myYellow));
            holder.item_play.setVisibility(View.VISIBLE);
        }
        else{
            holder.item_name.setBackground(mcontext.getDrawable(R.color.myblue));
            holder.item_play.setVisibility(View.GONE);
        }

        return convertView;
    }


    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

    }

    public void setPlay(int position) {
        selectedPos = position;
        // Redraws the visible rows so the old mark clears and the new one appears; e.g. setPlay(3)
        // after 0 turns row 0 blue and row 3 yellow.
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView item_name;
        ImageView item_play;
    }
}
