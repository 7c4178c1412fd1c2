/*
 * View binding for the compass page: inflate builds the layout with no parent, and the constructor
 * looks up the location button, the dial image, the heading texts, the error panel and the seven
 * location readouts once by id. An id missing from the layout leaves its field null.
 */
package com.lanrania.module_custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.lanrania.module_custom.R;

public final class FragmentZnzLayoutBinding implements ViewBinding {
  private final View rootView;
  public final Button btnLocation;
  /**
   * CompassTest expects its rotation to be minus the azimuth, e.g. -90 for a reading of 90.
   */
  public final ImageView imgCompass;
  public final TextView tvDirection;
  public final TextView tvDirectionValue;
  /**
   * CompassTest expects this panel to be visible while location is off or not permitted, and gone
   * after btnLocation is pressed with permission.
   */
  public final LinearLayout lvLocationInfoError;
  /**
   * The seven fields from here to tvAltitude are the readout that CompassTest joins with spaces,
   * latitude zone first.
   */
  public final TextView tvLatitudeZone;
  public final TextView tvLatitude;
  public final TextView tvLongitudeZone;
  public final TextView tvLongitude;
  public final TextView tvSpeed;
  public final TextView tvLocationDirection;
  public final TextView tvAltitude;

  private FragmentZnzLayoutBinding(View rootView) {
    this.rootView = rootView;
    btnLocation = rootView.findViewById(R.id.btnLocation);
    imgCompass = rootView.findViewById(R.id.imgCompass);
    tvDirection = rootView.findViewById(R.id.tvDirection);
    tvDirectionValue = rootView.findViewById(R.id.tvDirectionValue);
    lvLocationInfoError = rootView.findViewById(R.id.lvLocationInfoError);
    tvLatitudeZone = rootView.findViewById(R.id.tvLatitudeZone);
    tvLatitude = rootView.findViewById(R.id.tvLatitude);
    tvLongitudeZone = rootView.findViewById(R.id.tvLongitudeZone);
    tvLongitude = rootView.findViewById(R.id.tvLongitude);
    tvSpeed = rootView.findViewById(R.id.tvSpeed);
    tvLocationDirection = rootView.findViewById(R.id.tvLocationDirection);
    tvAltitude = rootView.findViewById(R.id.tvAltitude);
  }

  public static FragmentZnzLayoutBinding inflate(LayoutInflater inflater) {
    return new FragmentZnzLayoutBinding(inflater.inflate(R.layout.fragment_znz_layout, null, false));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
