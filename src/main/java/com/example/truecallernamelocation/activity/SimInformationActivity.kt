/*
 * Shows a grid of mobile-carrier rows and, when one is tapped, opens SimDetailActivity with that
 * carrier's six help texts passed as Intent extras. onCreate inflates the layout, looks up the
 * views and wires clicks in findViews, and then starts ad loading. Ads use the static
 * MainActivity.adsClass shared across screens, and a native ad is placed into adsLayout. onClick
 * maps each row id to the matching Constant array and copies its entries into the extras by fixed
 * position. The detail screen therefore depends on every array keeping the same slot order.
 */
package com.example.truecallernamelocation.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import butterknife.ButterKnife

import com.example.truecallernamelocation.R
import com.example.truecallernamelocation.network.AdsClass
import com.example.truecallernamelocation.network.Ads_Management
import com.example.truecallernamelocation.utils.Constant
import com.google.android.gms.ads.AdSize

class SimInformationActivity : BaseActivity(), View.OnClickListener {

    private lateinit var btnBack : ImageView
    /**
     * Each carrier row is a clickable LinearLayout, and its id is the only thing onClick uses to
     * pick which Constant array to forward.
     */
    private lateinit var layAirtel: LinearLayout
    private lateinit var layAircel: LinearLayout
    private lateinit var layIdea: LinearLayout
    private lateinit var layVodafone: LinearLayout
    private lateinit var layTelenor: LinearLayout
    private lateinit var layTataDocomo: LinearLayout
    private lateinit var layJio: LinearLayout
    private lateinit var layBsnl: LinearLayout
    private lateinit var layReliance: LinearLayout
    /**
     * Only a container for the native ad; it gets no click listener, so taps on it never reach
     * onClick.
     */
    private lateinit var adsLayout : LinearLayout

