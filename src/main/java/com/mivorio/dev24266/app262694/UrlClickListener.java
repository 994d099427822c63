/*
 * Opens its URL, fixed at construction, through the About25551 screen when the view is clicked.
 */
package com.mivorio.dev24266.app262694;

import android.view.View;

final class UrlClickListener implements View.OnClickListener {
    final String url;
	final About25551 aboutActivity;
	UrlClickListener(About25551 aboutActivity, String url) {
		this.aboutActivity = aboutActivity;
		this.url = url;
	}
	
	public final void onClick(View v) {
	    aboutActivity.openUrl(url);
	}
}
