/*
 * Shows a themes screen as a horizontally paged view with a title strip above it. onCreateView
 * inflates the layout and keeps it in v. onViewCreated gives the pager a UserProfileTabAdapter,
 * cuts the title list to a single entry and only then builds the strip, so the strip counts one
 * title. initMagicIndicator7 reads v, so it must run after onCreateView has stored it. The strip
 * and the pager are linked both ways: scrolling the pager moves the indicator line, and tapping a
 * title changes the page.
 */
package com.gardevex.Fragment

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment

import com.duolingo.open.rtlviewpager.RtlViewPager
import com.raltanor.colorful.keyboard.R
import com.gardevex.adapter.UserProfileTabAdapter
import com.gardevex.view.ColorFlipPagerTitleView

import java.util.Arrays

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class MainThemeFragment : Fragment() {

    lateinit var adapter: UserProfileTabAdapter
    var v: View? = null
    var commonNavigator7: CommonNavigator? = null
    var clicked = false


    var tabNames = arrayOf("MY THEMES", "UPLOADED")

    /**
     * Passing the array without a spread makes this a one-element list whose only element is the
     * whole array, which is why the code below reads mDataList[0].
     */
    var mDataList = Arrays.asList(tabNames)


    /**
     * Builds the navigator from the current mDataList, so any change to the titles must come
     * before this call.
     */
    private fun initMagicIndicator7() {
        commonNavigator7 = CommonNavigator(v!!.context)
        commonNavigator7!!.isSkimOver = true
        commonNavigator7!!.isAdjustMode = true
        commonNavigator7!!.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // The count is the length of the wrapped array: 2 from the field initialiser, 1
                // after onViewCreated.
                return if (mDataList != null) mDataList[0].size else 0
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val scalePagerTitleView = ColorFlipPagerTitleView(context)
                val padding = UIUtil.dip2px(context, 11.0)
                // Each title gets an equal share of the full screen width, for example 1080 px / 1
                // title = 1080 px, or 540 px each with two titles.
                scalePagerTitleView.width =
                    Resources.getSystem().displayMetrics.widthPixels / mDataList[0].size

                scalePagerTitleView.setPadding(padding, 0, padding, 0)
                scalePagerTitleView.textSize = 15f
                scalePagerTitleView.text = mDataList[0][index]
                scalePagerTitleView.normalColor =
                    Color.parseColor("#9e9e9e")
                scalePagerTitleView.selectedColor = Color.parseColor("#ffffff")
                scalePagerTitleView.setOnClickListener {
                    // Tapping title index makes the pager show the page at that same position.
                    view!!.findViewById<RtlViewPager>(R.id.viewPagerUser)!!.currentItem = index
                }
                return scalePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 3.8).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 45.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 1.5).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(resources.getColor(R.color.diy_header_color))
                return indicator
            }
        }



        v!!.findViewById<MagicIndicator>(R.id.magic_indicator7)!!.navigator = commonNavigator7
        // Binding forwards the pager's scroll and page-change events to the indicator so its line
        // follows swipes.
        ViewPagerHelper.bind(
            v!!.findViewById(R.id.magic_indicator7),
            v!!.findViewById<RtlViewPager>(R.id.viewPagerUser)
        )
    }

    /**
     * Returns a new fragment with no arguments; the calling instance is not used.
     */
    fun newInstance(): MainThemeFragment {
        return MainThemeFragment()
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        // Stored in v because initMagicIndicator7 looks up its views through v, not through the
        // view passed to onViewCreated.
        v = inflater.inflate(R.layout.activity_user_profile, container, false)

        return v
    }

    override fun onResume() {
        super.onResume()
        // clicked starts each resume as false.
        clicked = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses childFragmentManager, so the pages are managed by this fragment rather than by the
        // activity.
        adapter = UserProfileTabAdapter(view.context, childFragmentManager, 1)


        // Done before initMagicIndicator7 so that getCount and the width split see a single title.
        tabNames = arrayOf("MY THEMES")
        mDataList = Arrays.asList(tabNames)


        val pager: RtlViewPager = requireView().findViewById<RtlViewPager>(R.id.viewPagerUser)!!
        pager.adapter = adapter
        initMagicIndicator7()
    }
}
