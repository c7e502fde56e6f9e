/*
 * Stand-in for the Facebook SDK 3 GraphObject (a sign-in service): a JSON object of the graph.
 */
package com.facebook.model;

import org.json.JSONObject;

public class GraphObject {
	private final JSONObject json;

	public GraphObject(JSONObject json) {
		this.json = json;
	}

	public JSONObject getInnerJSONObject() {
		return json;
	}
}
