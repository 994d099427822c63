/*
 * One instance can serve any number of views, and all of them lead to the same openUrl call on the
 * About25588 given to the constructor.
 */
package com.mivorio.dev24266.app262694;

import android.view.View;

/**
 * Every click passes the same stored url to page.openUrl; view is ignored.
 */
final class AboutSectionTenLinkListenerA implements View.OnClickListener {

    AboutSectionTenLinkListenerA(About25588 page, String s) {
        this.page=page;
        url=s;
    }

    public final void onClick(View view) {
        this.page.openUrl(url);
    }

    final About25588 page;
    final String url;
}
