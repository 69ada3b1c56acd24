/*
 * Binds the logged-in devices layout to typed, non-null view fields. `inflate` builds the view
 * tree and hands it to `bind`. `bind` looks up eleven required children by ID in a fixed order,
 * and the first one missing ends the search with a `NullPointerException` naming that ID's
 * resource. The root `ConstraintLayout` is not looked up: it is cast and kept both as the private
 * `rootView` returned by `getRoot` and as the public `main`. The private constructor means
 * instances exist only after every lookup has succeeded.
 */
package com.example.ssdwallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ssdwallpaper.R;
import com.example.utils.StatusBarView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

/**
 * Holds only references to views in the inflated layout and keeps no state of its own.
 */
public final class ActivityLoggedDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnThisDeviceLogout;

  @NonNull
  public final CardView cvDevice;

  @NonNull
  public final LinearLayout llAdView;

  /**
   * Refers to the same object as `rootView`, because `bind` fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final CircularProgressBar pbDevices;

  @NonNull
  public final RecyclerView rvLoggedDevices;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final MaterialToolbar toolbarLoggedDevice;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvDeviceNameThis;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Assigns each argument to its field without checks. `bind` is the only caller, and it has
   * already ruled out nulls.
   */
  private ActivityLoggedDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnThisDeviceLogout, @NonNull CardView cvDevice,
      @NonNull LinearLayout llAdView, @NonNull ConstraintLayout main,
      @NonNull CircularProgressBar pbDevices, @NonNull RecyclerView rvLoggedDevices,
      @NonNull StatusBarView statusBar, @NonNull MaterialToolbar toolbarLoggedDevice,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvDeviceNameThis,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnThisDeviceLogout = btnThisDeviceLogout;
    this.cvDevice = cvDevice;
    this.llAdView = llAdView;
    this.main = main;
    this.pbDevices = pbDevices;
    this.rvLoggedDevices = rvLoggedDevices;
    this.statusBar = statusBar;
    this.toolbarLoggedDevice = toolbarLoggedDevice;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvDeviceNameThis = tvDeviceNameThis;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static ActivityLoggedDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself. When `attachToParent` is true, this method calls
   * `addView`, which requires a non-null `parent`. A non-null parent also lets the inflater create
   * fitting layout params.
   */
  @NonNull
  public static ActivityLoggedDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logged_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every required view is present. Otherwise it throws
   * `NullPointerException`, or `ClassCastException` if the root is not a `ConstraintLayout`.
   */
  @NonNull
  public static ActivityLoggedDevicesBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, `id` is set to the ID being searched for. A `break` therefore leaves the
    // ID that failed in `id` for the error message after the block.
    missingId: {
      id = R.id.btn_this_device_logout;
      MaterialButton btnThisDeviceLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnThisDeviceLogout == null) {
        break missingId;
      }

      id = R.id.cv_device;
      CardView cvDevice = ViewBindings.findChildViewById(rootView, id);
      if (cvDevice == null) {
        break missingId;
      }

      id = R.id.ll_adView;
      LinearLayout llAdView = ViewBindings.findChildViewById(rootView, id);
      if (llAdView == null) {
        break missingId;
      }

      // Obtained by casting the root rather than by a lookup, so this step never takes the `break`
      // path.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pb_devices;
      CircularProgressBar pbDevices = ViewBindings.findChildViewById(rootView, id);
      if (pbDevices == null) {
        break missingId;
      }

      id = R.id.rv_logged_devices;
      RecyclerView rvLoggedDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvLoggedDevices == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.toolbar_logged_device;
      MaterialToolbar toolbarLoggedDevice = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLoggedDevice == null) {
        break missingId;
      }

      // Like every other lookup here, a missing view with this ID fails the whole bind.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_device_name_this;
      TextView tvDeviceNameThis = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNameThis == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ActivityLoggedDevicesBinding((ConstraintLayout) rootView, btnThisDeviceLogout,
          cvDevice, llAdView, main, pbDevices, rvLoggedDevices, statusBar, toolbarLoggedDevice,
          tv1, tv2, tvDeviceNameThis, tvEmpty);
    }
    // Resolves the failing numeric ID to its `package:type/entry` resource name so the exception
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
