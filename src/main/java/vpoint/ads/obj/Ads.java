package vpoint.ads.obj;

import java.util.ArrayList;
import java.util.Random;

// One ad: a text ad (promote texts) or an image ad (media url); both open adUrl on click.
public class Ads {

	private static final Random random = new Random();

	private String idAd;
	private String adUrl;
	private boolean media;
	private String mediaUrl;
	private ArrayList<PromoteText> texts;

	public Ads(String idAd, String adUrl, boolean media, String mediaUrl,
			ArrayList<PromoteText> texts) {
		this.idAd = idAd;
		this.adUrl = adUrl;
		this.media = media;
		this.mediaUrl = mediaUrl;
		this.texts = texts;
	}

	public String getIdAd() {
		return idAd;
	}

	public String getAdUrl() {
		return adUrl;
	}

	public boolean isMedia() {
		return media;
	}

	public String getMediaUrl() {
		return mediaUrl;
	}

	// one of the promote texts at random, null when there is none
	public PromoteText choose() {
		if (texts == null || texts.isEmpty())
			return null;
		return texts.get(random.nextInt(texts.size()));
	}
}
