/*
 * Serves a ListView straight from the caller's own list, which the constructor keeps without
 * copying: count, item and id all come from list by position. splitList is read only through
 * isEnabled, which getView also calls to choose the row colour.
 */
package com.garbeno.myapplication003;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * One row per map in list, showing its "itemTitle"; a map also in splitList is a section row.
 */
public class MyAdapter extends BaseAdapter {
	private Context context;
	private List<Map<String, String>> list;
	private List<Map<String, String>> splitList;

	public MyAdapter(Context context, List<Map<String, String>> list,
			List<Map<String, String>> splitList) {
		this.context = context;
		this.list = list;
		this.splitList = splitList;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// 分组标题行不可点击
	@Override
	public boolean isEnabled(int position) {
		// contains compares maps by equals on their entries, so any lesson map whose entries match
		// a section map also counts as a section. The lookup scans splitList on every call.
		return !splitList.contains(list.get(position));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled convertView is reused as it is; the cast holds because simple_list_item_1's
		// root view is a TextView.
		TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(context)
				.inflate(android.R.layout.simple_list_item_1, parent, false));
		// If a map has no "itemTitle", this passes null, and TextView shows that as empty text.
		view.setText(list.get(position).get("itemTitle"));
		// The colour is set on every call, because a recycled view may still carry the previous
		// row's background.
		view.setBackgroundColor(isEnabled(position) ? Color.TRANSPARENT : Color.LTGRAY);
		return view;
	}
}
