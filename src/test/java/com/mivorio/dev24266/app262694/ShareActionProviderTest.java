/*
 * Robolectric tests of the share stack: ShareActionProvider's sub-menu and action view,
 * ActivityChooserView, and ActivityChooserModel with ChooserAdapter. Fake share targets are
 * registered in the shadow package manager so that a text/plain ACTION_SEND intent resolves to
 * them. Each test uses its own history file name and fetches the model by that name to compare
 * with what the provider or view launched.
 */
package com.mivorio.dev24266.app262694;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.FrameLayout;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.SubMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ShareActionProviderTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hi");

    /**
     * Registers count targets, com.example.target0 upward, each with a DEFAULT-category SEND
     * filter for text/plain, then builds a provider for the given history file and the share
     * intent.
     */
    private ShareActionProvider providerWithTargets(int count, String historyFileName) throws Exception {
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        for (int i = 0; i < count; i++) {
            ComponentName target = new ComponentName("com.example.target" + i, "com.example.target" + i + ".Send");
            // The activity is added before its filter, since addIntentFilterForActivity throws
            // NameNotFoundException for a component it does not know.
            packageManager.addActivityIfNotPresent(target);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataType("text/plain");
            packageManager.addIntentFilterForActivity(target, filter);
        }
        ShareActionProvider provider = new ShareActionProvider(activity);
        provider.setHistoryFileName(historyFileName);
        provider.setIntent(share);
        return provider;
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theSubMenuListsTheTargetsAndAClickSharesWithOne() throws Exception {
        ShareActionProvider provider = providerWithTargets(6, "submenu.xml");
        SubMenu subMenu = new MenuBuilder(activity).addSubMenu("Share");

        provider.onPrepareSubMenu(subMenu);

        // Six targets give five items: four targets shown directly, plus a See all... entry whose
        // own sub-menu lists all six.
        assertEquals(5, subMenu.size());
        assertEquals("See all...", subMenu.getItem(4).getTitle().toString());
        assertEquals(6, subMenu.getItem(4).getSubMenu().size());
        ((com.actionbarsherlock.internal.view.menu.MenuItemImpl) subMenu.getItem(2)).invoke();
        Intent started = nextStarted();
        assertEquals(Intent.ACTION_SEND, started.getAction());
        assertEquals("hi", started.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(ActivityChooserModel.get(activity, "submenu.xml").getActivity(2).activityInfo.name,
                started.getComponent().getClassName());
    }

    @Test
    public void theChooserButtonOpensThePopupAndItsDefaultButtonShares() throws Exception {
        ShareActionProvider provider = providerWithTargets(3, "view.xml");
        ActivityChooserView view = (ActivityChooserView) provider.onCreateActionView();
        FrameLayout root = new FrameLayout(activity);
        root.addView(view);
        activity.setContentView(root);

        // The view was placed in the activity's content first, so the popup has an attached
        // anchor.
        view.expandActivitiesButton.performClick();
        assertTrue(view.isShowingPopup());
        // Three targets but two rows: the default target sits on its own button, and the popup
        // lists the rest.
        assertEquals(2, view.getListPopupWindow().getListView().getAdapter().getCount());

        view.defaultActivityButton.performClick();
        assertEquals(ActivityChooserModel.get(activity, "view.xml").getDefaultActivity().activityInfo.name,
                nextStarted().getComponent().getClassName());
        // The button's content description is built from the default target's label.
        assertEquals("Share with " + ActivityChooserModel.get(activity, "view.xml").getDefaultActivity()
                .loadLabel(activity.getPackageManager()), view.defaultActivityButton.getContentDescription().toString());
    }

    @Test
    public void theModelMovesTheChosenDefaultFirstAndTheAdapterHidesAndCaps() throws Exception {
        // The returned provider is not kept; the call is made for the targets it registers and the
        // intent it gives this history file.
        providerWithTargets(6, "rules.xml");
        ActivityChooserModel model = ActivityChooserModel.get(activity, "rules.xml");
        Object third = model.getActivity(2);

        // Making index 2 the default moves that entry to the front without changing the count of
        // six.
        model.setDefaultActivity(2);
        assertSame(third, model.getDefaultActivity());
        assertEquals(6, model.getActivityCount());

        ChooserAdapter adapter = new ActivityChooserView(activity).adapter;
        adapter.setDataModel(model);
        // With the default hidden, adapter row 0 is the model's second entry.
        adapter.setShowDefaultAndHighlight(false, false);
        // The cap limits rows to 4; the footer then adds one row, giving 5.
        adapter.setMaxActivityCount(4);
        assertEquals(4, adapter.getCount());
        assertSame(model.getActivity(1), adapter.getItem(0));
        adapter.setShowFooter(true);
        assertEquals(5, adapter.getCount());
    }
}
