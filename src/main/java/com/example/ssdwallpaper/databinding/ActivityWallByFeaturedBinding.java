/*
 * Binds the activity_wall_by_featured layout to typed, non-null fields: seven children found by id
 * and the root ConstraintLayout, which is exposed both through getRoot and as main. The two
 * inflate overloads both finish in bind, which can also wrap an existing root. bind searches for
 * each child in a fixed order and builds the instance only if every one is found. If any is
 * absent, it throws with the resource name of the first one missing.
 */
package com.example.ssdwallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ssdwallpaper.R;
import com.example.utils.StatusBarView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public final class ActivityWallByFeaturedBinding implements ViewBinding {
  /**
   * The value getRoot returns; bind passes this same root in as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Looked up under the id ll_adView, whose mixed-case spelling differs from the other ids in this
   * layout.
   */
  @NonNull
  public final LinearLayout llAdView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final CircularProgressBar pbWallFeatured;

  @NonNull
  public final RecyclerView rvWallByFeatured;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final Toolbar toolbarWallByFeatured;

  @NonNull
  public final TextView tvEmptyWallFeatured;

  /**
   * Private; bind is the sole creator, so each field holds a view that was found and never changes
   * afterwards.
   */
  private ActivityWallByFeaturedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull LinearLayout llAdView,
      @NonNull ConstraintLayout main, @NonNull CircularProgressBar pbWallFeatured,
      @NonNull RecyclerView rvWallByFeatured, @NonNull StatusBarView statusBar,
      @NonNull Toolbar toolbarWallByFeatured, @NonNull TextView tvEmptyWallFeatured) {
    this.rootView = rootView;
    this.fab = fab;
    this.llAdView = llAdView;
    this.main = main;
    this.pbWallFeatured = pbWallFeatured;
    this.rvWallByFeatured = rvWallByFeatured;
    this.statusBar = statusBar;
    this.toolbarWallByFeatured = toolbarWallByFeatured;
    this.tvEmptyWallFeatured = tvEmptyWallFeatured;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallByFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root stays unattached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallByFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false every time; attaching, when requested, happens on the next
    // lines through addView. That call throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_wall_by_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallByFeaturedBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so after a break id names the first missing
    // child. For example, if fab is present but ll_adView is not, the message names ll_adView and
    // nothing after it is searched.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.ll_adView;
      LinearLayout llAdView = ViewBindings.findChildViewById(rootView, id);
      if (llAdView == null) {
        break missingId;
      }

      // The cast follows the fab and ll_adView lookups. If either is missing, the missing-view
      // exception comes first. If both exist but the root is not a ConstraintLayout, this line
      // throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pb_wall_featured;
      CircularProgressBar pbWallFeatured = ViewBindings.findChildViewById(rootView, id);
      if (pbWallFeatured == null) {
        break missingId;
      }

      id = R.id.rv_wall_by_featured;
      RecyclerView rvWallByFeatured = ViewBindings.findChildViewById(rootView, id);
      if (rvWallByFeatured == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.toolbar_wall_by_featured;
      Toolbar toolbarWallByFeatured = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWallByFeatured == null) {
        break missingId;
      }

      id = R.id.tv_empty_wall_featured;
      TextView tvEmptyWallFeatured = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyWallFeatured == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root is cast again so that rootView and
      // main hold the same view.
      return new ActivityWallByFeaturedBinding((ConstraintLayout) rootView, fab, llAdView, main,
          pbWallFeatured, rvWallByFeatured, statusBar, toolbarWallByFeatured, tvEmptyWallFeatured);
    }
    // Converts the id left by the break into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
