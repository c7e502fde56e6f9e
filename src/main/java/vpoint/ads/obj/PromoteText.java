package vpoint.ads.obj;

// One line of text a text ad can show.
public class PromoteText {

	private String text;

	public PromoteText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
