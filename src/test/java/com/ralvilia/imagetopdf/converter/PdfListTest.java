/*
 * Exercises the saved-PDF screen end to end. Each test registers MediaStoreStub as the MediaStore
 * provider, inserts files with add, starts FirstScreenActivity and reads the RecyclerView rows
 * back as text. RxJava's io scheduler is swapped for the trampoline so loading runs synchronously.
 * The main looper is idled after every start, click and menu action so posted UI updates land
 * before assertions. Clicks go to the latest showing dialog when it holds the view, otherwise to
 * the activity, which lets one helper drive the sort card, row menus, the menu sheet and confirm
 * dialogs; selection state is read from the static FirstScreenActivity.mActionMode.
 */
package com.ralvilia.imagetopdf.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvilia.imagetopdf.converter.helpers.AppCOnstants;
import com.ralvilia.imagetopdf.converter.helpers.AppPref;
import com.ralvilia.imagetopdf.converter.helpers.Constant;
import com.ralvilia.imagetopdf.converter.host.MediaStoreStub;
import com.ralvilia.imagetopdf.converter.views.FirstScreenActivity;
import com.ralvilia.imagetopdf.converter.views.InappActivity;
import com.ralvilia.imagetopdf.converter.views.Splash_Activity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * The saved-PDF list screen (list, search, sort, row menu, selection, menu sheet) on PDFs in the MediaStore
 * stand-in, then the rules it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfListTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private FirstScreenActivity activity;

    @Before
    public void setUp() {
        // Registering under MediaStore.AUTHORITY routes the activity's content resolver queries
        // for media to MediaStoreStub.
        Robolectric.setupContentProvider(MediaStoreStub.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The trampoline runs each io task immediately on the subscribing thread, so the list is
        // filled before idle returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // The reset keeps the swapped scheduler handler from leaking into other test classes.
        RxJavaPlugins.reset();
    }

    /** A PDF of size bytes created on 2024-03-day (local noon), pushed to Download/ImageToPdf. */
    private Uri add(String name, int size, int day) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength gives the file exactly size bytes without writing content; for example
            // 512000 bytes is 512000 / 1024 = 500, shown as "500 KB".
            out.setLength(size);
        }
        // GregorianCalendar months are zero-based, so 2 is March.
        file.setLastModified(new GregorianCalendar(2024, 2, day, 12, 0).getTimeInMillis());
        return MediaStoreStub.addFile(app, file, "Download/ImageToPdf/", "application/pdf");
    }

    private void start() {
        activity = Robolectric.buildActivity(FirstScreenActivity.class).setup().get();
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list() {
        RecyclerView list = activity.findViewById(R.id.recycler);
        // A fixed 720x1400 measure and layout pass makes the RecyclerView bind view holders;
        // without it findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1400);
        return list;
    }

    private View row(int i) {
        // Only rows laid out within the 1400-pixel height have a holder, so this expects every
        // listed row to fit.
        return list().findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            names.add(text(row(i), R.id.pdfname));
        }
        return names;
    }

    private void tap(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog's views are skipped, and when the showing dialog lacks the id the
        // activity layout is searched, so ids such as linShare reach whichever one is on screen.
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        (view != null ? view : activity.findViewById(id)).performClick();
        idle();
    }

    private void item(int id) {
        // Runs the action-mode menu item directly, without touching action bar views.
        FirstScreenActivity.mActionMode.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private void sheet(int id) {
        tap(R.id.menu);
        tap(id);
    }

    private static CharSequence title() {
        return FirstScreenActivity.mActionMode.getTitle();
    }

    /** A dialog shows over the list (then closed). */
    private boolean rateShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog counts only while the activity is not finishing, so a back press that exits
        // reads as false; dismissing lets the next back press start with no dialog open.
        boolean shown = dialog.isShowing() && !activity.isFinishing();
        dialog.dismiss();
        return shown;
    }

    private Intent chosen() {
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // Share and open both go through a chooser; the intent under test is the one wrapped in
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void listsPdfsOfTheFolderNewestFirstWithSizeAndDate() throws Exception {
        // 1572864 bytes is 1.5 × 1048576, which should read "1.50 MB".
        add("Old.pdf", 1572864, 1);
        add("New.pdf", 512000, 5);
        // The same file is added again under Download/Other; it must not appear, since only the
        // ImageToPdf folder is listed.
        MediaStoreStub.addFile(app, new File(app.getCacheDir(), "Old.pdf"), "Download/Other/", "application/pdf");
        start();
        // The default order puts New.pdf (March 5) before Old.pdf (March 1).
        assertEquals(List.of("New.pdf", "Old.pdf"), names());
        assertEquals("500 KB", text(row(0), R.id.pdfsize));
        assertEquals("1.50 MB", text(row(1), R.id.pdfsize));
        assertEquals("05 Mar 2024", text(row(0), R.id.date));
        assertEquals(View.GONE, activity.findViewById(R.id.linNoData).getVisibility());
    }

    @Test
    public void searchFiltersByNameIgnoringCaseAndClearingShowsAll() throws Exception {
        add("Report.pdf", 10, 1);
        add("Invoice.pdf", 10, 2);
        start();
        SearchView search = activity.findViewById(R.id.searchView);
        // "rEP" matches Report.pdf but not Invoice.pdf, so letter case is ignored.
        search.setQuery("rEP", false);
        assertEquals(List.of("Report.pdf"), names());
        search.setQuery("", false);
        // Clearing the query restores both files in the default order, Invoice.pdf (day 2) before
        // Report.pdf (day 1).
        assertEquals(List.of("Invoice.pdf", "Report.pdf"), names());
    }

    @Test
    public void sortChoiceIsSavedAndAppliedOnTheNextStart() throws Exception {
        // Sizes 3000, 1000 and 2000 on days 1 to 3 make size order differ from both date orders.
        add("Big.pdf", 3000, 1);
        add("Small.pdf", 1000, 2);
        add("Mid.pdf", 2000, 3);
        start();
        // The sort card is tapped to open the choices and again after picking size and ascending.
        tap(R.id.cardSort);
        tap(R.id.rdSize);
        tap(R.id.rdAsc);
        tap(R.id.cardSort);
        assertEquals(List.of("Small.pdf", "Mid.pdf", "Big.pdf"), names());
        // The second start builds a new activity, which must read the saved choice.
        start();
        assertEquals(List.of("Small.pdf", "Mid.pdf", "Big.pdf"), names());
    }

    @Test
    public void rowMenuSharesOpensAndDeletesAfterConfirmation() throws Exception {
        add("Old.pdf", 10, 1);
        Uri uri = add("New.pdf", 10, 2);
        start();
        // Each row's own menu button opens the per-row dialog that tap then searches first.
        row(0).findViewById(R.id.menu).performClick();
        tap(R.id.linShare);
        Intent share = chosen();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM));
        row(0).findViewById(R.id.menu).performClick();
        // The linRename entry is expected to open the file: a chooser around ACTION_VIEW with the
        // PDF's URI and type.
        tap(R.id.linRename);
        Intent open = chosen();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(uri, open.getData());
        assertEquals("application/pdf", open.getType());
        row(0).findViewById(R.id.menu).performClick();
        tap(R.id.linDelete);
        // Nothing is deleted until the confirm dialog's ok button is clicked.
        tap(R.id.ok);
        assertEquals(List.of("Old.pdf"), names());
        // The entry must be gone from the provider, not just from the list.
        assertEquals(0, app.getContentResolver().query(uri, null, null, null, null).getCount());
    }

    @Test
    public void longPressSelectsTapTogglesSelectAllDeletesAndCancelEnds() throws Exception {
        add("A.pdf", 10, 1);
        add("B.pdf", 10, 2);
        add("C.pdf", 10, 3);
        start();
        // performLongClick returns true only when a listener consumed the press.
        assertTrue("the long press is consumed, so no tap follows it", row(0).performLongClick());
        assertEquals("1 Selected", title());
        row(1).performClick();
        assertEquals("2 Selected", title());
        // Tapping a selected row again deselects it, so the count drops back to one.
        row(1).performClick();
        assertEquals("1 Selected", title());
        // Cancel ends the action mode and clears the static field.
        item(R.id.action_cancle);
        assertNull(FirstScreenActivity.mActionMode);
        // A new long press starts a fresh selection of one before select-all marks all three.
        row(2).performLongClick();
        item(R.id.action_selectall);
        assertEquals("3 Selected", title());
        item(R.id.action_delete);
        tap(R.id.ok);
        // Deleting every selected row also ends selection mode and switches to the empty state.
        assertNull(FirstScreenActivity.mActionMode);
        assertEquals(0, list().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linNoData).getVisibility());
    }

    @Test
    public void menuSheetLinksAndBackPressRateDialogs() {
        start();
        // sheet opens the menu sheet with R.id.menu, then taps the entry inside it.
        sheet(R.id.linShare);
        // The app-level share sends plain text through a chooser, unlike the PDF share.
        assertEquals("text/plain", chosen().getType());
        sheet(R.id.linPrivacy);
        assertEquals(Constant.strPrivacyUri, shadowOf(app).getNextStartedActivity().getDataString());
        sheet(R.id.linTerms);
        assertEquals(Constant.strTermsUri, shadowOf(app).getNextStartedActivity().getDataString());
        sheet(R.id.cardProVersion);
        assertEquals(InappActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        sheet(R.id.linRate);
        assertTrue(rateShown());
        // The first back press shows the rate dialog instead of leaving.
        activity.onBackPressed();
        assertTrue("first back: rate dialog", rateShown());
        // isRated is a static flag on Splash_Activity, set directly here.
        Splash_Activity.isRated = true; // a PDF was just made
        activity.onBackPressed();
        assertTrue("after a PDF: rate or exit", rateShown());
        // With the dialog dismissed, the third back press finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFolderShowsTheEmptyState() {
        start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linNoData).getVisibility());
        // The list itself is hidden when the folder is empty, unlike a search with no match.
        assertEquals(View.GONE, activity.findViewById(R.id.recycler).getVisibility());
    }

    /** Each key both ways; names compare case-sensitively, created and modified are separate dates. */
    @Test
    public void sortOrdersForEachKeyAndDirection() throws Exception {
        String[] files = {"b.pdf", "C.pdf", "a.pdf"};
        int[] sizes = {100, 300, 200};
        for (int i = 0; i < 3; i++) {
            add(files[i], sizes[i], i + 1);
            // Each file also gets a separate modified date on its Download/ImageToPdf path; month
            // 3 is April, giving b April 2, C April 3 and a April 1, while the days given to add
            // are b 1, C 2, a 3.
            new File(Environment.getExternalStoragePublicDirectory(""), "Download/ImageToPdf/" + files[i])
                    .setLastModified(new GregorianCalendar(2024, 3, new int[]{2, 3, 1}[i]).getTimeInMillis());
        }
        // Expected ascending orders: type 1 by size (b 100, a 200, C 300), type 2 by name with
        // uppercase C before lowercase a and b, type 3 by the day given to add (b, C, a), type 4
        // by the April modified date (a, b, C).
        String[][] ascending = {{"b.pdf", "a.pdf", "C.pdf"}, {"C.pdf", "a.pdf", "b.pdf"},
                {"b.pdf", "C.pdf", "a.pdf"}, {"a.pdf", "b.pdf", "C.pdf"}};
        for (int type = 1; type <= 4; type++) {
            // The type and direction are saved before each start, so the new activity reads them
            // when it is created.
            AppPref.setSortingType(app, type);
            AppPref.setAscDsc(app, true);
            start();
            assertEquals("type " + type, List.of(ascending[type - 1]), names());
            AppPref.setAscDsc(app, false);
            start();
            List<String> descending = new ArrayList<>(List.of(ascending[type - 1]));
            // Descending must be the exact reverse, which the distinct keys make possible.
            Collections.reverse(descending);
            assertEquals("type " + type + " desc", descending, names());
        }
    }

    @Test
    public void sizeShowsWholeKbUpToOneMbThenTwoDecimals() {
        assertEquals("0 KB", AppCOnstants.getSize(0));
        // 1535 / 1024 is about 1.499 and rounds down to 1, while 1536 / 1024 is exactly 1.5 and
        // rounds up to 2.
        assertEquals("1 KB", AppCOnstants.getSize(1535));
        assertEquals("2 KB", AppCOnstants.getSize(1536));
        // 1048576 bytes is exactly 1 MB and still shows as "1024 KB"; one byte more switches to
        // megabytes with two decimals.
        assertEquals("1024 KB", AppCOnstants.getSize(1048576));
        assertEquals("1.00 MB", AppCOnstants.getSize(1048577));
        assertEquals("1.50 MB", AppCOnstants.getSize(1572864));
    }

    /** A row deleted while a search is active is gone from the full list too; no match keeps the list shown. */
    @Test
    public void searchDeleteReachesTheFullListAndNoMatchKeepsTheList() throws Exception {
        add("Report.pdf", 10, 1);
        add("Invoice.pdf", 10, 2);
        start();
        SearchView search = activity.findViewById(R.id.searchView);
        // A query that matches nothing empties the adapter but keeps the list visible rather than
        // showing the empty state.
        search.setQuery("zzz", false);
        assertEquals(0, list().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recycler).getVisibility());
        // The lowercase query still matches Report.pdf, so it becomes row 0 for the row menu.
        search.setQuery("report", false);
        row(0).findViewById(R.id.menu).performClick();
        tap(R.id.linDelete);
        tap(R.id.ok);
        // Clearing the query rebuilds from the full list, which must no longer hold the file
        // deleted while filtered.
        search.setQuery("", false);
        assertEquals(List.of("Invoice.pdf"), names());
    }
}
