/*
 * View binding for the user page: inflate creates the layout with no parent and the constructor
 * finds tvAppInfo, the only child view exposed, by id; getRoot returns that root.
 */
package com.rz.lib_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.rz.lib_user.R;

public final class FragmentMineLayoutBinding implements ViewBinding {
  private final View rootView;
  public final TextView tvAppInfo;

  private FragmentMineLayoutBinding(View rootView) {
    this.rootView = rootView;
    tvAppInfo = rootView.findViewById(R.id.tvAppInfo);
  }

  public static FragmentMineLayoutBinding inflate(LayoutInflater inflater) {
    return new FragmentMineLayoutBinding(inflater.inflate(R.layout.fragment_mine_layout, null, false));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
