/*
 * Binds the activity_register layout to typed, final fields: text inputs with their
 * TextInputLayout wrappers, a button, a progress bar, a recycler view and a few images and labels.
 * An inflate overload inflates the layout and hands its root to bind, and bind can also take a
 * root inflated elsewhere. bind resolves each required child by ID in a fixed order and throws on
 * the first one that is missing. Only then does it construct the holder, whose getRoot and main
 * both return the top ConstraintLayout.
 */
package com.example.ssdwallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ssdwallpaper.R;
import com.example.utils.MarqueeRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * Top of the inflated tree. bind stores the same ConstraintLayout here and in main, so the two
     * fields always refer to one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonRegister;

    @NonNull
    public final TextInputEditText etRegisCpassword;

    @NonNull
    public final TextInputEditText etRegisEmail;

    @NonNull
    public final TextInputEditText etRegisName;

    @NonNull
    public final TextInputEditText etRegisPassword;

    @NonNull
    public final TextInputEditText etRegisPhone;

    @NonNull
    public final ImageView iv1;

    /**
     * ll1 through ll5 are typed as TextInputLayout. bind requires all five, so removing any one of
     * them from the layout makes bind throw.
     */
    @NonNull
    public final TextInputLayout ll1;

    @NonNull
    public final TextInputLayout ll2;

    @NonNull
    public final TextInputLayout ll3;

    @NonNull
    public final TextInputLayout ll4;

    @NonNull
    public final TextInputLayout ll5;

    /**
     * Set by casting the root itself, never by an ID lookup, so this field cannot trigger the
     * missing-view exception.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final CircularProgressBar pbWelcome;

    @NonNull
    public final MarqueeRecyclerView rvWelcome;

    @NonNull
    public final TextView tv1;

    /**
     * Private so that only bind creates instances, after it has confirmed that each of the sixteen
     * child views exists.
     */
    private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonRegister, @NonNull TextInputEditText etRegisCpassword,
            @NonNull TextInputEditText etRegisEmail, @NonNull TextInputEditText etRegisName,
            @NonNull TextInputEditText etRegisPassword, @NonNull TextInputEditText etRegisPhone,
            @NonNull ImageView iv1, @NonNull TextInputLayout ll1, @NonNull TextInputLayout ll2,
            @NonNull TextInputLayout ll3, @NonNull TextInputLayout ll4, @NonNull TextInputLayout ll5,
            @NonNull ConstraintLayout main, @NonNull CircularProgressBar pbWelcome,
            @NonNull MarqueeRecyclerView rvWelcome, @NonNull TextView tv1) {
        this.rootView = rootView;
        this.buttonRegister = buttonRegister;
        this.etRegisCpassword = etRegisCpassword;
        this.etRegisEmail = etRegisEmail;
        this.etRegisName = etRegisName;
        this.etRegisPassword = etRegisPassword;
        this.etRegisPhone = etRegisPhone;
        this.iv1 = iv1;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.ll4 = ll4;
        this.ll5 = ll5;
        this.main = main;
        this.pbWelcome = pbWelcome;
        this.rvWelcome = rvWelcome;
        this.tv1 = tv1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means the root's layout attributes are not turned into LayoutParams. Prefer
     * the three-argument form when the target container is known.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given to the inflater only so that the root's LayoutParams match that
        // container. attachToRoot stays false so that the inflated view, not parent, is what comes
        // back.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        // parent is dereferenced here without a check, so callers passing true must also pass a
        // non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, the root may already be attached to parent even though no binding is
        // returned.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout. Otherwise the cast at the main step throws
     * ClassCastException after the first twelve lookups have succeeded.
     */
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one breaks out with its ID.
        int id;
        // Worked case: if et_regis_phone is absent, the five lookups before it succeed, the break
        // leaves id at R.id.et_regis_phone, and the exception message names that entry.
        missingId: {
            id = R.id.button_register;
            MaterialButton buttonRegister = ViewBindings.findChildViewById(rootView, id);
            if (buttonRegister == null) {
                break missingId;
            }

            id = R.id.et_regis_cpassword;
            TextInputEditText etRegisCpassword = ViewBindings.findChildViewById(rootView, id);
            if (etRegisCpassword == null) {
                break missingId;
            }

            id = R.id.et_regis_email;
            TextInputEditText etRegisEmail = ViewBindings.findChildViewById(rootView, id);
            if (etRegisEmail == null) {
                break missingId;
            }

            id = R.id.et_regis_name;
            TextInputEditText etRegisName = ViewBindings.findChildViewById(rootView, id);
            if (etRegisName == null) {
                break missingId;
            }

            id = R.id.et_regis_password;
            TextInputEditText etRegisPassword = ViewBindings.findChildViewById(rootView, id);
            if (etRegisPassword == null) {
                break missingId;
            }

            id = R.id.et_regis_phone;
            TextInputEditText etRegisPhone = ViewBindings.findChildViewById(rootView, id);
            if (etRegisPhone == null) {
                break missingId;
            }

            id = R.id.iv1;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.ll1;
            TextInputLayout ll1 = ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.ll2;
            TextInputLayout ll2 = ViewBindings.findChildViewById(rootView, id);
            if (ll2 == null) {
                break missingId;
            }

            id = R.id.ll3;
            TextInputLayout ll3 = ViewBindings.findChildViewById(rootView, id);
            if (ll3 == null) {
                break missingId;
            }

            id = R.id.ll4;
            TextInputLayout ll4 = ViewBindings.findChildViewById(rootView, id);
            if (ll4 == null) {
                break missingId;
            }

            id = R.id.ll5;
            TextInputLayout ll5 = ViewBindings.findChildViewById(rootView, id);
            if (ll5 == null) {
                break missingId;
            }

            // id is not reassigned here, so a later failure still reports its own ID, not this
            // one.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.pb_welcome;
            CircularProgressBar pbWelcome = ViewBindings.findChildViewById(rootView, id);
            if (pbWelcome == null) {
                break missingId;
            }

            id = R.id.rv_welcome;
            // findChildViewById returns a generic type, so a view that has this ID but a different
            // class fails with ClassCastException here rather than through the missing-ID path.
            MarqueeRecyclerView rvWelcome = ViewBindings.findChildViewById(rootView, id);
            if (rvWelcome == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups return non-null views.
            return new ActivityRegisterBinding((ConstraintLayout) rootView, buttonRegister, etRegisCpassword,
                    etRegisEmail, etRegisName, etRegisPassword, etRegisPhone, iv1, ll1, ll2, ll3, ll4, ll5, main,
                    pbWelcome, rvWelcome, tv1);
        }
        // getResourceName gives the readable package:type/entry form of the stored ID. Only the
        // first missing view is reported, because lookups after it never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
