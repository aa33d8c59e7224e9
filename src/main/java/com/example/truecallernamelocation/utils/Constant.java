/*
 * Collects the string keys and values that screens and preferences share: preference keys, the two
 * ad-type values, intent extra names, links, and a six-entry code table per carrier. Everything is
 * static and read directly, so changing a key's text orphans whatever was stored or sent under the
 * old one.
 */
package com.example.truecallernamelocation.utils;

import android.content.SharedPreferences;

public class Constant {
    // Preference keys
    public static final String isRated = "isRated";
    /**
     * AdManagementTest expects the fetched settings to land under this key and NativePriority as
     * ints.
     */
    public static final String Priority = "Priority";
    public static final String NativePriority = "NativePriority";
    /**
     * Spelled as the key holds it; CallerInformationActivityTest reads this boolean back.
     */
    public static final String IncommingCalls = "IncommingCalls";
    public static final String OutgoingCalls = "OutgoingCalls";
    /**
     * Holds google or facebook; MainActivity seeds google, and each loadPriorityBaseAds call flips
     * it.
     */
    public static final String adsType = "adsType";

    // Values of adsType
    public static final String google = "google";
    public static final String facebook = "facebook";

    public static SharedPreferences prefs;

    public static final String adsImageUrl = "https://ads.example/MoreApp/ManageAds/Images/";
    /**
     * MainActivityTest expects the store link appended directly, so the trailing space is the only
     * separator.
     */
    public static final String ShareAppText = "Find the name, network and location of any number with this app: ";
    public static final String MoreAppsUrl = "https://play.google.com/store/apps/developer?id=Example+Apps";

    // Extras for MyLocationMapActivity
    public static final String latitude = "latitude";
    public static final String longitude = "longitude";
    public static final String address = "address";

    // Extras for SimDetailActivity
    public static final String HOW_TO_RECHARGE = "HOW_TO_RECHARGE";
    public static final String MAIN_BALANCE_ENQUIRY = "MAIN_BALANCE_ENQUIRY";
    public static final String MESSAGE_BALANCE_ENQUIRY = "MESSAGE_BALANCE_ENQUIRY";
    public static final String NET_BALANCE_ENQUIRY = "NET_BALANCE_ENQUIRY";
    public static final String HOW_TO_KNOW_YOUR_NO = "HOW_TO_KNOW_YOUR_NO";
    public static final String CUSTOMER_CARE_NO = "CUSTOMER_CARE_NO";

    // Each carrier: recharge, main balance, message balance, net balance, own number, customer care
    public static final String[] Aircel = {"*124*<16 digit PIN>#", "*125#", "*111*2#", "*126*1#", "*131#", "121"};
    /**
     * Every array here has six entries in the order of the comment above; an added carrier needs
     * the same six, in that order.
     */
    public static final String[] Airtel = {"*120*<16 digit PIN>#", "*123#", "*555*1#", "*123*10#", "*282#", "121"};
    public static final String[] Bsnl = {"*123*<16 digit PIN>#", "*123#", "*123*1#", "*123*10#", "*888#", "1503"};
    public static final String[] Idea = {"*131*<16 digit PIN>#", "*130#", "*451#", "*125#", "*789#", "12345"};
    public static final String[] Jio = {"MyJio app or jio.com", "*333#", "*333#", "*333#", "*1#", "198"};
    public static final String[] Reliance = {"*367*<16 digit PIN>#", "*367#", "*367*3#", "*367*4#", "*1#", "198"};
    public static final String[] TataDocomo = {"*135*2*<16 digit PIN>#", "*111#", "*191#", "*111*1#", "*580#", "121"};
    public static final String[] Telenor = {"*222*3*<16 digit PIN>#", "*222*2#", "*222*3#", "*123*10#", "*1#", "121"};
    public static final String[] Vodafone = {"*140*<16 digit PIN>#", "*111#", "*142#", "*111*6*2#", "*111*2#", "199"};

    public static final String[] system_info_tab_menu = {"Device", "Usage"};
}
