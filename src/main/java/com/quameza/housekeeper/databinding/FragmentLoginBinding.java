/*
 * Inflates the fragment_login layout and exposes signInBtn, signInEmailText and singInPassText as
 * final fields over a LinearLayout root. bind resolves the button first and then the two text
 * fields. The binding is built only when all three exist; otherwise bind throws, naming the first
 * one missing in that order.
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
 * Holds typed references to the views of R.layout.fragment_login.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button signInBtn;

  @NonNull
  public final EditText signInEmailText;

  @NonNull
  public final EditText singInPassText;

  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull Button signInBtn,
      @NonNull EditText signInEmailText, @NonNull EditText singInPassText) {
    this.rootView = rootView;
    this.signInBtn = signInBtn;
    this.signInEmailText = signInEmailText;
    this.singInPassText = singInPassText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching; the parent, when given, still provides layout parameters, and
    // addView below attaches only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is named in the exception.
    int id;
    missingId: {
      // Because the button is looked up first, a layout missing both the button and a text field
      // reports the button.
      id = R.id.signInBtn;
      Button signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      id = R.id.signInEmailText;
      EditText signInEmailText = ViewBindings.findChildViewById(rootView, id);
      if (signInEmailText == null) {
        break missingId;
      }

      // The id used here must match the layout's id exactly as written, or this lookup returns
      // null and bind throws.
      id = R.id.singInPassText;
      EditText singInPassText = ViewBindings.findChildViewById(rootView, id);
      if (singInPassText == null) {
        break missingId;
      }

      // All three views are guaranteed non-null at this point, as the annotated fields require.
      return new FragmentLoginBinding((LinearLayout) rootView, signInBtn, signInEmailText,
          singInPassText);
    }
    // id holds the value set just before the failing lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
