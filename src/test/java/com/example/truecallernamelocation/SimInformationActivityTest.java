/*
 * Opens the SIM information screen from the main screen, then the detail screen for two carrier
 * rows. It checks that each detail screen shows that carrier's six codes from Constant in order,
 * and that the back buttons finish both screens.
 */
package com.example.truecallernamelocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.example.truecallernamelocation.activity.MainActivity;
import com.example.truecallernamelocation.activity.SimDetailActivity;
import com.example.truecallernamelocation.activity.SimInformationActivity;
import com.example.truecallernamelocation.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimInformationActivityTest {
    /**
     * Index i of each carrier array in Constant is the text expected in the view DETAILS[i], so
     * the order here must match those arrays.
     */
    private static final int[] DETAILS = {R.id.txtRecharge, R.id.txtMainBalance, R.id.txtMessageBalance,
            R.id.txtNetBalance, R.id.txtKnowYourNo, R.id.txtCustomerCare};

    private static void assertShows(SimDetailActivity detail, String[] codes) {
        for (int i = 0; i < DETAILS.length; i++) {
            assertEquals(codes[i], ((TextView) detail.findViewById(DETAILS[i])).getText().toString());
        }
    }

    @Test
    public void carrierRowsOpenTheirCodesAndBackCloses() {
        MainActivity main = Screens.start();
        SimInformationActivity screen = Screens.tap(main, R.id.btnSimInformation, SimInformationActivity.class);

        SimDetailActivity detail = Screens.tap(screen, R.id.layAirtel, SimDetailActivity.class);
        assertShows(detail, Constant.Airtel);
        detail.findViewById(R.id.btnBack).performClick();
        assertTrue(detail.isFinishing());

        // The list screen still handles taps after the first detail screen finished, so a second
        // tap opens a new detail screen, this time for Jio.
        assertShows(Screens.tap(screen, R.id.layJio, SimDetailActivity.class), Constant.Jio);

        screen.findViewById(R.id.btnBack).performClick();
        assertTrue(screen.isFinishing());
    }
}
