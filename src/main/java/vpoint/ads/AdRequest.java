package vpoint.ads;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

// A call to the ad server: its url and the form parameters to post.
public class AdRequest {

	private String url;
	private List<NameValuePair> parameters = new ArrayList<NameValuePair>();

	public AdRequest(String url) {
		this.url = url;
	}

	public void addParameter(String name, String value) {
		parameters.add(new BasicNameValuePair(name, value));
	}

	public void addParameter(String name, int value) {
		addParameter(name, String.valueOf(value));
	}

	public String getUrl() {
		return url;
	}

	public List<NameValuePair> getParameters() {
		return parameters;
	}
}
