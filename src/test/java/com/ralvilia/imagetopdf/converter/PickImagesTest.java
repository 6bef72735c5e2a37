/*
 * Drives GalleryActivity and DisplaySelectedImageActivity through clicks, touches and activity
 * results on JPEGs inserted into MediaStoreStub. Setup inserts three 40x20 images with falling
 * modification times, two under Pictures/Camera and one under Pictures/Trip, and the tests expect
 * the gallery grid to show them as newest, middle, trip. The io scheduler is replaced by the
 * trampoline, and the main looper is advanced half a second after each action so posted and
 * briefly delayed work runs. The gallery's result intents are handed back to the selected-images
 * screen by hand through receiveResult, and the fixed w360dp-h740dp qualifier keeps grid cells and
 * drag coordinates stable.
 */
package com.ralvilia.imagetopdf.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvilia.imagetopdf.converter.adapters.ImagesAdapter;
import com.ralvilia.imagetopdf.converter.helpers.AppCOnstants;
import com.ralvilia.imagetopdf.converter.host.MediaStoreStub;
import com.ralvilia.imagetopdf.converter.models.BitmapModel;
import com.ralvilia.imagetopdf.converter.models.ImagePickerModel;
import com.ralvilia.imagetopdf.converter.views.DisplaySelectedImageActivity;
import com.ralvilia.imagetopdf.converter.views.GalleryActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Picking images in the gallery and the selected-images screen, driven through their views. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PickImagesTest {
  /**
   * Each test gets its own folder for the source JPEGs, removed after the test.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Kept to compare against the URIs carried in intents and page models.
   */
  private Uri newest, middle, trip;

  @Before
  public void setUp() throws IOException {
    Robolectric.setupContentProvider(MediaStoreStub.class, MediaStore.AUTHORITY);
    RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    // Times are milliseconds since the epoch, so the larger value is the newer image.
    newest = image("Camera", Color.GRAY, 3_000_000L, ExifInterface.ORIENTATION_NORMAL);
    middle = image("Camera", Color.GREEN, 2_000_000L, ExifInterface.ORIENTATION_NORMAL);
    trip = image("Trip", Color.BLUE, 1_000_000L, ExifInterface.ORIENTATION_NORMAL);
  }

  @After
  public void tearDown() {
    RxJavaPlugins.reset();
  }

  @Test
  public void galleryPicksFromTheGridAndCameraThenNextOpensTheSelectedScreen() throws IOException {
    GalleryActivity gallery = gallery(new Intent(app, GalleryActivity.class));
    RecyclerView grid = gallery.findViewById(R.id.videoList);
    // The first cell's size label must match the formatted length of the newest image's file,
    // found through its DATA path.
    assertEquals(AppCOnstants.formatSize(new File(path(newest)).length()), text(grid.getChildAt(0), R.id.txtSize));
    tap(grid.getChildAt(0));
    // Cells 0 and 2 are newest and trip, picked in that order.
    tap(grid.getChildAt(2));
    assertEquals("Image (2)", text(gallery.getWindow().getDecorView(), R.id.txtCount));
    // The selection strip's first cross removes newest, the first pick.
    tap(((RecyclerView) gallery.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.cardRemove));
    assertEquals("Image (1)", text(gallery.getWindow().getDecorView(), R.id.txtCount));
    // The grid cell's check mark is cleared as well.
    assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.imgCheck).getVisibility());

    ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
    IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
    capture.addCategory(Intent.CATEGORY_DEFAULT);
    // A CATEGORY_DEFAULT filter for ACTION_IMAGE_CAPTURE lets the camera intent resolve to this
    // registered activity.
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    shadowOf(gallery).clickMenuItem(R.id.camera);
    // The capture is started for a result, and its EXTRA_OUTPUT URI is where the photo must be
    // written.
    ShadowActivity.IntentForResult shot = shadowOf(gallery).getNextStartedActivityForResult();
    Uri photo = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    assertEquals("com.ralvilia.imagetopdf.converter.easyphotopicker.fileprovider", photo.getAuthority());
    try (OutputStream out = app.getContentResolver().openOutputStream(photo)) {
      // A small JPEG is written through the content resolver to that URI, as a camera app would.
      Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    // Returning RESULT_OK adds the photo as a pick, taking the count back to two.
    shadowOf(gallery).receiveResult(shot.intent, Activity.RESULT_OK, null);
    assertEquals("Image (2)", text(gallery.getWindow().getDecorView(), R.id.txtCount));

    tap(gallery.findViewById(R.id.imgNext));
    Intent next = shadowOf(gallery).getNextStartedActivity();
    assertEquals(DisplaySelectedImageActivity.class.getName(), next.getComponent().getClassName());
    // The extra lists picks in selection order: trip, then the camera photo.
    assertEquals(Arrays.asList(trip, photo), uris(next.getParcelableArrayListExtra("images")));
    assertTrue(gallery.isFinishing());
  }

  @Test
  public void foldersGroupByBucketWithCountsAndKeepPicksAcrossFolders() {
    GalleryActivity gallery = gallery(new Intent(app, GalleryActivity.class));
    // Trip is picked in the all-images grid before switching folders.
    tap(((RecyclerView) gallery.findViewById(R.id.videoList)).getChildAt(2));
    tap(gallery.findViewById(R.id.linMain));
    RecyclerView folders = gallery.findViewById(R.id.videoListAlbums);
    assertEquals(3, folders.getChildCount());
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < 3; i++) {
      rows.add(text(folders.getChildAt(i), R.id.txtName) + " " + text(folders.getChildAt(i), R.id.txtAlbumCount));
    }
    // All Images counts all three, then one row per folder with its own count.
    assertEquals(Arrays.asList("All Images 3", "Camera 2", "Trip 1"), rows);
    tap(folders.getChildAt(2));
    RecyclerView grid = gallery.findViewById(R.id.videoList);
    assertEquals("Trip", ((TextView) gallery.findViewById(R.id.title_text)).getText().toString());
    assertEquals(1, grid.getChildCount());
    // Trip's check mark is still shown in the Trip folder, so picks persist across folders.
    assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.imgCheck).getVisibility());
    tap(grid.getChildAt(0));
    // Tapping the only pick again unpicks it, and with nothing picked the selection bar hides.
    assertEquals(View.GONE, gallery.findViewById(R.id.linSelections).getVisibility());
  }

  @Test
  public void selectedScreenDecodesUprightRemovesAndAppendsWhatTheGalleryReturns() throws IOException {
    // ROTATE_90 asks for a 90 degree clockwise turn: the 40x20 image should decode as 20x40 with
    // the red left half on top and blue at the bottom.
    Uri turned = image("Camera", Color.BLUE, 500_000L, ExifInterface.ORIENTATION_ROTATE_90);
    DisplaySelectedImageActivity screen = display(newest, turned);
    RecyclerView grid = screen.findViewById(R.id.imagesSample1);
    // Later assertions reuse this same list reference after removals and additions.
    List<BitmapModel> pages = ((ImagesAdapter) grid.getAdapter()).getList();
    Bitmap upright = pages.get(1).getBitmap();
    assertEquals(20, upright.getWidth());
    assertEquals(40, upright.getHeight());
    // The 200 threshold allows for JPEG color drift at the sampled points.
    assertTrue(Color.red(upright.getPixel(10, 5)) > 200 && Color.blue(upright.getPixel(10, 35)) > 200);

    // Removing page 0 drops newest and leaves only turned.
    tap(grid.getChildAt(0).findViewById(R.id.image_cross));
    assertEquals(Arrays.asList(turned), pageUris(pages));

    shadowOf(screen).clickMenuItem(R.id.action_add);
    ShadowActivity.IntentForResult add = shadowOf(screen).getNextStartedActivityForResult();
    // The gallery is built from the screen's own result intent, so it runs as a picker for this
    // screen.
    GalleryActivity gallery = gallery(add.intent);
    tap(((RecyclerView) gallery.findViewById(R.id.videoList)).getChildAt(1));
    tap(gallery.findViewById(R.id.imgNext));
    // In this mode Next finishes the gallery with result code 101, which the screen must accept.
    assertEquals(101, shadowOf(gallery).getResultCode());
    // Passing the gallery's result back appends middle, cell 1 of the grid, after turned.
    shadowOf(screen).receiveResult(add.intent, 101, shadowOf(gallery).getResultIntent());
    idle();
    assertEquals(Arrays.asList(turned, middle), pageUris(pages));
    assertEquals(2, grid.getChildCount());
  }

  @Test
  public void dragReordersAndCreateAsksForAnImageWhenNoneIsLeft() throws IOException {
    DisplaySelectedImageActivity screen = display(newest, middle, trip);
    RecyclerView grid = screen.findViewById(R.id.imagesSample1);
    List<BitmapModel> pages = ((ImagesAdapter) grid.getAdapter()).getList();
    View handle = grid.getChildAt(0).findViewById(R.id.image_arrange);
    int[] at = new int[2];
    // Window coordinates are needed because the touch events go to the decor view, not to the
    // handle.
    handle.getLocationInWindow(at);
    View target = grid.getChildAt(2);
    long t = SystemClock.uptimeMillis();
    float x = at[0] + handle.getWidth() / 2f;
    float y = at[1] + handle.getHeight() / 2f;
    View window = screen.getWindow().getDecorView();
    window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    // The drag ends 10 pixels past the third cell's left edge so the first page crosses it.
    float dx = target.getX() - grid.getChildAt(0).getX() + 10; // a little past the third cell
    for (int step = 1; step <= 4; step++) {
      window.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE, x + dx * step / 4, y, 0));
      // Idling between moves lets each move be handled before the next arrives.
      idle();
    }
    window.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
    idle();
    // Dragging the first page past the last moves newest to the end.
    assertEquals(Arrays.asList(middle, trip, newest), pageUris(pages));

    for (int i = 0; i < 3; i++) {
      // Each removal shifts the next page to index 0, so three taps empty the list.
      tap(grid.getChildAt(0).findViewById(R.id.image_cross));
    }
    tap(screen.findViewById(R.id.btnCreatePdf));
    // With no pages left, Create shows a toast rather than making a PDF.
    assertEquals("Please select atleast one image", ShadowToast.getTextOfLatestToast());
  }

  /** A 40x20 JPEG, left half red, right half color, with the given EXIF orientation. */
  private Uri image(String folder, int color, long time, int orientation) throws IOException {
    Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    Paint red = new Paint();
    red.setColor(Color.RED);
    // Only the left 20 pixels turn red, so the split shows which way a rotation went.
    new Canvas(bitmap).drawRect(0, 0, 20, 20, red);
    File file = tmp.newFile();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
    }
    ExifInterface exif = new ExifInterface(file.getPath());
    // The orientation is set after compressing, because Bitmap.compress writes no orientation tag.
    exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
    exif.saveAttributes();
    // The decreasing times from setUp match the grid order the tests expect.
    file.setLastModified(time);
    return MediaStoreStub.addFile(app, file, "Pictures/" + folder + "/", "image/jpeg");
  }

  private GalleryActivity gallery(Intent intent) {
    GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
    // Idling lets the grid, filled on the trampoline, bind its cells before tests read children.
    idle();
    return gallery;
  }

  private DisplaySelectedImageActivity display(Uri... picked) {
    ArrayList<ImagePickerModel> images = new ArrayList<>();
    for (Uri uri : picked) {
      images.add(new ImagePickerModel(uri));
    }
    Intent intent = new Intent(app, DisplaySelectedImageActivity.class).putParcelableArrayListExtra("images", images);
    DisplaySelectedImageActivity screen = Robolectric.buildActivity(DisplaySelectedImageActivity.class, intent).setup().get();
    idle();
    return screen;
  }

  private String path(Uri uri) {
    // The DATA column holds the file path; this expects the URI to match one row.
    try (android.database.Cursor c = app.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
      c.moveToFirst();
      return c.getString(0);
    }
  }

  private static void tap(View view) {
    view.performClick();
    idle();
  }

  private static void idle() {
    // Half a second of simulated time also runs tasks posted with short delays.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  private static List<Uri> uris(List<ImagePickerModel> models) {
    List<Uri> uris = new ArrayList<>();
    for (ImagePickerModel model : models) {
      uris.add(model.getUri());
    }
    return uris;
  }

  private static List<Uri> pageUris(List<BitmapModel> pages) {
    List<Uri> uris = new ArrayList<>();
    for (BitmapModel page : pages) {
      uris.add(page.getUri());
    }
    return uris;
  }
}
