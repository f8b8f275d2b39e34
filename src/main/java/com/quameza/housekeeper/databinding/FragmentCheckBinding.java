/*
 * Inflates the fragment_check layout and exposes two text fields, domainNameET and purchaseKeyET,
 * and verifyBtn as final fields over a LinearLayout root. bind looks up the three views in that
 * order. It builds the binding only when all three are found, and otherwise throws naming the id
 * it stopped at. inflate can also attach the root to a parent.
 */
package com.quameza.housekeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quameza.housekeeper.R;

/**
 * Holds typed references to the views of R.layout.fragment_check.
 */
public final class FragmentCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText domainNameET;

  @NonNull
  public final EditText purchaseKeyET;

  @NonNull
  public final Button verifyBtn;

  private FragmentCheckBinding(@NonNull LinearLayout rootView, @NonNull EditText domainNameET,
      @NonNull EditText purchaseKeyET, @NonNull Button verifyBtn) {
    this.rootView = rootView;
    this.domainNameET = domainNameET;
    this.purchaseKeyET = purchaseKeyET;
    this.verifyBtn = verifyBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attaching happens through the explicit
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is named in the exception.
    int id;
    missingId: {
      // Lookup order decides which id the exception names. With both text fields missing, only
      // domainNameET is reported, because the block stops at the first null.
      id = R.id.domainNameET;
      EditText domainNameET = ViewBindings.findChildViewById(rootView, id);
      if (domainNameET == null) {
        break missingId;
      }

      id = R.id.purchaseKeyET;
      EditText purchaseKeyET = ViewBindings.findChildViewById(rootView, id);
      if (purchaseKeyET == null) {
        break missingId;
      }

      id = R.id.verifyBtn;
      // The generic lookup casts to Button on assignment, so a view of another type under this id
      // fails with a ClassCastException rather than a null.
      Button verifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtn == null) {
        break missingId;
      }

      // Every field is non-null from here on, matching the @NonNull annotations on the fields.
      return new FragmentCheckBinding((LinearLayout) rootView, domainNameET, purchaseKeyET,
          verifyBtn);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
