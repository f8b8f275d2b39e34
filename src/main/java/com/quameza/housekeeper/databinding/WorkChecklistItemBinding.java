/*
 * Binds the work_checklist_item layout: a LinearLayout root with a single CheckBox, checkCheckBox,
 * found under R.id.check_checkBox. inflate builds the tree and passes it to bind. bind either
 * returns an instance holding both views or throws a NullPointerException naming the missing id.
 */
package com.quameza.housekeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quameza.housekeeper.R;

public final class WorkChecklistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkCheckBox;

  private WorkChecklistItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkCheckBox) {
    this.rootView = rootView;
    this.checkCheckBox = checkCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkChecklistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkChecklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout parameters; addView below attaches the root once, and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.work_checklist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkChecklistItemBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing, its name is given in the exception.
    int id;
    missingId: {
      id = R.id.check_checkBox;
      CheckBox checkCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (checkCheckBox == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException.
      return new WorkChecklistItemBinding((LinearLayout) rootView, checkCheckBox);
    }
    // Resolves to com.quameza.housekeeper:id/check_checkBox, the only id this block can fail on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
