package com.ps.godana.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, added and removed by BaseActivity, so that several can be finished at once.
 */
public class ActivityCollector {

    private static final ActivityCollector INSTANCE = new ActivityCollector();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityCollector getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity.
     */
    public void finish() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * Finishes the activities whose class is named {@code name} when {@code keep} is false, or all
     * the others when it is true.
     */
    public void finish(String name, boolean keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().getSimpleName().equals(name) != keep) {
                activity.finish();
            }
        }
    }
}
