/*
 * Binds the views of the row_image layout, whose root is a MaterialCardView, exposing two image
 * views, a LinearLayout and a text view. Both inflate overloads inflate the layout detached,
 * optionally attach it, and pass the root to bind. bind checks the four ids in order and builds
 * the holder only when all of them are present. Otherwise it throws a NullPointerException that
 * names the first missing one.
 */
package com.ralvilia.imagetopdf.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralvilia.imagetopdf.converter.R;

public final class RowImageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final LinearLayout rels;

  @NonNull
  public final TextView txtSize;

  private RowImageBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imageView,
      @NonNull ImageView imgCheck, @NonNull LinearLayout rels, @NonNull TextView txtSize) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgCheck = imgCheck;
    this.rels = rels;
    this.txtSize = txtSize;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the card itself; when attachToParent is true,
    // parent must be non-null because addView is then called on it directly.
    View root = inflater.inflate(R.layout.row_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowImageBinding bind(@NonNull View rootView) {
    int id;
    // Storing each id before its lookup lets the code after the block report the exact view that
    // was missing; for example, a layout without txtSize passes the first three checks and exits
    // with id equal to R.id.txtSize.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.rels;
      LinearLayout rels = ViewBindings.findChildViewById(rootView, id);
      if (rels == null) {
        break missingId;
      }

      id = R.id.txtSize;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only at this point, so a card of another type is
      // detected after all child lookups have succeeded.
      return new RowImageBinding((MaterialCardView) rootView, imageView, imgCheck, rels, txtSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
