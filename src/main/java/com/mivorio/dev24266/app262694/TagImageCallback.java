/*
 * Applies a loaded drawable to an ImageView only if the view's tag is still an Integer equal to
 * tagId, then clears the tag. A view that has since been retagged for another image, or has been
 * collected, is left alone.
 */
package com.mivorio.dev24266.app262694;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class TagImageCallback implements DrawableCallback {
    private final SoftReference<ImageView> imageRef;
    private final int tagId;
    
    public TagImageCallback(ImageView imageView, int tagId) {
        this.imageRef = new SoftReference<ImageView>(imageView);
        this.tagId = tagId;
    }
    
	@Override
	public void onImageLoaded(Drawable drawable) {
		final ImageView imageView = this.imageRef.get();
		if (imageView != null) {
			final Object currentTag = imageView.getTag();
			
			if (currentTag != null && currentTag instanceof Integer) {
				final Integer currentIntTag = (Integer)currentTag;
				// The comparison unboxes the tag, so a tag of 7 matches a tagId of 7, and any
				// other value is ignored.
				if (currentIntTag == tagId) {
					imageView.setTag(null);
					imageView.setImageDrawable(drawable);
				}
			}
		}		
	}
	
}
