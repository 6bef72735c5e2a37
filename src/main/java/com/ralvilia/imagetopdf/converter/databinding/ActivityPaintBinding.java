/*
 * Holds typed references to fifteen views of the paint screen and offers static factories that
 * inflate activity_paint, or wrap an already inflated copy of it, and return the concrete binding
 * as this type. The overloads without a component fetch DataBindingUtil.getDefaultComponent and
 * pass it on, so both paths end in ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed
 * on R.layout.activity_paint. The protected constructor is the only place the final fields are
 * set, so a subclass must supply every view in parameter order, which is alphabetical rather than
 * the order the views sit in the layout.
 */
package com.ralvilia.imagetopdf.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvilia.imagetopdf.converter.R;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Data-binding base for activity_paint: toolbar with done, the photo editor, colour list, brush /
 * eraser size bars and the tool bar.
 */
public abstract class ActivityPaintBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout imgClosed;

  @NonNull
  public final LinearLayout imgDraw;

  @NonNull
  public final LinearLayout imgEraser;

  @NonNull
  public final LinearLayout imgRedo;

  @NonNull
  public final LinearLayout imgUndo;

  @NonNull
  public final PhotoEditorView mEditor;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar progressBrush;

  @NonNull
  public final SeekBar progressErase;

  @NonNull
  public final RecyclerView recyclerColor;

  /**
   * This is the layout's root view: the subclass fills it from slot 0, the root itself, so it is
   * the same view that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtProgress;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the only subclass
   * shown passes 0. Each view is assigned once to a final field, so a binding never switches to
   * other views after construction.
   */
  protected ActivityPaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDone, ImageView imgBack, LinearLayout imgClosed, LinearLayout imgDraw,
      LinearLayout imgEraser, LinearLayout imgRedo, LinearLayout imgUndo,
      PhotoEditorView mEditor, ProgressBar progressBar, SeekBar progressBrush,
      SeekBar progressErase, RecyclerView recyclerColor, RelativeLayout rlContainer,
      Toolbar toolbar, TextView txtProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.imgBack = imgBack;
    this.imgClosed = imgClosed;
    this.imgDraw = imgDraw;
    this.imgEraser = imgEraser;
    this.imgRedo = imgRedo;
    this.imgUndo = imgUndo;
    this.mEditor = mEditor;
    this.progressBar = progressBar;
    this.progressBrush = progressBrush;
    this.progressErase = progressErase;
    this.recyclerColor = recyclerColor;
    this.rlContainer = rlContainer;
    this.toolbar = toolbar;
    this.txtProgress = txtProgress;
  }

  /**
   * With a non-null root, the root element's layout attributes are resolved against root, and
   * attachToRoot true also adds the inflated view to it; with root null there is nothing to attach
   * to.
   */
  @NonNull
  public static ActivityPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaintBinding>inflateInternal(inflater, R.layout.activity_paint, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the layout attributes on the root element
   * are not applied until the caller adds the view somewhere.
   */
  @NonNull
  public static ActivityPaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPaintBinding>inflateInternal(inflater, R.layout.activity_paint, null, false, component);
  }

  /**
   * Works on a view that is already inflated, using the default component; the two-argument
   * overload states what the view must be.
   */
  public static ActivityPaintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaintBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of activity_paint.
    return (ActivityPaintBinding)bind(component, view, R.layout.activity_paint);
  }
}
