/*
 * Compound search box that inflates an auto-complete text field and a clear image into itself,
 * then forwards text, focus, editor actions and suggestions to that field. Tapping the image
 * empties the field.
 */
package com.synerex.mobiledex.v1.presentation.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synerex.mobiledex.v1.R;
import com.synerex.mobiledex.v1.presentation.adapters.SuggestedWordsAdapter;

import java.util.List;

public class SearchField extends RelativeLayout {

	private AutoCompleteTextView mEditText;
	private ImageView mImageView;
	
	public SearchField(Context context) {
	    super(context);
	    initialize();
	}

	public SearchField(Context context, AttributeSet attrs) {
	    super(context, attrs);
	    initialize();
	}

	public SearchField(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	    initialize();
	}
	
	private void initialize() {
		// Inflating with this as root attaches the layout's views as children, so findViewById on
		// this finds them. All three constructors call this method.
		inflate(getContext(), R.layout.search_field_layout, this);
		mEditText = (AutoCompleteTextView) findViewById(R.id.search_edit_text);
		mImageView = (ImageView) findViewById(R.id.clear_image);
		
		mImageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clear();
			}
		});
	}
	
	public void clear() {
		mEditText.setText("");
	}
	
	public String getText() {
		return mEditText.getText().toString();
	}
	
	public void setText(String text) {
		mEditText.setText(text);
	}

	@Override
	public void clearFocus() {
		super.clearFocus();
		mEditText.clearFocus();
	}
	
	public void setOnEditorActionListener(TextView.OnEditorActionListener actionListener) {
		mEditText.setOnEditorActionListener(actionListener);
	}
	
	/**
	 * Each call builds a new adapter that replaces the previous one. The drop-down appears once
	 * two characters are typed.
	 */
	public void setSuggestedWords(List<String> suggestedWords) {
		SuggestedWordsAdapter<String> suggestions = new SuggestedWordsAdapter<String>(
				getContext(), R.layout.history_word_item, R.id.word_text_view, suggestedWords, new OnTouchListener() {
					
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						// Takes the touched item's tag as the new text, so each suggestion view
						// must carry a non-null tag. The touch is consumed.
						mEditText.setText(v.getTag().toString());
						mEditText.dismissDropDown();
						return true;
					}
				});
		
		mEditText.setAdapter(suggestions);
		mEditText.setThreshold(2);
	}
	
}
