/*
 * Drives the search screen: the search button, or the keyboard's Done action routed through it,
 * trims and lowercases the typed text and hands it to the shared WordManager, while a message and
 * a loader show progress. Results arrive later as broadcasts, which SearchBroadcastReceiver turns
 * into a definitions list or an error message. A second receiver shows or hides the banner ad when
 * connectivity changes. Both receivers are registered in onResume and unregistered in onPause, so
 * answers that arrive while the screen is paused are not delivered here. On a fresh start the
 * screen asks for a store rating until the rate button has been tapped once.
 */
package com.synerex.mobiledex.v1.presentation.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.synerex.dex.data.Word;
import com.synerex.mobiledex.v1.R;
import com.synerex.mobiledex.v1.access.persistance.memory.DBWordsHistoryManager;
import com.synerex.mobiledex.v1.business.NetworkManager;
import com.synerex.mobiledex.v1.business.PreferenceManager;
import com.synerex.mobiledex.v1.business.WordManager;
import com.synerex.mobiledex.v1.business.error.ErrorManager;
import com.synerex.mobiledex.v1.presentation.adapters.DefinitionsAdapter;
import com.synerex.mobiledex.v1.presentation.components.SearchField;
import com.synerex.mobiledex.v1.util.Constants;

/**
 *	This is the Activity that offers the word searching.
 */
public class SearchActivity extends Activity implements View.OnClickListener  {
	
