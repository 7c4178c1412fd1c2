/*
 * View binding for the main screen: the constructor finds the MagicIndicator tab strip and the
 * ViewPager by their snake_case ids, while the fields use camelCase names. Inflating with no
 * parent leaves the root detached until setContentView adds it.
 */
package com.lanrania.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.lanrania.module_host.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMainBinding implements ViewBinding {
  private final View rootView;
  public final MagicIndicator magicIndicator;
  public final ViewPager viewPager;

  private ActivityMainBinding(View rootView) {
    this.rootView = rootView;
    magicIndicator = rootView.findViewById(R.id.magic_indicator);
    viewPager = rootView.findViewById(R.id.view_pager);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
