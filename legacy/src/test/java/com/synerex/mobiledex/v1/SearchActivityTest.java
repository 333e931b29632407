/*
 * Exercises the legacy search screen end to end under Robolectric. Activities are built and set up
 * as Android would, text is typed, buttons are clicked, and waitFor drains the main looper until
 * the outcome shows. Each test starts from the fresh singletons and server URLs that
 * LegacyTestSupport sets, and several tests point Config at a closed port to force a failure. Rows
 * are read back by asking the list's adapter for a view, so the tests see what the list would
 * draw.
 */
package com.synerex.mobiledex.v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.synerex.dex.access.common.WSDexAPIClient;
import com.synerex.dex.application.Config;
import com.synerex.dex.data.Definition;
import com.synerex.mobiledex.v1.business.offline.DownloadDbManager;
import com.synerex.mobiledex.v1.presentation.activities.AboutActivity;
import com.synerex.mobiledex.v1.presentation.activities.BookmarksActivity;
import com.synerex.mobiledex.v1.presentation.activities.OfflineDatabaseActivity;
import com.synerex.mobiledex.v1.presentation.activities.SearchActivity;
import com.synerex.mobiledex.v1.presentation.activities.WordOfTheDayActivity;
import com.synerex.mobiledex.v1.util.Utils;

import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

