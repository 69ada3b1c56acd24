/*
 * Binds the activity_sub_categories layout to typed, non-null view fields. Both inflate overloads
 * end in bind, and bind can also be given an existing root directly. bind checks that each of the
 * six required children is present and builds the instance only when all of them are found. The
 * root ConstraintLayout is held privately for getRoot and publicly as main, and both refer to the
 * same object.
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

public final class ActivitySubCategoriesBinding implements ViewBinding {
  /**
   * The value getRoot returns; bind passes in the same view it exposes as main.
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
  public final Toolbar toolbarSubCat;

  @NonNull
  public final TextView tvEmptyCat;

  /**
   * Private, so bind is the only way to create an instance; each field is assigned once here and
   * never changes.
   */
  private ActivitySubCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull CircularProgressBar pbCat,
      @NonNull RecyclerView rvCat, @NonNull RecyclerView rvSubCat, @NonNull StatusBarView statusBar,
      @NonNull Toolbar toolbarSubCat, @NonNull TextView tvEmptyCat) {
    this.rootView = rootView;
    this.main = main;
    this.pbCat = pbCat;
    this.rvCat = rvCat;
    this.rvSubCat = rvSubCat;
    this.statusBar = statusBar;
    this.toolbarSubCat = toolbarSubCat;
    this.tvEmptyCat = tvEmptyCat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching even when attachToParent is true, then added by hand
    // below. A non-null parent still supplies layout params for the root. Passing true with a null
    // parent makes parent.addView throw.
    View root = inflater.inflate(R.layout.activity_sub_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the first
    // missing view. For example, if pb_cat is found but rv_cat is not, the message names rv_cat
    // and the later views are never searched.
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // instead of the missing-view message.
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

      id = R.id.toolbar_sub_cat;
      Toolbar toolbarSubCat = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubCat == null) {
        break missingId;
      }

      id = R.id.tv_empty_cat;
      TextView tvEmptyCat = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCat == null) {
        break missingId;
      }

      return new ActivitySubCategoriesBinding((ConstraintLayout) rootView, main, pbCat, rvCat,
          rvSubCat, statusBar, toolbarSubCat, tvEmptyCat);
    }
    // getResourceName turns the numeric id left by the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
