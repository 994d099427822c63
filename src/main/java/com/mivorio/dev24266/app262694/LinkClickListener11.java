/*
 * The clicked view argument is never read, so one instance can be set on any number of views tied
 * to the same About25568.
 */
package com.mivorio.dev24266.app262694;

import android.view.View;

/**
 * Every click hands owner.openUrl the same link fixed at construction.
 */
final class LinkClickListener11 implements View.OnClickListener
{
    final About25568 owner;

    final String link;

    LinkClickListener11(final About25568 o, final String l)
    {
        this.owner = o;
        this.link = l;
    }

    @Override
    public final void onClick(final View v)
    {
        owner.openUrl(link);
    }
}
