/*
 * Adapts a list of Live entries to a ListView through data binding. A new row is inflated with its
 * binding, a recycled row reuses the binding stored on its view, and each call binds the current
 * entry to that binding.
 */
package com.zaltatro.efile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.HomeMyFavListItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class HomeMyFavAdapter extends BaseAdapter {
	private final static String TAG = "MyHisFavAdapter";
	private List<Live> mList;

	public HomeMyFavAdapter(List<Live> mList) {
		super();
		this.mList = mList;
	}

	@Override
	public int getCount() {
		LogsOut.v(TAG, "getCount()");
		return mList != null ? mList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// With a null list the position itself is returned, but getCount then reports zero, so
		// getView does not ask for it.
		return mList != null ? mList.get(position) : position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public List<Live> getValues() {
		return mList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LogsOut.v(TAG, "getView()->position=" + position);
		HomeMyFavListItemBinding binding = null;
		if (convertView == null) {
			binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.home_my_fav_list_item, parent, false);
		} else {
			// Looks up the binding already attached to the recycled view instead of inflating
			// again.
			binding = (HomeMyFavListItemBinding) DataBindingUtil.getBinding(convertView);
		}
		// 136 is the generated binding id of the item variable
		binding.setVariable(136, (Live) getItem(position));
		// Pushes the new value into the views immediately rather than on the next frame, so the
		// returned row never shows the previous entry's data.
		binding.executePendingBindings();
		return binding.getRoot();
	}
}
