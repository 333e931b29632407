/*
 * Holds one shared HttpClient and hands out request handlers bound to it. Callers get the single
 * instance, call getRequestHandler with URL, method and callback, and then start the handler. Its
 * pool threads later call executeHttpClientRequest concurrently on the same client, which the
 * pooling connection manager allows.
 */
package com.synerex.dex.access.common;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

public class WSDexAPIClient {

	private static final int DEFAULT_CONNECTION_TIMEOUT = 10000;
	private static WSDexAPIClient sInstance;
	private DefaultHttpClient mHttpClient = null;

	/**
	 * Both timeouts are 10000 ms, one for connecting and one for waiting between reads. Nagle
	 * stays on, and pooled connections are reused without a stale check. The pool serves the
	 * request threads at once.
	 */
	public WSDexAPIClient() {

		BasicHttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setSoTimeout(httpParams,
				DEFAULT_CONNECTION_TIMEOUT);
		HttpConnectionParams.setConnectionTimeout(httpParams,
				DEFAULT_CONNECTION_TIMEOUT);
		HttpConnectionParams.setTcpNoDelay(httpParams, false);
		HttpConnectionParams.setStaleCheckingEnabled(httpParams, false);
		HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(httpParams, "UTF-8");
		mHttpClient = new DefaultHttpClient(new PoolingClientConnectionManager(), httpParams);
	}

	/**
	 * Synchronized so that threads racing on the first call still create only one client.
	 */
	public synchronized static WSDexAPIClient instance() {
		if (sInstance == null) {
			sInstance = new WSDexAPIClient();
		}
		return sInstance;
	}

	/**
	 * Only configures the handler; nothing is sent until its executeRequest is called.
	 */
	public WSRequestHandler getRequestHandler(String absolutePath,
			WSMethod requestMethod, OnRequestCompleted onRequestCompletedListener) {

		WSRequestHandler requestHandler = new WSRequestHandler(this,
				onRequestCompletedListener);

		requestHandler.setAbsoluteUrl(absolutePath);

		requestHandler.setRequestMethod(requestMethod);

		return requestHandler;
	}

	/**
	 * Blocks the calling thread until the response head arrives or a timeout fires. The caller
	 * must consume the entity so the connection goes back to the pool.
	 */
	public HttpResponse executeHttpClientRequest(HttpRequestBase request)
			throws IOException {
		return mHttpClient.execute(request);
	}
}