	private Button mSearchButton;
	private SearchField mSearchField;
	private TextView mMessageTextView;
	private WebView mLoader;
	private ListView mResultsListView;
	/**
	 * Created once in onCreate and reused, so the same instance that onResume registers is the one
	 * onPause unregisters.
	 */
	private BroadcastReceiver mSearchBroadcastReceiver;
	private BroadcastReceiver mNetworkStateChanged;
	private AdView mAdView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.search_activity_layout);
		
		mSearchButton = (Button)this.findViewById(R.id.search_button);
		mSearchButton.setOnClickListener(this);
		
		mSearchField = (SearchField)this.findViewById(R.id.search_field);
		// Suggestions come from the stored search history; onClick reloads them after each search.
		mSearchField.setSuggestedWords(DBWordsHistoryManager.instance().getAllWordsHistory());
		mSearchField.setOnEditorActionListener(new TextView.OnEditorActionListener()      {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent)        {
                // Only the Done action starts a search, and it does so by clicking the button so
                // both paths run the same onClick code; returning false leaves the action
                // unconsumed, so its default handling still runs.
                if(actionId == EditorInfo.IME_ACTION_DONE){
                	mSearchButton.performClick();
                }
                return false;
            }
        });
		
		mResultsListView = (ListView)this.findViewById(R.id.results_list_view);
		mMessageTextView = (TextView)this.findViewById(R.id.message);
		mMessageTextView.setText(Html.fromHtml(this.getString(R.string.initial_message)));
		mResultsListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		mLoader = (WebView)this.findViewById(R.id.loader);
		// The loader page is loaded once from the app assets; after this, search() and the
		// receivers only toggle its visibility.
		mLoader.loadUrl("file:///android_asset/html/loader.html");
		mLoader.setVisibility(View.INVISIBLE);
		
		mAdView = (AdView)this.findViewById(R.id.advertise_view);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		mSearchBroadcastReceiver = new SearchBroadcastReceiver();
		mNetworkStateChanged = new NetworkStateChanged();
		
		// savedInstanceState is null only on a fresh creation, so recreating the activity, for
		// example on rotation, does not show the rating prompt again.
		if(savedInstanceState == null){
			this.rateApp();
		}
	}
	
	@Override 
	protected void onResume(){
		super.onResume();
		
		// One filter covers both outcomes of a search, so a single receiver handles success and
		// failure.
		IntentFilter filter = new IntentFilter();
        filter.addAction(WordManager.WM_SEARCH_SUCCEED_INTENT);
        filter.addAction(WordManager.WM_SEARCH_FAIL_INTENT);
        
        this.registerReceiver(mSearchBroadcastReceiver, filter);
        
        IntentFilter networkFilter = new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
        
        this.registerReceiver(mNetworkStateChanged, networkFilter);
        
        if(mAdView != null){
        	mAdView.resume();
        }
        
        // Rechecked on every resume because connectivity broadcasts sent while the screen was
        // paused were not received.
        this.showAdIfIsAvailable();
	}
	
	@Override 
	protected void onPause(){

		if(mAdView != null){
			mAdView.pause();
        }
		
		// Must mirror the registrations in onResume; unregistering a receiver that is not
		// registered throws IllegalArgumentException.
		this.unregisterReceiver(mSearchBroadcastReceiver);
		
		this.unregisterReceiver(mNetworkStateChanged);
		
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		if(mAdView != null){
			mAdView.destroy();
		}
		super.onDestroy();
	}
	
	/**
	 * 	Send the search to the manager and show the loader.
	 * @param word the word to be searched. 
	 */
	public void search(String word){

		// The searching string is a format pattern that gets the word substituted and is then
		// parsed as HTML.
		mMessageTextView.setText(Html.fromHtml(String.format(this.getString(R.string.searching), word)));
		mMessageTextView.setVisibility(View.VISIBLE);
		mResultsListView.setVisibility(View.INVISIBLE);
		mLoader.setVisibility(View.VISIBLE);
		
		// The answer comes back asynchronously as a WordManager broadcast handled by
		// SearchBroadcastReceiver; the loader stays visible until then.
		WordManager.instance().search(word);
	}
	
	@Override
	public void onClick(View view) {
		// The search button is the only view that uses this activity as its click listener.
		if(view.equals(mSearchButton)){
			
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(mSearchField.getWindowToken(), 0);
			mSearchField.clearFocus();
			
			// For example "  Casa " becomes "casa". Empty input is not rejected here and still
			// goes to search.
			String word = mSearchField.getText().trim().toLowerCase();
		    
			this.search(word);
			
			// Reloaded so the suggestions reflect the history as it stands after the search has
			// been started.
			mSearchField.setSuggestedWords(DBWordsHistoryManager.instance().getAllWordsHistory());
		}
	
	}
	
	/**
	 * 	This method makes the loader and the initial message invisible and 
	 *  update the list view with the words received.
	 * @param word This is the word's bean that has the word's information.
	 */
	private void showDefinitions(Word word){
		// Setting the new adapter replaces the rows of any earlier search.
		DefinitionsAdapter definitionAdapter = new DefinitionsAdapter(this, word);
		
		mResultsListView.setAdapter(definitionAdapter);
		mMessageTextView.setVisibility(View.INVISIBLE);
		mResultsListView.setVisibility(View.VISIBLE);
		mLoader.setVisibility(View.INVISIBLE);
	}
	
	// Intent when user clicks to rate
	private void launchMarket() {
        Uri uri = Uri.parse(Constants.GOOGLE_PLAY_DEX_MOBILE_URI);
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
        	// The rated flag is written before the store is opened, so it is already set even when
        	// no app can handle the link and the ActivityNotFoundException is ignored.
        	PreferenceManager.instance().putBoolean(PreferenceManager.RATE_PREFERENCES, true);
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException ex) {
        }
    }
	
	//Rate alert
	private void rateApp(){
		// The flag defaults to false, so the dialog keeps appearing on fresh starts until the rate
		// button is tapped. The dialog has no negative button, and dismissing it leaves the flag
		// unset.
		boolean rated = PreferenceManager.instance().getBoolean(PreferenceManager.RATE_PREFERENCES, false);
        if (!rated) {
        	new AlertDialog.Builder(this)
        		.setMessage(this.getString(R.string.rate_message))
        		.setPositiveButton(this.getString(R.string.rate), new DialogInterface.OnClickListener() {
        			public void onClick(DialogInterface dialog, int which) {
        				launchMarket();
        			}
        		}).show();
        }
	}

	/* Create the menu options */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.search_activity_menu, menu);
        // setOnMenuItemClickListener returns the item, so the chain also dims its icon to alpha
        // 150 of 255. Each listener opens its screen and returns true to mark the click as
        // handled; the same pattern repeats for the items below.
        menu.findItem(R.id.database_menu_item).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			public boolean onMenuItemClick(MenuItem item) {
				Intent intent = new Intent(SearchActivity.this, OfflineDatabaseActivity.class);
				startActivity(intent);
				return true;
			}
		}).getIcon().setAlpha(150);
        
        menu.findItem(R.id.about_menu_item).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			public boolean onMenuItemClick(MenuItem item) {
				Intent intent = new Intent(SearchActivity.this, AboutActivity.class);
				startActivity(intent);
				return true;
			}
		}).getIcon().setAlpha(150);
        
        menu.findItem(R.id.bookmark_menu_item).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			public boolean onMenuItemClick(MenuItem item) {
				Intent intent = new Intent(SearchActivity.this, BookmarksActivity.class);
				startActivity(intent);
				return true;
			}
		}).getIcon().setAlpha(150);
        
        menu.findItem(R.id.word_of_the_day_menu_item).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			public boolean onMenuItemClick(MenuItem item) {
				Intent intent = new Intent(SearchActivity.this, WordOfTheDayActivity.class);
				startActivity(intent);
				return true;
			}
		}).getIcon().setAlpha(150);
        
        // Returning true makes the inflated menu display.
        return true;
    }
	
	private void showAdIfIsAvailable(){
		// Any network type other than NONE shows the ad. GONE takes the ad out of the layout
		// rather than leaving blank space.
		if(NetworkManager.NetworkType.NONE.equals( NetworkManager.instance().getNetworkType())){
			mAdView.setVisibility(View.GONE);
		}else{
			mAdView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * It is an inner class, so it updates this activity's views directly; it runs only while
	 * registered between onResume and onPause.
	 */
	private class SearchBroadcastReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if(WordManager.WM_SEARCH_SUCCEED_INTENT.equals(action)){
				
				// If the extra is missing, word is null, which skips the empty-definitions check
				// and goes straight to showDefinitions.
				Word word = intent.getParcelableExtra(WordManager.WM_SEARCH_SUCCEED_WORD_EXTRA);
				// A successful lookup with an empty definition list is reported through the
				// failure path as WORD_WITHOUT_DEFINITION, with the word passed for the message.
				if(word != null && word.getDefinitions().isEmpty()){
					
					this.fail(word.getWord(), ErrorManager.WORD_WITHOUT_DEFINITION);
					
				}else{
					showDefinitions(word);
				}
				
			}else if(WordManager.WM_SEARCH_FAIL_INTENT.equals(action)){
				// DEFAULT_ERROR is used when the broadcast carries no error code.
				int errorCode = intent.getIntExtra(ErrorManager.EM_ERROR_EXTRA, ErrorManager.DEFAULT_ERROR);
				this.fail(errorCode);
			}
		}
		
		/**
		 *  This method makes the loader invisible and 
	 * 	update the text view (message) with the word string interpolated in the 
	 *  correspondent error message generated by error manager.
		 * @param word the word that not found.
		 * @param errorCode error code.
		 */
		private void fail(String word, int errorCode){
			// The ErrorManager text is used as a format pattern, so a placeholder in it receives
			// the word. For example, a pattern with %s and the word "casa" yields a message naming
			// "casa".
			String errorMessage = ErrorManager.instance().handleError(errorCode);
			errorMessage = String.format(errorMessage, word);
			mMessageTextView.setText(Html.fromHtml(errorMessage));
			mMessageTextView.setVisibility(View.VISIBLE);
			mResultsListView.setVisibility(View.INVISIBLE);
			mLoader.setVisibility(View.INVISIBLE);
		}
		
		/**
		 *  This method makes the loader invisible and 
	 * 	update the text view (message) with the error message generated by error manager.
		 * @param errorCode error code.
		 */
		private void fail(int errorCode){
			this.fail(null, errorCode);
		}
	}
	
	/**
	 * Ignores the intent's contents and asks NetworkManager for the current network type on every
	 * connectivity broadcast.
	 */
	private class NetworkStateChanged extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			SearchActivity.this.showAdIfIsAvailable();
		}
	}
}
