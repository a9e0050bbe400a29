/*
 * Plain list adapter that renders one string per row next to an icon marking a chosen position.
 * getView reuses recycled row views through a ViewHolder stored in the view's tag. It compares
 * each position with index to pick the selected or the default drawable.
 */
package com.zaltatro.efile.jointv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltatro.efile.R;

import java.util.List;

public class SortAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> list;
    /**
     * Defaults to 0, so the first row shows as selected until setIndex is called.
     */
    private int index;

    public SortAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;

        if (view == null) {
            // Inflated with a null parent, so the layout parameters declared on the row's root in
            // XML are not applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.list_item_layout, null);
            viewHolder = new ViewHolder();

            viewHolder.title = (TextView) view.findViewById(R.id.ItemTitle);
            viewHolder.icon = (ImageView) view.findViewById(R.id.ItemImg);
            view.setTag(viewHolder);
        } else {
            // A recycled view already carries its ViewHolder, so the child lookups are skipped.
            viewHolder = (ViewHolder) view.getTag();
        }

        String str = list.get(i);
        viewHolder.title.setText(str.toString());

        if (index == i) {
            viewHolder.icon.setImageDrawable(this.mContext.getResources().getDrawable(R.drawable.set_selected));
        } else {
            viewHolder.icon.setImageDrawable(this.mContext.getResources().getDrawable(R.drawable.set_default));
        }

        return view;
    }

    /**
     * Only stores the position. The caller must refresh the list, for example with
     * notifyDataSetChanged, before the icons change.
     */
    public void setIndex(int i) {
        index = i;
    }

    public int getIndex() {
        return index;
    }


    public class ViewHolder {
        private TextView title;
        public ImageView icon;
    }
}
