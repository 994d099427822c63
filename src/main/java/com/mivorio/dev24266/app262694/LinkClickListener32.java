/*
 * Click listener for one link button of the About25572 screen, pairing that screen with its url.
 */
package com.mivorio.dev24266.app262694;

import android.view.View;

/**
 * Every click hands owner.openUrl the same link fixed at construction.
 */
final class LinkClickListener32 implements View.OnClickListener
{
    final About25572 owner;

    final String link;

    LinkClickListener32(final About25572 o, final String l)
    {
        this.owner = o;
        this.link = l;
    }

    @Override
    public final void onClick(final View v)
    {
        // The url is passed on unchanged; a null owner fails only here, with NullPointerException.
        owner.openUrl(link);
    }
}
