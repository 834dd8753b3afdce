// Stand-in for the Youmi ad service's AdManager: it only accepts the app's settings; no ads are fetched.
package net.youmi.android;

import android.content.Context;

public class AdManager {
	public static void init(Context context, String appId, String appSecret, int requestInterval, boolean testMode) {
	}
}
