/*
 * Stands in for the popup-ad server that vpoint.ads.AdManager calls (an ad service).
 * POST /adspopup.asmx/RequestAds answers {"disabled":..,"total":..,"ads":[..]} from ads.json
 * (one ad object per line), leaving out exceptIDs and keeping the ads from..to;
 * InsertImpression and UpdateClick record idads; GET /media/<file> serves a file from the data dir.
 * Run alone: java vpoint.stub.AdServer [port=80] [dataDir=stubs/adserver] [disabled]
 */
package vpoint.stub;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class AdServer {

	private static final Pattern ID = Pattern.compile("\"id\"\\s*:\\s*\"([^\"]*)\"");

	public static File dataDir = new File(System.getProperty("adserver.dir", "stubs/adserver"));
	// answer every RequestAds with "disabled"
	public static volatile boolean disabled = false;

	private static HttpServer server;
	private static final List<String> impressions = new ArrayList<String>();
	private static final List<String> clicks = new ArrayList<String>();

	public static synchronized void start(int port) throws IOException {
		stop();
		impressions.clear();
		clicks.clear();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/adspopup.asmx/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				String path = ex.getRequestURI().getPath();
				Map<String, String> form = readForm(ex.getRequestBody());
				if (path.endsWith("/RequestAds"))
					send(ex, 200, "application/json", requestAds(form).getBytes(StandardCharsets.UTF_8));
				else if (path.endsWith("/InsertImpression"))
					record(ex, impressions, form);
				else if (path.endsWith("/UpdateClick"))
					record(ex, clicks, form);
				else
					send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			}
		});
		server.createContext("/media/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				File f = new File(dataDir, new File(ex.getRequestURI().getPath()).getName());
				if (f.isFile())
					send(ex, 200, "image/png", Files.readAllBytes(f.toPath()));
				else
					send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			}
		});
		server.start();
	}

	public static synchronized void stop() {
		if (server != null)
			server.stop(0);
		server = null;
	}

	// ids received by InsertImpression, in order
	public static synchronized List<String> getImpressions() {
		return new ArrayList<String>(impressions);
	}

	// ids received by UpdateClick, in order
	public static synchronized List<String> getClicks() {
		return new ArrayList<String>(clicks);
	}

	static String requestAds(Map<String, String> form) throws IOException {
		if (disabled)
			return "{\"disabled\":true,\"total\":0,\"ads\":[]}";
		List<String> except = Arrays.asList(value(form, "exceptIDs", "").split(","));
		List<String> ads = new ArrayList<String>();
		for (String line : Files.readAllLines(new File(dataDir, "ads.json").toPath(), StandardCharsets.UTF_8)) {
			Matcher m = ID.matcher(line);
			if (line.trim().startsWith("{") && m.find() && !except.contains(m.group(1)))
				ads.add(line.trim().replaceAll(",$", ""));
		}
		int from = Math.min(Integer.parseInt(value(form, "from", "0")), ads.size());
		int to = Math.min(Math.max(Integer.parseInt(value(form, "to", "" + ads.size())), from), ads.size());
		StringBuilder sb = new StringBuilder();
		for (String ad : ads.subList(from, to))
			sb.append(sb.length() > 0 ? "," : "").append(ad);
		return "{\"disabled\":false,\"total\":" + ads.size() + ",\"ads\":[" + sb + "]}";
	}

	private static void record(HttpExchange ex, List<String> list, Map<String, String> form) throws IOException {
		synchronized (AdServer.class) {
			list.add(value(form, "idads", ""));
			System.out.println(ex.getRequestURI().getPath() + " idads=" + value(form, "idads", ""));
		}
		send(ex, 200, "text/plain", "true".getBytes(StandardCharsets.UTF_8));
	}

	private static String value(Map<String, String> form, String name, String def) {
		String v = form.get(name);
		return v == null ? def : v;
	}

	private static Map<String, String> readForm(InputStream in) throws IOException {
		String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return form;
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
		if (args.length > 1)
			dataDir = new File(args[1]);
		disabled = args.length > 2 && args[2].equals("disabled");
		start(port);
		System.out.println("ad server on 127.0.0.1:" + port + ", data " + dataDir);
	}
}
