/*
 * Shows a list of string maps as rows with a name and a cover image, reading the "name" and "icon"
 * keys of each map. getView reuses rows through a ViewHolder kept in the view's tag. It loads the
 * icon with Glide when one is given and otherwise falls back to a bundled default image.
 */
package com.zaltatro.efile.controls.adapter;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zaltatro.efile.R;

import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RecListAdapter extends BaseAdapter {
	List<Map<String, String>> list;
	Context mContext;
	private static final String TAG = "GridViewChannelListAdapter:wqm";

	public RecListAdapter(Context context, List<Map<String, String>> list) {
		this.mContext = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// The list is used without a null check, so it must be non-null from construction on.
		return this.list.size();
	}

	@Override
	public Object getItem(int position) {
		return this.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.rec_list_item, null);
			holder.item_name = (TextView) convertView.findViewById(R.id.item_name);
			holder.item_rating = (TextView) convertView.findViewById(R.id.item_rating);
			holder.item_num_time = (TextView) convertView.findViewById(R.id.item_num_time);
			//图片
			holder.item_bg = (ImageView) convertView.findViewById(R.id.item_bg);
			holder.item_num = (TextView) convertView.findViewById(R.id.item_num);
			holder.item_lock= (ImageView) convertView.findViewById(R.id.item_bg_lock);
			holder.item_fav = (ImageView) convertView.findViewById(R.id.item_bg_fav);
			holder.item_del = (ImageView) convertView.findViewById(R.id.item_delete);
			holder.item_his = (TextView) convertView.findViewById(R.id.item_bg_his);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A map that lacks a key yields null, and a missing or empty icon goes to the
		// default-image branch.
		Map<String, String> map = list.get(position);
		String name = map.get("name");
		String icon = map.get("icon");
		holder.item_name.setText(name);
		// Remote images are resized to 255 by 390 pixels and kept out of both the memory cache and
		// the disk cache, so each bind fetches the image again.
		if(!TextUtils.isEmpty(icon)) {
			//加载图片配置项
			RequestOptions options = new RequestOptions().override(255,390).skipMemoryCache(true).placeholder(R.drawable.default_icon_2) //正在加载的图片
					.error(R.drawable.default_icon_2)   //错误图片
					.diskCacheStrategy(DiskCacheStrategy.NONE);
			//加载图片
			Glide.with(mContext).load(icon).apply(options).into(holder.item_bg);
		} else {
			// Clearing first cancels any Glide load still pending on this recycled ImageView from
			// an earlier row, so that load cannot finish later and replace the default image.
			Glide.with(mContext).clear(holder.item_bg);
			Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.default_icon_2);
			holder.item_bg.setImageBitmap(bitmap);
		}

		return convertView;

	}


	class ViewHolder {
		//缩略图
		ImageView item_bg;
		TextView item_name;
		TextView item_rating;
		TextView item_num_time;
		TextView item_num;
		ImageView item_lock;
		ImageView item_fav;
		ImageView item_del;
		TextView item_his;
	}
}
