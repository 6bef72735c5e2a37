/*
 * Drives the selected-images screen through its name dialog into PDF creation, then checks the
 * saved file and the result screen that opens next. Images and PDFs are written to temporary files
 * and registered with MediaStoreStub, which setUp installs as the MediaStore provider, so the
 * screens read them through the content resolver. setUp also swaps RxJava's io scheduler for a
 * trampoline, so background work runs inline on the calling thread. tearDown undoes that swap, and
 * the stop test undoes it early to get a real worker thread. Helpers tap a view and then idle the
 * main looper, so posted callbacks run before the next assertion.
 */
package com.ralvilia.imagetopdf.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.ralvilia.imagetopdf.converter.helpers.AppCOnstants;
import com.ralvilia.imagetopdf.converter.host.MediaStoreStub;
import com.ralvilia.imagetopdf.converter.models.BitmapModel;
import com.ralvilia.imagetopdf.converter.models.ImagePickerModel;
import com.ralvilia.imagetopdf.converter.views.DisplaySelectedImageActivity;
import com.ralvilia.imagetopdf.converter.views.FinalActivity;
import com.ralvilia.imagetopdf.converter.views.FirstScreenActivity;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Creating the PDF from the selected images, and the result screen. */
@RunWith(RobolectricTestRunner.class)
public class CreatePdfTest {
  /**
   * Holds the source images and test PDFs, and JUnit deletes it after each test.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * The tests expect created PDFs here and look for them by name; pdf() registers its files under
   * the same relative path.
   */
  private final File folder = Environment.getExternalStoragePublicDirectory("Download/ImageToPdf");

  @Before
  public void setUp() {
    // Without this provider, the image and PDF URIs returned by MediaStoreStub.addFile would not
    // resolve through the content resolver.
    Robolectric.setupContentProvider(MediaStoreStub.class, MediaStore.AUTHORITY);
    // A trampoline runs each io task at once on the subscribing thread, so a tap's PDF work has
    // finished by the time tap returns.
    RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    // FileProvider keeps the roots of the first app's folders; each test has new ones
    ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
  }

  @After
  public void tearDown() {
    // Restores the default schedulers so the handler does not carry over into later tests.
    RxJavaPlugins.reset();
  }

  @Test
  public void createWritesOnePagePerImageInTheOrderShownThenOpensTheResult() throws Exception {
    DisplaySelectedImageActivity screen = selected(image(40, 30, Color.RED), image(30, 50, Color.GREEN), image(60, 20, Color.BLUE));
    // The order starts as 40x30, 30x50, 60x20; moving position 0 to 2 gives 30x50, 60x20, 40x30,
    // the page order asserted below.
    screen.onItemMoved(0, 2); // the first image dragged to the end
    tap(prompt("Trip"), R.id.ok);
    Intent next = await(screen);
    assertEquals(FinalActivity.class.getName(), next.getComponent().getClassName());
    // When the password option was not chosen, the result intent carries the typed name and a
    // false password flag.
    assertEquals("Trip false", next.getStringExtra("name") + " " + next.getBooleanExtra("password", true));
    try (PDDocument pdf = load(next)) {
      StringBuilder sizes = new StringBuilder();
      for (PDPage page : pdf.getPages()) {
        // Each page's media box is compared with its source image's pixel size, which checks size
        // and order together.
        sizes.append(" ").append((int) page.getMediaBox().getWidth()).append("x").append((int) page.getMediaBox().getHeight());
      }
      assertEquals(" 30x50 60x20 40x30", sizes.toString());
    }
    assertTrue(new File(folder, "Trip.pdf").exists());
    assertTrue(screen.isFinishing());
    // The images still shown in the grid must outlive PDF creation; reading them after the screen
    // finishes shows they were not recycled.
    for (BitmapModel page : ReflectionHelpers.<List<BitmapModel>>getField(screen, "bitmapList")) {
      assertFalse("the grid's page is not recycled", page.getBitmap().isRecycled());
    }
  }

