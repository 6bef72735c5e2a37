/*
 * Displays the finished PDF: it reads a path, a display name and a password flag from the
 * launching intent, shows the name, size and today's date, and renders the first page as a preview
 * unless the file is password protected. Taps are routed through onClick to rating feedback,
 * sharing (through any app or a fixed package), opening the PDF in a viewer, or returning to
 * FirstScreenActivity. On Android Q and later, path is parsed as a content Uri; on older versions
 * it is a file-system path exposed through FileProvider. Sharing copies the file on an RxJava io
 * thread, and onDestroy clears that subscription.
 */
package com.ralvilia.imagetopdf.converter.views;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.ralvilia.imagetopdf.converter.R;
import com.ralvilia.imagetopdf.converter.databinding.ActivityCompleteBinding;
import com.ralvilia.imagetopdf.converter.helpers.AppCOnstants;
import com.ralvilia.imagetopdf.converter.helpers.Constant;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

public class FinalActivity extends AppCompatActivity implements View.OnClickListener {
    ActivityCompleteBinding binding;
    PdfRenderer pdfRenderer;
    Bitmap bitmap;
    /**
     * File size in bytes, filled once in init and passed to AppCOnstants.getSize for display.
     */
    long size;
    String name;
    /**
     * Read as a Uri string on Q and later and as a plain file path below Q; every method that uses
     * it makes the same version check.
     */
    String path;
    /**
     * When true, showPreview skips PdfRenderer and shows the generic icon.
     */
    boolean passwordProtect;
    /**
     * Holds the background share subscriptions so onDestroy can cancel them before their callbacks
     * reach a destroyed activity.
     */
    CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_complete);
        init();
    }

    private void init() {

        setToolBar();

        // The extras are read before the size, the preview or the share actions use path, so the
        // launching intent must carry "path".
        path = getIntent().getStringExtra("path");
        name = getIntent().getStringExtra("name");
        passwordProtect = getIntent().getBooleanExtra("password", false);

         AppCOnstants.deleteTempFile(this);

        // A content Uri has no File to measure, so on Q and later the size comes from a descriptor
        // opened through the content resolver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            size = getFileSize(Uri.parse(path));
        }else {
            File f = new File(path);
            size = f.length();
        }

        // The name extra carries no extension; ".pdf" is added only for display.
        binding.txtName.setText(name + ".pdf");
        binding.txtSize.setText(AppCOnstants.getSize(size));
        // The date shown is the current time, not a timestamp read from the file.
        binding.txtDate.setText(AppCOnstants.getFormattedDate(System.currentTimeMillis(), "dd MMM yyyy"));

        showPreview();
        clicks();

    }

    /** The generic PDF icon, in place of a rendered first page. */
    private void showPdfIcon() {
        binding.img.setPadding(20, 20, 20, 20);
        Glide.with(this).load(R.drawable.pdf_view).into(binding.img);
    }

    private void showPreview() {
        // Rendering runs on the main thread within this one call, so the bar is shown and hidden
        // before the next frame is drawn.
        binding.progressBar.setVisibility(View.VISIBLE);

        if (passwordProtect) {
            showPdfIcon();
        } else {
            try {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    pdfRenderer = new PdfRenderer(getContentResolver().openFileDescriptor(Uri.parse(path), "rw"));
                } else {
                    File file = new File(path);
                    ParcelFileDescriptor parcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                    pdfRenderer = new PdfRenderer(parcelFileDescriptor);
                }

                PdfRenderer.Page page = pdfRenderer.openPage(0);
                // The bitmap matches the page size in points; an A4 page of 595 by 842 gives 595 ×
                // 842 × 4 bytes (ARGB_8888), about 2 MB.
                bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                // With a null clip and a null transform, the whole page is scaled to fill the
                // bitmap.
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // Closing the renderer also closes the file descriptor it was given.
                page.close();
                pdfRenderer.close();

                if (bitmap != null) {
                    Glide.with(this).load(bitmap).into(binding.img);
                } else {
                    showPdfIcon();
                }

            } catch (IOException e) {
                e.printStackTrace();
                // Any I/O failure while opening or rendering falls back to the icon, so the screen
                // still shows something.
                showPdfIcon();
            }
        }

        binding.progressBar.setVisibility(View.GONE);
    }

    private void clicks() {
        binding.good.setOnClickListener(this);
        binding.notGood.setOnClickListener(this);
        binding.linShare.setOnClickListener(this);
        binding.linWhatsapp.setOnClickListener(this);
        binding.linGmail.setOnClickListener(this);
        binding.cardView.setOnClickListener(this);
        binding.imgClose.setOnClickListener(this);
    }

    /**
     * Walks the view tree depth-first, so every nested child is enabled or disabled along with its
     * container.
     */
    private void setViewInteract(final View view, final boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            for (int idx = 0; idx < ((ViewGroup) view).getChildCount(); idx++)
                setViewInteract(((ViewGroup) view).getChildAt(idx), enabled);
        }
    }

    private void showProgressBar() {
        // Disabling the whole container blocks further taps while a share copy is running.
        setViewInteract(binding.rlContainer, false);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        setViewInteract(binding.rlContainer, true);
        binding.progressBar.setVisibility(View.GONE);
    }

    private void setToolBar() {
        setSupportActionBar(binding.toolbar);
    }

    @Override
    public void onClick(View v) {
        // Each rating branch sets flag before calling showRateDialog, because that method reads
        // flag to choose its branch.
        switch (v.getId()) {
            case R.id.good:
                flag = "great";
                showRateDialog();
                break;
            case R.id.notGood:
                flag = "bad";
                showRateDialog();
                break;
            case R.id.linShare:
                // An empty package name leaves the intent unrestricted, so the chooser lists every
                // app that accepts a PDF.
                shareFileNew("");
                break;
            case R.id.linWhatsapp:
                shareFileNew(whaPackage);
                break;
            case R.id.linGmail:
                shareFileNew(gmailPackage);
                break;
            case R.id.cardView:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    openFileAbove29(Uri.parse(path));
                } else {
                    openFile(path);
                }
                break;
            case R.id.imgClose:
                onBackPressed();
                break;

        }
    }

    /**
     * Any value other than "bad", in any letter case, is treated as positive feedback, including
     * this initial "Great".
     */
    String flag = "Great";
    String whaPackage = "com.whatsapp";
    String gmailPackage = "com.google.android.gm";

    public void showRateDialog() {
        // Positive feedback opens Constant's dialog; "bad" only shows a toast, and both branches
        // then set Splash_Activity.isRateFlag.
        if (!flag.equalsIgnoreCase("bad")) {
            Constant.showDialogAction(this, false);
        } else {
            Toast.makeText(this, "Thanks for your feedback.", Toast.LENGTH_SHORT).show();
        }
        Splash_Activity.isRateFlag = true;
    }

    /**
     * Returns 0 when the descriptor cannot be opened; the try-with-resources closes the descriptor
     * once its stat size has been read.
     */
    private long getFileSize(Uri fileUri) {
        long result = 0;
        try (ParcelFileDescriptor descriptor = getContentResolver().openFileDescriptor(fileUri, "r")) {
            result = descriptor.getStatSize();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Shares the PDF in place, without the copy into internal storage that shareFileNew makes.
     */
    private void shareFile(String packageName) {
        try {
            Intent shareIntent = new Intent();
            if (!packageName.isEmpty()) {
                shareIntent.setPackage(packageName);
            }
            shareIntent.setAction(Intent.ACTION_SEND);
            // The read grant lets the receiving app open a Uri it could not otherwise access.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType("application/pdf");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
            } else {
                String authority = "com.ralvilia.imagetopdf.converter.easyphotopicker.fileprovider";
                File file = new File(path);
                Uri uri = FileProvider.getUriForFile(this, authority, file);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            }
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_image)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Copies the PDF to internal storage in the background, then shares the copy
    private void shareFileNew(String packageName) {
        // The UI is disabled here and re-enabled in both the success and the error callbacks, so
        // it cannot stay locked.
        showProgressBar();
        disposable.add(Observable.fromCallable(() -> {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                uri = Uri.parse(path);
            } else {
                String authority = "com.ralvilia.imagetopdf.converter.easyphotopicker.fileprovider";
                File file = new File(path);
                uri = FileProvider.getUriForFile(this, authority, file);
            }

            // The copy is named "temp"; a null result is mapped to an empty string because RxJava
            // 2 does not allow a callable to emit null.
            String cacheFilePath = Constant.copyFileToInternalStorage(this, uri, "temp");
            return cacheFilePath != null ? cacheFilePath : "";
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((cacheFile) -> {
                    hideProgressBar();
                    try {
                        // An empty path means the copy failed; the callback then does nothing and
                        // shows no message.
                        if (!cacheFile.isEmpty()) {
                            Intent shareIntent = new Intent();
                            if (!packageName.isEmpty()) {
                                shareIntent.setPackage(packageName);
                            }
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            shareIntent.setType("application/pdf");
                            String authority = "com.ralvilia.imagetopdf.converter.easyphotopicker.fileprovider";
                            // The copy is exposed through the same FileProvider authority used
                            // elsewhere in this class, so the grant covers the cached file.
                            Uri uri = FileProvider.getUriForFile(FinalActivity.this,
                                    authority,
                                    new File(cacheFile));
                            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_image)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, throwable -> {
                    // On failure the progress bar is hidden and the UI re-enabled, but the user
                    // sees no error.
                    hideProgressBar();
                    throwable.printStackTrace();
                }));
    }

    @Override
    protected void onDestroy() {
        // clear disposes any pending copy, so its main-thread callbacks never run after
        // destruction, and the container can still accept new subscriptions.
        disposable.clear();
        super.onDestroy();
    }

    public void openFileAbove29(Uri file_path) {
        Intent shareIntent = new Intent(Intent.ACTION_VIEW);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra("android.content.extra.SHOW_ADVANCED", true);
        shareIntent.setDataAndType(file_path, "application/pdf");
        // Wrapping in a chooser lets the user pick a viewer each time; if none is found, the
        // exception is only printed.
        Intent intent = Intent.createChooser(shareIntent, "Open File");

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void openFile(String filename) {
        File file = new File(filename);
        Intent target = new Intent(Intent.ACTION_VIEW);
        // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
        target.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String authority = "com.ralvilia.imagetopdf.converter.easyphotopicker.fileprovider";
        target.setDataAndType(FileProvider.getUriForFile(this, authority, file), "application/pdf");
        Intent intent = Intent.createChooser(target, "Open File");


        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app can open the PDF file
            CustomSnackBar("No app to read PDF File");
        }
    }

    public void CustomSnackBar(String message) {
        try {
            // Any failure to build or show the snackbar is printed rather than thrown.
            Snackbar.make(binding.rlContainer, message, Snackbar.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP closes any activities stacked above an existing FirstScreenActivity, and
        // finish then removes this screen too.
        startActivity(new Intent(this, FirstScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
