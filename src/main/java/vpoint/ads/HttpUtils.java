/*
 * Makes the ad library's HTTP calls: a form POST whose body comes back as a string, and a GET
 * whose body is decoded into a drawable. Each call builds its own client through client() and
 * closes it in a finally block, so no connection outlives the call. Any status other than 200
 * becomes an exception instead of a result.
 */
package vpoint.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;

public class HttpUtils {

	// The ad server is plain http; registering only http keeps the ssl classes
	// (which the Android runtime also carries in an older form) out of the way.
	private static CloseableHttpClient client() {
		return HttpClients.custom()
				.setConnectionManager(new BasicHttpClientConnectionManager(
						RegistryBuilder.<ConnectionSocketFactory> create()
								.register("http", PlainConnectionSocketFactory.getSocketFactory())
								.build()))
				.build();
	}

	// posts the parameters as an html form, returns the response body
	public static String submit(AdRequest request)
			throws ClientProtocolException, IOException {
		CloseableHttpClient client = client();
		try {
			HttpPost post = new HttpPost(request.getUrl());
			post.setEntity(new UrlEncodedFormEntity(request.getParameters(), "UTF-8"));
			HttpResponse response = client.execute(post);
			// A non-200 answer is thrown as a protocol error, so callers never parse an error page
			// as ad data.
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK)
				throw new ClientProtocolException("HTTP " + response.getStatusLine());
			return EntityUtils.toString(response.getEntity(), "UTF-8");
		} finally {
			// Closing the client also shuts down the basic connection manager built for it in
			// client().
			client.close();
		}
	}

	public static Drawable getDrawable(String url) throws IOException {
		CloseableHttpClient client = client();
		try {
			HttpResponse response = client.execute(new HttpGet(url));
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK)
				throw new IOException("HTTP " + response.getStatusLine());
			InputStream in = response.getEntity().getContent();
			// decodeStream returns null instead of throwing when the bytes are not an image, which
			// is why the null check below is needed.
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			if (bitmap == null)
				throw new IOException("not an image: " + url);
			return new BitmapDrawable(bitmap);
		} finally {
			// The client is closed even when the status check or the decoding throws.
			client.close();
		}
	}
}
