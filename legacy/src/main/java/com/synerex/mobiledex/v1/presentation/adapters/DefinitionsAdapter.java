/*
 * Supplies list rows for definitions, each showing the definition rendered from its internal
 * markup, its source name, a share control and a bookmark toggle. getView reuses row views through
 * a ViewHolder tag and passes each row to setupUi, which rebinds text and listeners. After a
 * successful database insert or delete, the two bookmark listeners swap each other in on the same
 * view, so a row changes state without a rebind. When the adapter is built from a plain list, a
 * deletion instead removes the item and refreshes the hosting bookmarks screen.
 */
package com.synerex.mobiledex.v1.presentation.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synerex.dex.data.Definition;
import com.synerex.dex.data.Word;
import com.synerex.mobiledex.v1.R;
import com.synerex.mobiledex.v1.access.persistance.memory.DBBookmarkManager;
import com.synerex.mobiledex.v1.presentation.activities.BookmarksActivity;

import java.util.List;

public class DefinitionsAdapter extends BaseAdapter {
	
    private List<Definition> mItems;
	protected Context mContext;
	
	/**
	 * Set only by the list constructor; otherwise false, so a deleted bookmark just turns back
	 * into an add control.
	 */
	private boolean mRemoveItemOnDelete;
	
	public DefinitionsAdapter(Context context, Word word) {
		mContext = context;
		mItems = word.getDefinitions();
	}
	
	public DefinitionsAdapter(Context context, List<Definition> definitions) {
		mContext = context;
		// The caller's list object is kept, so removals on bookmark deletion change it too.
		mItems = definitions;
		
		//Launching the remove facility
		mRemoveItemOnDelete = true;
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
		// indexOf returns the first equal item's index, so this matches position unless the list
		// holds equal definitions, which then share an id.
		return mItems.indexOf(getItem(position));
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder;
		
		// A null convertView means no recycled row is available; otherwise the holder stored with
		// setTag is reused, which avoids repeated findViewById calls.
		if(convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.definition_list_item, null);
			holder = new ViewHolder();
			holder.definition = (TextView) convertView.findViewById(R.id.definition_text_view);
			holder.source = (TextView) convertView.findViewById(R.id.source_text_view);
			holder.share = (TextView) convertView.findViewById(R.id.share_text_view);
			holder.bookmark = (TextView) convertView.findViewById(R.id.bookmark_text_view);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		final Definition definition = (Definition) getItem(position);
		setupUi(holder, definition);
		
		return convertView;
	}
	
	private void setupUi(final ViewHolder holder, final Definition definition) {
		
		String htmlDefinition = DefinitionUiWrapper.convertToHtml(definition.getInternalRep());
		holder.definition.setText(Html.fromHtml(htmlDefinition));
		holder.source.setText(definition.getSourceName());
		
		// Read back from the view after Html.fromHtml, so the shared text is the rendered
		// definition without tags.
		final String plainDefinition = holder.definition.getText().toString();
		
		holder.share.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
		            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		            sharingIntent.setType("text/plain");
		            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "DexMobile");
		            sharingIntent.putExtra(Intent.EXTRA_TEXT, String.format(mContext.getString(R.string.share_body), plainDefinition));
		            mContext.startActivity(Intent.createChooser(sharingIntent, "Share prin"));   
				}
				
				// Returning false leaves the touch unconsumed, so the view's other touch handling
				// still runs.
				return false;
			}
		});
		
		// Label, colour and listener are set on every bind, because a recycled row may still carry
		// another definition's state.
		boolean isBookmark = DBBookmarkManager.instance().existBookmark(definition);
		
		if(!isBookmark) {
			holder.bookmark.setText(mContext.getString(R.string.delete_bookmark));
			holder.bookmark.setTextColor(mContext.getResources().getColor(R.color.delete_bookmark));
			holder.bookmark.setOnTouchListener(new DeleteBookmarkTouchListener(holder, definition));
		} else {
			holder.bookmark.setText(mContext.getString(R.string.bookmark));
			holder.bookmark.setTextColor(mContext.getResources().getColor(R.color.bookmark));
			holder.bookmark.setOnTouchListener(new AddBookmarkTouchListener(holder, definition));
		}
	}
	
	/**
	 * Inserts the bookmark on finger down. Only if the insert reports success does it switch the
	 * same view to the delete label, colour and listener.
	 */
	private class AddBookmarkTouchListener implements View.OnTouchListener {

		private ViewHolder mHolder;
		private Definition mDefinition;
		
		public AddBookmarkTouchListener(ViewHolder holder, Definition definition) {
			mHolder = holder;
			mDefinition = definition;
		}
		
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				boolean added = DBBookmarkManager.instance().insertBookmark(mDefinition);
				
				if(added) {
					mHolder.bookmark.setText(mContext.getString(R.string.delete_bookmark));
					mHolder.bookmark.setTextColor(mContext.getResources().getColor(R.color.delete_bookmark));
					mHolder.bookmark.setOnTouchListener(new DeleteBookmarkTouchListener(mHolder, mDefinition));
				}
			}
			
			// Every event is consumed, including the move and up events that follow the press.
			return true;
		}
	}
	
	/**
	 * Deletes the bookmark on finger down. On success it either removes the row or switches the
	 * view back to the add state, depending on mRemoveItemOnDelete.
	 */
	private class DeleteBookmarkTouchListener implements View.OnTouchListener {

		private ViewHolder mHolder;
		private Definition mDefinition;
		
		public DeleteBookmarkTouchListener(ViewHolder holder, Definition definition) {
			mHolder = holder;
			mDefinition = definition;
		}
		
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			
			if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				boolean deleted = DBBookmarkManager.instance().deleteBookmark(mDefinition);
				
				if(deleted) {
					//When the bookmarks list is displayed, the deleted item is removed from it
					if(mRemoveItemOnDelete) {
						// Removal relies on Definition equality. The context must be a
						// BookmarksActivity here, because it is cast to one to refresh its list.
						mItems.remove(mDefinition);
						// notifyDataSetChanged makes the list redraw without the removed
						// definition.
						notifyDataSetChanged();
						((BookmarksActivity) mContext).refreshList();
					} else {
						mHolder.bookmark.setText(mContext.getString(R.string.bookmark));
						mHolder.bookmark.setTextColor(mContext.getResources().getColor(R.color.bookmark));
						mHolder.bookmark.setOnTouchListener(new AddBookmarkTouchListener(mHolder, mDefinition));
					}
				}
			}
			
			return true;
		}
	}
	
	/**
	 * Caches one row's four text views and is stored as that row view's tag.
	 */
	private class ViewHolder {
		TextView definition;
		TextView source;
		TextView bookmark;
		TextView share;
	}

}
