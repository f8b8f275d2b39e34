/*
 * Binds the recycler_item layout, whose root is a CardView, to three children: a plain View,
 * recyclerItemBarStatus, and two TextViews, recyclerItemRoomNo and recyclerItemStatus. The inflate
 * overloads create the card from the layout and call bind. bind finds each child by id in a fixed
 * order and builds the instance, and getRoot returns the CardView itself.
 */
package com.quameza.housekeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quameza.housekeeper.R;

public final class RecyclerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as a plain View, so only View methods such as setBackgroundColor or setVisibility are
   * available on it without a cast.
   */
  @NonNull
  public final View recyclerItemBarStatus;

  @NonNull
  public final TextView recyclerItemRoomNo;

  @NonNull
  public final TextView recyclerItemStatus;

  private RecyclerItemBinding(@NonNull CardView rootView,
      @NonNull View recyclerItemBarStatus, @NonNull TextView recyclerItemRoomNo,
      @NonNull TextView recyclerItemStatus) {
    this.rootView = rootView;
    this.recyclerItemBarStatus = recyclerItemBarStatus;
    this.recyclerItemRoomNo = recyclerItemRoomNo;
    this.recyclerItemStatus = recyclerItemStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent with attachToParent false gives the card layout parameters from that parent while
   * leaving it detached; true adds it through addView and then needs a non-null parent.
   */
  @NonNull
  public static RecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is named in the exception.
    int id;
    // Lookups run bar, room number, status; the first absent one breaks out with id still set to
    // it.
    missingId: {
      id = R.id.recyclerItem_BarStatus;
      View recyclerItemBarStatus = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemBarStatus == null) {
        break missingId;
      }

      id = R.id.recyclerItem_roomNo;
      TextView recyclerItemRoomNo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemRoomNo == null) {
        break missingId;
      }

      id = R.id.recyclerItem_status;
      TextView recyclerItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; otherwise ClassCastException is
      // thrown.
      return new RecyclerItemBinding((CardView) rootView, recyclerItemBarStatus, recyclerItemRoomNo,
          recyclerItemStatus);
    }
    // Gives e.g. com.quameza.housekeeper:id/recyclerItem_status when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
