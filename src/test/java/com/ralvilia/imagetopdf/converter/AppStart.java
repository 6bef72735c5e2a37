package com.ralvilia.imagetopdf.converter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;

import com.ralvilia.imagetopdf.converter.host.MediaStoreStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * The start command (see README): runs the app as a phone would, under Robolectric. It puts the files of
 * -Dapp.files on the device (images under Pictures/&lt;subfolder&gt;, PDFs under Download/ImageToPdf), starts the
 * manifest's LAUNCHER activity, lets the app's timers run, grants each permission the app asks for as a user
 * tapping Allow would, follows each activity the app starts, prints each activity's class name, each toast and
 * each snackbar, and writes a PNG of each screen under target/screens. The app's data and saved files stay under
 * target/device between starts.
 * -Dapp.taps drives the screens: steps split by ';', each one of
 * <pre>
 *   idName          tap the view with that id (in the dialog on top, else the activity); idName#N: the N-th one;
 *                   android:name is a framework id, e.g. android:button1 for a dialog's positive button
 *   drag:idName     draw a finger across its middle (a slider, a drawing)
 *   drag:a#N>b#M    hold view a (e.g. a page's handle) and move the finger over the window onto view b, let go
 *   long:idName     long press it (idName#N as above; a tap follows when the press is not consumed)
 *   menu:idName     choose that item of the menu on screen: the action mode's while one is open, else the activity's
 *   text:idName=abc type abc into it (a SearchView: submits the query)
 *   back            the back button
 *   wait            let the app's background work finish (a minute at most), as a user watching a progress bar
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AppStart {

  private final Application app = (Application) org.robolectric.RuntimeEnvironment.getApplication();
  private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
  private final File screens = new File(System.getProperty("build.dir", "target"), "screens");
  private final File device = new File(System.getProperty("build.dir", "target"), "device");
  private int shot;
  private int toastsTold;
  private final Set<View> snackbarsTold = Collections.newSetFromMap(new IdentityHashMap<>());
  private ShadowActivity.PermissionsRequest answered;

  @Test
  public void start() throws Exception {
    Robolectric.setupContentProvider(MediaStoreStub.class, MediaStore.AUTHORITY);
    restore();
    deleteAll(screens); // this start's screens only
    // the phone's GPU: the cropper asks EGL (no host library) for the largest texture, once
    java.lang.reflect.Field texture = com.canhub.cropper.BitmapUtils.class.getDeclaredField("mMaxTextureSize");
    texture.setAccessible(true);
    texture.setInt(null, 4096);
    ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera); // the phone's camera app
    IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
    capture.addCategory(Intent.CATEGORY_DEFAULT);
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
    push(new File(System.getProperty("app.files", "")), "Pictures/", false);
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(app.getPackageName());
    ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
    launcher.setClassName(app, info.activityInfo.name);
    open(launcher);
    settle();
    for (String step : System.getProperty("app.taps", "").split(";")) {
      if (!step.isBlank() && stack.isEmpty()) {
        System.out.println("the app has closed: step " + step.trim() + " and those after it are not taken");
        break;
      }
      if (!step.isBlank()) {
        System.out.println("step: " + step.trim());
        act(step.trim());
        settle();
      }
    }
    save();
  }

  @SuppressWarnings("unchecked")
  private void open(Intent intent) throws Exception {
    Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    System.out.println("activity: " + type.getName());
    stack.push(Robolectric.buildActivity(type, intent).setup());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    screenshot();
  }

  private Activity top() {
    return stack.peek().get();
  }

  /** Runs the app until it rests: timers, callbacks, permission prompts, started and finished activities. */
  private void settle() throws Exception {
    for (int round = 0; round < 40 && !stack.isEmpty(); round++) {
      for (int i = 0; i < 20; i++) {
        Thread.sleep(25);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        told();
      }
      ShadowActivity shadow = shadowOf(top());
      ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
      if (asked != null && asked != answered) {
        answered = asked;
        System.out.println("permission granted: " + String.join(", ", asked.requestedPermissions));
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        continue;
      }
      Intent next = shadowOf(app).getNextStartedActivity();
      if (next != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
        follow(next);
        continue;
      }
      if (top().isFinishing()) {
        finish();
        continue;
      }
      screenshot();
      return;
    }
  }

  /** True while the app's background work (RxJava's io threads) runs or sleeps, e.g. writing a PDF. */
  private static boolean busy() {
    return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("RxCachedThreadScheduler")
        && t.getState() != Thread.State.WAITING);
  }

  private void follow(Intent next) throws Exception {
    Intent target = next;
    if (Intent.ACTION_CHOOSER.equals(next.getAction())) {
      target = next.getParcelableExtra(Intent.EXTRA_INTENT);
    }
    if (MediaStore.ACTION_IMAGE_CAPTURE.equals(target.getAction())) {
      Uri out = target.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
      Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
      photo.eraseColor(Color.rgb(40, 120, 200));
      try (OutputStream stream = app.getContentResolver().openOutputStream(out)) {
        photo.compress(Bitmap.CompressFormat.JPEG, 90, stream);
      }
      System.out.println("camera: took a photo into " + out);
      shadowOf(top()).receiveResult(next, Activity.RESULT_OK, null);
      return;
    }
    List<ResolveInfo> own = app.getPackageManager().queryIntentActivities(target, PackageManager.MATCH_ALL);
    if (target.getComponent() == null || !target.getComponent().getPackageName().equals(app.getPackageName())
        && own.isEmpty()) {
      System.out.println("outside app: " + next.getAction() + " " + target.getAction() + " "
          + target.getData() + " " + target.getType() + " "
          + target.getParcelableExtra(Intent.EXTRA_STREAM));
      return;
    }
    open(target);
  }

  /** Closes the top activity and hands its result to the one below, as the system does. */
  private void finish() {
    ActivityController<? extends Activity> done = stack.pop();
    ShadowActivity shadow = shadowOf(done.get());
    done.pause().stop().destroy();
    System.out.println("finished: " + done.get().getClass().getName());
    if (!stack.isEmpty()) {
      try {
        shadowOf(top()).receiveResult(done.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
      } catch (RuntimeException notForResult) {
        // started without asking for a result
      }
      stack.peek().resume();
    }
  }

  private void act(String step) throws Exception {
    if (step.equals("wait")) {
      for (int i = 0; i < 2400 && busy(); i++) {
        Thread.sleep(25);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        told();
      }
      return;
    }
    if (step.equals("back")) {
      top().onBackPressed();
      return;
    }
    if (step.startsWith("menu:")) {
      int item = id(step.substring(5));
      ActionBarContextView mode = first(top().getWindow().getDecorView(), ActionBarContextView.class);
      ActionMenuView items = mode == null ? null : first(mode, ActionMenuView.class);
      if (items != null) {
        items.getMenu().performIdentifierAction(item, 0); // the action mode's bar, on top
      } else {
        shadowOf(top()).clickMenuItem(item);
      }
      return;
    }
    if (step.startsWith("text:")) {
      String[] parts = step.substring(5).split("=", 2);
      View view = find(parts[0]);
      if (view instanceof SearchView) {
        ((SearchView) view).setQuery(parts.length > 1 ? parts[1] : "", true);
      } else {
        ((EditText) view).setText(parts.length > 1 ? parts[1] : "");
      }
      return;
    }
    if (step.startsWith("drag:") && step.contains(">")) { // held on one view, let go over the other
      String[] ends = step.substring(5).split(">");
      int[] from = centre(find(ends[0]));
      View target = find(ends[1]);
      int[] to = centre(target);
      // past the target's centre by a quarter of it, as a finger lets go once the page sits over the place
      to[0] += Integer.signum(to[0] - from[0]) * target.getWidth() / 4;
      to[1] += Integer.signum(to[1] - from[1]) * target.getHeight() / 4;
      long t = android.os.SystemClock.uptimeMillis();
      for (int i = 0; i <= 20; i++) {
        int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 20 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
        float x = from[0] + (to[0] - from[0]) * Math.min(i, 16) / 16f;
        float y = from[1] + (to[1] - from[1]) * Math.min(i, 16) / 16f;
        top().dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      }
      return;
    }
    if (step.startsWith("drag:")) { // a finger drawn across the middle of the view, from 30% to 70% of its width
      View view = find(step.substring(5));
      long t = android.os.SystemClock.uptimeMillis();
      for (int i = 0; i <= 10; i++) {
        int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, action,
            view.getWidth() * (0.3f + 0.04f * i), view.getHeight() * 0.5f, 0));
      }
      return;
    }
    if (step.startsWith("long:")) {
      View held = find(step.substring(5));
      boolean consumed = held.performLongClick();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the finger stays down a moment
      if (!consumed) {
        held.performClick(); // a long press left unconsumed is a tap when the finger lifts
      }
      return;
    }
    View view = find(step);
    while (!view.isClickable() && view.getParent() instanceof View) {
      view = (View) view.getParent(); // a finger's tap lands on the nearest clickable view under it
    }
    view.performClick();
  }

  /** An id of the app, or of the framework when it starts with android: (a dialog's android:button1). */
  private int id(String name) {
    return name.startsWith("android:") ? app.getResources().getIdentifier(name.substring(8), "id", "android")
        : app.getResources().getIdentifier(name, "id", app.getPackageName());
  }

  /** The centre of a view, in the coordinates of its window. */
  private static int[] centre(View view) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    return new int[] {at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2};
  }

  /** The first view of that type, shown, in the tree under root; null if none. */
  private static <T extends View> T first(View root, Class<T> type) {
    if (type.isInstance(root) && root.isShown()) {
      return type.cast(root);
    }
    for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
      T found = first(((ViewGroup) root).getChildAt(i), type);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** Prints each toast and each snackbar once, as the app shows it. */
  private void told() throws ReflectiveOperationException {
    List<Toast> toasts = shadowOf(app).getShownToasts();
    for (; toastsTold < toasts.size(); toastsTold++) {
      java.lang.reflect.Field text = ShadowToast.class.getDeclaredField("text"); // what makeText was given
      text.setAccessible(true);
      System.out.println("toast: " + text.get(Shadow.extract(toasts.get(toastsTold))));
    }
    List<View> bars = new ArrayList<>();
    if (!stack.isEmpty()) {
      collect(top().getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text, bars);
    }
    for (View bar : bars) {
      if (snackbarsTold.add(bar)) {
        System.out.println("snackbar: " + ((TextView) bar).getText());
      }
    }
  }

  private View find(String spec) {
    String[] parts = spec.split("#");
    int index = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
    List<View> found = new ArrayList<>();
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      collect(dialog.getWindow().getDecorView(), id(parts[0]), found);
    }
    if (found.isEmpty()) {
      collect(top().getWindow().getDecorView(), id(parts[0]), found);
    }
    if (found.size() <= index) {
      throw new IllegalStateException("no view " + spec + " on " + top().getClass().getSimpleName());
    }
    return found.get(index);
  }

  private static void collect(View view, int id, List<View> found) {
    if (view.getId() == id && view.isShown()) {
      found.add(view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), id, found);
      }
    }
  }

  private void screenshot() throws IOException {
    screens.mkdirs();
    String name = String.format("%02d-%s", ++shot, top().getClass().getSimpleName());
    draw(top().getWindow().getDecorView(), new File(screens, name + ".png"));
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      draw(dialog.getWindow().getDecorView(), new File(screens, name + "-dialog.png"));
    }
    System.out.println("screen: " + new File(screens, name + ".png"));
  }

  private static void draw(View root, File file) throws IOException {
    if (root.getWidth() == 0 || root.getHeight() == 0) {
      return;
    }
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.WHITE);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  /**
   * Puts each image and PDF of folder on the device at relativePath, as `adb push` would, and lets MediaStore
   * know; the PDFs of -Dapp.files (pushed=false) go to Download/ImageToPdf/. A file already there stays as it is.
   */
  private void push(File folder, String relativePath, boolean pushed) throws IOException {
    File[] files = folder.listFiles();
    for (File file : files == null ? new File[0] : files) {
      String name = file.getName().toLowerCase();
      File root = Environment.getExternalStoragePublicDirectory("");
      String path = name.endsWith(".pdf") && !pushed ? "Download/ImageToPdf/" : relativePath;
      if (file.isDirectory() && pushed && (relativePath + name).equals("android")) {
        copy(file, new File(root, file.getName())); // apps' own files: no MediaStore
      } else if (file.isDirectory()) {
        push(file, relativePath + file.getName() + "/", pushed);
      } else if (!new File(root, path + file.getName()).exists() && (name.endsWith(".pdf")
          || name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
        MediaStoreStub.addFile(app, file, path, name.endsWith(".pdf") ? "application/pdf"
            : name.endsWith(".png") ? "image/png" : "image/jpeg");
      }
    }
  }

  /** The app's data and the files it saved, as they were when the last start ended. */
  private void restore() throws IOException {
    copy(new File(device, "data"), app.getDataDir());
    push(new File(device, "storage"), "", true);
  }

  private void save() throws IOException {
    deleteAll(device);
    copy(app.getDataDir(), new File(device, "data"));
    deleteAll(new File(device, "data/cache")); // MediaStore numbers its files anew at each start
    copy(Environment.getExternalStoragePublicDirectory(""), new File(device, "storage"));
  }

  private static void deleteAll(File file) {
    File[] files = file.listFiles();
    for (File child : files == null ? new File[0] : files) {
      deleteAll(child);
    }
    file.delete();
  }

  private static void copy(File from, File to) throws IOException {
    File[] files = from.listFiles();
    for (File file : files == null ? new File[0] : files) {
      File dest = new File(to, file.getName());
      if (file.isDirectory()) {
        dest.mkdirs();
        copy(file, dest);
      } else {
        to.mkdirs();
        Files.copy(file.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING,
            StandardCopyOption.COPY_ATTRIBUTES);
      }
    }
  }
}
