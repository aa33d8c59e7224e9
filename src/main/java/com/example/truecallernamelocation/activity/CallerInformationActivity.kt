/*
 * Settings screen with two checkboxes that mirror the IncommingCalls and OutgoingCalls booleans in
 * prefUtils, plus a back button and an ad strip. onCreate sets the layout, wires the views through
 * findViews, loads ads through the shared MainActivity.adsClass when online, and then restores
 * both checkboxes from preferences. The checkbox listeners write each change straight back, so the
 * stored values and the boxes stay in step.
 */
package com.example.truecallernamelocation.activity

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import butterknife.ButterKnife
import com.example.truecallernamelocation.R
import com.example.truecallernamelocation.network.AdsClass
import com.example.truecallernamelocation.utils.Constant

class CallerInformationActivity:BaseActivity() {
    var btnBack:ImageView?=null
    var checkOutgoing:CheckBox?=null
    var checkIncommingCalls:CheckBox?=null
    var adsLayout: LinearLayout?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.caller_information)
        ButterKnife.bind(this)
        findViews()
        val adsLayout = findViewById<LinearLayout>(R.id.adsLayout)
        // When online, the shared instance is created with this screen if it is absent and is then
        // asked for its priority-based ads. BaseActivity.onDestroy clears it again if it still
        // holds this screen.
        if (isConnected()) {
            if (MainActivity.adsClass != null) {
                MainActivity.adsClass.loadPriorityBaseAds()
            } else {
                MainActivity.adsClass = AdsClass(this)
                MainActivity.adsClass.loadPriorityBaseAds()
            }
        }
        // The ad strip is visible only when the device is online and a shared instance exists; in
        // every other case it is hidden.
        if (isConnected()){
            if (MainActivity.adsClass != null)
            {
                adsLayout.visibility= View.VISIBLE
                MainActivity.adsClass.loadFacebookNativeAds(adsLayout, this, 220, true)
            }
            else
            {
                adsLayout.visibility= View.GONE
                MainActivity.adsClass=AdsClass(this)
            }
        }else{
            adsLayout.visibility= View.GONE
        }

        // A key that was never written reads as false, so both boxes start unchecked on first use.
        if(prefUtils.getBoolean(Constant.IncommingCalls,false)){
            checkIncommingCalls!!.isChecked=true

        }else{
            checkIncommingCalls!!.isChecked=false
        }
        if(prefUtils.getBoolean(Constant.OutgoingCalls,false)){
            checkOutgoing!!.isChecked=true


        }else{
            checkOutgoing!!.isChecked=false
        }
    }

    /**
     * This must run after setContentView. Before that, the lookups return null and the listener
     * calls below throw.
     */
    private fun findViews() {
        btnBack=findViewById(R.id.btnBack)
        checkOutgoing=findViewById(R.id.checkOutgoing)
        checkIncommingCalls=findViewById(R.id.checkIncommingCalls)
        // The back button behaves exactly like the system back action.
        btnBack!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        checkOutgoing!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A click listener runs after the box toggles, so isChecked already holds the new
                // state: tapping an unchecked box stores true.
                if(checkOutgoing!!.isChecked){
                  prefUtils.putBoolean(Constant.OutgoingCalls,true)
                }else{
                    prefUtils.putBoolean(Constant.OutgoingCalls,false)
                }
            }
        })
        checkIncommingCalls!!.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if(checkIncommingCalls!!.isChecked){
                    prefUtils.putBoolean(Constant.IncommingCalls,true)
                }else{
                    prefUtils.putBoolean(Constant.IncommingCalls,false)
                }
            }

        })
    }
}
