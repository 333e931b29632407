/*
 * Runs one HTTP request on a shared background pool and reports the outcome to a callback. A
 * client builds the handler, sets the URL and method, then calls executeRequest, which queues a
 * RequestRunnable and returns at once. On a pool thread the runnable builds the request, executes
 * it through the client and maps status codes and exceptions to WSConstants codes. It hands a 200
 * body to processReceivedData, which reads it with getResponseBody. Every path ends in
 * cleanUpHttpMessages, and every callback runs on a pool thread, not the caller's.
 */
package com.synerex.dex.access.common;

import android.util.Log;

import com.synerex.dex.access.WSConstants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ConnectTimeoutException;

public class WSRequestHandler {

	private WSMethod mRequestMethod;

	private OnRequestCompleted mOnRequestCompletedListener;

	private WSDexAPIClient mWSAPIClient;

	private String mAbsolutePath;

	private static final int CORE_POOL_SIZE = 1;
	private static final int MAXIMUM_POOL_SIZE = 4;
	private static final int KEEP_ALIVE = 30;
	private static BlockingQueue<Runnable> sWorkQueue = new ArrayBlockingQueue<Runnable>(
			8);

	/**
	 * All handlers share this pool. One core thread runs the first task, and later tasks wait in
	 * the 8-slot queue. Only when the queue is full are extra threads started, up to 4. With 4
	 * running and 8 queued, a 13th execute call throws RejectedExecutionException. Extra threads
	 * end after 30 idle seconds.
	 */
	private static ThreadPoolExecutor sExecutor = new ThreadPoolExecutor(
			CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE, TimeUnit.SECONDS,
			sWorkQueue);

	public WSRequestHandler(WSDexAPIClient wsAPIClient,
			OnRequestCompleted onRequestCompletedListener) {
		mWSAPIClient = wsAPIClient;
		mOnRequestCompletedListener = onRequestCompletedListener;
	}

	public void setRequestMethod(WSMethod method) {
		mRequestMethod = method;
	}

	public void setAbsoluteUrl(String absoluteUrl) {
		mAbsolutePath = absoluteUrl;
	}

	/**
	 * Returns at once, and the outcome arrives later through the listener. A method that was never
	 * set falls back to GET here.
	 */
	public void executeRequest() {
		if (mRequestMethod == null) {
			mRequestMethod = WSMethod.GET;
		}
		Log.d("_________EXECUTE_REQUEST ", mAbsolutePath);

		// The URL is copied into the runnable now, while the method is read from the handler when
		// the task runs.
		sExecutor.execute(new RequestRunnable(mAbsolutePath));
	}

	private class RequestRunnable implements Runnable {

		private String mUrl;

		RequestRunnable(String url) {
			mUrl = url;
		}

		@Override
		public void run() {
			HttpRequestBase request = WSMethod.getRequest(mRequestMethod, mUrl);

			if (request == null) {
				mOnRequestCompletedListener.onFailure(null, "",
						WSConstants.WS_ERROR_UNKNOWN);
				return;
			}

			HttpResponse response = null;

			try {

				response = mWSAPIClient.executeHttpClientRequest(request);

				// Only status 200 counts as success. Any other code, such as 204 or 404, goes to
				// onFailure with the server's reason phrase.
				if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

					processReceivedData(request, response);

				} else {
					mOnRequestCompletedListener
							.onFailure(request, response.getStatusLine()
									.getReasonPhrase(),
									WSConstants.WS_ERROR_UNKNOWN);
				}

			} catch (ClientProtocolException e) {
				// Subclasses of IOException are caught before it. Unknown host and refused
				// connection map to no connectivity, and connect and read timeouts map to time
				// out. Everything else maps to unknown.
				mOnRequestCompletedListener.onFailure(request, "",
						WSConstants.WS_ERROR_UNKNOWN);
			} catch (UnknownHostException e) {
				mOnRequestCompletedListener.onFailure(request, "",
						WSConstants.WS_ERROR_NO_CONNECTIVITY);
			} catch (ConnectTimeoutException e) {
				mOnRequestCompletedListener.onFailure(request, "",
						WSConstants.WS_ERROR_TIME_OUT);
			} catch (ConnectException e) {
				mOnRequestCompletedListener.onFailure(request, "",
						WSConstants.WS_ERROR_NO_CONNECTIVITY);
			} catch (SocketTimeoutException e) {
				mOnRequestCompletedListener.onFailure(request, "",
						WSConstants.WS_ERROR_TIME_OUT);
			} catch (IOException e) {
				mOnRequestCompletedListener.onFailure(request, "",
						WSConstants.WS_ERROR_UNKNOWN);
			} catch (Exception e) {

				mOnRequestCompletedListener.onFailure(request, "",
						WSConstants.WS_ERROR_UNKNOWN);
			} finally {

				// Runs after success, failure or an exception from a callback.
				cleanUpHttpMessages(request, response);
			}
		}
	}

	/**
	 * A null body means reading failed. An empty body, which arises only when the entity has no
	 * lines at all, is passed on as a null success; otherwise the text is passed on.
	 */
	private void processReceivedData(HttpRequestBase request,
			HttpResponse response) {

		String responseString = getResponseBody(response);

		if (responseString == null) {

			mOnRequestCompletedListener.onFailure(request, "",
					WSConstants.WS_ERROR_UNKNOWN);
		} else if (responseString.isEmpty()) {

			mOnRequestCompletedListener.onSuccess(null);
		} else {

			mOnRequestCompletedListener.onSuccess(responseString);
		}
	}

	/**
	 * Draining the entity releases the pooled connection, and abort then drops whatever is still
	 * open. Both arguments may be null, as after a failed execute.
	 */
	public void cleanUpHttpMessages(HttpRequestBase request,
			HttpResponse response) {
		HttpEntity entity = null;

		if (response != null) {
			entity = response.getEntity();
			if (entity != null) {
				try {
					entity.consumeContent();
				} catch (IOException e) {
					// Ignore
				}
			}
		}
		if (request != null) {
			request.abort();
		}
	}

	/**
	 * Each line read is followed by a line break, so "a\nb" comes back as "a\nb\n". Bytes are
	 * decoded with the platform default charset. Returns null if the content cannot be opened or
	 * read.
	 */
	public String getResponseBody(HttpResponse response) {
		String responseText = null;
		HttpEntity entity = null;
		BufferedReader reader = null;
		try {

			entity = response.getEntity();
			try {
				reader = new BufferedReader(new InputStreamReader(
						entity.getContent()));
			} catch (IOException e) {
				return responseText;
			}
			StringBuilder sb = new StringBuilder();

			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line).append('\n');
			}
			responseText = sb.toString();

		} catch (IOException e) {

			return responseText;
		}
		return responseText;
	}

}
