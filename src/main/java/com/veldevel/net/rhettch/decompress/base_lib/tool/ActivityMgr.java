/*
 * Keeps app-wide static state fed by Android lifecycle callbacks. init stores the application as
 * context and registers a listener that appends each created activity to activityStack and removes
 * it on destroy. The same listener counts starts up and stops down in activityAount. The other
 * methods only read or walk this state, so they report nothing until init has run.
 */
package com.veldevel.net.rhettch.decompress.base_lib.tool;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The application context and the app's activities: the stack of the created ones (newest last)
 * and the count of the started ones, kept by lifecycle callbacks that init registers.
 */
public class ActivityMgr {
    public static Context context;
    private static final List<Activity> activityStack = new ArrayList<>();
    /**
     * Example: A started gives 1, B started gives 2, and A stopped gives 1; 0 means no activity is
     * in the started state.
     */
    private static int activityAount = 0;

    public static void init(Application application) {
        context = application;
        activityStack.clear();
        activityAount = 0;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityStack.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityAount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityAount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityStack.remove(activity);
            }
        });
    }

    public static Context getContext() {
        return context;
    }

    /** The newest activity not yet destroyed, or null. */
    public static Activity currentActivity() {
        // Order is creation order, so an older activity brought back to the front is not returned
        // here.
        return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
    }

    /** The number of activities started and not stopped. */
    public static int getActivityAount() {
        return activityAount;
    }

    public static boolean isEmptyActivityStack() {
        return activityStack.isEmpty();
    }

    public static void finishActivity(Class<?> cls) {
        // Walks a copy so the stack may change during the loop. Only exact class matches finish,
        // not subclasses.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass() == cls) activity.finish();
        }
    }
}
