/*
 * Builds one title view per TabInfoEntity for a MagicIndicator navigator. Tapping a title only
 * moves the ViewPager; the navigator then gives the current page's title selectedColor and the
 * others normalColor. MainActivityTest checks this for both taps and direct page changes.
 */
package com.lanrania.module_host.adapter

import android.content.Context
import android.graphics.Color

import androidx.viewpager.widget.ViewPager

import com.lanrania.module_host.entity.TabInfoEntity

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class MainTabAdapter(
    context: Context,
    private val viewPager: ViewPager,
    private val tabs: List<TabInfoEntity>
) : CommonNavigatorAdapter() {
    override fun getCount() = tabs.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView =
        SimplePagerTitleView(context).apply {
            text = tabs[index].title
            normalColor = Color.GRAY
            selectedColor = Color.WHITE
            setOnClickListener { viewPager.currentItem = index }
        }
}