    @RequiresApi(Build.VERSION_CODES.P)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sim_information)
        ButterKnife.bind(this)
        // findViews has to run after setContentView, because findViewById only searches the layout
        // that is already inflated.
        findViews()

        // Ad preloading runs only while isConnected() is true. The shared MainActivity.adsClass is
        // reused if it exists; otherwise it is created with this activity as its context and
        // stored for later screens to reuse.
        if (isConnected()){
            if (MainActivity.adsClass != null){
                MainActivity.adsClass!!.loadPriorityBaseAds()
            }else{
                MainActivity.adsClass = AdsClass(this)
                MainActivity.adsClass!!.loadPriorityBaseAds()
            }
        }
        // This native ad request is made whether or not the device is online, targeting adsLayout
        // at large-banner size.
        Ads_Management.loadgooglenativeAdsFragment(this, adsLayout, AdSize.LARGE_BANNER)

    }

    /**
     * Assigns every lateinit view field and registers this activity as the listener for the back
     * button and the nine carrier rows, so all their taps go through onClick.
     */
    private fun findViews() {
        btnBack = findViewById(R.id.btnBack)
        layAirtel = findViewById(R.id.layAirtel)
        layAircel = findViewById(R.id.layAircel)
        layIdea = findViewById(R.id.layIdea)
        layVodafone = findViewById(R.id.layVodafone)
        layTelenor = findViewById(R.id.layTelenor)
        layTataDocomo = findViewById(R.id.layTataDocomo)
        layJio = findViewById(R.id.layJio)
        layBsnl = findViewById(R.id.layBsnl)
        layReliance = findViewById(R.id.layReliance)
        adsLayout = findViewById(R.id.adsLayout)
        for (view in listOf(btnBack, layAirtel, layAircel, layIdea, layVodafone, layTelenor, layTataDocomo, layJio, layBsnl, layReliance)) {
            view.setOnClickListener(this)
        }
    }

    /**
     * Dispatches on the tapped view's id. The back id defers to onBackPressed, and any id without
     * a branch is ignored because the when has no else. Every carrier branch builds the same
     * Intent, reading indexes 0 through 5 of its array as recharge, main balance, SMS balance,
     * data balance, own-number lookup and customer care. Each array must therefore hold at least
     * six entries, or the indexing throws before the screen opens.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnBack -> onBackPressed()
            R.id.layAircel -> {
                // Example for this branch: element 3 of the array goes out under
                // NET_BALANCE_ENQUIRY and element 5 under CUSTOMER_CARE_NO; SimDetailActivity
                // reads them back by those keys.
                val intent = Intent(this@SimInformationActivity, SimDetailActivity::class.java)
                intent.putExtra(Constant.HOW_TO_RECHARGE, Constant.Aircel[0])
                intent.putExtra(Constant.MAIN_BALANCE_ENQUIRY, Constant.Aircel[1])
                intent.putExtra(Constant.MESSAGE_BALANCE_ENQUIRY, Constant.Aircel[2])
                intent.putExtra(Constant.NET_BALANCE_ENQUIRY, Constant.Aircel[3])
                intent.putExtra(Constant.HOW_TO_KNOW_YOUR_NO, Constant.Aircel[4])
                intent.putExtra(Constant.CUSTOMER_CARE_NO, Constant.Aircel[5])
                // finish() is not called, so this screen stays on the back stack and Back from the
                // detail view returns here.
                startActivity(intent)
            }
            R.id.layAirtel -> {
                val intent = Intent(this@SimInformationActivity, SimDetailActivity::class.java)
                intent.putExtra(Constant.HOW_TO_RECHARGE, Constant.Airtel[0])
                intent.putExtra(Constant.MAIN_BALANCE_ENQUIRY, Constant.Airtel[1])
                intent.putExtra(Constant.MESSAGE_BALANCE_ENQUIRY, Constant.Airtel[2])
                intent.putExtra(Constant.NET_BALANCE_ENQUIRY, Constant.Airtel[3])
                intent.putExtra(Constant.HOW_TO_KNOW_YOUR_NO, Constant.Airtel[4])
                intent.putExtra(Constant.CUSTOMER_CARE_NO, Constant.Airtel[5])
                startActivity(intent)
            }
            R.id.layBsnl -> {
                val intent = Intent(this@SimInformationActivity, SimDetailActivity::class.java)
                intent.putExtra(Constant.HOW_TO_RECHARGE, Constant.Bsnl[0])
                intent.putExtra(Constant.MAIN_BALANCE_ENQUIRY, Constant.Bsnl[1])
                intent.putExtra(Constant.MESSAGE_BALANCE_ENQUIRY, Constant.Bsnl[2])
                intent.putExtra(Constant.NET_BALANCE_ENQUIRY, Constant.Bsnl[3])
                intent.putExtra(Constant.HOW_TO_KNOW_YOUR_NO, Constant.Bsnl[4])
                intent.putExtra(Constant.CUSTOMER_CARE_NO, Constant.Bsnl[5])
                startActivity(intent)
            }
            R.id.layIdea -> {
                val intent = Intent(this@SimInformationActivity, SimDetailActivity::class.java)
                intent.putExtra(Constant.HOW_TO_RECHARGE, Constant.Idea[0])
                intent.putExtra(Constant.MAIN_BALANCE_ENQUIRY, Constant.Idea[1])
                intent.putExtra(Constant.MESSAGE_BALANCE_ENQUIRY, Constant.Idea[2])
                intent.putExtra(Constant.NET_BALANCE_ENQUIRY, Constant.Idea[3])
                intent.putExtra(Constant.HOW_TO_KNOW_YOUR_NO, Constant.Idea[4])
                intent.putExtra(Constant.CUSTOMER_CARE_NO, Constant.Idea[5])
                startActivity(intent)
            }
            R.id.layJio -> {
                val intent = Intent(this@SimInformationActivity, SimDetailActivity::class.java)
                intent.putExtra(Constant.HOW_TO_RECHARGE, Constant.Jio[0])
                intent.putExtra(Constant.MAIN_BALANCE_ENQUIRY, Constant.Jio[1])
                intent.putExtra(Constant.MESSAGE_BALANCE_ENQUIRY, Constant.Jio[2])
                intent.putExtra(Constant.NET_BALANCE_ENQUIRY, Constant.Jio[3])
                intent.putExtra(Constant.HOW_TO_KNOW_YOUR_NO, Constant.Jio[4])
                intent.putExtra(Constant.CUSTOMER_CARE_NO, Constant.Jio[5])
                startActivity(intent)
            }
            R.id.layReliance -> {
                val intent = Intent(this@SimInformationActivity, SimDetailActivity::class.java)
                intent.putExtra(Constant.HOW_TO_RECHARGE, Constant.Reliance[0])
                intent.putExtra(Constant.MAIN_BALANCE_ENQUIRY, Constant.Reliance[1])
                intent.putExtra(Constant.MESSAGE_BALANCE_ENQUIRY, Constant.Reliance[2])
                intent.putExtra(Constant.NET_BALANCE_ENQUIRY, Constant.Reliance[3])
                intent.putExtra(Constant.HOW_TO_KNOW_YOUR_NO, Constant.Reliance[4])
                intent.putExtra(Constant.CUSTOMER_CARE_NO, Constant.Reliance[5])
                startActivity(intent)
            }
            R.id.layTataDocomo -> {
                val intent = Intent(this@SimInformationActivity, SimDetailActivity::class.java)
                intent.putExtra(Constant.HOW_TO_RECHARGE, Constant.TataDocomo[0])
                intent.putExtra(Constant.MAIN_BALANCE_ENQUIRY, Constant.TataDocomo[1])
                intent.putExtra(Constant.MESSAGE_BALANCE_ENQUIRY, Constant.TataDocomo[2])
                intent.putExtra(Constant.NET_BALANCE_ENQUIRY, Constant.TataDocomo[3])
                intent.putExtra(Constant.HOW_TO_KNOW_YOUR_NO, Constant.TataDocomo[4])
                intent.putExtra(Constant.CUSTOMER_CARE_NO, Constant.TataDocomo[5])
                startActivity(intent)
            }
            R.id.layTelenor -> {
                val intent = Intent(this@SimInformationActivity, SimDetailActivity::class.java)
                intent.putExtra(Constant.HOW_TO_RECHARGE, Constant.Telenor[0])
                intent.putExtra(Constant.MAIN_BALANCE_ENQUIRY, Constant.Telenor[1])
                intent.putExtra(Constant.MESSAGE_BALANCE_ENQUIRY, Constant.Telenor[2])
                intent.putExtra(Constant.NET_BALANCE_ENQUIRY, Constant.Telenor[3])
                intent.putExtra(Constant.HOW_TO_KNOW_YOUR_NO, Constant.Telenor[4])
                intent.putExtra(Constant.CUSTOMER_CARE_NO, Constant.Telenor[5])
                startActivity(intent)
            }
            // This branch uses the same six-slot mapping as the others. A new carrier needs a row
            // id added to findViews' listener list, a branch here and a six-entry array in
            // Constant.
            R.id.layVodafone -> {
                val intent = Intent(this@SimInformationActivity, SimDetailActivity::class.java)
                intent.putExtra(Constant.HOW_TO_RECHARGE, Constant.Vodafone[0])
                intent.putExtra(Constant.MAIN_BALANCE_ENQUIRY, Constant.Vodafone[1])
                intent.putExtra(Constant.MESSAGE_BALANCE_ENQUIRY, Constant.Vodafone[2])
                intent.putExtra(Constant.NET_BALANCE_ENQUIRY, Constant.Vodafone[3])
                intent.putExtra(Constant.HOW_TO_KNOW_YOUR_NO, Constant.Vodafone[4])
                intent.putExtra(Constant.CUSTOMER_CARE_NO, Constant.Vodafone[5])
                startActivity(intent)
            }
        }
    }
}
