/*
 * Stand-in for the Facebook SDK 3 RequestAsyncTask (a sign-in service): runs a Request in the background
 * and hands its Response to the request's callback on the main thread.
 */
package com.facebook;

import android.os.AsyncTask;

public class RequestAsyncTask extends AsyncTask<Void, Void, Response> {
	private final Request request;

	public RequestAsyncTask(Request request) {
		this.request = request;
	}

	@Override
	protected Response doInBackground(Void... params) {
		return request.executeAndWait();
	}

	@Override
	protected void onPostExecute(Response response) {
		if (request.getCallback() != null)
			request.getCallback().onCompleted(response);
	}
}
