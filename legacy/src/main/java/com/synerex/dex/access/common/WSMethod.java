/*
 * Lists the HTTP verbs and turns one of them, plus a URL, into the matching HttpClient request.
 */
package com.synerex.dex.access.common;

import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;

public enum WSMethod {
	GET, POST, PUT, DELETE;

	protected static HttpRequestBase getRequest(WSMethod requestedMethod,
			String absoluteUrl) {

		if (POST.equals(requestedMethod)) {

			return new HttpPost(absoluteUrl);

		} else if (PUT.equals(requestedMethod)) {

			return new HttpPut(absoluteUrl);

		} else if (DELETE.equals(requestedMethod)) {

			return new HttpDelete(absoluteUrl);

		} else {
			// Anything other than POST, PUT or DELETE becomes a GET, null included, since
			// equals(null) is false.
			return new HttpGet(absoluteUrl);
		}
	}
}
