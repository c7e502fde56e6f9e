/*
 * Shows an image ad in a dialog with no title that back presses and outside touches cannot cancel.
 * Tapping the picture hands the ad set by show(Ads) to the subclass's clickAds and then closes the
 * dialog; the close button only closes it. The picture is set separately through setImageDrawable,
 * and enableClose lets a caller keep the close button disabled for a while.
 */
package vpoint.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import vpoint.ads.obj.Ads;

// The popup for image ads: tap the picture to open the ad, or close it.
public abstract class DialogImage extends Dialog {

	private ImageView img;
	private ImageButton btnClose;
	private Ads ad;

	public DialogImage(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_image);
		setCancelable(false);
		img = (ImageView) findViewById(R.id.img);
		btnClose = (ImageButton) findViewById(R.id.btn_close);

		img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A tap before show(Ads) has set an ad still closes the dialog but reports no
				// click.
				if (ad != null)
					clickAds(ad);
				dismiss();
			}
		});
		btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	public void show(Ads ad) {
		this.ad = ad;
		show();
	}

	public void setImageDrawable(Drawable d) {
		img.setImageDrawable(d);
	}

	public void enableClose(boolean enable) {
		btnClose.setEnabled(enable);
	}

	protected abstract void clickAds(Ads ad);
}
