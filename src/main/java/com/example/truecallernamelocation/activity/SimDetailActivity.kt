/*
 * Fills six text views from string extras, one per code, with each key taken from Constant so that
 * sender and receiver agree. The back image is wired to the same handling as the system back key.
 */
package com.example.truecallernamelocation.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.example.truecallernamelocation.R
import com.example.truecallernamelocation.utils.Constant

/**
 * One carrier's six codes, as SimInformationActivity sends them.
 */
class SimDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sim_detail)

        // An extra that was not sent reads as null, which a TextView shows as empty text rather
        // than failing.
        findViewById<TextView>(R.id.txtRecharge).text = intent.getStringExtra(Constant.HOW_TO_RECHARGE)
        findViewById<TextView>(R.id.txtMainBalance).text = intent.getStringExtra(Constant.MAIN_BALANCE_ENQUIRY)
        findViewById<TextView>(R.id.txtMessageBalance).text = intent.getStringExtra(Constant.MESSAGE_BALANCE_ENQUIRY)
        findViewById<TextView>(R.id.txtNetBalance).text = intent.getStringExtra(Constant.NET_BALANCE_ENQUIRY)
        findViewById<TextView>(R.id.txtKnowYourNo).text = intent.getStringExtra(Constant.HOW_TO_KNOW_YOUR_NO)
        findViewById<TextView>(R.id.txtCustomerCare).text = intent.getStringExtra(Constant.CUSTOMER_CARE_NO)

        findViewById<ImageView>(R.id.btnBack).setOnClickListener { onBackPressed() }
    }
}
