/*
 * Binds the product_use_item layout: a LinearLayout root and five TextViews, productItemMinus,
 * productItemName, productItemPlus, productItemQuantity and warningText. inflate creates the tree,
 * may add it to a parent, and passes it to bind. bind resolves each child by id and builds the
 * instance through the private constructor. Field names differ from layout ids: productItemMinus
 * is found under R.id.productItem_minus, so searching the layout for a field needs the underscore
 * form.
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

public final class ProductUseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productItemMinus;

  @NonNull
  public final TextView productItemName;

  @NonNull
  public final TextView productItemPlus;

  @NonNull
  public final TextView productItemQuantity;

  @NonNull
  public final TextView warningText;

  private ProductUseItemBinding(@NonNull LinearLayout rootView, @NonNull TextView productItemMinus,
      @NonNull TextView productItemName, @NonNull TextView productItemPlus,
      @NonNull TextView productItemQuantity, @NonNull TextView warningText) {
    this.rootView = rootView;
    this.productItemMinus = productItemMinus;
    this.productItemName = productItemName;
    this.productItemPlus = productItemPlus;
    this.productItemQuantity = productItemQuantity;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductUseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to addView below, so it
    // happens once.
    View root = inflater.inflate(R.layout.product_use_item, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductUseItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is named in the exception.
    int id;
    // A missing view breaks out past the return while id keeps the failing id; the checks go
    // minus, name, plus, quantity, warning, so the earliest absent one is reported.
    missingId: {
      id = R.id.productItem_minus;
      TextView productItemMinus = ViewBindings.findChildViewById(rootView, id);
      if (productItemMinus == null) {
        break missingId;
      }

      id = R.id.productItem_name;
      TextView productItemName = ViewBindings.findChildViewById(rootView, id);
      if (productItemName == null) {
        break missingId;
      }

      id = R.id.productItem_plus;
      TextView productItemPlus = ViewBindings.findChildViewById(rootView, id);
      if (productItemPlus == null) {
        break missingId;
      }

      id = R.id.productItem_quantity;
      TextView productItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productItemQuantity == null) {
        break missingId;
      }

      id = R.id.warningText;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ProductUseItemBinding((LinearLayout) rootView, productItemMinus, productItemName,
          productItemPlus, productItemQuantity, warningText);
    }
    // Yields a name such as com.quameza.housekeeper:id/warningText for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
