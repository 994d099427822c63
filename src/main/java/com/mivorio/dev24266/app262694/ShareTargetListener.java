/*
 * Callback interface; the provider is passed in, so one listener can tell several providers apart.
 */
package com.mivorio.dev24266.app262694;

/**
 * Hears when the share targets that a ShareActionProvider offers change.
 */
interface ShareTargetListener {
    void onShareTargetsChanged(ShareActionProvider provider);
}