  @Test
  public void aSaveThatFailsOpensNoResultAndSaysSo() throws Exception {
    // A directory at the target path makes the file write fail, which drives the error path
    // without mocks.
    assertTrue(new File(folder, "Trip.pdf").mkdirs()); // the file's place is taken, so it can't be written
    DisplaySelectedImageActivity screen = selected(image(20, 20, Color.RED));
    tap(prompt("Trip"), R.id.ok);
    assertTrue(shows(screen.getWindow().getDecorView(), "PDF could not be saved"));
    // Nothing was started and the screen is not finishing, so the failure stops the flow before
    // the result screen.
    assertNull(shadowOf(screen).getNextStartedActivity());
    assertFalse(screen.isFinishing());
  }

  @Test
  public void nameAndPasswordChecksKeepTheDialogOpen() throws Exception {
    // Puts Trip.pdf in the output folder so that the name "Trip" collides with an existing file.
    pdf("Trip.pdf");
    DisplaySelectedImageActivity screen = selected(image(20, 20, Color.RED));
    // A single space counts as a blank name.
    Dialog dialog = prompt(" ");
    tap(dialog, R.id.ok);
    assertTrue(shows(screen.getWindow().getDecorView(), "Name cannot be blank"));
    type(dialog, R.id.inputpdfname, "Trip");
    tap(dialog, R.id.ok);
    assertEquals("File name ALready Available", ShadowToast.getTextOfLatestToast());
    type(dialog, R.id.inputpdfname, "New");
    tap(dialog, R.id.passwordPdf);
    // A password of only spaces is rejected as blank, just like the name.
    type(dialog, R.id.password, "  ");
    tap(dialog, R.id.ok);
    assertTrue(shows(screen.getWindow().getDecorView(), "Password cannot be blank"));
    // After three rejected taps the same dialog is still open and nothing was started, so each
    // check returns before saving.
    assertTrue(dialog.isShowing());
    assertNull(shadowOf(screen).getNextStartedActivity());
  }

  @Test
  public void passwordGrayscaleAndQualityReachThePdfAndTheResultShowsTheIcon() throws Exception {
    DisplaySelectedImageActivity screen = selected(image(20, 10, Color.RED));
    Dialog dialog = prompt("Secret");
    tap(dialog, R.id.passwordPdf);
    type(dialog, R.id.password, "pw 1");
    tap(dialog, R.id.apply_checkbox);
    tap(dialog, R.id.rdLow);
    assertFalse(((RadioButton) dialog.findViewById(R.id.rdOriginal)).isChecked());
    // Choosing the low-quality radio button sets the screen's quality field to 0.65 before OK is
    // tapped.
    assertEquals(0.65f, (float) ReflectionHelpers.getField(screen, "quality"), 0f);
    tap(dialog, R.id.ok);
    Intent next = await(screen);
    File file = new File(folder, "Secret.pdf");
    // Loading without the password must throw InvalidPasswordException; reaching fail means the
    // file was not encrypted.
    try (PDDocument ignored = PDDocument.load(file)) {
      fail("opened without the password");
    } catch (InvalidPasswordException expected) {
    }
    try (PDDocument pdf = PDDocument.load(file, "pw 1")) {
      // The encryption key length is 128 bits.
      assertEquals(128, pdf.getEncryption().getLength());
      PDResources page = pdf.getPage(0).getResources();
      // Takes the first image on page 0 and reads its centre pixel; the image is 20x10, so (10, 5)
      // is the middle.
      int pixel = ((PDImageXObject) page.getXObject(page.getXObjectNames().iterator().next())).getImage().getPixel(10, 5);
      assertEquals(76, Color.red(pixel), 4); // red (255, 0, 0) in gray
      // Near-equal channels show the image was stored in gray, and the small tolerances allow for
      // rounding in the stored pixels.
      assertEquals(Color.red(pixel), Color.green(pixel), 3);
      assertEquals(Color.red(pixel), Color.blue(pixel), 3);
    }
    assertTrue(next.getBooleanExtra("password", false));
    FinalActivity result = Robolectric.buildActivity(FinalActivity.class, next).setup().get();
    // For a password-protected PDF, the result screen renders no preview bitmap and shows an icon
    // with 20 px padding instead.
    assertNull(ReflectionHelpers.getField(result, "bitmap"));
    assertEquals(20, result.findViewById(R.id.img).getPaddingLeft());
  }

