/*
 * Nothing here is asserted, so the test passes whatever the screen shows and fails only if the
 * lookup, the start-up or a cast throws.
 */
package com.prirovia.localnotifications;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the manifest's launcher activity in Robolectric, as the launcher would, and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTestScreen {
    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // If the manifest declares no launcher entry, this intent is null and the next line
        // throws, which fails the test.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException when the named class is not an Activity, so a wrong
        // manifest entry fails here, before Robolectric builds anything.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before findViewById. Passing the intent makes getIntent() return the launcher intent.
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        // Both casts assume the layout holds a Toolbar and a Button under these ids; a missing
        // view gives null and a NullPointerException.
        System.out.println("Title:  " + ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
        System.out.println("Button: " + ((Button) screen.findViewById(R.id.generate_notif_button)).getText());
    }
}
