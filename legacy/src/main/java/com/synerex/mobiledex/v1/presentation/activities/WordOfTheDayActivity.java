/*
 * Shows the words of the day stored in the local database and asks WordManager to fetch the latest
 * one each time the screen resumes. refresh() fills the list from the database, or keeps the
 * loader and the waiting message visible while nothing is stored. The receiver hides the loader on
 * either broadcast, then refreshes on success or shows an error text on failure. The receiver is
 * registered in onResume before the fetch is requested and unregistered in onPause.
 */
package com.synerex.mobiledex.v1.presentation.activities;

import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.synerex.dex.data.WordOfTheDay;
import com.synerex.mobiledex.v1.R;
import com.synerex.mobiledex.v1.access.persistance.memory.DBWordOfTheDayManager;
import com.synerex.mobiledex.v1.business.WordManager;
import com.synerex.mobiledex.v1.presentation.adapters.WordOfTheDayAdapter;

import java.util.List;

public class WordOfTheDayActivity extends Activity {

	private TextView mMessageTextView;
	private WebView mLoader;
	private ListView mResultsListView;
	private BroadcastReceiver mGetWordOfTheDayBroadcastReceiver;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.word_of_the_day_activity_layout);
		
		ActionBar actionBar = this.getActionBar();
		// Enabling the home button with the up arrow makes a tap on it reach onOptionsItemSelected
		// as android.R.id.home.
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(R.string.word_of_the_day_activity_title);
		
		mResultsListView = (ListView)this.findViewById(R.id.results_list_view);
		mMessageTextView = (TextView)this.findViewById(R.id.message);
		mMessageTextView.setText(Html.fromHtml(this.getString(R.string.waiting_for_word_of_the_day)));
		mLoader = (WebView)this.findViewById(R.id.loader);
		mLoader.loadUrl("file:///android_asset/html/loader.html");
		// The loader is visible from the start because the fetch is requested as soon as the
		// screen listens, in onResume.
		mLoader.setVisibility(View.VISIBLE);
		
		mGetWordOfTheDayBroadcastReceiver = new GetWordOfTheDayBroadcastReceiver();
	}
	
	@Override 
	protected void onResume(){
		super.onResume();
		
		// Runs before the fetch so that stored entries show at once, without waiting for the
		// network.
		refresh();
		
		IntentFilter filter = new IntentFilter();
        filter.addAction(WordManager.WM_GET_WORD_OF_THE_DAY_SUCCEED_INTENT);
        filter.addAction(WordManager.WM_GET_WORD_OF_THE_DAY_FAIL_INTENT);
		
		this.registerReceiver(mGetWordOfTheDayBroadcastReceiver, filter);
		// Requested only once the receiver listens, so a fast answer is not lost.
		WordManager.instance().getWordOfTheDay();
	}
	
	@Override 
	protected void onPause(){
		this.unregisterReceiver(mGetWordOfTheDayBroadcastReceiver);
		super.onPause();
	}
	
	private void refresh(){
		List<WordOfTheDay> wordOfTheDayList = DBWordOfTheDayManager.instance().getAllWordOfTheDay();
		// A null list is treated like an empty one: the loader and the waiting message stay
		// visible.
		if(wordOfTheDayList != null && wordOfTheDayList.size() > 0){
			mMessageTextView.setVisibility(View.INVISIBLE);
			mLoader.setVisibility(View.INVISIBLE);
			mResultsListView.setAdapter(new WordOfTheDayAdapter(this, wordOfTheDayList));
		}else{
			mLoader.setVisibility(View.VISIBLE);
			mMessageTextView.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()){
			case android.R.id.home:
				// The up button behaves like back and returns to the previous screen instead of
				// starting a new one.
				onBackPressed();
				break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	
	private class GetWordOfTheDayBroadcastReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			// Hidden on both outcomes. On success, refresh() shows it again if the database is
			// still empty.
			mLoader.setVisibility(View.INVISIBLE);
			String action = intent.getAction();
			if(WordManager.WM_GET_WORD_OF_THE_DAY_SUCCEED_INTENT.equals(action)){
				refresh();
			}else if(WordManager.WM_GET_WORD_OF_THE_DAY_FAIL_INTENT.equals(action)){
				// On failure only the message changes; the list keeps whatever refresh() last put
				// into it.
				mMessageTextView.setVisibility(View.VISIBLE);
				mMessageTextView.setText(Html.fromHtml(WordOfTheDayActivity.this.getString(R.string.load_for_word_of_the_day_error)));
			}
		}
	}
}
