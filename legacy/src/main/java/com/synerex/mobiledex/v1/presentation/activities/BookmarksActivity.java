/*
 * Reloads the bookmarks from storage on every resume and hands that same list object to a new
 * adapter. Removing items from the list in refreshList therefore changes what the list shows once
 * the adapter is notified. refreshList is public, so code outside the activity can run it after a
 * bookmark changes.
 */
package com.synerex.mobiledex.v1.presentation.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.synerex.dex.data.Definition;
import com.synerex.mobiledex.v1.R;
import com.synerex.mobiledex.v1.access.persistance.memory.DBBookmarkManager;
import com.synerex.mobiledex.v1.presentation.adapters.DefinitionsAdapter;

import java.util.Iterator;
import java.util.List;

/**
 * Lists the bookmarked definitions; deleting one in the list removes its row.
 */
public class BookmarksActivity extends Activity {

	private ListView mResultsListView;
	private TextView mMessageTextView;
	private List<Definition> mBookmarks;
	private DefinitionsAdapter mAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.bookmarks_activity_layout);

		mResultsListView = (ListView) this.findViewById(R.id.results_list_view);
		mMessageTextView = (TextView) this.findViewById(R.id.message);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Read in onResume rather than onCreate, so bookmarks changed on other screens appear when
		// the user comes back.
		mBookmarks = DBBookmarkManager.instance().getAllBookmarks();
		// The adapter gets this very list, so the removals below reach it through
		// notifyDataSetChanged.
		mAdapter = new DefinitionsAdapter(this, mBookmarks);
		mResultsListView.setAdapter(mAdapter);
		refreshList();
	}

	/**
	 * Drops the rows whose bookmark is no longer stored and shows the empty message when none is
	 * left.
	 */
	public void refreshList() {
		// Removes through the iterator, because removing from the list inside a for-each loop
		// would throw ConcurrentModificationException.
		Iterator<Definition> iterator = mBookmarks.iterator();
		while (iterator.hasNext()) {
			// existBookmark is true when the definition is not stored, as DefinitionsAdapter reads it.
			boolean isBookmark = DBBookmarkManager.instance().existBookmark(iterator.next());
			if (isBookmark) {
				iterator.remove();
			}
		}
		mAdapter.notifyDataSetChanged();
		// INVISIBLE rather than GONE keeps the message's space in the layout.
		mMessageTextView.setVisibility(mBookmarks.isEmpty() ? View.VISIBLE : View.INVISIBLE);
	}
}
