package vpoint.ads.parser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vpoint.ads.obj.Ads;
import vpoint.ads.obj.PromoteText;

// Reads the server's answer:
// {"disabled":false,"total":5,"ads":[{"id":"1","url":"...","media":false,"mediaUrl":null,"texts":["..."]}]}
public class Parser {

	// how many ads the server has for the request
	public static int total;
	// the server turned popups off for this app
	public static boolean disabled;

	// null when disabled, an empty list when there are no ads
	public static ArrayList<Ads> parse(String s) throws JSONException {
		JSONObject o = new JSONObject(s);
		disabled = o.optBoolean("disabled", false);
		total = o.optInt("total", -1);
		if (disabled)
			return null;

		ArrayList<Ads> result = new ArrayList<Ads>();
		JSONArray ads = o.optJSONArray("ads");
		for (int i = 0; ads != null && i < ads.length(); i++) {
			JSONObject a = ads.getJSONObject(i);
			ArrayList<PromoteText> texts = new ArrayList<PromoteText>();
			JSONArray t = a.optJSONArray("texts");
			for (int j = 0; t != null && j < t.length(); j++)
				texts.add(new PromoteText(t.getString(j)));
			String mediaUrl = a.isNull("mediaUrl") ? null : a.getString("mediaUrl");
			result.add(new Ads(a.getString("id"), a.getString("url"),
					a.optBoolean("media", false), mediaUrl, texts));
		}
		return result;
	}
}
