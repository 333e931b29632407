/*
 * Lets the base ArrayAdapter inflate and fill each row, then tags the row with its item and
 * attaches the one shared touch listener. Rows are recycled, so both are set again on every
 * getView call, and a reused row never keeps an earlier item's tag.
 */
package com.synerex.mobiledex.v1.presentation.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Suggestion rows for the search field: each row is tagged with its item and handed the touch
 * listener, which reads the word back from the tag.
 */
public class SuggestedWordsAdapter<T> extends ArrayAdapter<T> {

	private View.OnTouchListener mOnTouchListener;

	public SuggestedWordsAdapter(Context context, int resource, int textViewResourceId, List<T> objects,
			View.OnTouchListener onTouchListener) {
		super(context, resource, textViewResourceId, objects);
		mOnTouchListener = onTouchListener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		view.setTag(getItem(position));
		view.setOnTouchListener(mOnTouchListener);
		return view;
	}
}
