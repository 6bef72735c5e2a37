/*
 * Tests the page-editing screens on bitmaps shared through the static Constant.bitmapModelList,
 * which the selected-images screen fills before opening them. FilterActivity pages through that
 * list, crops, and starts FilterImageActivity (rotate, filters, adjust) and PaintActivity for
 * results. open() and close() take the system's place: open() launches the intent that was
 * started, and close() feeds the finished screen's result back. Edits reach the shared list only
 * after the edit screen's Done or save, and setUp clears the list so pages do not carry over
 * between tests. RxJava io work runs inline on a trampoline scheduler.
 */
package com.ralvilia.imagetopdf.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.ralvilia.imagetopdf.converter.helpers.Constant;
import com.ralvilia.imagetopdf.converter.models.BitmapModel;
import com.ralvilia.imagetopdf.converter.views.FilterActivity;
import com.ralvilia.imagetopdf.converter.views.FilterImageActivity;
import com.ralvilia.imagetopdf.converter.views.PaintActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/** Edit pages, filters and paint, joined as the selected-images screen hands them the pages. */
@RunWith(RobolectricTestRunner.class)
public class EditPagesTest {
  /**
   * A colour with three distinct channels, so the gray, lighten and brightness results each give a
   * different pixel.
   */
  private static final int BLUEISH = Color.rgb(100, 150, 200);

  @Before
  public void setUp() {
    RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    // The list is static and outlives each test, so it must be emptied first.
    Constant.bitmapModelList.clear();
  }

  @After
  public void tearDown() {
    RxJavaPlugins.reset();
  }

  private static Bitmap page(int width, int height, int color) {
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    return bitmap;
  }

  /** The edit screen on the pages of Constant.bitmapModelList, opened on page pos as the edit icon does. */
  private static FilterActivity edit(int pos, int... colors) {
    for (int color : colors) {
      Bitmap bitmap = page(40, 30, color);
      // Each model uses the same bitmap for both of its bitmap slots, plus a placeholder file URI.
      Constant.bitmapModelList.add(new BitmapModel(bitmap, bitmap, Uri.parse("file:///page.jpg")));
    }
    // The pos extra picks the page the screen opens on, counted from 0.
    FilterActivity activity = Robolectric.buildActivity(FilterActivity.class, new Intent().putExtra("pos", pos)).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  /** Opens the screen that the view starts, and hands its result back to the edit screen when it closes. */
  private static <T extends Activity> T open(Activity from, int button, Class<T> type) {
    from.findViewById(button).performClick();
    // Builds the activity from the exact intent that was started for result, as the system would.
    return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivityForResult().intent).setup().get();
  }

  private static void close(Activity from, Activity screen) {
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
    // Delivers the child's result code and intent to the parent's onActivityResult under the
    // original request.
    shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
  }

  /** The list's row at position, scrolled into view as a finger would. */
  private static View row(Activity activity, int recycler, int position) {
    RecyclerView list = activity.findViewById(recycler);
    list.scrollToPosition(position);
    // Lets the scroll and layout settle; findViewHolderForAdapterPosition returns null for rows
    // that are not laid out.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /** The bitmap of page i as the filter screen holds it before Done. */
  private static Bitmap shown(FilterImageActivity filters, int i) {
    // Reads the screen's private working list, which holds the edits before they are copied back.
    return ReflectionHelpers.<List<BitmapModel>>getField(filters, "bitmapModelList").get(i).getBitmap();
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void editScreenPagesInStepCropAndDoneSaveDiscard() throws Exception {
    // Runs the same edit three times, once for each way of leaving the screen.
    for (int choice : new int[] {R.id.btnDone, R.id.btnSave, R.id.btnDiscard}) {
      Constant.bitmapModelList.clear();
      FilterActivity activity = edit(1, Color.RED, Color.GREEN, Color.BLUE);
      // Opening at pos 1 of three pages shows "(2" and "/3", counting from 1.
      assertEquals("(2/3)", text(activity, R.id.txtSwipeSize) + text(activity, R.id.txtSize));
      activity.findViewById(R.id.imgNext).performClick();
      assertEquals("(3", text(activity, R.id.txtSwipeSize));
      CardView third = row(activity, R.id.recycler, 2).findViewById(R.id.cards);
      // The current page's thumbnail card is highlighted orange.
      assertEquals(activity.getColor(R.color.orange), third.getCardBackgroundColor().getDefaultColor());
      // Tapping the first thumbnail jumps to page 1, and next then previous returns to it.
      row(activity, R.id.recycler, 0).performClick();
      activity.findViewById(R.id.imgNext).performClick();
      activity.findViewById(R.id.imgPrevious).performClick();
      assertEquals("(1", text(activity, R.id.txtSwipeSize));

      activity.findViewById(R.id.imgCrop).performClick();
      IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
      assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
      File cropped = new File(activity.getCacheDir(), "cropped.jpg");
      try (FileOutputStream out = new FileOutputStream(cropped)) {
        page(20, 10, Color.RED).compress(Bitmap.CompressFormat.JPEG, 90, out);
      }
      // A crop result pointing at a 20x10 JPEG, which replaces page 1 in the screen.
      CropImage.ActivityResult result = new CropImage.ActivityResult(null, Uri.fromFile(cropped), null,
          new float[8], new Rect(), 0, new Rect(), 1);
      shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK,
          new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result));

      if (choice == R.id.btnDone) {
        activity.findViewById(R.id.btnDone).performClick();
      } else {
        // Back with unsaved changes opens a dialog; its save and discard buttons are tested here.
        activity.onBackPressed();
        Dialog changes = ShadowDialog.getLatestDialog();
        assertTrue(changes.isShowing());
        changes.findViewById(choice).performClick();
      }
      assertTrue(activity.isFinishing());
      boolean kept = choice != R.id.btnDiscard;
      // The default is the opposite of the expected value, so a missing isChange extra also fails.
      assertEquals(kept, shadowOf(activity).getResultIntent().getBooleanExtra("isChange", !kept));
      // A kept crop leaves page 1 20 px wide, while discard leaves the original 40 px.
      assertEquals(kept ? 20 : 40, Constant.bitmapModelList.get(0).getBitmap().getWidth());
    }
  }

