/*
 * Inflates the fragment_scanner layout and exposes a CodeScannerView from the code scanner library
 * and two buttons, scannerSubmitDisabled and scannerSubmitEnabled, over a FrameLayout root. bind
 * finds the scanner view first and then the two buttons. It constructs the binding only when all
 * three exist; otherwise it throws, naming the first id not found.
 */
package com.quameza.housekeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;
import com.quameza.housekeeper.R;

/**
 * Holds typed references to the views of R.layout.fragment_scanner.
 */
public final class FragmentScannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CodeScannerView scannerView;

  @NonNull
  public final Button scannerSubmitDisabled;

  @NonNull
  public final Button scannerSubmitEnabled;

  private FragmentScannerBinding(@NonNull FrameLayout rootView,
      @NonNull CodeScannerView scannerView, @NonNull Button scannerSubmitDisabled,
      @NonNull Button scannerSubmitEnabled) {
    this.rootView = rootView;
    this.scannerView = scannerView;
    this.scannerSubmitDisabled = scannerSubmitDisabled;
    this.scannerSubmitEnabled = scannerSubmitEnabled;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; addView below attaches the root
    // when asked.
    View root = inflater.inflate(R.layout.fragment_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannerBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.scannerView;
      // The generic lookup casts to CodeScannerView, so the view under this id must be that
      // library class or a subclass.
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      // Both buttons are required, so a layout lacking either one makes bind throw even if the
      // other exists.
      id = R.id.scannerSubmitDisabled;
      Button scannerSubmitDisabled = ViewBindings.findChildViewById(rootView, id);
      if (scannerSubmitDisabled == null) {
        break missingId;
      }

      id = R.id.scannerSubmitEnabled;
      Button scannerSubmitEnabled = ViewBindings.findChildViewById(rootView, id);
      if (scannerSubmitEnabled == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted layouts, this one casts its root to FrameLayout.
      return new FragmentScannerBinding((FrameLayout) rootView, scannerView, scannerSubmitDisabled,
          scannerSubmitEnabled);
    }
    // id is the last assigned value, which is the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
