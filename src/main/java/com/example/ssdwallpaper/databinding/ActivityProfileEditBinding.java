/*
 * Binds the activity_profile_edit layout to typed, final fields so callers reach its views without
 * repeated lookups. Both inflate overloads end in bind, and bind can also be called directly on a
 * root inflated elsewhere. bind finds each required child by ID and throws on the first one that
 * is absent. Only after every lookup succeeds does it build the holder through the private
 * constructor.
 */
package com.example.ssdwallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ssdwallpaper.R;
import com.example.utils.StatusBarView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityProfileEditBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind passes this same object here and to main, which it fills by
   * casting the root rather than by an ID lookup, so getRoot() and main are one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonProfUpdate;

  @NonNull
  public final EditText editTextProfeditCpassword;

  @NonNull
  public final EditText editTextProfeditEmail;

  @NonNull
  public final EditText editTextProfeditName;

  @NonNull
  public final EditText editTextProfeditPassword;

  @NonNull
  public final EditText editTextProfeditPhone;

  @NonNull
  public final RoundedImageView ivProfile;

  @NonNull
  public final LinearLayout llAdView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final Toolbar toolbarProedit;

  @NonNull
  public final View view1;

  /**
   * Private so that instances come only from bind, after every argument has been checked against
   * null.
   */
  private ActivityProfileEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonProfUpdate, @NonNull EditText editTextProfeditCpassword,
      @NonNull EditText editTextProfeditEmail, @NonNull EditText editTextProfeditName,
      @NonNull EditText editTextProfeditPassword, @NonNull EditText editTextProfeditPhone,
      @NonNull RoundedImageView ivProfile, @NonNull LinearLayout llAdView,
      @NonNull LinearLayout main, @NonNull StatusBarView statusBar,
      @NonNull Toolbar toolbarProedit, @NonNull View view1) {
    this.rootView = rootView;
    this.buttonProfUpdate = buttonProfUpdate;
    this.editTextProfeditCpassword = editTextProfeditCpassword;
    this.editTextProfeditEmail = editTextProfeditEmail;
    this.editTextProfeditName = editTextProfeditName;
    this.editTextProfeditPassword = editTextProfeditPassword;
    this.editTextProfeditPhone = editTextProfeditPhone;
    this.ivProfile = ivProfile;
    this.llAdView = llAdView;
    this.main = main;
    this.statusBar = statusBar;
    this.toolbarProedit = toolbarProedit;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout attributes get no LayoutParams from a container. Use the
   * three-argument form when the view will sit in a known parent.
   */
  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams for
    // that parent type while keeping the root detached, so the new view is what gets returned.
    View root = inflater.inflate(R.layout.activity_profile_edit, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, no binding is returned, even though the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout inflated from this layout. Any other root type fails with
   * ClassCastException at the main step, after the first eight lookups.
   */
  @NonNull
  public static ActivityProfileEditBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its ID.
    int id;
    // For example, if toolbar_proedit is absent, the nine lookups before it succeed and id holds
    // R.id.toolbar_proedit at the break, so the thrown message names that entry.
    missingId: {
      id = R.id.button_prof_update;
      AppCompatButton buttonProfUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfUpdate == null) {
        break missingId;
      }

      id = R.id.editText_profedit_cpassword;
      EditText editTextProfeditCpassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextProfeditCpassword == null) {
        break missingId;
      }

      id = R.id.editText_profedit_email;
      EditText editTextProfeditEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextProfeditEmail == null) {
        break missingId;
      }

      id = R.id.editText_profedit_name;
      EditText editTextProfeditName = ViewBindings.findChildViewById(rootView, id);
      if (editTextProfeditName == null) {
        break missingId;
      }

      id = R.id.editText_profedit_password;
      EditText editTextProfeditPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextProfeditPassword == null) {
        break missingId;
      }

      id = R.id.editText_profedit_phone;
      EditText editTextProfeditPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextProfeditPhone == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      RoundedImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ll_adView;
      LinearLayout llAdView = ViewBindings.findChildViewById(rootView, id);
      if (llAdView == null) {
        break missingId;
      }

      // This step leaves id unchanged, so a failure in a later lookup still reports that lookup's
      // own ID.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.toolbar_proedit;
      Toolbar toolbarProedit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProedit == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ActivityProfileEditBinding((LinearLayout) rootView, buttonProfUpdate,
          editTextProfeditCpassword, editTextProfeditEmail, editTextProfeditName,
          editTextProfeditPassword, editTextProfeditPhone, ivProfile, llAdView, main, statusBar,
          toolbarProedit, view1);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. Because the block
    // stops at the first failure, only one missing view is reported even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
