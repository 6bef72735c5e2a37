/*
 * Gives typed access to the views of the pdf_name_prompt_menu layout: two text inputs, two
 * switches, four radio buttons with their RelativeRadioGroup, and the surrounding containers and
 * controls. Both inflate overloads funnel into bind, which checks nineteen child ids in a fixed
 * order and only then constructs the holder, so a constructed instance has every field set. The
 * LinearLayout root is exposed twice, through getRoot and through
 * customDialogLayoutDesignUserInput. A layout that lacks any of the ids produces an exception
 * naming the first missing one in that order.
 */
package com.ralvilia.imagetopdf.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvilia.imagetopdf.converter.R;
import com.ralvilia.imagetopdf.converter.views.RelativeRadioGroup;

public final class PdfNamePromptMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat applyCheckbox;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout customDialogLayoutDesignUserInput;

  @NonNull
  public final ImageView eyeOnOff;

  @NonNull
  public final TextView header;

  @NonNull
  public final EditText inputpdfname;

  @NonNull
  public final LinearLayout linGroup;

  @NonNull
  public final LinearLayout linSwitch;

  @NonNull
  public final CardView ok;

  @NonNull
  public final LinearLayout passLayout;

  @NonNull
  public final EditText password;

  @NonNull
  public final SwitchCompat passwordPdf;

  @NonNull
  public final LinearLayout passwordView;

  /**
   * The four radio buttons below are looked up from the root on their own, not through this group,
   * so they are found wherever they sit in the hierarchy.
   */
  @NonNull
  public final RelativeRadioGroup rd1;

  @NonNull
  public final RadioButton rdHigh;

  @NonNull
  public final RadioButton rdLow;

  @NonNull
  public final RadioButton rdMedium;

  @NonNull
  public final RadioButton rdOriginal;

  /**
   * Typed as plain View, so any widget carrying this id is accepted; for the other fields, an id
   * on a different widget type fails with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final View strut;

  @NonNull
  public final TextView txt;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private PdfNamePromptMenuBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat applyCheckbox,
      @NonNull ImageView cancel, @NonNull LinearLayout customDialogLayoutDesignUserInput,
      @NonNull ImageView eyeOnOff, @NonNull TextView header, @NonNull EditText inputpdfname,
      @NonNull LinearLayout linGroup, @NonNull LinearLayout linSwitch, @NonNull CardView ok,
      @NonNull LinearLayout passLayout, @NonNull EditText password,
      @NonNull SwitchCompat passwordPdf, @NonNull LinearLayout passwordView,
      @NonNull RelativeRadioGroup rd1, @NonNull RadioButton rdHigh, @NonNull RadioButton rdLow,
      @NonNull RadioButton rdMedium, @NonNull RadioButton rdOriginal, @NonNull View strut,
      @NonNull TextView txt) {
    this.rootView = rootView;
    this.applyCheckbox = applyCheckbox;
    this.cancel = cancel;
    this.customDialogLayoutDesignUserInput = customDialogLayoutDesignUserInput;
    this.eyeOnOff = eyeOnOff;
    this.header = header;
    this.inputpdfname = inputpdfname;
    this.linGroup = linGroup;
    this.linSwitch = linSwitch;
    this.ok = ok;
    this.passLayout = passLayout;
    this.password = password;
    this.passwordPdf = passwordPdf;
    this.passwordView = passwordView;
    this.rd1 = rd1;
    this.rdHigh = rdHigh;
    this.rdLow = rdLow;
    this.rdMedium = rdMedium;
    this.rdOriginal = rdOriginal;
    this.strut = strut;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfNamePromptMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root has no parent to build layout parameters from, so its
    // layout_ attributes are not turned into parameters here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfNamePromptMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout's own root rather than the parent; a true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.pdf_name_prompt_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfNamePromptMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup so a break leaves it naming the missing view; for
    // example, if passwordView is absent, the lookups through passwordPdf succeed, id stays at
    // R.id.passwordView, and control jumps to the throw after the block.
    missingId: {
      id = R.id.apply_checkbox;
      SwitchCompat applyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (applyCheckbox == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // Because this cast comes after the apply_checkbox and cancel lookups, a missing view among
      // those two is reported before a non-LinearLayout root fails with a ClassCastException.
      LinearLayout customDialogLayoutDesignUserInput = (LinearLayout) rootView;

      id = R.id.eyeOnOff;
      ImageView eyeOnOff = ViewBindings.findChildViewById(rootView, id);
      if (eyeOnOff == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.inputpdfname;
      EditText inputpdfname = ViewBindings.findChildViewById(rootView, id);
      if (inputpdfname == null) {
        break missingId;
      }

      id = R.id.linGroup;
      LinearLayout linGroup = ViewBindings.findChildViewById(rootView, id);
      if (linGroup == null) {
        break missingId;
      }

      id = R.id.linSwitch;
      LinearLayout linSwitch = ViewBindings.findChildViewById(rootView, id);
      if (linSwitch == null) {
        break missingId;
      }

      id = R.id.ok;
      CardView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.passLayout;
      LinearLayout passLayout = ViewBindings.findChildViewById(rootView, id);
      if (passLayout == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordPdf;
      SwitchCompat passwordPdf = ViewBindings.findChildViewById(rootView, id);
      if (passwordPdf == null) {
        break missingId;
      }

      id = R.id.passwordView;
      LinearLayout passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.rd1;
      RelativeRadioGroup rd1 = ViewBindings.findChildViewById(rootView, id);
      if (rd1 == null) {
        break missingId;
      }

      id = R.id.rdHigh;
      RadioButton rdHigh = ViewBindings.findChildViewById(rootView, id);
      if (rdHigh == null) {
        break missingId;
      }

      id = R.id.rdLow;
      RadioButton rdLow = ViewBindings.findChildViewById(rootView, id);
      if (rdLow == null) {
        break missingId;
      }

      id = R.id.rdMedium;
      RadioButton rdMedium = ViewBindings.findChildViewById(rootView, id);
      if (rdMedium == null) {
        break missingId;
      }

      id = R.id.rdOriginal;
      RadioButton rdOriginal = ViewBindings.findChildViewById(rootView, id);
      if (rdOriginal == null) {
        break missingId;
      }

      id = R.id.strut;
      View strut = ViewBindings.findChildViewById(rootView, id);
      if (strut == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and customDialogLayoutDesignUserInput.
      return new PdfNamePromptMenuBinding((LinearLayout) rootView, applyCheckbox, cancel,
          customDialogLayoutDesignUserInput, eyeOnOff, header, inputpdfname, linGroup, linSwitch,
          ok, passLayout, password, passwordPdf, passwordView, rd1, rdHigh, rdLow, rdMedium,
          rdOriginal, strut, txt);
    }
    // getResourceName gives the package-qualified name of the missing id, which is appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
