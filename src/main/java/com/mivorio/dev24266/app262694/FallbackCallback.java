/*
 * Lets an ad listener restart the fallback search or move on to the next network.
 */
package com.mivorio.dev24266.app262694;

import android.view.View;

public interface FallbackCallback {
	void reset();
	void loadNextNetwork(View view);
}
