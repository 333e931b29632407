/*
 * Shows word-of-the-day entries as list rows holding the word, a formatted date and an HTML
 * description. getView inflates a row only when none is recycled, keeps its text views in a holder
 * stored in the row's tag, and then setupUi fills them for the entry at that position. Before the
 * description is rendered, its img tags and the first double line break of each spelling are
 * stripped.
 */
package com.synerex.mobiledex.v1.presentation.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synerex.dex.data.WordOfTheDay;
import com.synerex.mobiledex.v1.R;
import com.synerex.mobiledex.v1.util.Utils;

import java.util.List;

public class WordOfTheDayAdapter extends BaseAdapter {
	
	private List<WordOfTheDay> mItems;
	protected Context mContext;
	
	/**
	 * Strips every img tag, opening or closing, with its attributes. Only the first "<br/><br/>"
	 * and the first "<br><br>" are removed. For example, "<img src=a><br/><br/>x<br/><br/>"
	 * becomes "x<br/><br/>".
	 */
	private static String filterDescription(String string) {
		return string.replaceAll("[<](/)?img[^>]*[>]", "").replaceFirst("<br/><br/>", "").replaceFirst("<br><br>", "");
	}
	
	public WordOfTheDayAdapter(Context context, List<WordOfTheDay> wordOfTheDayList) {
		mContext = context;
		// The caller's list is kept by reference, not copied, so later changes to it show once the
		// adapter is notified.
		mItems = wordOfTheDayList;
	}
		
	@Override
	public int getCount() {
		return mItems.size();
	}
	
	@Override
	public Object getItem(int position) {
		return mItems.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// indexOf returns the first equal entry, so duplicate entries get the same id as their
		// first occurrence.
		return mItems.indexOf(getItem(position));
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder;
		
		if(convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.word_of_the_day_list_item, null);
			holder = new ViewHolder();
			holder.word = (TextView) convertView.findViewById(R.id.word_text_view);
			holder.date = (TextView) convertView.findViewById(R.id.date_text_view);
			holder.description = (TextView) convertView.findViewById(R.id.description_text_view);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries its holder from inflation, so no findViewById lookups
			// are repeated here.
			holder = (ViewHolder) convertView.getTag();
		}
		
		WordOfTheDay wordOfTheDay = (WordOfTheDay) getItem(position);
		setupUi(holder, wordOfTheDay);
		
		return convertView;
	}
	
	private void setupUi(final ViewHolder holder, final WordOfTheDay wordOfTheDay) {
		// The description is already HTML, so it does not go through the @ $ # marker converter.
		String htmlWordOfTheDay = wordOfTheDay.getDescription();
		holder.word.setText(wordOfTheDay.getWord());
		holder.date.setText(Utils.formatDate(wordOfTheDay.getDate()));
		holder.description.setText(Html.fromHtml(filterDescription(htmlWordOfTheDay)));
	}
	
	private class ViewHolder {
		TextView word;
		TextView date;
		TextView description;
	}

}
