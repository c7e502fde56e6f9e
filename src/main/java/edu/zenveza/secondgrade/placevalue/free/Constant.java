/*
 * Holds string constants read by MainActivity: the AdMob ad unit IDs for its banner and
 * interstitial, the Facebook app ID for its session, and the fields of the feed post it shares.
 */
package edu.zenveza.secondgrade.placevalue.free;

public class Constant {
	public static final String PACKAGE = "edu.zenveza.secondgrade.placevalue.free";
	
public static final String ADMOB_INTERSTITIAL = "YOUR_ADMOB_INTERSTITIAL_ID";
public static final String ADMOB_BANNER = "YOUR_ADMOB_BANNER_ID";
	
	/**
	 * These five values become the name, caption, description, link and picture parameters of the
	 * me/feed post built in MainActivity.shareToWall.
	 */
	public static final String FACEBOOK_SHARE_NAME = "Place value for 2nd grade";
	public static final String FACEBOOK_SHARE_CAPTION = "Study & Practice: Place value for 2nd grade";
	public static final String FACEBOOK_SHARE_LINK = "https://play.google.com/store/apps/details?id=edu.zenveza.secondgrade.placevalue.free";
	public static final String FACEBOOK_SHARE_DESCRIPTION = "I'm studying math with Place value for 2nd grade - A perfect tool to teach math for the second grade kids.";
	public static final String FACEBOOK_SHARE_PICTURE = "http://media.example/MediaURL/SocialShare/Math2nd/Place_value_for_2nd_grade_Icon_144.png";

	public static final String FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID";
}
