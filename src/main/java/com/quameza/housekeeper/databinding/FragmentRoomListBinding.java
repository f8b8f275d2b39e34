/*
 * Inflates the fragment_room_list layout and exposes its two lists, assignedRoomRecycler and
 * submissionDateRecycler, together with logoutBtn, noAssignLayout and submissionMonthName, over a
 * LinearLayout root. bind looks up the five children in that order and builds the binding only
 * when every one is found. If a lookup fails, it throws with the resource name of the first id
 * that could not be found. RoomsTest expects assignedRoomRecycler and noAssignLayout to swap
 * visibility when a day has no rooms.
 */
package com.quameza.housekeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quameza.housekeeper.R;

/**
 * Holds typed references to the views of R.layout.fragment_room_list.
 */
public final class FragmentRoomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView assignedRoomRecycler;

  @NonNull
  public final Button logoutBtn;

  @NonNull
  public final LinearLayout noAssignLayout;

  @NonNull
  public final RecyclerView submissionDateRecycler;

  @NonNull
  public final TextView submissionMonthName;

  private FragmentRoomListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView assignedRoomRecycler, @NonNull Button logoutBtn,
      @NonNull LinearLayout noAssignLayout, @NonNull RecyclerView submissionDateRecycler,
      @NonNull TextView submissionMonthName) {
    this.rootView = rootView;
    this.assignedRoomRecycler = assignedRoomRecycler;
    this.logoutBtn = logoutBtn;
    this.noAssignLayout = noAssignLayout;
    this.submissionDateRecycler = submissionDateRecycler;
    this.submissionMonthName = submissionMonthName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached with the parent's layout parameters; attaching is done by
    // the addView call when requested.
    View root = inflater.inflate(R.layout.fragment_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomListBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is named in the exception.
    int id;
    missingId: {
      // Each step sets id before searching, so a break at any of the five steps leaves id pointing
      // at that step's view.
      id = R.id.assignedRoomRecycler;
      RecyclerView assignedRoomRecycler = ViewBindings.findChildViewById(rootView, id);
      if (assignedRoomRecycler == null) {
        break missingId;
      }

      id = R.id.logoutBtn;
      Button logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.noAssignLayout;
      // The assignment casts to LinearLayout, so the view with this id must be a LinearLayout or a
      // subclass, or bind fails with a ClassCastException instead of the missing-view message.
      LinearLayout noAssignLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAssignLayout == null) {
        break missingId;
      }

      id = R.id.submissionDateRecycler;
      // This second list is distinct from assignedRoomRecycler; swapping their ids in the layout
      // would still pass here, since both are typed RecyclerView.
      RecyclerView submissionDateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (submissionDateRecycler == null) {
        break missingId;
      }

      id = R.id.submissionMonthName;
      TextView submissionMonthName = ViewBindings.findChildViewById(rootView, id);
      if (submissionMonthName == null) {
        break missingId;
      }

      // The constructor is reached only after all five lookups succeeded.
      return new FragmentRoomListBinding((LinearLayout) rootView, assignedRoomRecycler, logoutBtn,
          noAssignLayout, submissionDateRecycler, submissionMonthName);
    }
    // For a layout without logoutBtn, id holds R.id.logoutBtn here and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
