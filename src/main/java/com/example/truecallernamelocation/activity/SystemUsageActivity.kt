/*
 * Presents system information on two swipeable tabs, with the page titles and the page count both
 * taken from Constant.system_info_tab_menu. onCreate preloads ads through the shared
 * MainActivity.adsClass, attaches the pager adapter and links the TabLayout to it. Only after that
 * does it restyle the tab titles.
 */
package com.example.truecallernamelocation.activity

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.ButterKnife

import com.example.truecallernamelocation.R
import com.example.truecallernamelocation.fragment.SystemInfo1
import com.example.truecallernamelocation.fragment.SystemInfo2
import com.example.truecallernamelocation.network.AdsClass
import com.example.truecallernamelocation.utils.Constant

class SystemUsageActivity : BaseActivity() {

    private lateinit var btnBack : ImageView
    private lateinit var systenInfoViewpager : ViewPager
    private lateinit var systeminfoTab : TabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.system_usage)
        ButterKnife.bind(this)
        findViews()

        if (isConnected()){
            if (MainActivity.adsClass != null){
                MainActivity.adsClass!!.loadPriorityBaseAds()
            }else{
                MainActivity.adsClass = AdsClass(this)
                MainActivity.adsClass!!.loadPriorityBaseAds()
            }
        }

        // setupWithViewPager builds one tab per page from getPageTitle. changeTabsFont has to run
        // after this step, otherwise there are no tab views yet to restyle.
        val viewPagerAdapter = ViewPagerAdapter(supportFragmentManager)
        systenInfoViewpager.adapter = viewPagerAdapter
        systeminfoTab.setupWithViewPager(systenInfoViewpager)

        changeTabsFont()

    }

    private fun findViews() {
        btnBack = findViewById(R.id.btnBack)
        systenInfoViewpager = findViewById(R.id.systen_info_viewpager)
        systeminfoTab = findViewById(R.id.systeminfo_tab)

        btnBack.setOnClickListener { onBackPressed() }
    }

    /**
     * Walks the TabLayout's first child, the strip holding the tab views, and then each tab's
     * direct children, giving every TextView the font from setNormalFont(). Views nested deeper
     * than that are not reached.
     */
    private fun changeTabsFont() {
        val vg = systeminfoTab.getChildAt(0) as ViewGroup
        val tabsCount = vg.childCount
        for (j in 0 until tabsCount) {
            val vgTab = vg.getChildAt(j) as ViewGroup
            val tabChildsCount = vgTab.childCount
            for (i in 0 until tabChildsCount) {
                val tabViewChild = vgTab.getChildAt(i)
                if (tabViewChild is TextView) {
                    // Apply the normal font to the tab title
                    tabViewChild.setTypeface(setNormalFont())
                }
            }
        }
    }

    inner class ViewPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {

            // Position 0 gives SystemInfo1 and position 1 gives SystemInfo2. Any other position
            // falls back to SystemInfo1, so a three-entry tab menu would show SystemInfo1 again on
            // the third page.
            return when (position) {
                0 -> SystemInfo1.newInstance(position)
                1 -> SystemInfo2.newInstance(position)
                else -> SystemInfo1.newInstance(position)
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return Constant.system_info_tab_menu[position]
        }

        /**
         * Using the same array for the count as getPageTitle uses for titles keeps every page
         * index within its bounds.
         */
        override fun getCount(): Int {
            return Constant.system_info_tab_menu.size
        }
    }

}
