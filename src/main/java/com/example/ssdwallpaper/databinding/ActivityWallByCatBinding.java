/*
 * Binds the activity_wall_by_cat layout to typed, non-null fields: a root ConstraintLayout,
 * exposed both through getRoot and as main, plus six children found by id. The child fields and
 * ids match those in ActivitySubCategoriesBinding except the toolbar, which uses
 * toolbar_wall_by_cat. Both inflate overloads end in bind. bind returns an instance only when
 * every child is present, and otherwise throws for the first absent id.
 */
package com.example.ssdwallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public final class ActivityWallByCatBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind supplies the same view for main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final CircularProgressBar pbCat;

  @NonNull
  public final RecyclerView rvCat;

  @NonNull
  public final RecyclerView rvSubCat;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final Toolbar toolbarWallByCat;

  @NonNull
  public final TextView tvEmptyCat;

  /**
   * Private, so the only path to an instance is through bind, which guarantees every argument is
   * non-null.
   */
  private ActivityWallByCatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull CircularProgressBar pbCat,
      @NonNull RecyclerView rvCat, @NonNull RecyclerView rvSubCat, @NonNull StatusBarView statusBar,
      @NonNull Toolbar toolbarWallByCat, @NonNull TextView tvEmptyCat) {
    this.rootView = rootView;
    this.main = main;
    this.pbCat = pbCat;
    this.rvCat = rvCat;
    this.rvSubCat = rvSubCat;
    this.statusBar = statusBar;
    this.toolbarWallByCat = toolbarWallByCat;
    this.tvEmptyCat = tvEmptyCat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallByCatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallByCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, then adds the root itself. A non-null
    // parent still provides layout params. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_wall_by_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallByCatBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break leaves id holding the first view not found. For
    // example, a layout with pb_cat, rv_cat and rv_sub_cat but no statusBar reports statusBar, and
    // the toolbar and empty-text views are never searched.
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // rather than the missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pb_cat;
      CircularProgressBar pbCat = ViewBindings.findChildViewById(rootView, id);
      if (pbCat == null) {
        break missingId;
      }

      id = R.id.rv_cat;
      RecyclerView rvCat = ViewBindings.findChildViewById(rootView, id);
      if (rvCat == null) {
        break missingId;
      }

      id = R.id.rv_sub_cat;
      RecyclerView rvSubCat = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCat == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.toolbar_wall_by_cat;
      Toolbar toolbarWallByCat = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWallByCat == null) {
        break missingId;
      }

      id = R.id.tv_empty_cat;
      TextView tvEmptyCat = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCat == null) {
        break missingId;
      }

      return new ActivityWallByCatBinding((ConstraintLayout) rootView, main, pbCat, rvCat, rvSubCat,
          statusBar, toolbarWallByCat, tvEmptyCat);
    }
    // getResourceName converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
