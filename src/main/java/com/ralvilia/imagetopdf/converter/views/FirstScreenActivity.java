/*
 * Shows the PDFs the app has saved, lets the user search, sort, open, share and delete them, and
 * runs a shared interstitial ad. After the storage or media permission is granted, loadPdfs
 * queries MediaStore on a background thread into pdfList, then on the main thread refreshes the
 * adapter and reapplies the saved sort. Search swaps the adapter to a filtered copy, tracked by
 * filterFlag. A long press starts an action mode whose selection lives in the static
 * multiselect_list, used for bulk delete. The static ad members cache one interstitial that
 * BackPressedAd shows from any screen before calling that screen's listener.
 */
package com.ralvilia.imagetopdf.converter.views;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ralvilia.imagetopdf.converter.R;
import com.ralvilia.imagetopdf.converter.adapters.GeneratedPdfAdapter;
import com.ralvilia.imagetopdf.converter.databinding.ActivityMainBinding;
import com.ralvilia.imagetopdf.converter.databinding.BottomsheetRateBinding;
import com.ralvilia.imagetopdf.converter.databinding.DialogSortBinding;
import com.ralvilia.imagetopdf.converter.helpers.AdConstant;
import com.ralvilia.imagetopdf.converter.helpers.AppCOnstants;
import com.ralvilia.imagetopdf.converter.helpers.AppPref;
import com.ralvilia.imagetopdf.converter.helpers.BetterActivityResult;
import com.ralvilia.imagetopdf.converter.helpers.Constant;
import com.ralvilia.imagetopdf.converter.helpers.adBackScreenListener;
import com.ralvilia.imagetopdf.converter.interfaces.RecyclerItemClick;
import com.ralvilia.imagetopdf.converter.models.ImagePickerModel;
import com.ralvilia.imagetopdf.converter.models.PDFListingModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Receives its own view clicks, EasyPermissions results, and row callbacks (click, long click,
 * menu) from GeneratedPdfAdapter. Positions passed by the adapter index the adapter's current
 * data, which is either pdfList or the filtered list.
 */
public class FirstScreenActivity extends AppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks, RecyclerItemClick {

    ActivityMainBinding binding;
    Context context;
    GeneratedPdfAdapter adapter;
    private final static int REQUEST = 112;
    String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    String[] PERMISSIONS2 = {Manifest.permission.READ_EXTERNAL_STORAGE};
    Menu context_menu;
    /**
     * Static array read by get_directory; nothing in this class assigns it, so get_directory needs
     * it set beforehand.
     */
    static File[] files;
    PDFListingModel dirc;
    /**
     * Full, unfiltered list of PDFs, filled by the MediaStore queries and handed to the adapter in
     * setAdapter; search results never replace it.
     */
    ArrayList<PDFListingModel> pdfList;
    String mCurrentPhotoPath;
    BottomSheetDialog shareDialog;
    Dialog sortingDialog;
    DialogSortBinding sortBinding;
    BottomSheetDialog dialog;
    ArrayList<ImagePickerModel> imageModelArrayList;
    Dialog deleteDialog;
    /**
     * Display names collected by getListUsingUri; it is recreated on every call to that method.
     */
    ArrayList<String> listCheckFileName;
    private static Context mainContext;
    String path;
    BottomsheetRateBinding rateBinding;
    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * constructed, before it is started, which the activity result API requires.
     */
    BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    /**
     * Set to true when the user searches, opens an item, shares or deletes.
     */
    boolean isAnyActionDone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(FirstScreenActivity.this, R.layout.activity_main);
        context = FirstScreenActivity.this;
        // Must be set before LoadAd() below, since the static ad loader has no other context. The
        // application's context, so the static field keeps no destroyed activity.
        mainContext = getApplicationContext();

