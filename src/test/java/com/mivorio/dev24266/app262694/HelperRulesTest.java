/*
 * Robolectric tests of three small view helpers: ViewReplacer.replaceView, TagImageCallback and
 * AnimationStarter. Each test builds plain views against a bare Activity and checks one rule: a
 * replacement keeps the child index, image delivery honours the view's tag, and starting an
 * animation depends on visibility.
 */
package com.mivorio.dev24266.app262694;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void replaceViewPutsTheInflatedViewAtTheOldIndex() {
        LinearLayout parent = new LinearLayout(activity);
        View first = new View(activity);
        View old = new View(activity);
        View last = new View(activity);
        parent.addView(first);
        parent.addView(old);
        parent.addView(last);

        // The old view sits at index 1 of three; the inflated view must take that index and the
        // old one must leave the parent.
        View replacement = ViewReplacer.replaceView(old, android.R.layout.simple_list_item_1);

        assertEquals(3, parent.getChildCount());
        assertSame(replacement, parent.getChildAt(1));
        // android.R.layout.simple_list_item_1 has a TextView as its root, so the returned view is
        // the inflated root itself.
        assertTrue(replacement instanceof TextView);
        assertNull(old.getParent());
        // A null old view gives null back instead of throwing.
        assertNull(ViewReplacer.replaceView(null, android.R.layout.simple_list_item_1));
    }

    @Test
    public void tagImageCallbackSetsTheImageOnlyForTheSameTagAndClearsIt() {
        ImageView view = new ImageView(activity);
        ColorDrawable stale = new ColorDrawable(0xffff0000);
        ColorDrawable fresh = new ColorDrawable(0xff00ff00);

        view.setTag(7);
        // Tag 7 against callback 3: the tags differ, so the image is dropped.
        new TagImageCallback(view, 3).onImageLoaded(stale);
        assertNull(view.getDrawable());

        // Matching tag: the drawable is set and the tag cleared, so a later callback for 7 no
        // longer matches.
        new TagImageCallback(view, 7).onImageLoaded(fresh);
        assertSame(fresh, view.getDrawable());
        assertNull(view.getTag());

        // Same tag value as before, but the tag is now null, so the stale drawable is ignored.
        new TagImageCallback(view, 7).onImageLoaded(stale);
        assertSame(fresh, view.getDrawable());
    }

    @Test
    public void animationStarterSkipsAGoneView() {
        View view = new View(activity);
        Animation animation = new AlphaAnimation(0f, 1f);

        view.setVisibility(View.GONE);
        new AnimationStarter(view, animation).run();
        // A GONE view is skipped, so no animation gets attached.
        assertNull(view.getAnimation());

        view.setVisibility(View.VISIBLE);
        new AnimationStarter(view, animation).run();
        assertSame(animation, view.getAnimation());
    }
}
