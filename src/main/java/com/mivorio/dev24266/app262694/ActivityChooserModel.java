/*
 * A static registry holds one model per history file name, and each model holds the activities the
 * package manager resolves for its intent, in an order that can change. setIntent reloads that
 * list, setDefaultActivity reorders it and chooseActivity turns a position into an explicit
 * intent. Every change notifies the observers registered through DataSetObservable.
 */
package com.mivorio.dev24266.app262694;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.DataSetObservable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activities that take an intent, in the order the chooser offers them; the first is the
 * default. There is one model per history file name, shared by everything that names that file.
 */
final class ActivityChooserModel extends DataSetObservable {
    /**
     * Entries are never removed, so a model lives as long as the process once created; get guards
     * the map with its own monitor.
     */
    private static final Map<String, ActivityChooserModel> models = new HashMap<String, ActivityChooserModel>();

    private final Context context;
    private final List<ResolveInfo> activities = new ArrayList<ResolveInfo>();
    private Intent intent;

    private ActivityChooserModel(Context context) {
        this.context = context;
    }

    /**
     * The one model for historyFileName, created on first use.
     */
    static ActivityChooserModel get(Context context, String historyFileName) {
        synchronized (models) {
            ActivityChooserModel model = models.get(historyFileName);
            if (model == null) {
                // Only the application context is kept, so a long-lived model does not hold on to
                // the first caller's activity.
                model = new ActivityChooserModel(context.getApplicationContext());
                models.put(historyFileName, model);
            }
            return model;
        }
    }

    /**
     * Sets the intent and reloads the activities that take it.
     */
    final void setIntent(Intent intent) {
        this.intent = intent;
        // Clearing first means a null intent leaves an empty list, and getDefaultActivity then
        // returns null.
        activities.clear();
        if (intent != null) {
            activities.addAll(context.getPackageManager().queryIntentActivities(intent, 0));
        }
        notifyChanged();
    }

    /**
     * Registers the observer once; registering it again changes nothing.
     */
    final void registerObserverOnce(ChooserDataObserver observer) {
        synchronized (mObservers) {
            // mObservers is DataSetObservable's own list; checking it first avoids the
            // IllegalStateException that registerObserver throws for an observer already
            // registered.
            if (mObservers.contains(observer)) {
                return;
            }
        }
        registerObserver(observer);
    }

    final int getActivityCount() {
        return activities.size();
    }

    final ResolveInfo getActivity(int index) {
        return activities.get(index);
    }

    final int getActivityIndex(ResolveInfo activity) {
        // Returns -1 when the activity is not in the list.
        return activities.indexOf(activity);
    }

    final ResolveInfo getDefaultActivity() {
        return activities.isEmpty() ? null : activities.get(0);
    }

    /**
     * Moves the activity at index to the front, where it becomes the default.
     */
    final void setDefaultActivity(int index) {
        // Example: order A, B, C with index 2 becomes C, A, B, and the rest keep their relative
        // order; an index out of range throws from remove before the list changes.
        activities.add(0, activities.remove(index));
        notifyChanged();
    }

    /**
     * The intent aimed at the activity at index, or null when no intent is set.
     */
    final Intent chooseActivity(int index) {
        if (intent == null) {
            return null;
        }
        final ActivityInfo activity = activities.get(index).activityInfo;
        // Copies the stored intent and pins it to one package and class, so starting it goes
        // straight to that activity.
        return new Intent(intent).setComponent(new ComponentName(activity.packageName, activity.name));
    }
}