        // Cleanup of temporary files is best effort; any exception is only printed so the screen
        // still opens.
        try {
            Constant.DeleteTempFile(FirstScreenActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AdConstant.loadBanner(FirstScreenActivity.this, binding.linMain.frmMainBannerView, binding.linMain.frmShimmer, binding.linMain.bannerView);
        // Must exist before setAdapter, because the adapter is built around this list instance and
        // loadPdfs later appends to it.
        pdfList = new ArrayList<>();
        setAdapter();

        // LoadAd runs before permissions(), and setAdapter before both, because permissions() may
        // call loadPdfs at once, which touches the adapter and progress bar.
        LoadAd();
        setToolBar();
        permissions();
        clicks();
        // These dialogs are created once and reused; the isShowing checks in onClick and
        // onMenuClicked depend on these same instances.
        shareDialog = new BottomSheetDialog(FirstScreenActivity.this, R.style.CustomBottomSheetDialogTheme);
        sortingDialog = new Dialog(FirstScreenActivity.this);
        dialog = new BottomSheetDialog(FirstScreenActivity.this, R.style.CustomBottomSheetDialogTheme);

        //SearchView
        // The SearchView's inner text field, looked up by its appcompat id so its hint and colours
        // can be set.
        SearchView.SearchAutoComplete searchAutoComplete =
                binding.linMain.searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchAutoComplete.setHint("Search");
        searchAutoComplete.setHintTextColor(getResources().getColor(R.color.divider));
        searchAutoComplete.setTextColor(getResources().getColor(R.color.black));
        // Filtering runs on every keystroke rather than on submit; returning false leaves the
        // SearchView's own handling in place.
        binding.linMain.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                isAnyActionDone = true;
                filterByName(s);
                return false;
            }
        });

        // Only resets the filter flag; it does not change what the adapter shows.
        binding.linMain.searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                filterFlag = false;
                return false;
            }
        });
    }

    /**
     * Case-insensitive substring match over pdfList: the query "inv" matches "Invoice_01.pdf". A
     * non-empty query builds a new tempArrayList and gives it to the adapter with filterFlag true.
     * An empty query hands pdfList back and updates the empty-state views. Because listEmpty looks
     * only at pdfList, a query with no matches still shows the recycler, just with no rows.
     */
    private void filterByName(String s) {
        if (!s.isEmpty()) {
            filterFlag = true;
            tempArrayList = new ArrayList<>();

            for (PDFListingModel model : pdfList) {
                if (model.getPdf_name().toLowerCase().contains(s.toLowerCase())) {
                    tempArrayList.add(model);
                }
            }
            adapter.setData(tempArrayList, filterFlag);
        } else {
            filterFlag = false;
            adapter.setData(pdfList, filterFlag);
            listEmpty();
        }
    }

    private void setToolBar() {
        setSupportActionBar(binding.linMain.toolBar);
    }


    /**
     * All four views go to the shared onClick switch, which tells them apart by view id.
     */
    private void clicks() {
        binding.linMain.gallary.setOnClickListener(this::onClick);
        binding.linMain.menu.setOnClickListener(this::onClick);
        binding.linMain.imgPremium.setOnClickListener(this::onClick);
        binding.linMain.cardSort.setOnClickListener(this::onClick);
    }

    //Open Share Dialog
    private void openShareDialog() {
        rateBinding = DataBindingUtil
                .inflate(LayoutInflater.from(FirstScreenActivity.this), R.layout.bottomsheet_rate, null, false);
        shareDialog.setContentView(rateBinding.getRoot());
        shareDialog.setCancelable(true);
        shareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        shareDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        shareDialog.show();

        shareDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                shareDialog.dismiss();
            }
        });

        rateBinding.linRate.setOnClickListener(this);
        rateBinding.linShare.setOnClickListener(this);
        rateBinding.linPrivacy.setOnClickListener(this);
        rateBinding.linTerms.setOnClickListener(this);
        rateBinding.cardProVersion.setOnClickListener(this);
    }

    //showProgressBar
    private void showProgressBar() {
        setViewInteract(binding.linMain.rlContainer, false);
        binding.linMain.progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        setViewInteract(binding.linMain.rlContainer, true);
        binding.linMain.progressBar.setVisibility(View.GONE);
    }

    /**
     * Depth-first walk: setEnabled on a ViewGroup does not reach its children, so each child is
     * visited and set to the same state.
     */
    private void setViewInteract(View view, boolean state) {
        view.setEnabled(state);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setViewInteract(((ViewGroup) view).getChildAt(i), state);
            }
        }
    }

    /**
     * Holds the background subscriptions started by loadPdfs and shareFileNew; onDestroy clears it
     * so their callbacks stop.
     */
    public CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Chooses between the list and the "no data" view from the size of pdfList alone, not from the
     * filtered list.
     */
    private void listEmpty() {
        if (pdfList.size() > 0) {
            binding.linMain.recycler.setVisibility(View.VISIBLE);
            binding.linMain.linNoData.setVisibility(View.GONE);
        } else {
            binding.linMain.recycler.setVisibility(View.GONE);
            binding.linMain.linNoData.setVisibility(View.VISIBLE);
        }
    }

    //setAdapter
    private void setAdapter() {
        binding.linMain.recycler.setLayoutManager(new LinearLayoutManager(FirstScreenActivity.this));
        binding.linMain.recycler.setHasFixedSize(true);
        adapter = new GeneratedPdfAdapter(pdfList, multiselect_list, FirstScreenActivity.this, this);
        binding.linMain.recycler.setAdapter(adapter);
    }

    /**
     * Query path for devices below Android 10. It matches files whose absolute DATA path lies
     * under the app directory and keeps that path as the model's path, which openFile and the
     * File-based delete expect. DATE_ADDED and DATE_MODIFIED are in seconds and are multiplied by
     * 1000 to give milliseconds, for example 1,000 s becomes 1,000,000 ms. Rows are appended,
     * newest modified first, to pdfList.
     */
    private void getFiles() {
        String[] projection = new String[]{MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Images.ImageColumns.TITLE};

        Uri queryUri = MediaStore.Files.getContentUri("external");
        // The pattern "%" + dir + "/%" matches any path that contains the directory followed by a
        // slash, including files in its subfolders.
        String[] selection = new String[]{"%" + AppCOnstants.getDirectoryPath() + "/%"};
        String sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC";
        Cursor cursor = getContentResolver().query(queryUri, projection,
                MediaStore.Files.FileColumns.DATA + " like ?", selection, sortOrder);
        cursor.getCount();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                String title = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.TITLE));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE));
                long dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED));
                long dateModified = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED));
                pdfList.add(new PDFListingModel(title, size, dateAdded * 1000, dateModified * 1000, "", path));
            }
            cursor.close();
        }


    }

    /**
     * Sorts the static files array newest first by lastModified and works out a size label for
     * each file. It returns pdfList without adding to it.
     */
    private ArrayList<PDFListingModel> get_directory(String path) {
        Log.i("get_directory", "get_directory: ");

        //Formate Size
        double kb, mb;
        String show_size = "";

        String new_format = "0.00";
        // Raw Comparator with casts: it returns -1 when o1 is newer, so later timestamps come
        // first, and 0 on equal times.
        Arrays.sort(files, new Comparator() {
            public int compare(Object o1, Object o2) {

                if (((File) o1).lastModified() > ((File) o2).lastModified()) {
                    return -1;
                } else if (((File) o1).lastModified() < ((File) o2).lastModified()) {
                    return +1;
                } else {
                    return 0;
                }
            }

        });

        // Sizes are in binary units: 2,621,440 bytes is 2560 KB, which is 2.5 MB and is shown as
        // "2.50 MB". 512,000 bytes is 500 KB, about 0.49 MB, so it falls to the KB branch.
        for (int i = 0; i < files.length; i++) {

            double len = files[i].length();
            kb = (len / 1024);
            mb = (kb / 1024);

            DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.getDefault());
            // Both separators are forced to '.', so the MB label uses a dot whatever the device
            // locale is.
            otherSymbols.setDecimalSeparator('.');
            otherSymbols.setGroupingSeparator('.');
            if (mb > 1) {
                show_size = new DecimalFormat(new_format, otherSymbols).format(mb).concat(" MB");
            } else {
                // Rounded to a whole KB, so 499.6 KB prints as "500 KB". Files of 1 MB or less
                // always get the KB form.
                show_size = new DecimalFormat("0").format(Math.round(kb)).concat(" KB");
            }

            // Formate Date
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        }
        return pdfList;
    }

    /**
     * Query path for Android 10 and later, where file paths are replaced by RELATIVE_PATH and
     * content URIs. Each row's path is stored as a content URI built from _ID, so later code
     * parses it with Uri.parse on these versions. It is used instead of a raw path for deletion,
     * sharing and opening. Dates are converted from seconds to milliseconds, as in getFiles.
     */
    private ArrayList<PDFListingModel> getListUsingUri() {
        listCheckFileName = new ArrayList<>();
        String[] projection = new String[]{
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                MediaStore.MediaColumns.BUCKET_ID,
                MediaStore.MediaColumns.DATE_MODIFIED,
                MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE,
        };

        // Environment.DIRECTORY_DOWNLOADS is "Download", so the LIKE pattern becomes
        // "%Download/ImageToPdf%". It matches any relative path containing that segment.
        path = Environment.DIRECTORY_DOWNLOADS + File.separator + "ImageToPdf";
        String selection = MediaStore.MediaColumns.RELATIVE_PATH + " like ? ";
        String[] selectionArgs = new String[]{"%" + path + "%"};
        String sortOrder = MediaStore.MediaColumns.DATE_MODIFIED + " DESC";

        Cursor cursor = getApplicationContext().getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, selection, selectionArgs, sortOrder);

        if (cursor != null) {
            Log.d("cursor.getCount()", "getListUsingUri: " + cursor.getCount());
            // moveToFirst is checked before the do-while, so an empty cursor adds no rows and
            // never reads column values.
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME));
                    long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
                    String pdfUri = ContentUris.withAppendedId(
                            MediaStore.Files.getContentUri("external"),
                            cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID))).toString();

                    long dateModified = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED));
                    long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED));
                    String bucketName = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME));
                    listCheckFileName.add(title);

                    dirc = new PDFListingModel();
                    dirc.setPdf_sizeL(size);

                    pdfList.add(new PDFListingModel(title, size, dateAdded * 1000, dateModified * 1000, "", pdfUri));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return pdfList;
    }

    /**
     * Returns true only when every permission passed in is granted.
     */
    private boolean isHasPermissions(@NonNull Context context, @NonNull String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }


    /**
     * The gallery button uses the same check, but with request code 1999.
     */
    private void permissions() {

        // SDK above 32 means API 33 and later, where image access is granted through
        // READ_MEDIA_IMAGES instead of the storage permissions. Request code 2001 routes a later
        // grant to loadPdfs in onPermissionsGranted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (isHasPermissions(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                loadPdfs();
            } else {
                requestPermissions(FirstScreenActivity.this, getString(R.string.rational_external_storage), 2001, Manifest.permission.READ_MEDIA_IMAGES);
            }
        } else {
            if (isHasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                loadPdfs();
            } else {
                requestPermissions(FirstScreenActivity.this, getString(R.string.rational_external_storage), 2001, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
    }

    /**
     * The cast means context must be an Activity. EasyPermissions shows the rationale if needed,
     * and the result comes back through onRequestPermissionsResult.
     */
    private void requestPermissions(@NonNull Context context, @NonNull String rational, int requestCode, @NonNull String... perms) {
        EasyPermissions.requestPermissions((Activity) context, rational, requestCode, perms);
    }

    /**
     * Chooses the MediaStore query by SDK and runs it on an io thread; it appends to pdfList and
     * does not clear it first. Back on the main thread it re-enables the UI, refreshes rows and
     * the empty state, and applies the saved sort. Sorting comes after notifyDataSetChanged, and
     * sortList does not notify the adapter itself.
     */
    private void loadPdfs() {

        showProgressBar();
        disposable.add(
                Observable.fromCallable(() -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                getListUsingUri();
                            } else {
                                getFiles();
                            }
                            // fromCallable needs a non-null value in RxJava 2, so a placeholder
                            // false is emitted; the results are in pdfList, not in this value.
                            return false;
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> {
                            hideProgressBar();
                            adapter.notifyDataSetChanged();
                            listEmpty();

                            // Loads the saved sort type into the field, so the sort dialog and its
                            // Sort button start from it. Writing it back stores the same value
                            // again.
                            type = AppPref.getSortingType(context);
                            AppPref.setSortingType(FirstScreenActivity.this, type);
                            sortList();
                        })
        );
    }

    /**
     * Sort key: 1 is size, 2 is name, 3 is date added, 4 is date modified. The default of 3 is
     * replaced by the saved value after each load.
     */
    int type = 3;

    /**
     * Dispatches by view id for the screen buttons and for the rows of the share sheet, which
     * register this activity as their listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gallary:
                // With permission, the gallery opens at once. Without it, request code 1999 makes
                // onPermissionsGranted open the gallery once the user grants it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (isHasPermissions(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                        Intent intent = new Intent(FirstScreenActivity.this, GalleryActivity.class);
                        Log.e("TAKEN", "onClick: start");
                        startActivity(intent);
                    } else {
                        requestPermissions(FirstScreenActivity.this, getString(R.string.rational_external_storage), 1999, Manifest.permission.READ_MEDIA_IMAGES);
                    }
                } else {
                    if (isHasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Intent intent = new Intent(FirstScreenActivity.this, GalleryActivity.class);
                        Log.e("TAKEN", "onClick: start");
                        startActivity(intent);
                    } else {
                        requestPermissions(FirstScreenActivity.this, getString(R.string.rational_external_storage), 1999, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }

                break;
            case R.id.menu:
                // Skipping when already visible keeps a second tap from re-inflating the sheet
                // under the user.
                if (!shareDialog.isShowing()) {
                    openShareDialog();
                }
                break;
            // Each share-sheet row dismisses the sheet before starting its action.
            case R.id.linRate:
                shareDialog.dismiss();
                Constant.showRateDialog(FirstScreenActivity.this);
                break;
            case R.id.linShare:
                shareDialog.dismiss();
                Constant.share(FirstScreenActivity.this);
                break;
            case R.id.linPrivacy:
                shareDialog.dismiss();
                Constant.openUrl(Constant.strPrivacyUri, FirstScreenActivity.this);
                break;

            case R.id.linTerms:
                shareDialog.dismiss();
                Constant.openUrl(Constant.strTermsUri, FirstScreenActivity.this);
                break;

            case R.id.cardProVersion:
                shareDialog.dismiss();
                startActivity(new Intent(FirstScreenActivity.this, InappActivity.class));
                break;

            case R.id.cardSort:
                if (!sortingDialog.isShowing()) {
                    openSortingDialog();
                }
                break;

            // The premium icon and the share sheet's pro card both open InappActivity.
            case R.id.img_premium:
                startActivity(new Intent(FirstScreenActivity.this, InappActivity.class));
                break;
        }
    }

    /**
     * Static selection shared with the adapter. onLongClick starts it as a new empty list, and
     * onDestroyActionMode replaces it again. Each replacement is re-linked to the adapter through
     * refreshAdapter.
     */
    public static ArrayList<PDFListingModel> multiselect_list = new ArrayList<>();

    /**
     * Points the adapter at the current selection list and at its own current data, which may be
     * filtered, then redraws every row.
     */
    public void refreshAdapter() {
        adapter.selectedPdfList = multiselect_list;
        adapter.dirList = (ArrayList<PDFListingModel>) adapter.getData();
        adapter.notifyDataSetChanged();
    }

    /**
     * Non-null only while selection mode is active; multi_select ignores taps when it is null.
     */
    public static ActionMode mActionMode;

    private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.action_menu, menu);
            // The share action is hidden, so the bar offers only delete, select all and cancel.
            MenuItem shareItem = menu.findItem(R.id.action_share);
            shareItem.setVisible(false);
            context_menu = menu;
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) { // menu action open kary tyare aahi click thay
            switch (item.getItemId()) {

                case R.id.action_delete:
                    // With checkAll true the position argument is ignored, and every selected item
                    // is deleted.
                    openDeleteDialog(0, true);
                    return true;

                case R.id.action_selectall:
                    SelectAll();
                    return true;

                // finish() ends the mode, which runs onDestroyActionMode and clears the selection.
                case R.id.action_cancle:
                    mode.finish();
                    return true;
                default:
                    return false;
            }
        }

        // Called when the user exits the action mode
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Resets every selection flag and swaps in an empty selection, so the next long press
            // starts clean and rows stop showing as selected.
            adapter.notifyDataSetChanged();
            mActionMode = null;
            isMultiSelect = false;
            flag = false;
            multiselect_list = new ArrayList<>();
            refreshAdapter();
        }

        // Returning false tells the framework the menu was not changed.
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }
    };

    /**
     * Rebuilds the selection from every row the adapter shows, which respects an active filter.
     * With 7 rows shown the title becomes "7 Selected". If nothing is shown, the mode is finished
     * instead.
     */
    private void SelectAll() {

        multiselect_list.clear();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (mActionMode != null) {
                if (!multiselect_list.contains(i)) {
                    multiselect_list.add(adapter.getData().get(i));
                }
            }
        }
        if (multiselect_list.size() > 0)
            mActionMode.setTitle("" + multiselect_list.size() + " Selected");
        else {
            mActionMode.finish();
        }
        refreshAdapter();
    }

    /**
     * A new dialog is built on each call. Confirming with checkAll deletes every selected item;
     * otherwise only the row at pageposi in the adapter's current data is removed.
     */
    private void openDeleteDialog(int pageposi, boolean checkAll) {

        deleteDialog = new Dialog(FirstScreenActivity.this);
        deleteDialog.setContentView(R.layout.dialog_delete);
        deleteDialog.setCancelable(true);
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        deleteDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        deleteDialog.show();

        ImageView cancel = deleteDialog.findViewById(R.id.cancel);
        CardView ok = deleteDialog.findViewById(R.id.ok);

        ok.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
                isAnyActionDone = true;
                if (checkAll) {
                    for (int i = 0; i < multiselect_list.size(); i++) {
                        // On Android 10 and later the stored path is a content URI and is deleted
                        // through the ContentResolver. On older versions it is a file path, so the
                        // file is deleted directly and AppCOnstants.refreshFiles is passed that
                        // file.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            getContentResolver().delete(Uri.parse(multiselect_list.get(i).getPdf_path()), null, null);
                        } else {
                            File localFile = new File(multiselect_list.get(i).getPdf_path());
                            localFile.delete();
                            AppCOnstants.refreshFiles(FirstScreenActivity.this, localFile);
                        }
                        // While filtered, the adapter shows tempArrayList, so the item is also
                        // taken out of pdfList; otherwise it would come back when the search is
                        // cleared. indexOf relies on PDFListingModel equality.
                        if (filterFlag) {
                            index = pdfList.indexOf(multiselect_list.get(i));
                            pdfList.remove(index);
                        }

                        index = adapter.getData().indexOf(multiselect_list.get(i));
                        adapter.getData().remove(index);
                    }
                    adapter.notifyDataSetChanged();
                    listEmpty();
                    adapter.notifyDataSetChanged();
                    // Ends selection mode, which also resets the selection through
                    // onDestroyActionMode.
                    mActionMode.finish();

                } else {
                    // The pdfList index is looked up before adapter.remove, because after removal
                    // pageposi would point at a different row.
                    if (filterFlag) {
                        index = pdfList.indexOf(adapter.getData().get(pageposi));
                        pdfList.remove(index);
                    }
                    adapter.remove(pageposi);
                    listEmpty();
                }
                Toast.makeText(FirstScreenActivity.this, "File Deleted!", Toast.LENGTH_SHORT).show();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
            }
        });
    }

    /**
     * The radio buttons are set from the saved preferences before the listeners are attached, so
     * presetting them changes neither type nor isAsc. A direction change is saved at once. A key
     * change is saved only when the Sort button is pressed, and only if there are rows.
     */
    private void openSortingDialog() {
        sortBinding = DataBindingUtil
                .inflate(LayoutInflater.from(FirstScreenActivity.this), R.layout.dialog_sort, null, false);
        sortingDialog.setContentView(sortBinding.getRoot());
        sortingDialog.setCancelable(true);
        sortingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        sortingDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        sortingDialog.show();

        checkType();
        checkAscDsc();

        sortBinding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortingDialog.dismiss();
            }
        });

        sortBinding.cardSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortingDialog.dismiss();
                if (adapter.getData().size() > 0) {
                    AppPref.setSortingType(FirstScreenActivity.this, type);
                    sortList();
                    adapter.notifyDataSetChanged();
                }
            }
        });

        sortBinding.radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked key button to the sort codes used by sortList: size 1, name 2,
                // date 3, modified 4.
                if (sortBinding.rdSize.isChecked()) {
                    type = 1;
                } else if (sortBinding.rdName.isChecked()) {
                    type = 2;
                } else if (sortBinding.rdDate.isChecked()) {
                    type = 3;
                } else if (sortBinding.rdModify.isChecked()) {
                    type = 4;
                }
            }
        });

        sortBinding.radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (sortBinding.rdAsc.isChecked()) {
                    isAsc = true;
                } else {
                    isAsc = false;
                }
                AppPref.setAscDsc(FirstScreenActivity.this, isAsc);
            }
        });
    }

    /**
     * Mirrors the direction radio group; sortList reads the direction from preferences, not from
     * this field.
     */
    boolean isAsc = true;

    /**
     * Sorts the adapter's current data in place using the saved type and direction; the caller
     * must notify the adapter. Names use String.compareTo, which is case-sensitive, so ascending
     * puts "Zeta.pdf" before "alpha.pdf". Type 3 uses the created time, taken from DATE_ADDED, and
     * type 4 uses the last-modified time. Any other saved type leaves the order as it is.
     */
    private void sortList() {
        if (AppPref.getSortingType(FirstScreenActivity.this) == 2) {
            if (AppPref.getAscDsc(FirstScreenActivity.this)) {

                Collections.sort(adapter.getData(), new Comparator<PDFListingModel>() {
                    @Override
                    public int compare(PDFListingModel s1, PDFListingModel s2) {
                        return s1.getPdf_name().compareTo(s2.getPdf_name());
                    }
                });
            } else {
                Collections.sort(adapter.getData(), new Comparator<PDFListingModel>() {
                    @Override
                    public int compare(PDFListingModel s1, PDFListingModel s2) {
                        return s2.getPdf_name().compareTo(s1.getPdf_name());
                    }
                });
            }
        } else if (AppPref.getSortingType(FirstScreenActivity.this) == 1) {
            if (AppPref.getAscDsc(FirstScreenActivity.this)) {
                Collections.sort(adapter.getData(), new Comparator<PDFListingModel>() {
                    @Override
                    public int compare(PDFListingModel s1, PDFListingModel s2) {
                        return Long.compare(s1.getPdf_sizeL(), s2.getPdf_sizeL());
                    }
                });
            } else {
                Collections.sort(adapter.getData(), new Comparator<PDFListingModel>() {
                    @Override
                    public int compare(PDFListingModel o1, PDFListingModel o2) {
                        return Long.compare(o2.getPdf_sizeL(), o1.getPdf_sizeL());
                    }
                });
            }
        } else if (AppPref.getSortingType(FirstScreenActivity.this) == 3) {
            if (AppPref.getAscDsc(FirstScreenActivity.this)) {
                Collections.sort(adapter.getData(), new Comparator<PDFListingModel>() {
                    @Override
                    public int compare(PDFListingModel s1, PDFListingModel s2) {
                        return Long.compare(s1.getCreatedTime(), s2.getCreatedTime());
                    }
                });
            } else {
                Collections.sort(adapter.getData(), new Comparator<PDFListingModel>() {
                    @Override
                    public int compare(PDFListingModel o1, PDFListingModel o2) {
                        return Long.compare(o2.getCreatedTime(), o1.getCreatedTime());
                    }
                });
            }
        } else if (AppPref.getSortingType(FirstScreenActivity.this) == 4) {
            if (AppPref.getAscDsc(FirstScreenActivity.this)) {
                Collections.sort(adapter.getData(), new Comparator<PDFListingModel>() {
                    @Override
                    public int compare(PDFListingModel s1, PDFListingModel s2) {
                        return Long.compare(s1.getLastModified(), s2.getLastModified());
                    }
                });
            } else {
                Collections.sort(adapter.getData(), new Comparator<PDFListingModel>() {
                    @Override
                    public int compare(PDFListingModel o1, PDFListingModel o2) {
                        return Long.compare(o2.getLastModified(), o1.getLastModified());
                    }
                });
            }
        }
    }

    /**
     * Checks the ascending button when the saved flag is true and the descending button otherwise.
     */
    private void checkAscDsc() {
        if (AppPref.getAscDsc(FirstScreenActivity.this)) {
            sortBinding.rdAsc.setChecked(true);
        } else {
            sortBinding.rdDes.setChecked(true);
        }
    }

    /**
     * Checks the radio button for the saved type; an unknown value leaves none checked.
     */
    private void checkType() {
        if (AppPref.getSortingType(FirstScreenActivity.this) == 1) {
            sortBinding.rdSize.setChecked(true);
        } else if (AppPref.getSortingType(FirstScreenActivity.this) == 2) {
            sortBinding.rdName.setChecked(true);
        } else if (AppPref.getSortingType(FirstScreenActivity.this) == 3) {
            sortBinding.rdDate.setChecked(true);
        } else if (AppPref.getSortingType(FirstScreenActivity.this) == 4) {
            sortBinding.rdModify.setChecked(true);
        }
    }

    /**
     * Hands the result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 1999 comes from the gallery button and opens the gallery; 2001 comes from the startup check
     * and loads the list.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 1999) {
            startActivity(new Intent(FirstScreenActivity.this, GalleryActivity.class));
        }
        if (requestCode == 2001) {
            loadPdfs();
        }
    }

    /**
     * Only when a permission can no longer be requested does the user get the system settings
     * prompt; otherwise nothing happens.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Builds a cache-directory path named from the current milliseconds, such as
     * "JPEG_1234567.jpg". Only a File object is returned; nothing is created on disk.
     */
    public File createImageFile(Context context) {
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String imageFileName = "JPEG_" + timeStamp + ".jpg";
        File cacheDirectory = context.getCacheDir();

        return new File(cacheDirectory, imageFileName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back first closes the drawer. The first back press ever saves the rate flag and shows the
     * rate dialog without leaving. After that, if no rate action is recorded and
     * Splash_Activity.isRated is set, the action dialog is shown and isRated is cleared, so this
     * happens at most once per set. Otherwise the activity finishes as usual.
     */
    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            if (!AppPref.IsRateUS(FirstScreenActivity.this)) {
                Splash_Activity.isRated = false;
                AppPref.setIsRateUS(FirstScreenActivity.this, true);
                Constant.showRateDialog(FirstScreenActivity.this);
            } else if (!AppPref.IsRateUSAction(context) && Splash_Activity.isRated) {
                Splash_Activity.isRated = false;
                Constant.showDialogAction(FirstScreenActivity.this, true);
                return;
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Reuses the single bottom sheet and fills it from the row at position in the adapter's
     * current data. The click listeners capture that position. The local shareDialog hides the
     * field of the same name here.
     */
    private void openDialog(int position) {
        dialog.setContentView(R.layout.dialog_share);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        TextView pdfname = dialog.findViewById(R.id.pdfname);
        TextView date = dialog.findViewById(R.id.date);
        TextView size = dialog.findViewById(R.id.pdfsize);
        LinearLayout shareDialog = dialog.findViewById(R.id.linShare);
        LinearLayout deleteDialogDel = dialog.findViewById(R.id.linDelete);
        LinearLayout renameDialog = dialog.findViewById(R.id.linRename);

        pdfname.setText(adapter.getData().get(position).getPdf_name());
        size.setText(AppCOnstants.getSize(adapter.getData().get(position).getPdf_sizeL()));
        // The date shown is the created time, from DATE_ADDED, in "dd MMM yyyy" form.
        date.setText(AppCOnstants.getFormattedDate(adapter.getData().get(position).getCreatedTime(), "dd MMM yyyy"));

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });

        shareDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                shareFileNew(adapter.getData().get(position).getPdf_path());
            }
        });

        // The row with id linRename opens the PDF, using the same SDK split as onItemClicked.
        renameDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    openFileAbove29(Uri.parse(adapter.getData().get(position).getPdf_path()));
                } else {
                    openFile(adapter.getData().get(position).getPdf_path());
                }
            }
        });

        deleteDialogDel.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Hands the row position to the confirmation dialog, which deletes only that row.
                openDeleteDialog(position, false);
            }
        });

    }

    /**
     * On Android 10 and later the stored path is already a content URI. Before that, the file is
     * wrapped through the FileProvider authority. The read-grant flag lets the receiving app open
     * the URI.
     */
    public void shareFile(String filelocation) {
        isAnyActionDone = true;
        File fileWithinMyDir = new File(filelocation);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        shareIntent.setType("*/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(filelocation));
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(FirstScreenActivity.this, "com.ralvilia.imagetopdf.converter.easyphotopicker.fileprovider", fileWithinMyDir));
        }
        try {
            startActivity(Intent.createChooser(shareIntent, "Share File "));
        } catch (ActivityNotFoundException ex) {
            CustomSnackBar("No app to read PDF File");
        }
    }

    /**
     * Written on the io thread in shareFileNew and read later on the main thread in its
     * subscriber.
     */
    Uri uri;

    /**
     * Builds the share URI in the background, then opens a PDF share chooser on the main thread.
     * Both the success path and the error path hide the progress bar, so the screen does not stay
     * disabled.
     */
    private void shareFileNew(String filelocation) {
        showProgressBar();

        disposable.add(Observable.fromCallable(() -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        uri = Uri.parse(filelocation);
                    } else {
                        uri = FileProvider.getUriForFile(FirstScreenActivity.this,
                                "com.ralvilia.imagetopdf.converter.easyphotopicker.fileprovider", new File(filelocation));
                    }
                    return false;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    hideProgressBar();
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setType("application/pdf");
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        startActivity(Intent.createChooser(intent, getString(R.string.share_image)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, throwable -> {
                    hideProgressBar();
                    throwable.printStackTrace();
                }));
    }

    /**
     * Clearing pending subscriptions stops load or share callbacks from touching views after the
     * activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        disposable.clear();
        super.onDestroy();
    }

    /*Utils*/
    public void CustomSnackBar(String msg) {
        try {
            Snackbar.make(binding.linMain.rlContainer, msg, Snackbar.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the adapter's row menu. The check stops the shared sheet from being filled again
     * while it is open.
     */
    @Override
    public void onMenuClicked(int pos) {
        if (!dialog.isShowing()) {
            openDialog(pos);
        }
    }

    /**
     * True while a non-empty search query is applied. The delete code uses it to know the adapter
     * shows tempArrayList rather than pdfList.
     */
    boolean filterFlag = false;
    List<PDFListingModel> tempArrayList;
    /**
     * Scratch index used during delete to find the matching item in pdfList and in the adapter
     * data.
     */
    int index;

    /**
     * After a long press, flag and isMultiSelect are both true, so a tap toggles the row's
     * selection. Otherwise the tap opens the PDF, using a content URI or a file path depending on
     * the SDK.
     */
    @Override
    public void onItemClicked(int pos) {
        isAnyActionDone = true;
        if (flag) {
            if (isMultiSelect) {
                multi_select(adapter.getData().get(pos));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                openFileAbove29(Uri.parse(adapter.getData().get(pos).getPdf_path()));
            } else {
                openFile(adapter.getData().get(pos).getPdf_path());
            }
        }
    }

    /**
     * NO_HISTORY keeps the viewer out of the back stack. If no app can open PDFs, the exception is
     * caught and no message is shown.
     */
    public void openFileAbove29(Uri filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("android.content.extra.SHOW_ADVANCED", true);

        intent.setDataAndType(filePath, "application/pdf");
        Intent chooser = Intent.createChooser(intent, "Open File");
        try {
            startActivity(chooser);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Converts the raw file path into a FileProvider URI, so the viewer gets read access through
     * the grant flag rather than a file path.
     */
    public void openFile(String filePath) {
        File fileWithinMyDir = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(FileProvider.getUriForFile(FirstScreenActivity.this, "com.ralvilia.imagetopdf.converter.easyphotopicker.fileprovider", fileWithinMyDir), "application/pdf");
        Intent chooser = Intent.createChooser(intent, "Open File");
        try {
            startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            CustomSnackBar("No app to read PDF File");
        }
    }

    //Manage Data for multi select
    public void multi_select(PDFListingModel p) {
        if (mActionMode != null) {
            if (multiselect_list.contains(p))
                multiselect_list.remove(p);
            else
                multiselect_list.add(p);

            if (multiselect_list.size() > 0)
                mActionMode.setTitle("" + multiselect_list.size() + " Selected");
            else
                mActionMode.finish();
            refreshAdapter();
        }
    }

    boolean isMultiSelect = false;
    boolean flag = false;

    /**
     * The first long press starts selection mode with a fresh list and creates the action mode
     * only if none exists. Every long press then toggles the pressed row.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onLongClick(int position) {
        flag = true;
        if (!isMultiSelect) {
            multiselect_list = new ArrayList<>();
            isMultiSelect = true;
            if (mActionMode == null) {
                mActionMode = startActionMode(mActionModeCallback);
            }
        }
        multi_select(adapter.getData().get(position));
    }

    /**
     * Static, so BackPressedAd can be called from any activity; the listener is the caller's
     * continuation once the ad is shown or skipped.
     */
    private static adBackScreenListener mAdBackScreenListener;
    private static InterstitialAd admob_interstitial;


    /**
     * Runs the caller's continuation, then loads a new ad if the shown count is below the limit
     * and none is cached.
     */
    private static void BackScreen() {
        if (mAdBackScreenListener != null) {
            mAdBackScreenListener.BackScreen();
        }
        if (AdConstant.adCount < AdConstant.adLimit) {
            if (admob_interstitial == null) {
                LoadAd();
            }
        }
    }

    /**
     * Shows the cached ad only when adShown is even. Starting from 0 with an ad loaded: the first
     * call shows it and both counters become 1. The next call sees 1, skips the ad, runs
     * BackScreen at once and moves adShown to 2. When the ad shows, the continuation runs later
     * from the dismiss callback. If show throws, BackScreen runs straight away.
     */
    public static void BackPressedAd(Activity activity, adBackScreenListener listener) {
        mAdBackScreenListener = listener;
        if (admob_interstitial != null && AdConstant.adShown % 2 == 0) {
            try {
                admob_interstitial.show(activity);
            } catch (Exception e) {
                BackScreen();
            }
            AdConstant.adCount++;
            AdConstant.adShown++;
        } else {
            AdConstant.adShown++;
            BackScreen();
        }
    }

    /**
     * Returns early for ad-free users. Otherwise it loads one interstitial with the application
     * context set in onCreate, because this method is static. A shown ad is dropped from the cache
     * so it is never shown twice. Its dismissal runs BackScreen, which starts the next load. A
     * failed load leaves the cache empty, so BackPressedAd falls through to BackScreen.
     */
    public static void LoadAd() {
        try {
            if (AppPref.getIsAdFree()) {
                return;
            }
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    BackScreen();
                    admob_interstitial = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    BackScreen();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    admob_interstitial = null;
                }
            };

            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(mainContext, AdConstant.AD_Full, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    admob_interstitial = interstitialAd;
                    admob_interstitial.setFullScreenContentCallback(fullScreenContentCallback);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    admob_interstitial = null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
    }

}
