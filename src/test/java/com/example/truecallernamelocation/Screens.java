package com.example.truecallernamelocation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.example.truecallernamelocation.activity.MainActivity;

import org.robolectric.Robolectric;

/** Opens screens the way a user does: MainActivity first, then a tap. */
final class Screens {
    private Screens() {
    }

    static MainActivity start() {
        MainActivity.adsClass = null;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the view, checks that it started the given activity and opens that activity. */
    static <T extends Activity> T tap(Activity from, int viewId, Class<T> screen) {
        from.findViewById(viewId).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