  @Test
  public void filterScreenRotatesFiltersGrayAndReturnsThePage() {
    FilterActivity edit = edit(0, BLUEISH, Color.GREEN);
    FilterImageActivity filters = open(edit, R.id.imgFilter, FilterImageActivity.class);
    // Rotating right turns the 40x30 page into 30x40, the size asserted below.
    filters.findViewById(R.id.linRight).performClick();
    // Row 1 of the filter list is the gray filter.
    row(filters, R.id.recyclerFilter, 1).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    filters.findViewById(R.id.btnDone).performClick();
    close(edit, filters);
    edit.findViewById(R.id.btnDone).performClick();

    Bitmap done = Constant.bitmapModelList.get(0).getBitmap();
    assertEquals(30, done.getWidth());
    assertEquals(40, done.getHeight());
    // 141 matches the weighted sum 0.299·100 + 0.587·150 + 0.114·200 ≈ 140.75 for BLUEISH.
    assertEquals(Color.rgb(141, 141, 141), done.getPixel(5, 5));
    // Editing page 1 leaves the list at two pages.
    assertEquals(2, Constant.bitmapModelList.size());
  }

  @Test
  public void paintSavesTheDrawnPageAtItsSizeAndNothingDrawnJustCloses() {
    FilterActivity edit = edit(0, Color.WHITE);
    PaintActivity paint = open(edit, R.id.imgEdit, PaintActivity.class);
    // Done with no strokes only cancels, so the edit screen gets nothing to apply.
    paint.findViewById(R.id.btnDone).performClick();
    assertTrue(paint.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(paint).getResultCode());

    paint = open(edit, R.id.imgEdit, PaintActivity.class);
    row(paint, R.id.recyclerColor, 2).performClick(); // red, the third of AppCOnstants.getDefaultColors
    View editor = paint.findViewById(R.id.mEditor);
    long t = SystemClock.uptimeMillis();
    for (int i = 0; i <= 10; i++) { // a stroke through the middle of the page
      int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
      // Points move from 40% to 60% of the editor's width and height, 2% per event: one down, nine
      // moves, one up.
      editor.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, editor.getWidth() * (0.4f + i * 0.02f),
          editor.getHeight() * (0.4f + i * 0.02f), 0));
    }
    // Undo followed by redo leaves the stroke in place.
    paint.findViewById(R.id.imgUndo).performClick();
    paint.findViewById(R.id.imgRedo).performClick();
    paint.findViewById(R.id.btnDone).performClick();
    close(edit, paint);
    edit.findViewById(R.id.btnDone).performClick();

    Bitmap painted = Constant.bitmapModelList.get(0).getBitmap();
    // The drawing comes back at the page's 40x30, not at the editor's on-screen size.
    assertEquals(40, painted.getWidth());
    assertEquals(30, painted.getHeight());
    int red = 0;
    for (int x = 0; x < 40; x++) {
      for (int y = 0; y < 30; y++) {
        int c = painted.getPixel(x, y);
        // The test only asks for at least one pixel near red, not an exact colour.
        red += Color.red(c) > 200 && Color.green(c) < 120 ? 1 : 0;
      }
    }
    assertTrue(red > 0);
  }

  @Test
  public void rotateRightTurnsClockwiseAndLeftCounterClockwiseAndCloseKeepsTheSharedPage() {
    // A 2x1 page, so the direction of each rotation shows in where the red pixel lands.
    Bitmap marked = page(2, 1, Color.BLUE);
    marked.setPixel(0, 0, Color.RED); // red on the left
    Constant.bitmapModelList.add(new BitmapModel(marked, marked, null));
    // Built without an intent, because the screen reads its pages from the shared list.
    FilterImageActivity filters = Robolectric.buildActivity(FilterImageActivity.class).setup().get();
    filters.findViewById(R.id.linRight).performClick();
    Bitmap right = shown(filters, 0);
    assertEquals(Color.RED, right.getPixel(0, 0)); // left went to the top
    assertEquals(2, right.getHeight());
    filters.findViewById(R.id.linLeft).performClick();
    // Two left turns after one right equal one left turn from the original: a 1x2 page with red
    // moved to the bottom.
    filters.findViewById(R.id.linLeft).performClick();
    Bitmap left = shown(filters, 0);
    assertEquals(Color.BLUE, left.getPixel(0, 0));
    assertEquals(Color.RED, left.getPixel(0, 1));
    filters.findViewById(R.id.imgCloses).performClick();
    assertTrue(filters.isFinishing());
    // Closing copies nothing back, so the shared list still holds the same bitmap object.
    assertSame(marked, Constant.bitmapModelList.get(0).getBitmap());
  }

  @Test
  public void eachFilterTypeGivesItsPixelsOnThePageItWasChosenFor() {
    for (int color : new int[] {BLUEISH, Color.GREEN}) {
      Bitmap bitmap = page(4, 4, color);
      Constant.bitmapModelList.add(new BitmapModel(bitmap, bitmap, null));
    }
    FilterImageActivity filters = Robolectric.buildActivity(FilterImageActivity.class).setup().get();
    int[] expected = { // original, gray, lighten (+40), bright, B & W (gray), sharp black, magic color
        BLUEISH, Color.rgb(141, 141, 141), Color.rgb(140, 190, 240), Color.rgb(113, 176, 238),
        Color.rgb(141, 141, 141), Color.rgb(166, 166, 166), Color.rgb(87, 178, 255)};
    // Each row is applied to page 0's original pixels, not stacked: B & W gives the same 141 gray
    // as row 1, not the gray of the bright result.
    for (int type = 0; type < expected.length; type++) {
      row(filters, R.id.recyclerFilter, type).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      // For example, lighten adds 40 to each channel of (100, 150, 200), giving (140, 190, 240).
      assertEquals("type " + type, expected[type], shown(filters, 0).getPixel(1, 1));
    }
    row(filters, R.id.recyclerFilter, 1).performClick();
    ((ViewPager) filters.findViewById(R.id.viewPager)).setCurrentItem(1); // swiped on while the filter runs
    shadowOf(Looper.getMainLooper()).idle();
    // The gray result lands on page 0, where it was chosen, and page 1 keeps its green.
    assertEquals(expected[1], shown(filters, 0).getPixel(1, 1));
    assertEquals(Color.GREEN, shown(filters, 1).getPixel(1, 1));
  }

  @Test
  public void adjustAppliesTheSlidersOnDoneAndCancelResetsThem() {
    for (int color : new int[] {BLUEISH, Color.GREEN}) {
      Bitmap bitmap = page(4, 4, color);
      Constant.bitmapModelList.add(new BitmapModel(bitmap, bitmap, null));
    }
    FilterImageActivity filters = Robolectric.buildActivity(FilterImageActivity.class).setup().get();
    for (int button : new int[] {R.id.imgCancel, R.id.imgDone}) {
      filters.findViewById(R.id.linAdjust).performClick();
      Dialog adjust = ShadowDialog.getLatestDialog();
      SeekBar brightness = adjust.findViewById(R.id.progressBrightness);
      // The sliders start at 0 each time the dialog opens, including after the cancelled round.
      assertEquals(0, brightness.getProgress());
      brightness.setProgress(50);
      // setProgress does not call onStopTrackingTouch, so the test calls it as lifting a finger
      // would.
      shadowOf(brightness).getOnSeekBarChangeListener().onStopTrackingTouch(brightness);
      adjust.findViewById(button).performClick();
      assertFalse(adjust.isShowing());
      // Brightness 50 adds 50 to each channel, so (100, 150, 200) becomes (150, 200, 250); cancel
      // leaves BLUEISH.
      int expected = button == R.id.imgDone ? Color.rgb(150, 200, 250) : BLUEISH;
      assertEquals(expected, shown(filters, 0).getPixel(1, 1));
    }
    filters.findViewById(R.id.imgNext).performClick(); // Done on the next page keeps the values for it
    filters.findViewById(R.id.linAdjust).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.imgDone).performClick();
    // The kept 50 applied to green (0, 255, 0) gives (50, 255, 50), with the green channel held at
    // 255.
    assertEquals(Color.rgb(50, 255, 50), shown(filters, 1).getPixel(1, 1));
  }
}
