/*
 * Binds the activity_transaction layout to typed, non-null fields: five children found by id and
 * the root ConstraintLayout, which is exposed both through getRoot and as main. Both inflate
 * overloads finish in bind. bind searches for each child in a fixed order and either returns a
 * complete instance or throws naming the first id it could not find.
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

public final class ActivityTransactionBinding implements ViewBinding {
  /**
   * The value getRoot returns; it is the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final CircularProgressBar pbTrans;

  @NonNull
  public final RecyclerView rvTrans;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final Toolbar toolbarTransaction;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private; instances come only from bind, after every view has been found, so no field is ever
   * null.
   */
  private ActivityTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull CircularProgressBar pbTrans,
      @NonNull RecyclerView rvTrans, @NonNull StatusBarView statusBar,
      @NonNull Toolbar toolbarTransaction, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.main = main;
    this.pbTrans = pbTrans;
    this.rvTrans = rvTrans;
    this.statusBar = statusBar;
    this.toolbarTransaction = toolbarTransaction;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root manually when asked. The parent, if
    // given, still shapes the root's layout params. attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so breaking out of this block leaves it naming the
    // first missing child. For example, if pb_trans and rv_trans exist but statusBar does not, the
    // message names statusBar.
    missingId: {
      // This cast is the first step, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is searched.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pb_trans;
      CircularProgressBar pbTrans = ViewBindings.findChildViewById(rootView, id);
      if (pbTrans == null) {
        break missingId;
      }

      id = R.id.rv_trans;
      RecyclerView rvTrans = ViewBindings.findChildViewById(rootView, id);
      if (rvTrans == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.toolbar_transaction;
      Toolbar toolbarTransaction = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransaction == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ActivityTransactionBinding((ConstraintLayout) rootView, main, pbTrans, rvTrans,
          statusBar, toolbarTransaction, tvEmpty);
    }
    // Turns the id held at the break into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
