// Stand-in for MagicIndicator's CommonNavigator (not served here): a row of one title per adapter
// item, equal widths in adjust mode, the selected one marked.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Lays the titles out in a plain LinearLayout row with no scrolling and no indicator, unlike
 * MagicIndicator's CommonNavigator, which is a FrameLayout that can scroll and can draw an
 * indicator.
 */
class CommonNavigator(context: Context) : LinearLayout(context) {
    var adapter: CommonNavigatorAdapter? = null
    var isAdjustMode = false
    private var titles = listOf<IPagerTitleView>()

    fun onAttachToMagicIndicator() {
        removeAllViews()
        val adapter = adapter ?: return
        titles = List(adapter.getCount()) { adapter.getTitleView(context, it) }
        for (title in titles) {
            addView(title as View, if (isAdjustMode) LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                else LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        onPageSelected(0)
    }

    fun onPageSelected(position: Int) {
        titles.forEachIndexed { index, title ->
            if (index == position) title.onSelected(index, titles.size) else title.onDeselected(index, titles.size)
        }
    }
}
