/*
 * Looks up the operator, country and region of a typed phone number in a bundled numbering-plan
 * table. The search button checks the trimmed input, then getSingleNumberDetail opens the
 * database, runs one longest-prefix query and either fills the details panel or hides it with a
 * toast. On creation the shared MainActivity.adsClass is created if missing and priority ads are
 * loaded; with a connection, native ads are placed in the ad layout.
 */
package com.example.truecallernamelocation.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import butterknife.ButterKnife

import com.example.truecallernamelocation.R
import com.example.truecallernamelocation.custom.VEditText
import com.example.truecallernamelocation.custom.VTextView
import com.example.truecallernamelocation.database.DatabaseHelper
import com.example.truecallernamelocation.network.AdsClass

class SearchUserActivity : BaseActivity() {
    private var btnBack: ImageView? = null
    private var etInputNumber: VEditText? = null
    private var btnSearchNumber: ImageView? = null
    private var userDetailsView: LinearLayout? = null
    private var txtMobile: VTextView? = null
    private var txtNetwork: VTextView? = null
    private var txtCountry: VTextView? = null
    private var txtLocation: VTextView? = null
    private var adsLayout: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.search_user)
        ButterKnife.bind(this@SearchUserActivity)
        findViews()
        val adsLayout = findViewById<LinearLayout>(R.id.adsLayout)
        if (isConnected()) {
            if (MainActivity.adsClass != null) {
                MainActivity.adsClass.loadPriorityBaseAds()
            } else {
                MainActivity.adsClass = AdsClass(this@SearchUserActivity)
                MainActivity.adsClass.loadPriorityBaseAds()
            }
        }
        // With a connection and an ad loader present, the layout is shown and native ads are
        // loaded into it; without a connection it is hidden so it takes no space.
        if (isConnected()) {
            if (MainActivity.adsClass != null) {
                adsLayout.visibility = View.VISIBLE
                MainActivity.adsClass.loadFacebookNativeAds(adsLayout, this@SearchUserActivity, 220, true)
            } else {
                adsLayout.visibility = View.GONE
                MainActivity.adsClass = AdsClass(this@SearchUserActivity)
            }
        } else {
            adsLayout.visibility = View.GONE
        }

        btnBack!!.setOnClickListener { onBackPressed() }
        btnSearchNumber!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Trimming drops leading and trailing characters at or below ' ' (spaces and
                // control characters), and more than 9 characters must remain: ' 447700900123 '
                // trims to 12 and is searched, while '12345' only shows the toast.
                if (etInputNumber!!.text!!.toString().trim { it <= ' ' }.length > 9) {
                    getSingleNumberDetail(etInputNumber!!.text!!.toString().trim { it <= ' ' })
                } else {
                    Toast.makeText(this@SearchUserActivity, "Enter Min 4 digit mobile number.", Toast.LENGTH_SHORT)
                    .show()
                }
            }
        })
    }

    private fun findViews() {
        btnBack = findViewById(R.id.btnBack)
        etInputNumber = findViewById(R.id.etInputNumber)
        btnSearchNumber = findViewById(R.id.btnSearchNumber)
        userDetailsView = findViewById(R.id.userDetailsView)
        txtMobile = findViewById(R.id.txtMobile)
        txtNetwork = findViewById(R.id.txtNetwork)
        txtCountry = findViewById(R.id.txtCountry)
        txtLocation = findViewById(R.id.txtLocation)
    }

    /**
     * Called with the trimmed input from the search button; a new DatabaseHelper is created on
     * every call rather than one being kept open.
     */
    fun getSingleNumberDetail(number: String) {
        //Get TruePrefixCode
        db = DatabaseHelper(this@SearchUserActivity)
        // A failure to create or open the database is only logged; the query below still runs
        // afterwards.
        try {
            db!!.createDataBase()
            db!!.openDataBase()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Finds the longest stored prefix that starts the number. SQLite's SUBSTR with start 0
        // returns one character fewer than asked, so SUBSTR('447700900123',0,3) gives '44' and
        // matches a two-character prefix. With MAX() and no GROUP BY, the other columns come from
        // the longest matching row. Exactly one row comes back, and its columns are NULL when no
        // prefix matches; that row shows the not-found toast.
        val cursor = db!!.readableDatabase.rawQuery("select np_id,np_country_code, np_country_name, np_prefix, np_operator, np_location,MAX(Length(np_prefix)) from tbl_numbering_plan where np_prefix=SUBSTR(?,0,Length(np_prefix)+1)", arrayOf(number))
        if (cursor != null) {
            while (cursor.moveToNext()) {
                if (cursor.isNull(cursor.getColumnIndex("np_prefix"))) {
                    userDetailsView!!.visibility = View.GONE
                    Toast.makeText(this@SearchUserActivity, "No details found for this number.", Toast.LENGTH_SHORT)
                    .show()
                    continue
                }
                // Example: a matching row with country code 44 and input '447700900123' displays
                // '+44 447700900123', since the full typed number, prefix included, follows the
                // code.
                val np_country_code = cursor.getInt(cursor.getColumnIndex("np_country_code"))
                val np_country_name = cursor.getString(cursor.getColumnIndex("np_country_name"))
                val np_operator = cursor.getString(cursor.getColumnIndex("np_operator"))
                val np_location = cursor.getString(cursor.getColumnIndex("np_location"))

                // The input is cleared only on a match; after a not-found result the typed number
                // stays for editing.
                etInputNumber!!.setText("")
                userDetailsView!!.visibility = View.VISIBLE
                txtMobile!!.text = "+" + np_country_code + " " + number
                txtNetwork!!.text = np_operator
                txtCountry!!.text = np_country_name
                txtLocation!!.text = np_location
            }
            // The cursor and the helper are both closed at the end of each call, so every search
            // opens the database afresh.
            cursor.close()
        }
        db!!.close()

    }

    companion object {
        private val TAG = "SearchUserActivity"
    }
}
