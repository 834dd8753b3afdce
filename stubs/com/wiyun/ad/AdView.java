// Stand-in for the WiYun ad service's banner: an empty view; no ads are fetched or shown.
package com.wiyun.ad;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void setResId(String resId) {
	}

	public void setRefreshInterval(int seconds) {
	}

	public void requestAd() {
	}
}
