/*
 * A ViewGroup that inflates one content layout and measures and lays itself out exactly as that
 * child. The two buttons and the popup's rows and dismissal all share one ChooserClickHandler,
 * while the ChooserAdapter wraps the model and decides which activities the popup lists. While the
 * view is attached, a ChooserModelObserver on the model calls updateAppearance on every change;
 * detaching unregisters it and closes the popup. The popup is built on first use and reused after
 * that.
 */
package com.mivorio.dev24266.app262694;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;

import com.actionbarsherlock.view.ActionProvider;

/**
 * The share chooser's action view: a button that starts the default activity and a button that
 * opens a popup list of the other activities that take the model's intent.
 */
public class ActivityChooserView extends ViewGroup {
    static final boolean supportsActivated = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

    final Context context;
    final ChooserAdapter adapter;
    final DataSetObserver modelDataSetObserver = new ChooserModelObserver(this);
    final View defaultActivityButton;
    final View expandActivitiesButton;
    /**
     * Read by showPopup: when true, the default activity is listed in the popup and highlighted.
     */
    boolean isSelectingDefaultActivity;
    int initialActivityCount = 4;
    PopupWindow.OnDismissListener onDismissListener;
    ActionProvider provider;

    private final ChooserClickHandler clickHandler = new ChooserClickHandler(this);
    private final ChooserLayoutListener layoutListener = new ChooserLayoutListener(this);
    private final View content;
    private final ImageView defaultActivityImage;
    private final ImageView expandActivitiesImage;
    private ListPopupWindow listPopupWindow;
    /**
     * A string resource id; 0 means updateAppearance sets no content description on the default
     * button.
     */
    private int defaultActivityDescription;

    public ActivityChooserView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.abs__activity_chooser_view, this, true);
        content = findViewById(R.id.abs__activity_chooser_view_content);
        defaultActivityButton = findViewById(R.id.abs__default_activity_button);
        defaultActivityButton.setOnClickListener(clickHandler);
        // Only the default button takes long clicks; the expand button gets just a click listener.
        defaultActivityButton.setOnLongClickListener(clickHandler);
        defaultActivityImage = (ImageView) defaultActivityButton.findViewById(R.id.abs__image);
        expandActivitiesButton = findViewById(R.id.abs__expand_activities_button);
        expandActivitiesButton.setOnClickListener(clickHandler);
        expandActivitiesImage = (ImageView) expandActivitiesButton.findViewById(R.id.abs__image);
        adapter = new ChooserAdapter(this);
    }

    /**
     * Sets the data model.
     */
    public final void setActivityChooserModel(ActivityChooserModel dataModel) {
        adapter.setDataModel(dataModel);
        // Refreshes the default button from the new model right away, without waiting for a change
        // notification.
        updateAppearance();
    }

    /**
     * Sets the expand button's image.
     */
    public final void setExpandActivityOverflowButtonDrawable(Drawable drawable) {
        expandActivitiesImage.setImageDrawable(drawable);
    }

    public final void setProvider(ActionProvider provider) {
        this.provider = provider;
    }

    /**
     * Describes the expand button as ActionBarSherlock's "Share with".
     */
    public final void setExpandActivityOverflowButtonContentDescription() {
        expandActivitiesButton.setContentDescription(context.getString(R.string.abs__shareactionprovider_share_with));
    }

    /**
     * Describes the default button as "Share with" its activity's name.
     */
    public final void setDefaultActionButtonContentDescription() {
        // updateAppearance formats this string with the default activity's label as its argument.
        defaultActivityDescription = R.string.abs__shareactionprovider_share_with_application;
        updateAppearance();
    }

    /**
     * Opens the popup with at most maxActivityCount rows; past that, the last row is "see all".
     * The default activity is left out while its own button shows, unless it is being chosen.
     */
    final void showPopup(int maxActivityCount) {
        final boolean defaultButtonShown = defaultActivityButton.getVisibility() == VISIBLE;
        // The default activity already has its own button while that button shows, so it counts
        // one less toward the limit.
        final int shownActivities = adapter.getActivityCount() - (defaultButtonShown ? 1 : 0);
        // Example: 5 activities, button shown and a limit of 3 give 4 > 3, so 2 activity rows plus
        // the footer fill the 3 rows; Integer.MAX_VALUE means no limit and never a footer.
        if (maxActivityCount != Integer.MAX_VALUE && shownActivities > maxActivityCount) {
            adapter.setShowFooter(true);
            adapter.setMaxActivityCount(maxActivityCount - 1);
        } else {
            adapter.setShowFooter(false);
            adapter.setMaxActivityCount(maxActivityCount);
        }
        // With the button hidden, the default is listed but not highlighted; with it shown, both
        // depend on isSelectingDefaultActivity alone.
        final boolean showDefault = isSelectingDefaultActivity || !defaultButtonShown;
        adapter.setShowDefaultAndHighlight(showDefault, showDefault && defaultButtonShown);
        final ListPopupWindow popup = getListPopupWindow();
        // A popup that is already open keeps its width; only the adapter settings above change for
        // it.
        if (!popup.isShowing()) {
            // Added only when the popup opens and removed in dismissPopup, so it is registered
            // once for each time the popup shows.
            getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            // Measured before show so the popup is as wide as its widest row.
            popup.setContentWidth(adapter.measureMaxItemWidth());
            popup.show();
            if (provider != null) {
                provider.subUiVisibilityChanged(true);
            }
        }
    }

    final void dismissPopup() {
        // Does nothing when the popup was never built or is closed, so a second call changes
        // nothing.
        if (isShowingPopup()) {
            getListPopupWindow().dismiss();
            getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        }
    }

    final boolean isShowingPopup() {
        return listPopupWindow != null && listPopupWindow.isShowing();
    }

    final ListPopupWindow getListPopupWindow() {
        if (listPopupWindow == null) {
            listPopupWindow = new ListPopupWindow(context);
            listPopupWindow.setAdapter(adapter);
            listPopupWindow.setAnchorView(this);
            listPopupWindow.setModal(true);
            listPopupWindow.setOnItemClickListener(clickHandler);
            // The same handler hears row clicks and the popup's dismissal.
            listPopupWindow.setOnDismissListener(clickHandler);
        }
        return listPopupWindow;
    }

    /**
     * Shows the default button with the default activity's icon while the model has activities.
     */
    final void updateAppearance() {
        // A missing model, or no default activity from the adapter, hides the button and leaves
        // its old icon and description in place.
        final ResolveInfo activity = adapter.getDataModel() == null ? null : adapter.getDefaultActivity();
        if (activity == null) {
            defaultActivityButton.setVisibility(GONE);
            return;
        }
        defaultActivityButton.setVisibility(VISIBLE);
        defaultActivityImage.setImageDrawable(activity.loadIcon(context.getPackageManager()));
        // Stays 0 until setDefaultActionButtonContentDescription runs, so until then the button
        // gets no description here.
        if (defaultActivityDescription != 0) {
            defaultActivityButton.setContentDescription(context.getString(defaultActivityDescription,
                    activity.loadLabel(context.getPackageManager())));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adapter.getDataModel() != null) {
            // The model can outlive this view in the static registry, so it is observed only while
            // the view is attached.
            adapter.getDataModel().registerObserver(modelDataSetObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (adapter.getDataModel() != null) {
            adapter.getDataModel().unregisterObserver(modelDataSetObserver);
        }
        dismissPopup();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measureChild takes this view's padding off the given specs; the view then reports
        // exactly the content's measured size.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(content.getMeasuredWidth(), content.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The content fills the whole view from its top-left corner.
        content.layout(0, 0, right - left, bottom - top);
    }
}
