/*
 * Inflates the calender_item layout and exposes its LinearLayout root and two text views,
 * calenderDate and calenderDay, as final fields. bind resolves both children by id in a fixed
 * order and reaches the constructor only when both exist, so a constructed binding never holds a
 * null view. inflate attaches the root to the parent itself when asked.
 */
package com.quameza.housekeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quameza.housekeeper.R;

/**
 * Holds typed references to the views of R.layout.calender_item.
 */
public final class CalenderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calenderDate;

  @NonNull
  public final TextView calenderDay;

  private CalenderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView calenderDate,
      @NonNull TextView calenderDay) {
    this.rootView = rootView;
    this.calenderDate = calenderDate;
    this.calenderDay = calenderDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalenderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalenderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; a given parent still supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.calender_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalenderItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is named in the exception.
    int id;
    // id is set before each lookup, so when a break leaves the labelled block it still holds the
    // id that was not found. If calenderDate is present and calenderDay is absent, the message
    // names calenderDay.
    missingId: {
      id = R.id.calenderDate;
      TextView calenderDate = ViewBindings.findChildViewById(rootView, id);
      if (calenderDate == null) {
        break missingId;
      }

      id = R.id.calenderDay;
      TextView calenderDay = ViewBindings.findChildViewById(rootView, id);
      if (calenderDay == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast assumes the layout root is a
      // LinearLayout.
      return new CalenderItemBinding((LinearLayout) rootView, calenderDate, calenderDay);
    }
    // getResourceName turns the int id into "package:type/entry" form, for example
    // com.quameza.housekeeper:id/calenderDay, which makes the exception readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
