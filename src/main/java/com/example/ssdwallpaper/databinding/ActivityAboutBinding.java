/*
 * Binds the about screen's layout to typed, non-null view fields. `inflate` creates the view tree
 * and always hands it to `bind`. `bind` looks up each required child by ID in a fixed order and
 * stops at the first one that is absent, throwing a `NullPointerException` that names that ID's
 * resource. The layout's root is not looked up: it is cast and stored twice, as the private
 * `rootView` returned by `getRoot` and as the public `main`. Because the constructor is private,
 * every instance comes from `bind`, so no field is ever null.
 */
package com.example.ssdwallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ssdwallpaper.R;
import com.example.utils.StatusBarView;

/**
 * Each public field refers to a view inside the inflated layout, and this binding holds no other
 * state.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewAboutLogo;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llWebsite;

  /**
   * Refers to the same object as `rootView`, obtained by casting the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView textViewAboutAppname;

  @NonNull
  public final TextView textViewAboutAppversion;

  @NonNull
  public final TextView textViewAboutCompany;

  @NonNull
  public final TextView textViewAboutContact;

  @NonNull
  public final TextView textViewAboutEmail;

  @NonNull
  public final TextView textViewAboutSite;

  @NonNull
  public final Toolbar toolbarAbout;

  @NonNull
  public final WebView webView;

  /**
   * Stores the arguments without any checks, since `bind` has already made sure every view exists.
   */
  private ActivityAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewAboutLogo, @NonNull LinearLayout llCompany,
      @NonNull LinearLayout llContact, @NonNull LinearLayout llEmail, @NonNull LinearLayout llWebsite,
      @NonNull RelativeLayout main, @NonNull StatusBarView statusBar,
      @NonNull TextView textViewAboutAppname, @NonNull TextView textViewAboutAppversion,
      @NonNull TextView textViewAboutCompany, @NonNull TextView textViewAboutContact,
      @NonNull TextView textViewAboutEmail, @NonNull TextView textViewAboutSite,
      @NonNull Toolbar toolbarAbout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imageViewAboutLogo = imageViewAboutLogo;
    this.llCompany = llCompany;
    this.llContact = llContact;
    this.llEmail = llEmail;
    this.llWebsite = llWebsite;
    this.main = main;
    this.statusBar = statusBar;
    this.textViewAboutAppname = textViewAboutAppname;
    this.textViewAboutAppversion = textViewAboutAppversion;
    this.textViewAboutCompany = textViewAboutCompany;
    this.textViewAboutContact = textViewAboutContact;
    this.textViewAboutEmail = textViewAboutEmail;
    this.textViewAboutSite = textViewAboutSite;
    this.toolbarAbout = toolbarAbout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with `attachToParent` false, and the view is added by hand
   * afterwards. Passing `parent` still lets the inflater build matching layout params. If
   * `attachToParent` is true, `parent` must be non-null, because `addView` is called on it.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws instead of returning null when any required view is missing. It also throws
   * `ClassCastException` if `rootView` is not a `RelativeLayout`.
   */
  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // `id` is set before each lookup, so when a `break` leaves this labelled block, `id` still
    // holds the ID that failed and the code after the block can report it.
    missingId: {
      id = R.id.imageView_about_logo;
      // `ViewBindings.findChildViewById` searches beneath `rootView`. A null result means the
      // inflated layout has no view with this ID.
      ImageView imageViewAboutLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAboutLogo == null) {
        break missingId;
      }

      id = R.id.ll_company;
      LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_website;
      LinearLayout llWebsite = ViewBindings.findChildViewById(rootView, id);
      if (llWebsite == null) {
        break missingId;
      }

      // No lookup happens here, so this step can never take the `break` path.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.textView_about_appname;
      TextView textViewAboutAppname = ViewBindings.findChildViewById(rootView, id);
      if (textViewAboutAppname == null) {
        break missingId;
      }

      id = R.id.textView_about_appversion;
      TextView textViewAboutAppversion = ViewBindings.findChildViewById(rootView, id);
      if (textViewAboutAppversion == null) {
        break missingId;
      }

      id = R.id.textView_about_company;
      TextView textViewAboutCompany = ViewBindings.findChildViewById(rootView, id);
      if (textViewAboutCompany == null) {
        break missingId;
      }

      id = R.id.textView_about_contact;
      TextView textViewAboutContact = ViewBindings.findChildViewById(rootView, id);
      if (textViewAboutContact == null) {
        break missingId;
      }

      id = R.id.textView_about_email;
      TextView textViewAboutEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewAboutEmail == null) {
        break missingId;
      }

      id = R.id.textView_about_site;
      TextView textViewAboutSite = ViewBindings.findChildViewById(rootView, id);
      if (textViewAboutSite == null) {
        break missingId;
      }

      id = R.id.toolbar_about;
      Toolbar toolbarAbout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAbout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast a second time for the private field, so `getRoot()` and `main` return the
      // same view.
      return new ActivityAboutBinding((RelativeLayout) rootView, imageViewAboutLogo, llCompany,
          llContact, llEmail, llWebsite, main, statusBar, textViewAboutAppname,
          textViewAboutAppversion, textViewAboutCompany, textViewAboutContact, textViewAboutEmail,
          textViewAboutSite, toolbarAbout, webView);
    }
    // `getResourceName` gives the resource's full `package:type/entry` name, which makes the
    // exception message point at the exact ID in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
