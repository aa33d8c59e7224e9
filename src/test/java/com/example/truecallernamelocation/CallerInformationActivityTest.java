/*
 * Checks that CallerInformationActivity keeps its call checkboxes in the default preferences. A
 * box ticked on one screen is ticked on a freshly opened one, and unticking it writes false.
 */
package com.example.truecallernamelocation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.CheckBox;

import com.example.truecallernamelocation.activity.CallerInformationActivity;
import com.example.truecallernamelocation.activity.MainActivity;
import com.example.truecallernamelocation.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallerInformationActivityTest {

    @Test
    public void checkedBoxesAreStoredAndComeBackOnReopen() {
        MainActivity main = Screens.start();
        CallerInformationActivity screen = Screens.tap(main, R.id.btnCallerInformation, CallerInformationActivity.class);
        screen.findViewById(R.id.checkIncommingCalls).performClick();

        // A second tap opens a new instance, which can only show the tick if it read it from the
        // preferences.
        screen = Screens.tap(main, R.id.btnCallerInformation, CallerInformationActivity.class);
        CheckBox incoming = screen.findViewById(R.id.checkIncommingCalls);
        assertTrue(incoming.isChecked());
        assertFalse(((CheckBox) screen.findViewById(R.id.checkOutgoing)).isChecked());

        incoming.performClick();
        // The default here is true, so false proves a write rather than an absent key.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean(Constant.IncommingCalls, true));
    }
}
