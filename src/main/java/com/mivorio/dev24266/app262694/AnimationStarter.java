/*
 * Starts the stored animation on a view when run. It skips the start if the view has been
 * collected, the animation is null or the view is GONE. The view is held weakly, so a pending run
 * does not keep it alive.
 */
package com.mivorio.dev24266.app262694;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {
    private final WeakReference<View> viewRef;
    private final Animation animation;

    public AnimationStarter(View view, Animation animation) {
        viewRef = new WeakReference<View>(view);
        this.animation = animation;
    }

    @Override
    public final void run() {
        final View view = viewRef.get();
        final Animation anim = this.animation;
        if (view != null && anim != null) {
            if (view.getVisibility() != View.GONE) {
                view.startAnimation(anim);
            }
        }
    }
}
