/*
 * Robolectric tests of SlidingPanel's duration attribute and its SavedState parcelling. The
 * duration is read back by reflection. The parcel is written by hand in the layout that
 * SavedState's constructor reads: the base state first, then one int.
 */
package com.mivorio.dev24266.app262694;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.AbsSavedState;
import android.view.View;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlidingPanelTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    private static int duration(SlidingPanel panel) throws Exception {
        // getDeclaredField looks only at SlidingPanel itself, so renaming the field breaks these
        // tests at run time, not at compile time.
        Field field = SlidingPanel.class.getDeclaredField("duration");
        field.setAccessible(true);
        return field.getInt(panel);
    }

    @Test
    public void thePanelReadsItsDurationOrKeepsTheDefault() throws Exception {
        AttributeSet withDuration = Robolectric.buildAttributeSet().addAttribute(R.attr.duration, "500").build();
        assertEquals(500, duration(new SlidingPanel(activity, withDuration)));

        AttributeSet without = Robolectric.buildAttributeSet().build();
        // With no attribute the panel keeps its default of 300.
        assertEquals(300, duration(new SlidingPanel(activity, without)));
    }

    @Test
    public void savedStateKeepsItsValueThroughAParcel() {
        Parcel parcel = Parcel.obtain();
        new View.BaseSavedState(AbsSavedState.EMPTY_STATE).writeToParcel(parcel, 0);
        parcel.writeInt(42);
        // Rewinds to the start so the creator reads what was just written.
        parcel.setDataPosition(0);
        SlidingPanel.SavedState state = SlidingPanel.SavedState.CREATOR.createFromParcel(parcel);
        assertEquals(42, state.value);

        Parcel out = Parcel.obtain();
        // Round trip: writeToParcel must write the same layout, or the second read gives a
        // different value.
        state.writeToParcel(out, 0);
        out.setDataPosition(0);
        assertEquals(42, SlidingPanel.SavedState.CREATOR.createFromParcel(out).value);
        assertEquals(3, SlidingPanel.SavedState.CREATOR.newArray(3).length);
    }
}
