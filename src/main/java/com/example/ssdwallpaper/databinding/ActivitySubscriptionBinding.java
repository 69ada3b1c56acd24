/*
 * Binds the activity_subscription layout, whose root is a ScrollView, to typed, non-null fields:
 * sixteen children found by id, plus the root itself as main. Both inflate overloads end in bind.
 * bind searches for the children one at a time in a fixed order and builds the instance only when
 * every search succeeds. It throws for the first id that is absent, so a layout missing several
 * views reports only the earliest one in that order.
 */
package com.example.ssdwallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ssdwallpaper.R;
import com.example.utils.MarqueeRecyclerView;
import com.google.android.material.button.MaterialButton;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as main because bind passes the one root view into
   * both parameters.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSubsPlan;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivSubsClose;

  /**
   * Not found by id; bind casts the root itself into this field.
   */
  @NonNull
  public final ScrollView main;

  @NonNull
  public final CircularProgressBar pbSubsPlan;

  @NonNull
  public final CircularProgressBar pbWelcome;

  @NonNull
  public final RecyclerView rvSubsPlan;

  @NonNull
  public final MarqueeRecyclerView rvWelcome;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSubs1;

  @NonNull
  public final TextView tvSubs2;

  @NonNull
  public final TextView tvSubs3;

  /**
   * Private, so bind is the only way to get an instance; every reference is assigned exactly once.
   */
  private ActivitySubscriptionBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnSubsPlan, @NonNull ConstraintLayout cl1, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView ivSubsClose,
      @NonNull ScrollView main, @NonNull CircularProgressBar pbSubsPlan,
      @NonNull CircularProgressBar pbWelcome, @NonNull RecyclerView rvSubsPlan,
      @NonNull MarqueeRecyclerView rvWelcome, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvEmpty, @NonNull TextView tvSubs1, @NonNull TextView tvSubs2,
      @NonNull TextView tvSubs3) {
    this.rootView = rootView;
    this.btnSubsPlan = btnSubsPlan;
    this.cl1 = cl1;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivSubsClose = ivSubsClose;
    this.main = main;
    this.pbSubsPlan = pbSubsPlan;
    this.pbWelcome = pbWelcome;
    this.rvSubsPlan = rvSubsPlan;
    this.rvWelcome = rvWelcome;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvEmpty = tvEmpty;
    this.tvSubs1 = tvSubs1;
    this.tvSubs2 = tvSubs2;
    this.tvSubs3 = tvSubs3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params by one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added afterwards
    // with addView. A null parent in that case makes addView throw.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the view being sought, so on a break it holds the first id
    // that was not found. For example, if btn_subs_plan and cl1 are present but iv1 is absent, the
    // exception names iv1 and iv2 onward are never looked up.
    missingId: {
      id = R.id.btn_subs_plan;
      MaterialButton btnSubsPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnSubsPlan == null) {
        break missingId;
      }

      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_subs_close;
      ImageView ivSubsClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSubsClose == null) {
        break missingId;
      }

      // The cast comes after the first six lookups. If one of those views is missing, the
      // missing-view exception is thrown first. If all six are found but the root is not a
      // ScrollView, this line throws ClassCastException instead.
      ScrollView main = (ScrollView) rootView;

      id = R.id.pb_subs_plan;
      CircularProgressBar pbSubsPlan = ViewBindings.findChildViewById(rootView, id);
      if (pbSubsPlan == null) {
        break missingId;
      }

      id = R.id.pb_welcome;
      CircularProgressBar pbWelcome = ViewBindings.findChildViewById(rootView, id);
      if (pbWelcome == null) {
        break missingId;
      }

      id = R.id.rv_subs_plan;
      RecyclerView rvSubsPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvSubsPlan == null) {
        break missingId;
      }

      id = R.id.rv_welcome;
      MarqueeRecyclerView rvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (rvWelcome == null) {
        break missingId;
      }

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

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_subs_1;
      TextView tvSubs1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubs1 == null) {
        break missingId;
      }

      id = R.id.tv_subs_2;
      TextView tvSubs2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubs2 == null) {
        break missingId;
      }

      id = R.id.tv_subs_3;
      TextView tvSubs3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubs3 == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups return non-null views; the root is cast again for
      // rootView and passed alongside main.
      return new ActivitySubscriptionBinding((ScrollView) rootView, btnSubsPlan, cl1, iv1, iv2, iv3,
          ivSubsClose, main, pbSubsPlan, pbWelcome, rvSubsPlan, rvWelcome, tv1, tv2, tvEmpty,
          tvSubs1, tvSubs2, tvSubs3);
    }
    // Converts the id left by the break into its resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
