/*
 * View binding for the splash screen: it exposes only the inflated root, as the constructor looks
 * up no child views; inflate builds the layout with no parent.
 */
package com.lanrania.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.lanrania.module_host.R;

public final class ActivitySplashLayoutBinding implements ViewBinding {
  private final View rootView;

  private ActivitySplashLayoutBinding(View rootView) {
    this.rootView = rootView;
  }

  public static ActivitySplashLayoutBinding inflate(LayoutInflater inflater) {
    return new ActivitySplashLayoutBinding(inflater.inflate(R.layout.activity_splash_layout, null, false));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
