/*
 * Tests the system usage screen in two ways. It checks that the screen creates the static ads
 * object on MainActivity and clears it when destroyed. It also checks that the two tabs use the
 * screen's normal font and that the screen shows figures read from faked device memory and
 * storage.
 */
package com.example.truecallernamelocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.truecallernamelocation.activity.MainActivity;
import com.example.truecallernamelocation.activity.SystemUsageActivity;
import com.example.truecallernamelocation.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class SystemUsageActivityTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void leavingTheScreenReleasesTheSharedAdsItMade() {
        MainActivity main = Screens.start();
        // Cleared again after the main screen is set up, so a non-null value below can only come
        // from SystemUsageActivity's own setup.
        MainActivity.adsClass = null;
        main.findViewById(R.id.btnSystemUsage).performClick();
        ActivityController<SystemUsageActivity> screen =
                Robolectric.buildActivity(SystemUsageActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        assertNotNull(MainActivity.adsClass);
        screen.pause().stop().destroy();
        assertNull(MainActivity.adsClass);
    }

    @Test
    public void twoTabsInTheAppFontShowThisDevicesFigures() {
        MainActivity main = Screens.start();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // This is 4 GiB total and 1 GiB available, so the expected total below is formatFileSize
        // of 4 << 30 bytes; availMem is set but never asserted on.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // The data directory gets 1000 total blocks, 600 free and 250 available; the expected free
        // storage uses the 250 available blocks times BLOCK_SIZE, not the 600 free ones.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 600, 250);

        SystemUsageActivity screen = Screens.tap(main, R.id.btnSystemUsage, SystemUsageActivity.class);
        TabLayout tabs = screen.findViewById(R.id.systeminfo_tab);
        assertEquals(2, tabs.getTabCount());
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        for (int i = 0; i < 2; i++) {
            assertEquals(Constant.system_info_tab_menu[i], tabs.getTabAt(i).getText());
            // Treats the TabLayout's first child as the strip of tab views and takes child 1 of
            // each tab view as its title TextView.
            TextView title = (TextView) ((ViewGroup) strip.getChildAt(i)).getChildAt(1);
            // assertSame needs setNormalFont to hand back the very same Typeface object on every
            // call, not just an equal font.
            assertSame(screen.setNormalFont(), title.getTypeface());
        }

        View root = screen.getWindow().getDecorView();
        assertEquals(Build.MODEL, text(root, R.id.txtModel));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), text(root, R.id.txtApiLevel));
        assertEquals(Formatter.formatFileSize(screen, 4L << 30), text(root, R.id.txtTotalMemory));
        assertEquals(Formatter.formatFileSize(screen, 250L * ShadowStatFs.BLOCK_SIZE), text(root, R.id.txtFreeStorage));
    }
}
