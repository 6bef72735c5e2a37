/*
 * Holds the image and text views of the recycler_apps layout, whose root must be a RelativeLayout.
 * inflate inflates the layout detached, optionally adds it to the parent, and hands the root to
 * bind. bind looks up apps_img and then apps_text, and throws a NullPointerException naming the
 * first of them that is absent.
 */
package com.ralvilia.imagetopdf.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvilia.imagetopdf.converter.R;

public final class RecyclerAppsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appsImg;

  @NonNull
  public final TextView appsText;

  private RecyclerAppsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appsImg,
      @NonNull TextView appsText) {
    this.rootView = rootView;
    this.appsImg = appsImg;
    this.appsText = appsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root for bind;
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerAppsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves it naming the missing view; if only apps_text
    // is absent, id holds R.id.apps_text when the throw runs.
    missingId: {
      id = R.id.apps_img;
      ImageView appsImg = ViewBindings.findChildViewById(rootView, id);
      if (appsImg == null) {
        break missingId;
      }

      id = R.id.apps_text;
      TextView appsText = ViewBindings.findChildViewById(rootView, id);
      if (appsText == null) {
        break missingId;
      }

      // The root is cast here, so a root of another type fails with a ClassCastException only
      // after both children were found.
      return new RecyclerAppsBinding((RelativeLayout) rootView, appsImg, appsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
