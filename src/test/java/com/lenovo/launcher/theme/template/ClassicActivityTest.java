/*
 * Starts the app's manifest launcher activity through a full Robolectric lifecycle and checks that
 * it is ClassicActivity, still running and showing an empty content view, both on first start and
 * after a recreate. The private helper holds the checks shared by both points.
 */
package com.lenovo.launcher.theme.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ClassicActivityTest {

    @Test
    public void launcherIntentStartsEmptyClassicActivityAndSurvivesRecreation() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no activity declares the launcher intent
        // filter, so the null check must come before the component is read.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        // The class is taken from the intent's component, so the test follows whatever the
        // manifest marks as launcher; asSubclass throws ClassCastException if that class is not an
        // Activity.
        Class<? extends Activity> started =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        try (ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(started, launch).setup()) {
            assertEmptyAndRunning(controller.get());
            // recreate builds a new instance as a configuration change would, and controller.get()
            // then returns that new instance.
            controller.recreate();
            assertEmptyAndRunning(controller.get());
        }
    }

    private static void assertEmptyAndRunning(Activity activity) {
        assertEquals(ClassicActivity.class, activity.getClass());
        assertFalse(activity.isFinishing());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Zero children means nothing was set as the activity's content.
        assertEquals(0, content.getChildCount());
    }
}
