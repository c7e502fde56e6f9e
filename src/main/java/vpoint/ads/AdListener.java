package vpoint.ads;

import vpoint.ads.obj.Ads;

public interface AdListener {

	public void onShowAd(Ads ad);
	// callback whenever an ad is displayed on the screen
	public void onHideAd(Ads ad);
	// callback whenever an ad is hidden on the screen
	
	public void onClickAd(Ads ad);
	// callback whenever an ad is clicked
	
	public void onDisable(boolean isDisable);

	public void onRequestAd();
	// callback whenever an ad request is sent
	
	public void onFailedToReceiveAd();
	// callback whenever a call to pull ads failed 
	
	public void onReceivedAd();
	// callback whenever a call to pull ads successfully 



	
	
	
}
