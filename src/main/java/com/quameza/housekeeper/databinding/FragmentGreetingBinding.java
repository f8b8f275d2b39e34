/*
 * Inflates the fragment_greeting layout and exposes greetingBtn over a LinearLayout root. bind
 * resolves the single button before constructing the binding. inflate optionally adds the root to
 * a parent after inflation.
 */
package com.quameza.housekeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quameza.housekeeper.R;

/**
 * Holds typed references to the views of R.layout.fragment_greeting.
 */
public final class FragmentGreetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button greetingBtn;

  private FragmentGreetingBinding(@NonNull LinearLayout rootView, @NonNull Button greetingBtn) {
    this.rootView = rootView;
    this.greetingBtn = greetingBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent's layout parameters apply;
    // the addView below attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_greeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreetingBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is named in the exception.
    int id;
    missingId: {
      // With a single required child, greetingBtn is the only id the exception below can name.
      id = R.id.greetingBtn;
      Button greetingBtn = ViewBindings.findChildViewById(rootView, id);
      if (greetingBtn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here.
      return new FragmentGreetingBinding((LinearLayout) rootView, greetingBtn);
    }
    // The resource name gives "package:id/entry" text, so the failure names the view instead of
    // printing a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
