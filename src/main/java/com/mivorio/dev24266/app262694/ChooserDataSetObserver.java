/*
 * Each onChanged reads the provider's listener anew, so a listener set or cleared later takes
 * effect at the next change.
 */
package com.mivorio.dev24266.app262694;

/**
 * Tells the provider's listener when the share targets of its model change.
 */
final class ChooserDataSetObserver extends ChooserDataObserver {
    final ShareActionProvider provider;

    ChooserDataSetObserver(ShareActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onChanged() {
        // With no listener, the change is dropped.
        if (provider.shareTargetListener != null) {
            provider.shareTargetListener.onShareTargetsChanged(provider);
        }
    }
}
