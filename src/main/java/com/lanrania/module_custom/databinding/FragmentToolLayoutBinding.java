/*
 * View binding for the tools page: inflate creates the layout with no parent and the constructor
 * finds both buttons by id once, so later access needs no lookups.
 */
package com.lanrania.module_custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import androidx.viewbinding.ViewBinding;
import com.lanrania.module_custom.R;

public final class FragmentToolLayoutBinding implements ViewBinding {
  private final View rootView;
  public final Button btnSurvey;
  public final Button btnRuler;

  private FragmentToolLayoutBinding(View rootView) {
    this.rootView = rootView;
    btnSurvey = rootView.findViewById(R.id.btnSurvey);
    btnRuler = rootView.findViewById(R.id.btnRuler);
  }

  public static FragmentToolLayoutBinding inflate(LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root element are not applied.
    return new FragmentToolLayoutBinding(inflater.inflate(R.layout.fragment_tool_layout, null, false));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
