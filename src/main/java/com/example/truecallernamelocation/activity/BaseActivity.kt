/*
 * Shared base for the app's screens. onCreate prepares the preference wrapper and the semibold
 * font that subclasses use, and the other methods are helpers a subclass calls when it needs them.
 * Several helpers open a store page: they try the market scheme first and a web address second,
 * and both the rate dialog and the ad popup end in such a call. getAdsManageData fetches ad
 * settings on a background thread, stores two priority numbers in preferences and posts ad popups
 * back to the main thread. prefUtils and typefaceNormal are lateinit, so no helper that reads them
 * may run before onCreate.
 */
package com.example.truecallernamelocation.activity

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.preference.PreferenceManager
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import com.bumptech.glide.Glide
import com.example.truecallernamelocation.R
import com.example.truecallernamelocation.custom.VTextView
import com.example.truecallernamelocation.database.DatabaseHelper
import com.example.truecallernamelocation.model.AdData
import com.example.truecallernamelocation.utils.Constant
import com.example.truecallernamelocation.utils.PrefUtils
import com.loopj.android.http.HttpGet
import cz.msebera.android.httpclient.client.ClientProtocolException
import cz.msebera.android.httpclient.client.HttpClient
import cz.msebera.android.httpclient.impl.client.BasicResponseHandler
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient
import org.json.JSONArray
import org.json.JSONException
import java.io.IOException

 open class BaseActivity: AppCompatActivity() {
     /**
      * Nothing in this class assigns db, so it stays null unless a subclass sets it.
      */
     var db: DatabaseHelper?=null
     lateinit var prefUtils :PrefUtils
     lateinit  var typefaceNormal: Typeface
      /**
       * Reports whether an active network exists and is connected. With no active network,
       * activeNetworkInfo is null and the result is false.
       */
      fun isConnected():Boolean{
         val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
         val networkInfo = cm.activeNetworkInfo
          // test for connection
          if (networkInfo != null
                  && networkInfo.isConnected) {
              return true
          } else {
              return false
          }
     }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefUtils = PrefUtils(this)
        // The font is loaded again each time a screen is created. If the asset is missing,
        // createFromAsset throws and the screen fails to start.
        typefaceNormal = Typeface.createFromAsset(assets, "fonts/tsemibold.ttf")
    }

    /** Releases the shared AdsClass when it holds this screen, so no finished screen is kept. */
    override fun onDestroy() {
        super.onDestroy()
        if (MainActivity.adsClass?.activity === this) {
            MainActivity.adsClass = null
        }
    }

    fun setNormalFont(): Typeface {
        return typefaceNormal
    }

    /**
     * Only silent and vibrate count as off; normal and any other ringer mode return true.
     */
    fun checkRingerIsOn(context: Context): Boolean {

        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        when (audio.ringerMode) {
            AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_VIBRATE -> return false
        }
        return true
    }
    /**
     * Opens this app's own store page. If no app handles the market scheme, it retries with the
     * web address, and a second failure is only logged.
     */
    fun rateApp() {
        val marketUri = Uri.parse("market://details?id=$packageName")
        val linkURL = "http://play.google.com/store/apps/details?id=$packageName"
        val marketIntent = Intent(Intent.ACTION_VIEW, marketUri)
        // With NO_HISTORY, the store screen is not kept in the back stack once the user leaves it.
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        try {
            startActivity(marketIntent)
        } catch (e: ActivityNotFoundException) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse(linkURL)))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Unlike rateApp, there is no web fallback here: when queryIntentActivities finds no handler,
     * nothing happens.
     */
    fun toGooglePlay() {
        val google = Intent(Intent.ACTION_VIEW)
        google.data = Uri.parse("market://details?id=" + packageName)
        val list = packageManager.queryIntentActivities(google,
                PackageManager.MATCH_DEFAULT_ONLY)
        if (list.size >= 1) {
            startActivity(google)
        }
    }

    fun shareapp() {
        try {
            val sharingIntent = Intent()
            sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            sharingIntent.action = Intent.ACTION_SEND
            // The shared text is Constant.ShareAppText followed directly by the link, so any space
            // between them must already be part of ShareAppText.
            sharingIntent.putExtra(Intent.EXTRA_TEXT, Constant.ShareAppText + "https://play.google.com/store/apps/details?id=" + packageName)
            sharingIntent.type = "text/plain"
            startActivity(Intent.createChooser(sharingIntent, "Share this via"))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The url is parsed exactly as given, so the caller chooses the scheme; the flags are the same
     * as in rateApp.
     */
    fun moreApp(url: String) {
        val marketUri = Uri.parse(url)
        val marketIntent = Intent(Intent.ACTION_VIEW, marketUri)
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        try {
            startActivity(marketIntent)
        } catch (e: ActivityNotFoundException) {
            // The fallback launches the same url again as a plain view intent, without the flags.
            // When no app opens it either, that is only logged.
            try {
                startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

    }

    /**
     * The rating bar is only set to five stars and its value is never read. Only the five-star
     * button leads to the store.
     */
    fun showRateUsDailog() {
        val dialog = Dialog(this, R.style.ThemeWithCorners)
        dialog.setContentView(R.layout.rateapp_dialog)
        val ratingBar = dialog.findViewById(R.id.ratingbar) as RatingBar
        val btn5Stare = dialog.findViewById(R.id.btn5StareRate) as Button
        val btnNoThanks = dialog.findViewById(R.id.btnNoThanks) as Button
        ratingBar.numStars = 5
        btn5Stare.setOnClickListener {
            rateApp()
            // isRated becomes 1 as soon as the button is tapped, whether or not rateApp found an
            // app to open.
            prefUtils.putInt(Constant.isRated, 1)
            dialog.dismiss()
        }
        btnNoThanks.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The popup cannot be closed with back or an outside tap. When forcetotap is 1, the no-thanks
     * button is removed too, so the only way out is tapping mainView, which opens the store page
     * for popupappid.
     */
    fun adsDialog(adData: AdData){
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent window background lets the layout's own shape show. The setLayout call
        // after setContentView stretches the popup to full width.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(R.layout.ads_dialog)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val imgLogo = dialog.findViewById(R.id.imgLogo) as ImageView
        val txtTitle = dialog.findViewById(R.id.txtTitle) as VTextView

        val ratingBar = dialog.findViewById(R.id.ratingbar) as RatingBar

        val txtDescription = dialog.findViewById(R.id.txtDescription) as VTextView

        val btnInstall = dialog.findViewById(R.id.btnInstall) as VTextView
        val btnNoThanks = dialog.findViewById(R.id.btnNoThanks) as VTextView
        val mainView = dialog.findViewById(R.id.mainView) as LinearLayout

        if (adData.forcetotap==1){
            btnNoThanks.visibility=View.GONE
        }
        // The image address is Constant.adsImageUrl with popupimage appended.
        Glide.with(this).load(Constant.adsImageUrl + adData.popupimage).into(imgLogo)

        txtTitle.text = adData.popuptitle
        txtDescription.text = adData.popupmessage

        mainView.setOnClickListener {
            rateApp(adData.popupappid)
            dialog.dismiss()

        }
        btnNoThanks.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Works the same two steps as rateApp(), but for the given appid, which lets the popup point
     * at another app.
     */
    fun rateApp(appid: String) {
        val uri = Uri.parse("market://details?id=" + appid)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + appid)))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

    }
    /**
     * Each instance owns one HttpClient and shuts it down in doInBackground's finally block, so an
     * instance serves a single request; create a new one for each fetch.
     */
    inner class getAdsManageData : AsyncTask<String, Void, Void>() {
        internal var Client: HttpClient = DefaultHttpClient()
        internal var Content: String = ""

        override fun onPreExecute() {
            super.onPreExecute()
        }

        public override fun doInBackground(vararg params: String): Void? {
            try {
                val httpGet = HttpGet("https://ads.example/MoreApp/ManageAds/Services/ManageAds.php?appid=" + packageName)
                val responseHandler = BasicResponseHandler()
                // BasicResponseHandler returns the body as text. For error statuses it throws
                // HttpResponseException, which is a ClientProtocolException, and the outer catch
                // handles it.
                Content = Client.execute(httpGet, responseHandler)
                try {
                    // A body that is not a JSON array, or a row missing any key read below, throws
                    // JSONException and stops parsing. Rows already handled keep their effects.
                    val array = JSONArray(Content)
                    Log.e("response", Content)

                    for (i in 0 until array.length()) {
                        val jsonObject = array.getJSONObject(i)
                        val adData = AdData()
                        adData.appid = jsonObject.getString("appid")
                        adData.appname = jsonObject.getString("appname")
                        adData.appicon = jsonObject.getString("appicon")
                        adData.showpopup = jsonObject.getInt("showpopup")
                        adData.forcetotap = jsonObject.getInt("forcetotap")
                        adData.popupimage = jsonObject.getString("popupimage")
                        adData.popuptitle = jsonObject.getString("popuptitle")
                        adData.popupappid = jsonObject.getString("popupappid")
                        adData.popupmessage = jsonObject.getString("popupmessage")
                        adData.showrate = jsonObject.getInt("showrate")
                        adData.adspriority = jsonObject.getInt("adspriority")
                        adData.extraparameter = jsonObject.getString("extraparameter")

                        // Both priorities are overwritten for each row, so the last row wins: rows
                        // with showrate 1 and then 2 leave NativePriority at 2.
                        prefUtils.putInt(Constant.NativePriority,adData.showrate)
                        val priorityEditor = PreferenceManager.getDefaultSharedPreferences(this@BaseActivity).edit()
                        priorityEditor.putInt(Constant.Priority, adData.adspriority)
                        // commit writes synchronously, which does not block the UI because this
                        // code runs off the main thread.
                        priorityEditor.commit()
                        Constant.prefs=PreferenceManager.getDefaultSharedPreferences(this@BaseActivity)
                        val mancheck = Constant.prefs.getBoolean("locked", false)
                        if (adData.showpopup==1){
                            // Dialogs must be shown on the main thread. Each row with showpopup 1
                            // posts its own popup, so two such rows stack two dialogs.
                            runOnUiThread {
                                adsDialog(adData)
                            }
                        }

                    }

                } catch (ex: JSONException) {
                    ex.printStackTrace()
                }

            } catch (e: ClientProtocolException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // This runs on success and on every caught failure, which is why this client
                // cannot serve a second request.
                Client.connectionManager.shutdown()
            }

            return null
        }
    }




}
