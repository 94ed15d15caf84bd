/*
 * Pager adapter for the profile tabs. It shows totalTabs pages, and every page is a
 * MyThemeFragment.
 */
package com.gardevex.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.gardevex.fragment.MyThemeFragment

class UserProfileTabAdapter (private val myContext: Context, fm: FragmentManager, internal var totalTabs: Int) :
    FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return totalTabs
    }

    override fun getItem(position: Int): Fragment {
        // Both branches return a new MyThemeFragment, so every position shows the same fragment
        // type. FragmentPagerAdapter asks for a fragment only when none exists yet for that
        // position.
        when (position) {
            0 -> {
                return MyThemeFragment()
            }
            else-> {
                return MyThemeFragment()
            }
        }
    }

}
