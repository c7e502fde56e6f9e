/*
 * Stand-in for the Facebook SDK 3 Request (a sign-in service): one call on the graph. The graph is kept
 * in this process: a POST to "me/feed" adds a post made of the parameters and answers its new id
 * {"id": "1_<n>"}. A session that is not open gets the error "Session is not open".
 */
package com.facebook;

import android.os.Bundle;

import com.facebook.model.GraphObject;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Request {
	private static final String USER_ID = "1";
	private static final Map<String, JSONObject> posts = new HashMap<String, JSONObject>();
	private static int lastPost;

	private final Session session;
	private final String graphPath;
	private final Bundle parameters;
	private final HttpMethod method;
	private final Callback callback;

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod method, Callback callback) {
		this.session = session;
		this.graphPath = graphPath;
		this.parameters = parameters != null ? parameters : new Bundle();
		this.method = method != null ? method : HttpMethod.GET;
		this.callback = callback;
	}

	Callback getCallback() {
		return callback;
	}

	Response executeAndWait() {
		if (session == null || !session.isOpened())
			return new Response(null, new FacebookRequestError("Session is not open"));
		String path = graphPath.startsWith("me/") ? USER_ID + graphPath.substring(2) : graphPath;
		try {
			synchronized (posts) {
				if (method == HttpMethod.POST && path.equals(USER_ID + "/feed")) {
					String id = USER_ID + "_" + (++lastPost);
					JSONObject post = new JSONObject();
					for (String key : parameters.keySet())
						post.put(key, String.valueOf(parameters.get(key)));
					post.put("id", id);
					posts.put(id, post);
					return answer(new JSONObject().put("id", id));
				}
			}
		} catch (JSONException e) {
			return new Response(null, new FacebookRequestError(e.getMessage()));
		}
		return new Response(null, new FacebookRequestError("No " + method + " on " + graphPath));
	}

	private static Response answer(JSONObject json) {
		return new Response(new GraphObject(json), null);
	}

	public interface Callback {
		void onCompleted(Response response);
	}
}
