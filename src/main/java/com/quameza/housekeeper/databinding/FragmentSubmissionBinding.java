/*
 * Binds the fragment_submission layout to typed view references. inflate builds the view tree from
 * the layout resource and may add it to a parent, then hands the root to bind. bind finds each
 * required child by id and passes them all to the private constructor. The instance holds final
 * references to the root LinearLayout and eleven children: seven TextViews, one ImageView, one
 * Button and two RecyclerViews. Callers read and set views through these fields instead of
 * searching by id. bind can also be called on an existing tree, provided its root is a
 * LinearLayout containing every listed id.
 */
package com.quameza.housekeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quameza.housekeeper.R;

public final class FragmentSubmissionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; it is the view to attach
   * or return as content, while the public fields point at its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView productsTV;

  @NonNull
  public final ImageView submissionBackBtn;

  @NonNull
  public final Button submissionBtn;

  @NonNull
  public final RecyclerView submissionCheckRecycler;

  @NonNull
  public final TextView submissionCleanerName;

  @NonNull
  public final TextView submissionEndTime;

  @NonNull
  public final RecyclerView submissionProductRecycler;

  @NonNull
  public final TextView submissionRoomNo;

  @NonNull
  public final TextView submissionStartTime;

  @NonNull
  public final TextView submissionStatus;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private FragmentSubmissionBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTextView,
      @NonNull TextView productsTV, @NonNull ImageView submissionBackBtn,
      @NonNull Button submissionBtn, @NonNull RecyclerView submissionCheckRecycler,
      @NonNull TextView submissionCleanerName, @NonNull TextView submissionEndTime,
      @NonNull RecyclerView submissionProductRecycler, @NonNull TextView submissionRoomNo,
      @NonNull TextView submissionStartTime, @NonNull TextView submissionStatus) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.productsTV = productsTV;
    this.submissionBackBtn = submissionBackBtn;
    this.submissionBtn = submissionBtn;
    this.submissionCheckRecycler = submissionCheckRecycler;
    this.submissionCleanerName = submissionCleanerName;
    this.submissionEndTime = submissionEndTime;
    this.submissionProductRecycler = submissionProductRecycler;
    this.submissionRoomNo = submissionRoomNo;
    this.submissionStartTime = submissionStartTime;
    this.submissionStatus = submissionStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters from the XML are not resolved against any
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it. false stops the
    // inflater from attaching, so attaching happens at most once, through addView below.
    View root = inflater.inflate(R.layout.fragment_submission, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmissionBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, and id still holds the
    // id just tried, so the code after the block names that view. Lookups run in this order, so if
    // dateTextView and submissionStatus were both absent, only dateTextView would be reported.
    missingId: {
      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.productsTV;
      TextView productsTV = ViewBindings.findChildViewById(rootView, id);
      if (productsTV == null) {
        break missingId;
      }

      id = R.id.submissionBackBtn;
      ImageView submissionBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (submissionBackBtn == null) {
        break missingId;
      }

      id = R.id.submissionBtn;
      Button submissionBtn = ViewBindings.findChildViewById(rootView, id);
      if (submissionBtn == null) {
        break missingId;
      }

      id = R.id.submissionCheckRecycler;
      RecyclerView submissionCheckRecycler = ViewBindings.findChildViewById(rootView, id);
      if (submissionCheckRecycler == null) {
        break missingId;
      }

      id = R.id.submissionCleanerName;
      TextView submissionCleanerName = ViewBindings.findChildViewById(rootView, id);
      if (submissionCleanerName == null) {
        break missingId;
      }

      id = R.id.submissionEndTime;
      TextView submissionEndTime = ViewBindings.findChildViewById(rootView, id);
      if (submissionEndTime == null) {
        break missingId;
      }

      id = R.id.submissionProductRecycler;
      RecyclerView submissionProductRecycler = ViewBindings.findChildViewById(rootView, id);
      if (submissionProductRecycler == null) {
        break missingId;
      }

      id = R.id.submissionRoomNo;
      TextView submissionRoomNo = ViewBindings.findChildViewById(rootView, id);
      if (submissionRoomNo == null) {
        break missingId;
      }

      id = R.id.submissionStartTime;
      TextView submissionStartTime = ViewBindings.findChildViewById(rootView, id);
      if (submissionStartTime == null) {
        break missingId;
      }

      id = R.id.submissionStatus;
      TextView submissionStatus = ViewBindings.findChildViewById(rootView, id);
      if (submissionStatus == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type would
      // throw ClassCastException here.
      return new FragmentSubmissionBinding((LinearLayout) rootView, dateTextView, productsTV,
          submissionBackBtn, submissionBtn, submissionCheckRecycler, submissionCleanerName,
          submissionEndTime, submissionProductRecycler, submissionRoomNo, submissionStartTime,
          submissionStatus);
    }
    // getResourceName gives the full form package:id/entry, e.g.
    // com.quameza.housekeeper:id/productsTV when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
