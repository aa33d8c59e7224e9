/*
 * Inflates a page with five text views and fills them in onResume, so the values are rewritten
 * every time the page comes back into view. newInstance builds the fragment with a position
 * argument.
 */
package com.example.truecallernamelocation.fragment

import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.example.truecallernamelocation.R

/**
 * This device's identity, read from Build each time the page is shown.
 */
class SystemInfo1 : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.system_info1, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The view exists from onCreateView until onDestroyView, so it is present by onResume.
        val view = view!!
        view.findViewById<TextView>(R.id.txtManufacturer).text = Build.MANUFACTURER
        view.findViewById<TextView>(R.id.txtModel).text = Build.MODEL
        view.findViewById<TextView>(R.id.txtBrand).text = Build.BRAND
        view.findViewById<TextView>(R.id.txtAndroidVersion).text = Build.VERSION.RELEASE
        // The API level is an Int, so it is turned into a string before being set as text.
        view.findViewById<TextView>(R.id.txtApiLevel).text = Build.VERSION.SDK_INT.toString()
    }

    companion object {
        fun newInstance(position: Int): SystemInfo1 {
            val fragment = SystemInfo1()
            fragment.arguments = Bundle().apply { putInt("position", position) }
            return fragment
        }
    }
}
