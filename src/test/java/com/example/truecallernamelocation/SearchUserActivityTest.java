/*
 * Drives the number search screen, opened from the main screen, by typing into the input and
 * tapping search. It then reads the details panel and the latest toast. The cases are a known
 * prefix, the longer of two matching prefixes, an unknown number after a found one, and input that
 * is too short.
 */
package com.example.truecallernamelocation;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.example.truecallernamelocation.activity.SearchUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchUserActivityTest {

    private static void search(SearchUserActivity screen, String number) {
        ((TextView) screen.findViewById(R.id.etInputNumber)).setText(number);
        screen.findViewById(R.id.btnSearchNumber).performClick();
    }

    private static String text(SearchUserActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void knownPrefixShowsCodeOperatorCountryAndLocation() {
        SearchUserActivity screen = Screens.tap(Screens.start(), R.id.btnSearchUser, SearchUserActivity.class);
        search(screen, "919810012345");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.userDetailsView).getVisibility());
        // The mobile line is the country code of the match followed by the number as typed, with
        // the prefix left in: 91 and 919810012345.
        assertEquals("+91 919810012345", text(screen, R.id.txtMobile));
        assertEquals("Airtel", text(screen, R.id.txtNetwork));
        assertEquals("India", text(screen, R.id.txtCountry));
        assertEquals("Delhi", text(screen, R.id.txtLocation));
        // A successful search empties the input, so the next search call starts from an empty
        // field.
        assertEquals("", text(screen, R.id.etInputNumber));

        // Both 447 and 447973 start this number: the longer one wins.
        search(screen, "447973123456");
        assertEquals("+44 447973123456", text(screen, R.id.txtMobile));
        assertEquals("EE", text(screen, R.id.txtNetwork));
    }

    @Test
    public void unknownPrefixShowsNotFoundAndNoDetails() {
        SearchUserActivity screen = Screens.tap(Screens.start(), R.id.btnSearchUser, SearchUserActivity.class);
        // A successful search first makes the panel visible, so the GONE check below proves the
        // unknown number hides it again rather than never showing it.
        search(screen, "919810012345");
        search(screen, "1234567890");
        assertEquals(View.GONE, screen.findViewById(R.id.userDetailsView).getVisibility());
        assertEquals("No details found for this number.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nineCharactersOrFewerShowTheToastAndNoDetails() {
        SearchUserActivity screen = Screens.tap(Screens.start(), R.id.btnSearchUser, SearchUserActivity.class);
        // With its spaces this input is 11 characters, yet it must still be rejected, so the
        // spaces add nothing to the length that is checked.
        search(screen, " 919810012 ");
        assertEquals("Enter Min 4 digit mobile number.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.userDetailsView).getVisibility());
    }
}
