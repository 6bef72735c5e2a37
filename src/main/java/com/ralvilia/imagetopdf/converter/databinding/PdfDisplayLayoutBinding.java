/*
 * Holds direct references to the views of the pdf_display_layout layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through an inflate overload or
 * passes an already inflated view to bind, and both paths end in bind. bind resolves every
 * required child before it builds the holder, so an instance always has every field filled. The
 * root must be a LinearLayout, and it serves both as the getRoot result and as the cardMain field.
 * If any required child is absent, bind throws an exception that names that view's resource.
 */
package com.ralvilia.imagetopdf.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvilia.imagetopdf.converter.R;

public final class PdfDisplayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardMain;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final RelativeLayout pdf;

  @NonNull
  public final RelativeLayout pdfInfo;

  @NonNull
  public final ImageView pdfLogo;

  @NonNull
  public final TextView pdfname;

  @NonNull
  public final TextView pdfsize;

  private PdfDisplayLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardMain,
      @NonNull ImageView check, @NonNull TextView date, @NonNull ImageView menu,
      @NonNull RelativeLayout pdf, @NonNull RelativeLayout pdfInfo, @NonNull ImageView pdfLogo,
      @NonNull TextView pdfname, @NonNull TextView pdfsize) {
    this.rootView = rootView;
    this.cardMain = cardMain;
    this.check = check;
    this.date = date;
    this.menu = menu;
    this.pdf = pdf;
    this.pdfInfo = pdfInfo;
    this.pdfLogo = pdfLogo;
    this.pdfname = pdfname;
    this.pdfsize = pdfsize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, which is
    // what bind expects, while the parent still supplies layout parameters; attaching is then done
    // by hand, so a true attachToParent requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.pdf_display_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfDisplayLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out of this block leaves id holding the
    // view that was not found, and the code after the block turns it into the error message.
    missingId: {
      // The root doubles as cardMain, so a root that is not a LinearLayout fails here with a
      // ClassCastException before any child lookup runs.
      LinearLayout cardMain = (LinearLayout) rootView;

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.pdf;
      RelativeLayout pdf = ViewBindings.findChildViewById(rootView, id);
      if (pdf == null) {
        break missingId;
      }

      id = R.id.pdf_info;
      RelativeLayout pdfInfo = ViewBindings.findChildViewById(rootView, id);
      if (pdfInfo == null) {
        break missingId;
      }

      id = R.id.pdf_logo;
      ImageView pdfLogo = ViewBindings.findChildViewById(rootView, id);
      if (pdfLogo == null) {
        break missingId;
      }

      id = R.id.pdfname;
      TextView pdfname = ViewBindings.findChildViewById(rootView, id);
      if (pdfname == null) {
        break missingId;
      }

      id = R.id.pdfsize;
      TextView pdfsize = ViewBindings.findChildViewById(rootView, id);
      if (pdfsize == null) {
        break missingId;
      }

      return new PdfDisplayLayoutBinding((LinearLayout) rootView, cardMain, check, date, menu, pdf,
          pdfInfo, pdfLogo, pdfname, pdfsize);
    }
    // getResourceName returns the package-qualified name, so a missing date view yields a message
    // ending in "id/date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