/** The jobs of the search screen, each from SearchActivity as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends LegacyTestSupport {

	/**
	 * setup runs the lifecycle through resume and visible, so the activity is fully shown when
	 * returned. A null intent is a plain launch.
	 */
	static Activity start(Class<? extends Activity> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static SearchActivity start() {
		return (SearchActivity) start(SearchActivity.class, null);
	}

	static String message(Activity activity) {
		return ((TextView) activity.findViewById(R.id.message)).getText().toString();
	}

	static ListView results(Activity activity) {
		return (ListView) activity.findViewById(R.id.results_list_view);
	}

	/**
	 * Asks the adapter for a freshly built row rather than a child of the list, so it works before
	 * any layout pass has attached children.
	 */
	static View row(Activity activity, int position) {
		ListView list = results(activity);
		return list.getAdapter().getView(position, null, list);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Sends a single ACTION_DOWN at the view's origin, with no matching up event, for views whose
	 * action hangs on a touch listener, as the suggestion rows' does.
	 */
	static void touch(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}

	/** Types the word and taps Search, then waits for the screen to show the outcome. */
	static void search(Activity activity, String word) throws InterruptedException {
		AutoCompleteTextView field = activity.findViewById(R.id.search_edit_text);
		field.setText(word);
		activity.findViewById(R.id.search_button).performClick();
		// The loader is shown while a search runs, so its hiding covers results and error messages
		// alike.
		waitFor(() -> activity.findViewById(R.id.loader).getVisibility() != View.VISIBLE);
	}

	/**
	 * Builds the options menu into a RoboMenu, clicks the item, and returns the intent the
	 * activity started in response, which callers use to launch the target screen.
	 */
	static Intent clickMenu(Activity activity, int id) {
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		((RoboMenuItem) menu.findItem(id)).click();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void searchOnlineListsRenderedDefinitionsWithTheirSource() throws Exception {
		// another request of the shared client is still reading its answer
		HttpResponse pending = WSDexAPIClient.instance().executeHttpClientRequest(new HttpGet(Config.WORD_OF_THE_DAY_URL));
		SearchActivity activity = start();
		// The padded, capitalised input must still yield the one definition of "carte".
		search(activity, " Carte ");
		// The earlier response is consumed only after the search, so the search ran while the
		// shared client still had an unread response open.
		EntityUtils.consume(pending.getEntity());

		assertEquals(View.VISIBLE, results(activity).getVisibility());
		assertEquals(1, results(activity).getAdapter().getCount());
		View row = row(activity, 0);
		// The row holds the definition rendered as plain text, with its source in a separate view.
		assertEquals("CARTE, cărți, s. f. Scriere tipărită și legată în volum. Carte de vizită = cartonaș cu numele cuiva.",
				text(row, R.id.definition_text_view));
		assertEquals("DEX '09", text(row, R.id.source_text_view));
	}

	@Test
	public void searchReportsAnEmptyFieldAnUnknownWordAndAnUnreachableService() throws Exception {
		SearchActivity activity = start();
		// Blank input gets its own message.
		search(activity, "  ");
		assertEquals("Nu ai scris niciun cuvânt.", message(activity));

		// the keyboard's Done key searches too
		AutoCompleteTextView field = activity.findViewById(R.id.search_edit_text);
		field.setText("nimic");
		// The keyboard's Done action searches the same way as the button.
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
		waitFor(() -> activity.findViewById(R.id.loader).getVisibility() != View.VISIBLE);
		assertEquals("Nu am găsit definiții pentru nimic.", message(activity));

		// The loopback port 1 refuses the connection, so the search fails quickly and the generic
		// error message is shown.
		Config.DEFINITIONS_URL = "http://127.0.0.1:1/definitie/%s/xml";
		search(activity, "casă");
		assertEquals("A apărut o eroare. Încearcă din nou.", message(activity));
	}

	@Test
	public void searchOfflineWithoutTheDatabaseSaysSo() throws Exception {
		SearchActivity activity = start();
		// With no network and no downloaded database, the search can use neither source.
		goOffline();
		search(activity, "apă");
		assertEquals("Nu există conexiune la internet și baza de date offline nu este descărcată.", message(activity));
	}

	@Test
	public void offlineDatabaseScreenDownloadsItAndOfflineSearchUsesIt() throws Exception {
		SearchActivity activity = start();
		Activity screen = start(OfflineDatabaseActivity.class, clickMenu(activity, R.id.database_menu_item));
		TextView status = screen.findViewById(R.id.status_text_view);
		assertEquals("Baza de date offline nu este descărcată.", status.getText().toString());

		screen.findViewById(R.id.download_button).performClick();
		// The download posts back from its own thread. The status switching to present means the
		// file is in place and its time recorded.
		waitFor(() -> status.getText().toString().startsWith("Baza de date offline este descărcată"));
		// a homonym: a second lexem spelled "apă", with a definition of its own
		SQLiteDatabase database = SQLiteDatabase.openDatabase(
				DownloadDbManager.getInstance().getOfflineDatabaseFile().getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		// Adds a second lexem with the same spelling, so the offline search must gather
		// definitions across every matching lexem: three rows, where the downloaded copy alone
		// gives two.
		database.execSQL("INSERT INTO lexem VALUES (?, ?)", new Object[] {99, "apă"});
		database.execSQL("INSERT INTO definition VALUES (?, ?, ?)", new Object[] {9901, 3, "@apă@ s. f."});
		database.execSQL("INSERT INTO lexem_definition VALUES (?, ?)", new Object[] {99, 9901});
		database.close();

		goOffline();
		search(activity, "apă");
		assertEquals(3, results(activity).getAdapter().getCount());
		assertEquals("APĂ, ape, s. f. Lichid transparent, fără gust și fără miros.",
				text(row(activity, 0), R.id.definition_text_view));
		assertEquals("NODEX", text(row(activity, 1), R.id.source_text_view));
		// Ids are strings on Definition. The downloaded first definition comes first and the added
		// one last.
		assertEquals("1021", ((Definition) results(activity).getAdapter().getItem(0)).getId());
		assertEquals("9901", ((Definition) results(activity).getAdapter().getItem(2)).getId());
	}

	@Test
	public void historyOffersEarlierWordsAndTheClearIconEmptiesTheField() throws Exception {
		SearchActivity activity = start();
		search(activity, "casă");
		search(activity, "carte");
		search(activity, "apă");

		AutoCompleteTextView field = activity.findViewById(R.id.search_edit_text);
		field.setText("ca");
		// Suggestions filter asynchronously. Of the three words searched, the prefix "ca" matches
		// "casă" and "carte".
		waitFor(() -> field.getAdapter().getCount() == 2);
		ListAdapter suggestions = field.getAdapter();
		View suggestion = suggestions.getView(1, null, results(activity));
		assertEquals("carte", ((TextView) suggestion).getText().toString());

		// The touch listener that SuggestedWordsAdapter attaches reads the row's tagged word back
		// into the field.
		touch(suggestion);
		assertEquals("carte", field.getText().toString());

		activity.findViewById(R.id.clear_image).performClick();
		assertEquals("", field.getText().toString());
	}

	@Test
	public void shareOpensTheChooserWithTheDefinitionText() throws Exception {
		SearchActivity activity = start();
		search(activity, "soare");
		// Share is wired to the row's touch listener. It wraps an ACTION_SEND in a chooser whose
		// text is the row's plain definition.
		touch(row(activity, 0).findViewById(R.id.share_text_view));

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("SOARE s. m. Astrul central al sistemului nostru planetar.", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void bookmarksAreAddedRemovedAndListedInTheirOwnScreen() throws Exception {
		SearchActivity activity = start();
		search(activity, "casă");
		// The second row of "casă" is toggled three times, checking that the label flips each
		// time, so it ends bookmarked. The first row is then bookmarked too.
		View second = row(activity, 1);
		TextView bookmark = second.findViewById(R.id.bookmark_text_view);
		assertEquals("Salvează", bookmark.getText().toString());
		touch(bookmark);
		assertEquals("Șterge", bookmark.getText().toString());
		touch(bookmark);
		assertEquals("Salvează", bookmark.getText().toString());
		touch(bookmark);
		touch(row(activity, 0).findViewById(R.id.bookmark_text_view));

		Activity bookmarks = start(BookmarksActivity.class, clickMenu(activity, R.id.bookmark_menu_item));
		assertEquals(2, results(bookmarks).getAdapter().getCount());
		// ordered by the internal text: "@CASĂ" before "@casă"
		assertEquals("DEX '09", text(row(bookmarks, 0), R.id.source_text_view));
		// With rows present, the empty message is hidden but keeps its space.
		assertEquals(View.INVISIBLE, bookmarks.findViewById(R.id.message).getVisibility());

		// Unbookmarking a row here removes it from the list at once. The last removal brings the
		// empty message back.
		touch(row(bookmarks, 0).findViewById(R.id.bookmark_text_view));
		assertEquals(1, results(bookmarks).getAdapter().getCount());
		assertEquals("DOOM 2", text(row(bookmarks, 0), R.id.source_text_view));
		touch(row(bookmarks, 0).findViewById(R.id.bookmark_text_view));
		assertEquals(0, results(bookmarks).getAdapter().getCount());
		assertEquals(View.VISIBLE, bookmarks.findViewById(R.id.message).getVisibility());
	}

	@Test
	public void wordOfTheDayFetchesTheFeedListsItAndGoesBack() throws Exception {
		SearchActivity activity = start();
		Activity screen = start(WordOfTheDayActivity.class, clickMenu(activity, R.id.word_of_the_day_menu_item));
		// The adapter is set only after the feed has been fetched and parsed off the main thread.
		waitFor(() -> results(screen).getAdapter() != null);

		// The stub feed holds twelve items. The newest carries today's date, formatted as the
		// screen formats it.
		assertEquals(12, results(screen).getAdapter().getCount());
		View newest = row(screen, 0);
		String word = text(newest, R.id.word_text_view);
		assertEquals(Utils.formatDate(System.currentTimeMillis()), text(newest, R.id.date_text_view));
		// Each description starts with its word upper-cased under the Romanian locale.
		assertTrue(text(newest, R.id.description_text_view).startsWith(word.toUpperCase(new Locale("ro"))));
		String descriptions = "";
		for (int i = 0; i < 12; i++) {
			descriptions += text(row(screen, i), R.id.description_text_view);
		}
		// Searched across all descriptions, so the check does not depend on which item holds the
		// text; the apostrophes must come through parsing intact.
		assertTrue(descriptions.contains("proverbul: 'prietenul la nevoie se cunoaște'."));

		// The home arrow finishes the screen.
		screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void wordOfTheDayShowsTheErrorWhenTheFeedFails() throws Exception {
		// a closed port: the fetch fails at once, so a fetch sent before the screen listens is lost
		Config.WORD_OF_THE_DAY_URL = "http://127.0.0.1:1/rss/cuvantul-zilei";
		// Only create runs first. The sleep and the idle let the failed fetch report while the
		// screen is not yet started, and the test then expects the error to appear anyway after
		// start and resume.
		ActivityController<WordOfTheDayActivity> created = Robolectric.buildActivity(WordOfTheDayActivity.class).create();
		Thread.sleep(500);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Activity screen = created.start().resume().visible().get();
		waitFor(() -> message(screen).equals("Cuvântul zilei nu a putut fi încărcat."));
		// the message sits above the list, not over it
		assertTrue(screen.findViewById(R.id.message).getBottom() <= results(screen).getTop());
	}

	@Test
	public void aboutShowsTheNameAndVersion() {
		Activity about = start(AboutActivity.class, clickMenu(start(), R.id.about_menu_item));
		// Looked up through the window's decor view, which holds the whole screen.
		assertEquals("Dex, versiunea 1.0 (1)", text(about.getWindow().getDecorView(), R.id.about_text_view));
	}

	@Test
	public void rateDialogOpensTheStoreAndIsNotShownAgain() {
		SearchActivity activity = start();
		// The first start of the search screen opens the rating dialog.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
		// The positive button's effect is posted to the main looper, hence the idle before reading
		// the started intent.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();

		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.synerex.mobiledex.v1", store.getData().toString());

		start();
		// The second start builds no dialog: the latest one is still the same object, so the
		// choice was remembered.
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void adIsHiddenWithoutNetworkAndShownWithIt() {
		SearchActivity activity = start();
		View ad = activity.findViewById(R.id.advertise_view);
		// With the shadow's default network present, the ad is shown.
		assertEquals(View.VISIBLE, ad.getVisibility());

		goOffline();
		// The screen reacts to the connectivity broadcast, which the test sends by hand after
		// changing the shadow.
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(View.GONE, ad.getVisibility());
	}
}
