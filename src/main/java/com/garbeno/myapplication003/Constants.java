/*
 * Holds the ad app ID, the splash, interstitial and reward-video position IDs, and an ad time
 * string as shared constants.
 */
package com.garbeno.myapplication003;

public class Constants {
	/**
	 * 广告的参数
	 */
	public static final String APPID = "YOUR_APP_ID";
	public static final String Splash_ID = "YOUR_SPLASH_POS_ID";
	public static final String Interstitial_ID = "YOUR_INTERSTITIAL_POS_ID";
	public static final String RewardVideo_ID = "YOUR_REWARD_VIDEO_POS_ID";
	public static final String AdTime ="2020-10-16 18:00:00";
}
