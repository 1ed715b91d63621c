/*
 * Supplies a grid adapter that shows each font asset path as a row drawn in that font, with at
 * most one selected row in a highlight colour. The owner calls setSelectedPosition, which stores
 * the index and refreshes every visible row.
 */
package com.talrizo.photo.blender.doubleexposure.text.add;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talrizo.photo.blender.doubleexposure.R;

public class FontListAdapter extends BaseAdapter {
	private final String[] fontPaths;
	/**
	 * -1 means no row is highlighted. Any index outside 0 to getCount()-1 also highlights nothing.
	 */
	int selectedPosition = -1;
	private Context context;

	public FontListAdapter(Context context, String[] fontPaths) {
		this.context = context;
		this.fontPaths = fontPaths;
	}

	public void setSelectedPosition(int pos) {
		selectedPosition = pos;
		notifyDataSetChanged();
	}

	public int getCount() {
		return fontPaths.length;
	}

	public Object getItem(int position) {
		return fontPaths[position];
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextItemHolder holder;
		// Rows are recycled. A row is inflated only when no old view is offered, and its child
		// views are cached in a holder kept as the view's tag.
		if (convertView == null) {
			convertView = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.textstyle_activity, null);
			holder = new TextItemHolder(this);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.relaitmviews);
			holder.label = (TextView) convertView.findViewById(R.id.txnameviews);
			convertView.setTag(holder);
		} else {
			holder = (TextItemHolder) convertView.getTag();
		}
		// The typeface is loaded again on every bind, so each entry must be an asset path that
		// Typeface.createFromAsset can open.
		holder.label.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPaths[position]));
		// The normal colour is set first on every bind because a recycled view may still carry the
		// highlight of the row it showed before.
		holder.label.setTextColor(ContextCompat.getColor(context, R.color.acnames));
		if (selectedPosition >= 0 && position == selectedPosition) {
			holder.label.setTextColor(ContextCompat.getColor(context, R.color.radicolmix));
		}
		return convertView;
	}
}
