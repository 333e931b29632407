/*
 * Receives an asynchronous request's outcome: a result, or a message and error code.
 */
package com.synerex.dex.access.common;

import org.apache.http.client.methods.HttpRequestBase;

public interface OnRequestCompleted {
	void onSuccess(Object object);

	void onFailure(HttpRequestBase request, String result, int requestErrorId);

}
