/*
 * View binding for the ruler screen: inflate builds the layout without a parent and the
 * constructor looks up the RulerView once by id, so rulerView is null if the layout lacks that id.
 */
package com.lanrania.module_custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.lanrania.module_custom.R;
import com.lanrania.module_custom.view.RulerView;

public final class ActivityRulerLayoutBinding implements ViewBinding {
  private final View rootView;
  public final RulerView rulerView;

  private ActivityRulerLayoutBinding(View rootView) {
    this.rootView = rootView;
    rulerView = rootView.findViewById(R.id.rulerView);
  }

  public static ActivityRulerLayoutBinding inflate(LayoutInflater inflater) {
    return new ActivityRulerLayoutBinding(inflater.inflate(R.layout.activity_ruler_layout, null, false));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