  @Test
  public void stopEndsEarlyAndKeepsThePagesDone() throws Exception {
    DisplaySelectedImageActivity screen = selected(image(20, 20, Color.RED), image(30, 30, Color.GREEN), image(40, 40, Color.BLUE));
    // Puts back the real io scheduler so PDF creation runs on a worker thread and stop can be
    // tapped while it runs.
    RxJavaPlugins.reset();
    tap(prompt("Half"), R.id.ok);
    long end = System.currentTimeMillis() + 20_000;
    // Polls every 5 ms, for up to 20 s, until an RxJava io worker thread is in a timed wait.
    while (Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("RxCachedThreadScheduler")
        && t.getState() == Thread.State.TIMED_WAITING) && System.currentTimeMillis() < end) {
      Thread.sleep(5); // the first page under way
    }
    // The close icon on the progress dialog stops creation, and btnSave in the dialog that follows
    // keeps what was made.
    tap(ShadowDialog.getLatestDialog(), R.id.imgCLose);
    tap(ShadowDialog.getLatestDialog(), R.id.btnSave);
    assertTrue(screen.isFinishing());
    Intent next = await(screen);
    try (PDDocument pdf = load(next)) {
      // Only the page that was under way when stop was tapped is in the saved file.
      assertEquals(1, pdf.getNumberOfPages());
    }
  }

  @Test
  public void resultShowsThePdfSharesACacheCopyOpensAndCloses() throws Exception {
    Uri uri = pdf("Doc.pdf");
    FinalActivity result = result(uri);
    assertEquals("Doc.pdf", text(result, R.id.txtName));
    // Size and date are formatted with the app's own helpers, so this checks that the values reach
    // the views, not their format.
    assertEquals(AppCOnstants.getSize(new File(folder, "Doc.pdf").length()), text(result, R.id.txtSize));
    assertEquals(AppCOnstants.getFormattedDate(System.currentTimeMillis(), "dd MMM yyyy"), text(result, R.id.txtDate));
    Bitmap preview = ReflectionHelpers.getField(result, "bitmap");
    // The preview matches the PDF page's 50x40 pt size, and its centre has the red fill.
    assertEquals("50x40", preview.getWidth() + "x" + preview.getHeight());
    assertEquals(Color.RED, preview.getPixel(25, 20));

    tap(result, R.id.linWhatsapp);
    Intent share = chosen(result);
    // The WhatsApp option targets that package through a chooser; chosen() unwraps the chooser's
    // EXTRA_INTENT.
    assertEquals("com.whatsapp", share.getPackage());
    Uri copy = share.getParcelableExtra(Intent.EXTRA_STREAM);
    // The shared stream is served by the FileProvider under this authority, and its byte count
    // equals the saved file's length.
    assertEquals("com.ralvilia.imagetopdf.converter.easyphotopicker.fileprovider", copy.getAuthority());
    try (InputStream in = app.getContentResolver().openInputStream(copy)) {
      assertEquals(new File(folder, "Doc.pdf").length(), in.readAllBytes().length);
    }
    tap(result, R.id.cardView);
    Intent view = chosen(result);
    // Tapping the card views the original MediaStore URI as application/pdf, not the shared copy.
    assertEquals("android.intent.action.VIEW " + uri + " application/pdf", view.getAction() + " " + view.getData() + " " + view.getType());
    tap(result, R.id.imgClose);
    // Closing returns to the first screen and finishes the result screen.
    assertEquals(FirstScreenActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    assertTrue(result.isFinishing());
  }

  @Test
  public void rateAndShareChoices() throws Exception {
    FinalActivity result = result(pdf("Doc.pdf"));
    tap(result, R.id.good);
    // Thumbs-up opens the rate dialog, which is found by its title text; thumbs-down only shows a
    // thanks toast.
    assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.new_rate_dialog_title)));
    tap(result, R.id.notGood);
    assertEquals("Thanks for your feedback.", ShadowToast.getTextOfLatestToast());
    tap(result, R.id.linShare);
    // Plain share leaves the package unset so any app can take it, while Gmail sets its package
    // and the PDF type.
    assertNull(chosen(result).getPackage());
    tap(result, R.id.linGmail);
    Intent gmail = chosen(result);
    assertEquals("com.google.android.gm application/pdf", gmail.getPackage() + " " + gmail.getType());
  }

  /** The selected-images screen as the gallery opens it, once its images are decoded. */
  private DisplaySelectedImageActivity selected(Uri... uris) {
    // Wraps each URI as the picked-image model, in the order given, which is the page order unless
    // it is moved.
    ArrayList<ImagePickerModel> images = new ArrayList<>();
    for (Uri uri : uris) {
      images.add(new ImagePickerModel(uri));
    }
    Intent intent = new Intent(app, DisplaySelectedImageActivity.class).putParcelableArrayListExtra("images", images);
    DisplaySelectedImageActivity screen = Robolectric.buildActivity(DisplaySelectedImageActivity.class, intent).setup().get();
    // Lets the screen finish decoding its images before the create button is tapped.
    shadowOf(Looper.getMainLooper()).idle();
    // Opens the name dialog that prompt() and the tests then fill in.
    tap(screen, R.id.btnCreatePdf);
    return screen;
  }

  private Dialog prompt(String name) {
    // Fills the name field of the most recently opened dialog and returns that dialog so it can be
    // tapped.
    return type(ShadowDialog.getLatestDialog(), R.id.inputpdfname, name);
  }

  private static Dialog type(Dialog dialog, int id, String text) {
    ((EditText) dialog.findViewById(id)).setText(text);
    return dialog;
  }

  private PDDocument load(Intent result) throws IOException {
    // The result intent's path extra is a content URI string, and the stream is read through the
    // stub provider.
    return PDDocument.load(app.getContentResolver().openInputStream(Uri.parse(result.getStringExtra("path"))));
  }

  private static Intent chosen(Activity activity) {
    // Started share and view intents are wrapped in a chooser, and the tests check the wrapped
    // intent.
    return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
  }

  private static Intent await(DisplaySelectedImageActivity screen) throws InterruptedException {
    // Polls for up to 20 s, every 20 ms, idling the main looper so callbacks from a worker thread
    // reach the screen; returns the first started activity or fails with an AssertionError.
    for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
      shadowOf(Looper.getMainLooper()).idle();
      Intent next = shadowOf(screen).getNextStartedActivity();
      if (next != null) {
        return next;
      }
    }
    throw new AssertionError("no result screen");
  }

  private FinalActivity result(Uri uri) {
    // Builds the kind of intent the selected-images screen sends: a path URI string and a name.
    Intent intent = new Intent(app, FinalActivity.class).putExtra("path", uri.toString()).putExtra("name", "Doc");
    return Robolectric.buildActivity(FinalActivity.class, intent).setup().get();
  }

  private Uri image(int width, int height, int color) throws IOException {
    File file = tmp.newFile();
    // A solid ARGB_8888 bitmap saved as lossless PNG, so decoded sizes and colours match exactly.
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // Registered under Pictures/Camera as an image/png entry; the returned URI stands where the
    // gallery's pick would be.
    return MediaStoreStub.addFile(app, file, "Pictures/Camera/", "image/png");
  }

  /** A one-page 50x40 pt PDF filled red, saved under Download/ImageToPdf. */
  private Uri pdf(String name) throws IOException {
    File file = new File(tmp.getRoot(), name);
    try (PDDocument doc = new PDDocument()) {
      PDPage page = new PDPage(new PDRectangle(50, 40));
      doc.addPage(page);
      try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
        // RGB components run from 0 to 1, so this is pure red, which the preview test expects at
        // the page centre.
        content.setNonStrokingColor(1f, 0f, 0f);
        content.addRect(0, 0, 50, 40);
        content.fill();
      }
      doc.save(file);
    }
    // Registered in the folder the app saves to, so name checks and the result screen find it
    // there.
    return MediaStoreStub.addFile(app, file, "Download/ImageToPdf/", "application/pdf");
  }

  private static void tap(Activity activity, int id) {
    activity.findViewById(id).performClick();
    // Idling after the click runs any work the click posted to the main thread.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void tap(Dialog dialog, int id) {
    dialog.findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static String text(FinalActivity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static boolean shows(View view, String text) {
    ArrayList<View> found = new ArrayList<>();
    // findViewsWithText matches views whose text contains the string, ignoring case, so a message
    // anywhere in the window counts.
    view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
    return !found.isEmpty();
  }
}
