/*
 * Fills a page of memory and storage figures in onResume, so each return to the page rereads them
 * from ActivityManager and StatFs. Every raw byte count passes through Formatter, which turns it
 * into a short size string for the device locale.
 */
package com.example.truecallernamelocation.fragment

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.support.v4.app.Fragment
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.example.truecallernamelocation.R

/**
 * This device's memory and internal storage, read each time the page is shown.
 */
class SystemInfo2 : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.system_info2, container, false)
    }

    override fun onResume() {
        super.onResume()
        val view = view!!
        // getMemoryInfo fills the object passed to it, and context is set while the fragment is
        // attached, so the non-null assertion holds in onResume.
        val memoryInfo = ActivityManager.MemoryInfo()
        (context!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memoryInfo)
        // StatFs on the data directory measures the internal partition that holds app data, not
        // removable storage.
        val storage = StatFs(Environment.getDataDirectory().path)
        view.findViewById<TextView>(R.id.txtTotalMemory).text = Formatter.formatFileSize(context, memoryInfo.totalMem)
        view.findViewById<TextView>(R.id.txtAvailableMemory).text = Formatter.formatFileSize(context, memoryInfo.availMem)
        view.findViewById<TextView>(R.id.txtTotalStorage).text = Formatter.formatFileSize(context, storage.totalBytes)
        view.findViewById<TextView>(R.id.txtFreeStorage).text = Formatter.formatFileSize(context, storage.availableBytes)
    }

    companion object {
        fun newInstance(position: Int): SystemInfo2 {
            val fragment = SystemInfo2()
            fragment.arguments = Bundle().apply { putInt("position", position) }
            return fragment
        }
    }
}
