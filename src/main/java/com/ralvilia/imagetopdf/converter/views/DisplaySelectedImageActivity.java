/*
 * Takes the images passed in the "images" extra, decodes each into a downsampled, EXIF-rotated
 * bitmap on an IO thread and shows them in a three-column grid where they can be dragged, deleted,
 * edited on FilterActivity or added to from GalleryActivity. All of these read and change one
 * ordered list, bitmapList. Pressing create opens a prompt whose choices land in the fields
 * quality, isGrayScale and pdfname. Constructing creatingPDF then writes one page per bitmap with
 * PdfBox behind a progress dialog that can be stopped through isCanceled, saving to MediaStore on
 * Android Q and above and to a directory path below that.
 */
package com.ralvilia.imagetopdf.converter.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.snackbar.Snackbar;
import com.ralvilia.imagetopdf.converter.R;
import com.ralvilia.imagetopdf.converter.adapters.ImageSamplesAdapter;
import com.ralvilia.imagetopdf.converter.adapters.ImagesAdapter;
import com.ralvilia.imagetopdf.converter.databinding.ActivityDisplaySelectedImageBinding;
import com.ralvilia.imagetopdf.converter.databinding.ProgressDialogLayoutBinding;
import com.ralvilia.imagetopdf.converter.databinding.StopProcessBinding;
import com.ralvilia.imagetopdf.converter.helpers.AdConstant;
import com.ralvilia.imagetopdf.converter.helpers.AppCOnstants;
import com.ralvilia.imagetopdf.converter.helpers.AppPref;
import com.ralvilia.imagetopdf.converter.helpers.BetterActivityResult;
import com.ralvilia.imagetopdf.converter.helpers.Constant;
import com.ralvilia.imagetopdf.converter.helpers.GridListener;
import com.ralvilia.imagetopdf.converter.helpers.SwipeAndDragGrid;
import com.ralvilia.imagetopdf.converter.helpers.adBackScreenListener;
import com.ralvilia.imagetopdf.converter.interfaces.OnStartDragListener;
import com.ralvilia.imagetopdf.converter.models.BitmapModel;
import com.ralvilia.imagetopdf.converter.models.ImagePickerModel;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Implements OnStartDragListener for the start of a drag and GridListener for the grid's move,
 * delete and edit calls.
 */
public class DisplaySelectedImageActivity extends AppCompatActivity implements OnStartDragListener, GridListener {

    /**
     * Builds a new bitmap of the same size and config and fills it pixel by pixel, keeping each
     * alpha and setting red, green and blue to one weighted luma value; the source is left
     * unchanged. Reading and writing one pixel at a time makes the cost grow with width times
     * height.
     */
    public static Bitmap grayScaleImage(Bitmap src) {
        int alpha, red, green, blue;
        int height = src.getHeight();
        int width = src.getWidth();
        Bitmap bmOut = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

        for (int x = 0; x < width; ++x) {
            for (int y = 0; y < height; ++y) {
                int pixel = src.getPixel(x, y);
                alpha = Color.alpha(pixel);
                red = Color.red(pixel);
                green = Color.green(pixel);
                blue = Color.blue(pixel);
                // The weights sum to 1, so gray stays within 0 to 255; for example red 200, green
                // 100, blue 50 gives 59.8 + 58.7 + 5.7 = 124.2, truncated to 124.
                int gray = (int) (red * 0.299 + green * 0.587 + blue * 0.114);
                bmOut.setPixel(x, y, Color.argb(alpha, gray, gray, gray));
            }
        }
        return bmOut;
    }

    /**
     * JPEG quality handed to JPEGFactory for every page; 0.9 is also what the "original" radio
     * sets, and the field keeps the last choice across prompts because only the radio listener
     * writes it.
     */
    float quality = 0.9f;
    int maxWidth = 550;
    int maxHeight = 850;
    Context context;
    ActivityDisplaySelectedImageBinding binding;
    ImageSamplesAdapter adapter;
    Bitmap bmp;
    Bitmap greyBmp;
    /**
     * The document being built; creatingPDF makes a new one for each write and closes it at the
     * end.
     */
    PDDocument pdfBox;
    String pdfname;
    /**
     * File path of the last PDF, used for saving and for FinalActivity only below Android Q.
     */
    String path;
    StandardProtectionPolicy spp;
    static ArrayList<String> imageuri;
    ArrayList<ImagePickerModel> imageList;
    /**
     * The ordered pages: the grid adapter is built on this same list, moves and deletes change it
     * in place, edits replace its content, and creatingPDF reads it by index, so its order is the
     * page order.
     */
    ArrayList<BitmapModel> bitmapList;
    creatingPDF creatingpdf;
    /**
     * Progress dialog of the running write; creatingPDF sets it, and it is dismissed on success,
     * on failure or when the write is stopped.
     */
    Dialog dialog;
    /**
     * Set by the stop dialog; the page loop tests it before each page, so the page in progress is
     * finished first.
     */
    private boolean isCanceled = false;
    Intent intent;
    ImagesAdapter imagesAdapter;
    /**
     * Stays null until the first write inflates the progress dialog, which is what setNativeLayout
     * tests before touching any ad view.
     */
    ProgressDialogLayoutBinding dialogLayoutBinding;
    /**
     * Holds the two image-load subscriptions; onDestroy clears it.
     */
    CompositeDisposable disposable = new CompositeDisposable();
    ArrayList<ImagePickerModel> imageModelArrayList;
    int selectedPos = 0;
    /**
     * MediaStore uri of the last PDF on Android Q and above, passed on to FinalActivity as a
     * string.
     */
    Uri uri;
    private Uri fileUri;
    FrameLayout frameLayout;
    Cursor myCursor;
    /**
     * Made as a field initializer so the launcher exists before the menu and edit handlers call
     * launch.
     */
    BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    /**
     * Whether pages are converted to gray; createPdf resets it to false on each prompt and only
     * the prompt's switch sets it.
     */
    boolean isGrayScale = false;
    int progress = 0;
    int increment = 0;
    boolean isFailed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come first because the banner, toolbar, create button and progress
        // bar all go through binding; stopDialog is created here once and refilled each time
        // openStopDialog runs. Any exception during setup is printed and the screen stays open as
        // far as it got.
        super.onCreate(savedInstanceState);
        try {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_display_selected_image);

            imageList = new ArrayList<>();
            bitmapList = new ArrayList<>();
            context = this;


            AdConstant.loadBanner(this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);
            refreshAd();

            stopDialog = new Dialog(this);

            Intent intent = getIntent();
            setToolBar();
            initFab();
            // Replaces the empty list made above with the list from the "images" extra; loadImages
            // reads this field and onCreateOptionsMenu tests its size.
            imageList = intent.getParcelableArrayListExtra("images");

            loadImages();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Blocks the grid and shows the spinner, then decodes every uri of imageList on the IO
     * scheduler and appends each result to bitmapList. Uris that fail to decode are skipped, so
     * bitmapList can be shorter than imageList. The adapter is created on the main thread only
     * after the whole loop ends, so the grid never reads the list while it is filling; the
     * returned false itself is not used.
     */
    private void loadImages() {
        showProgressBar();
        disposable.add(Observable.fromCallable(() -> {

                    for (int i = 0; i < imageList.size(); i++) {
                        Bitmap bitmap = decodeFile(imageList.get(i).getUri(), 0, 0);
                        if (bitmap != null) {
                            // The same decoded bitmap is passed as both bitmap arguments, together
                            // with its source uri.
                            bitmapList.add(new BitmapModel(bitmap, bitmap, imageList.get(i).getUri()));
                        }
                    }
                    return false;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    hideProgressBar();
                    setAdapter();
                }));
    }

    /**
     * Rotates the whole bitmap about its origin with a matrix into a new, filtered bitmap; for 90
     * or 270 degrees width and height swap, so 400x300 becomes 300x400.
     */
    public static Bitmap rotateImage(Bitmap src, float degree) {
        // create new matrix object
        Matrix matrix = new Matrix();
        // setup rotation degree
        matrix.postRotate(degree);
        // return new bitmap rotated using matrix
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Reads the EXIF orientation tag from the content uri and turns only the three pure rotations
     * into degrees, 90, 180 or 270; normal, mirrored and missing tags all give 0. If the stream
     * cannot be opened, the null stream goes into the second try, whose exception is caught, so
     * the result falls back to 0 as well.
     */
    private int getPhotoOrientation(Uri photo_path) {
        InputStream stream = null;
        int rotate = 0;
        try {
            stream = getContentResolver().openInputStream(photo_path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // try-with-resources closes the stream on every path; a null resource is simply not
        // closed.
        try (InputStream in = stream) {
            ExifInterface exif = new ExifInterface(in);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * Enables or disables the view and recurses into every descendant, so a whole layout tree is
     * switched with one call.
     */
    private void setViewInteract(final View view, final boolean enable) {
        view.setEnabled(enable);
        if (view instanceof ViewGroup) {
            for (int idx = 0; idx < ((ViewGroup) view).getChildCount(); idx++) {
                setViewInteract(((ViewGroup) view).getChildAt(idx), enable);
            }
        }
    }

    /**
     * Paired with hideProgressBar around each background decode so the images layout and all its
     * children ignore input while bitmapList is being filled.
     */
    private void showProgressBar() {
        setViewInteract(binding.displayIamges, false);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        setViewInteract(binding.displayIamges, true);
        binding.progressBar.setVisibility(View.GONE);
    }

    private void setToolBar() {
        setSupportActionBar(binding.toolbar);
        binding.titleText.setText("Edit Images");
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * Three columns with a fixed size. The SwipeAndDragGrid callback wraps the adapter, and the
     * same ItemTouchHelper is handed to the adapter and attached to the list, so drags and swipes
     * reach the adapter; the activity itself is passed to the adapter as its listener.
     */
    private void setAdapter() {
        binding.imagesSample1.setLayoutManager(new GridLayoutManager(this, 3));
        binding.imagesSample1.setHasFixedSize(true);
        imagesAdapter = new ImagesAdapter(this, bitmapList, this);
        SwipeAndDragGrid swipeAndDragHelper = new SwipeAndDragGrid(imagesAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(swipeAndDragHelper);
        imagesAdapter.setTouchHelper(touchHelper);
        binding.imagesSample1.setAdapter(imagesAdapter);
        touchHelper.attachToRecyclerView(binding.imagesSample1);

    }

    /**
     * The create button's only action is createPdf.
     */
    private void initFab() {
        binding.btnCreatePdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createPdf();
            }
        });
    }


    /**
     * Decodes in two passes: the first reads only the bounds and returns null when they are
     * unknown, the second decodes with a power-of-two sample size picked from the longer side over
     * 1024, then rotates by the EXIF angle. The stream is reopened between passes because the
     * first one has been read and closed.
     */
    public Bitmap getThumbnail(Uri uri, Context context) throws FileNotFoundException, IOException {
        InputStream input = context.getContentResolver().openInputStream(uri);
        int rotate = getPhotoOrientation(uri);
        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither = true;//optional
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        if ((onlyBoundsOptions.outWidth == -1) || (onlyBoundsOptions.outHeight == -1)) {
            return null;
        }
        int originalSize = (onlyBoundsOptions.outHeight > onlyBoundsOptions.outWidth) ? onlyBoundsOptions.outHeight
                : onlyBoundsOptions.outWidth;
        // originalSize / 1024 is integer division, so the fraction is dropped before the value
        // becomes a double: 2047 gives 1, 3000 gives 2 and 4100 gives 4.
        double ratio = (originalSize > 1024) ? (originalSize / 1024) : 1.0;
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inSampleSize = getPowerOfTwoForSampleRatio(ratio);
        bitmapOptions.inDither = true;//optional
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        input = context.getContentResolver().openInputStream(uri);
        Bitmap bitmaps = BitmapFactory.decodeStream(input, null, bitmapOptions);

        input.close();
        bitmaps = Bitmap.createBitmap(bitmaps, 0, 0, bitmaps.getWidth(), bitmaps.getHeight(), matrix, true);
        return bitmaps;
    }

    /**
     * Floors the ratio and keeps its highest set bit, the largest power of two not above it; 6.0
     * gives 4, 2.0 gives 2, and anything below 1 gives 0, which is turned into 1 so no sampling is
     * asked for.
     */
    private static int getPowerOfTwoForSampleRatio(double ratio) {
        int k = Integer.highestOneBit((int) Math.floor(ratio));
        if (k == 0) return 1;
        else return k;
    }

    /**
     * Reads the bounds through a file descriptor, picks a power-of-two sample size, decodes with
     * it and rotates by the EXIF angle from getPhotoOrientation. Any failure, including a decode
     * that yields no bitmap, is printed and returns null, which both loaders treat as skipping
     * that image.
     */
    private Bitmap decodeFile(Uri uri, int WIDTH, int HEIGHT) {
        try {
            final int IMAGE_MAX_SIZE = 1024;
            BitmapFactory.Options o = new BitmapFactory.Options();

            o.inJustDecodeBounds = true;

            ParcelFileDescriptor parcelFileDescriptor =
                    context.getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, o);
            int size = 1;
            int width = o.outWidth;
            int height = o.outHeight;

            // halve the sample size while both sides stay at or above the limit
            while (true) {
                // Halving goes on only while both halves stay at least 1024: 4000x3000 halves once
                // to 2000x1500 with size 2 and stops since 1000x750 is too small, 3000x2000 keeps
                // size 1, and a narrow 8000x1500 is never halved because 750 falls below the
                // limit.
                if (width / 2 >= IMAGE_MAX_SIZE && height / 2 >= IMAGE_MAX_SIZE) {
                    width /= 2;
                    height /= 2;
                    size *= 2;
                } else
                    break;
            }

            // A fresh Options without inJustDecodeBounds, so this second decode asks for pixels,
            // reading the same descriptor again.
            BitmapFactory.Options o1 = new BitmapFactory.Options();
            o1.inSampleSize = size;
            Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, o1);
            // Closed before the EXIF read, which opens its own stream on the uri.
            parcelFileDescriptor.close();
            int rotateImage = getPhotoOrientation(uri);
            Matrix matrix = new Matrix();
            matrix.postRotate(rotateImage);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            return bitmap;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * With no bitmaps only a toast appears. Otherwise it builds the name prompt: a password switch
     * that shows the password row, an eye icon toggling the password between masked and plain, a
     * quality radio group, a grayscale switch, and OK and cancel buttons. OK checks the name, then
     * the password when the switch is on, then whether the name is taken, and only when all pass
     * dismisses the prompt and constructs creatingPDF, which starts writing at once.
     */
    void createPdf() {
        if (bitmapList.size() > 0) {
            Dialog dialog = new Dialog(DisplaySelectedImageActivity.this);
            dialog.setContentView(R.layout.pdf_name_prompt_menu);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();

            EditText editText = dialog.findViewById(R.id.inputpdfname);
            EditText password = dialog.findViewById(R.id.password);
            LinearLayout passwordView = dialog.findViewById(R.id.passwordView);
            // A one-element array so the anonymous listener can flip the flag; true means the
            // password is masked.
            final boolean[] passOff = {true};
            ImageView eyeOnOff = dialog.findViewById(R.id.eyeOnOff);
            // Reset on every prompt so a grayscale choice from an earlier prompt does not carry
            // over unless the switch is changed again.
            isGrayScale = false;
            eyeOnOff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (!passOff[0]) {
                        passOff[0] = true;
                        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    } else {
                        password.setInputType(InputType.TYPE_CLASS_TEXT);
                        passOff[0] = false;
                    }
                    eyeOnOff.setImageResource(passOff[0] ? R.drawable.password_off : R.drawable.password_on);

                    // Puts the cursor back at the end after the input type changes, so typing
                    // keeps appending to the text.
                    password.setSelection(password.getText().length());


                }
            });

            SwitchCompat switchcompat = dialog.findViewById(R.id.passwordPdf);
            switchcompat.setChecked(false);
            // The switch starts off, so the password row starts hidden.
            passwordView.setVisibility(switchcompat.isChecked() ? View.VISIBLE : View.GONE);

            switchcompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    passwordView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }
            });
            SwitchCompat grayScale = dialog.findViewById(R.id.apply_checkbox);
            RelativeRadioGroup rdGroup = dialog.findViewById(R.id.rd1);
            RadioButton radioButtonLow = dialog.findViewById(R.id.rdLow);
            RadioButton radioButtonHigh = dialog.findViewById(R.id.rdHigh);
            RadioButton radioButtonMedium = dialog.findViewById(R.id.rdMedium);
            RadioButton radioButtonOriginal = dialog.findViewById(R.id.rdOriginal);
            // quality moves only when the selection changes; with no selection it keeps the last
            // value, 0.9 on the first prompt.
            rdGroup.setOnCheckedChangeListener(new RelativeRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RelativeRadioGroup radioGroup, int i) {
                    if (radioButtonLow.isChecked()) {
                        quality = 0.65f;
                    } else if (radioButtonHigh.isChecked()) {
                        quality = 0.85f;
                    } else if (radioButtonMedium.isChecked()) {
                        quality = 0.75f;
                    } else if (radioButtonOriginal.isChecked()) {
                        quality = 0.9f;

                    }

                }
            });

            grayScale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        isGrayScale = true;
                    } else {
                        isGrayScale = false;
                    }
                }
            });
            CardView cardView = dialog.findViewById(R.id.ok);
            ImageView cancel = dialog.findViewById(R.id.cancel);
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    pdfname = editText.getText().toString().trim();
                    // The name is trimmed first, so a name of only spaces counts as blank.
                    if (pdfname.equals("")) {
                        CustomSnackBar("Name cannot be blank");
                    } else {
                        if (switchcompat.isChecked()) {
                            if (password.getText().toString().trim().isEmpty()) {
                                CustomSnackBar("Password cannot be blank");
                            } else {
                                // This File is tested only below Android Q; from Q on,
                                // isFileExists asks MediaStore for the same file name instead.
                                File file = new File(AppCOnstants.getDirectoryPath() + "/" + pdfname + ".pdf");
                                imagesAdapter.notifyDataSetChanged();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    if (!isFileExists(pdfname + ".pdf")) {
                                        dialog.dismiss();
                                        // Building creatingPDF is what starts the progress dialog
                                        // and the background write; the password is passed as
                                        // typed, without trimming.
                                        creatingpdf = new creatingPDF(switchcompat.isChecked(), password.getText().toString());
                                    } else {
                                        Toast.makeText(context, "File name ALready Available", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    if (!file.exists()) {
                                        dialog.dismiss();
                                        creatingpdf = new creatingPDF(switchcompat.isChecked(), password.getText().toString());
                                    } else {
                                        CustomSnackBar("File name already exists");
                                    }
                                }
                            }
                        } else {
                            // Same name checks without a password; the password field's text is
                            // still passed, but creatingPDF uses it only when checked is true.
                            File file = new File(AppCOnstants.getDirectoryPath() + "/" + pdfname + ".pdf");
                            imagesAdapter.notifyDataSetChanged();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                if (!isFileExists(pdfname + ".pdf")) {
                                    dialog.dismiss();
                                    creatingpdf = new creatingPDF(switchcompat.isChecked(), password.getText().toString());
                                } else {
                                    Toast.makeText(context, "File name ALready Available", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                if (!file.exists()) {
                                    dialog.dismiss();
                                    creatingpdf = new creatingPDF(switchcompat.isChecked(), password.getText().toString());
                                } else {
                                    CustomSnackBar("File name already exists");
                                }
                            }
                        }

                    }
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();


        } else {
            Toast.makeText(context, "Please select atleast one image", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Queries MediaStore's external files for a row whose display name equals name exactly and
     * whose relative path contains the folder creatingPDF passes to savePDF28Above. A null cursor
     * counts as no match, and the cursor is closed by try-with-resources.
     */
    private boolean isFileExists(String name) {

        Uri external = MediaStore.Files.getContentUri("external");

        // The leading and trailing % let the LIKE match "Download/ImageToPdf/" anywhere in
        // relative_path.
        String downloads = "%" + Environment.DIRECTORY_DOWNLOADS + File.separator + "ImageToPdf/%";

        String[] selectionArgs = new String[]{
                downloads,
                name
        };
        final String filter = "relative_path like ? and _display_name = ?";

        String[] projection = new String[]{
                "_id",
                "_display_name"
        };

        try (Cursor cursor = this.getContentResolver().query(
                external,
                projection,
                filter,
                selectionArgs,
                null
        )) {
            return cursor != null && cursor.getCount() > 0;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.create_pdf, menu);
        // The add item is shown only when the screen started with at least one image.
        if (imageList.size() > 0) {
            menu.findItem(R.id.action_add).setVisible(true);
        } else {
            menu.findItem(R.id.action_add).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The add item opens GalleryActivity flagged with isFromDisplay; the returned "imageList"
        // extra is appended to imageList and decoded by loadAddedImages. A result without data
        // changes nothing.
        int id = item.getItemId();
        if (id == R.id.action_add) {
            Intent intent = new Intent(this, GalleryActivity.class);
            intent.putExtra("isFromDisplay", true);
            activityLauncher.launch(intent, result -> {
                Intent data = result.getData();
                if (data != null) {
                    imageModelArrayList = data.getParcelableArrayListExtra("imageList");
                    imageList.addAll(imageModelArrayList);
                    loadAddedImages();
                }
            });
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Decodes only the newly returned images in imageModelArrayList, the field the add result has
     * just set, skipping any that fail, and refreshes the whole grid when done since the new items
     * go to the end.
     */
    private void loadAddedImages() {
        showProgressBar();
        disposable.add(Observable.fromCallable(() -> {
            // Decoded into a list of their own, which joins bitmapList on the main thread, where
            // the grid reads it.
            ArrayList<BitmapModel> added = new ArrayList<>();
            for (int i = 0; i < imageModelArrayList.size(); i++) {
                Bitmap bitmap = decodeFile(imageModelArrayList.get(i).getUri(), 0, 0);
                if (bitmap != null) {
                    added.add(new BitmapModel(bitmap, bitmap, imageModelArrayList.get(i).getUri()));
                }

            }
            return added;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(added -> {
                    hideProgressBar();
                    bitmapList.addAll(added);
                    Log.e("TAG", "loadAddedImages: " + bitmapList.size());
                    imagesAdapter.notifyDataSetChanged();
                }));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed already sets the result and finishes the screen before the super call
        // returns.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // Reuses the intent this screen was started with, so its extras go back to the caller
        // along with "data" set to true and RESULT_OK.
        Intent returnIntent = getIntent();
        returnIntent.putExtra("data", true);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    public void CustomSnackBar(String msg) {
        try {
            // Anchored to the images layout; any failure in making or showing it is printed, not
            // thrown.
            Snackbar snackBar = Snackbar.make(binding.displayIamges, msg, Snackbar.LENGTH_SHORT);
            snackBar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ItemTouchHelper mItemTouchHelper;

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Hands the holder to mItemTouchHelper to start a drag.
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // Moves by adjacent swaps so the items between shift by one, which is what notifyItemMoved
        // describes: moving 0 to 3 swaps 0-1, 1-2 and 2-3, leaving the old item 0 at 3 and the old
        // items 1 to 3 at 0 to 2; moving 3 to 0 runs the same way backwards.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(bitmapList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(bitmapList, i, i - 1);
            }
        }
        imagesAdapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemDeleted(int pos) {
        // Removes from the list first, then reports the same position to the adapter, keeping list
        // and grid in step.
        bitmapList.remove(pos);
        imagesAdapter.notifyItemRemoved(pos);
    }

    @Override
    public void onImageEdit(int pos) {
        // Copies bitmapList into both shared lists in Constant; addAll copies references, so both
        // start with the same models. FilterActivity gets the position in "pos". Only a RESULT_OK
        // with data replaces bitmapList, from bitmapModelList when "isChange" is true and from
        // sampleBitmapModelList otherwise; any other result leaves bitmapList as it was.
        selectedPos = pos;
        Constant.bitmapModelList.clear();
        Constant.bitmapModelList.addAll(bitmapList);
        Constant.sampleBitmapModelList.clear();
        Constant.sampleBitmapModelList.addAll(bitmapList);
        Intent intent = new Intent(this, FilterActivity.class);
        intent.putExtra("pos", pos);
        Log.e("TAG", "onImageEdit: + 1");
        activityLauncher.launch(intent, result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    if (data.getBooleanExtra("isChange", false)) {
                        bitmapList.clear();
                        bitmapList.addAll(Constant.bitmapModelList);
                    } else {
                        bitmapList.clear();
                        bitmapList.addAll(Constant.sampleBitmapModelList);
                    }
                    imagesAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    public File createImageFiles(Context context) {

        // Only builds a path in the cache directory named from the current time in milliseconds;
        // new File creates nothing on disk, and two calls in the same millisecond get the same
        // name.
        String imageFileName = "JPEG_" + System.currentTimeMillis() + ".jpg";
        File cacheDir = context.getCacheDir();
        return new File(cacheDir, imageFileName);
    }

    String mCurrentPhotoPath;


    /**
     * Does all its work from the constructor: it shows a full-screen, non-cancelable progress
     * dialog with a native ad slot and a close button, then runs the write on the IO scheduler and
     * handles the outcome on the main thread. It keeps its own CompositeDisposable, apart from the
     * activity's, so the clear in onDestroy does not reach this job. Page count, order, quality,
     * grayscale and file name come from the activity's fields as they are when each is read.
     */
    public class creatingPDF {
        ContentResolver resolver;
        boolean checked;
        CompositeDisposable disposable = new CompositeDisposable();
        int index;
        String passWordString;

        public creatingPDF(boolean checked, String passString) {
            this.checked = checked;
            this.passWordString = passString;
            try {
                // Up to and including Q, the target directory is made with mkdir, which creates
                // only the last level, so its parent must already exist.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    File directory = new File(AppCOnstants.getDirectoryPath());
                    if (!(directory.exists())) {
                        directory.mkdir();
                    }
                }
                dialogLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(DisplaySelectedImageActivity.this), R.layout.progress_dialog_layout, null, false);
                dialog = new Dialog(DisplaySelectedImageActivity.this, R.style.DialogTheme);
                dialog.setContentView(dialogLayoutBinding.getRoot());
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                }
                dialog.setCancelable(false);
                // The binding now exists, so an ad that loaded earlier is placed at once; one that
                // loads later is placed by refreshAd's callback, which calls setNativeLayout
                // again.
                setNativeLayout();
                dialog.show();
                dialogLayoutBinding.seekbar.setProgress(0);
                dialogLayoutBinding.seekbar.setMax(100);
                dialogLayoutBinding.progress.setText("0 %");
                dialogLayoutBinding.progressText.setText("Please Wait");
                dialogLayoutBinding.imgCLose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openStopDialog();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }


            disposable.add
                    (Observable.fromCallable(() -> {
                                // path is built on every version but used for saving and for
                                // FinalActivity only below Q.
                                path = AppCOnstants.getDirectoryPath() + File.separator + pdfname + ".pdf";
                                pdfBox = new PDDocument();
                                getSharedPreferences("MyPref", MODE_PRIVATE);
                                if (checked) {
                                    AccessPermission accessPermission = new AccessPermission();
                                    //set if need to restrict the printing of the pdf
                                    accessPermission.setCanPrint(false);
                                    // The same password serves as owner and user password, with
                                    // 128-bit keys and printing denied; the policy is applied with
                                    // protect just before saving.
                                    spp = new StandardProtectionPolicy(passWordString, passWordString, accessPermission);
                                    spp.setEncryptionKeyLength(128);
                                    spp.setPermissions(accessPermission);
                                }
                                PDPageContentStream pdPageContentStream = null;
                                boolean saved = false;
                                // index is a field of creatingPDF, so each page's UI lambda below
                                // copies it first. A null bitmap adds no page, and a stop ends the
                                // loop early while the pages written so far are still saved below.
                                for (index = 0; index < bitmapList.size() && !isCanceled; index++) {
                                    try {
                                        // A pause before every page: 800 ms without ad-free and
                                        // 400 ms with it, so 10 pages take at least 8 s or 4 s.
                                        if (!AppPref.getIsAdFree()) {
                                            Thread.sleep(800);
                                        } else {
                                            Thread.sleep(400);
                                        }

                                        Bitmap bitmap = bitmapList.get(index).getBitmap();
                                        if (bitmap != null) {
                                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                            // Gray mode works on a new copy; otherwise the grid's
                                            // own bitmap is drawn directly.
                                            if (isGrayScale) {
                                                greyBmp = grayScaleImage(bitmap);
                                            } else {
                                                greyBmp = bitmap;

                                            }
                                            // The page is sized in points equal to the bitmap's
                                            // pixels, so each pixel is one point: a 2000x1500
                                            // bitmap gives a page of about 27.8 by 20.8 inches at
                                            // 72 points per inch.
                                            PDRectangle pageSize = new PDRectangle(greyBmp.getWidth(), greyBmp
                                                    .getHeight());
                                            final PDPage page = new PDPage(pageSize);
                                            pdfBox.addPage(page);
                                            pdPageContentStream = new PDPageContentStream(pdfBox, page);
                                            // Drawn at the origin at full page size, compressed as
                                            // JPEG at the quality chosen in the prompt.
                                            pdPageContentStream.drawImage(JPEGFactory.createFromImage(pdfBox, greyBmp, quality), 0, 0,
                                                    greyBmp.getWidth(),
                                                    greyBmp.getHeight());
                                            pdPageContentStream.close();
                                            // Only the gray copy is recycled; the page's own
                                            // bitmap is still shown in the grid.
                                            if (null != greyBmp && greyBmp != bitmap) {
                                                greyBmp.recycle();
                                            }


                                            // A final copy of the loop index for the UI lambda,
                                            // which runs later while index keeps changing.
                                            int progressCount = index;
                                            DisplaySelectedImageActivity.this.runOnUiThread(() -> {
                                                // Progress is pages done over the list size,
                                                // truncated: with 3 pages it shows 33, 66, then 100.
                                                // Above 20 and below 80 it says processing, from 80
                                                // up it says almost done, and otherwise please wait;
                                                // a single page jumps straight to 100.
                                                int percent = (int) (((float) (progressCount + 1) / (bitmapList.size())) * 100);
                                                dialogLayoutBinding.seekbar.setProgress(percent);
                                                dialogLayoutBinding.progress.setText(percent + " %");
                                                if (percent > 20 && percent < 80) {
                                                    dialogLayoutBinding.progressText.setText("Processing pdf to images....");
                                                } else if (percent >= 80) {
                                                    dialogLayoutBinding.progressText.setText("Almost Done...");

                                                } else {
                                                    dialogLayoutBinding.progressText.setText("Please Wait...");
                                                }
                                            });

                                        }
                                    } catch (IOException e) {
                                        // A failing page is printed and the loop goes on with the
                                        // next bitmap, so one bad page does not stop the document.
                                        e.printStackTrace();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                try {
                                    if (pdPageContentStream != null)
                                        pdPageContentStream.close();

                                    // On Q and above the MediaStore entry is created first and the
                                    // document saved into a stream opened on its uri; below Q it
                                    // is saved to path and AppCOnstants.refreshFiles is given the
                                    // new file. Encryption is applied with protect before save in
                                    // both branches.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        uri = savePDF28Above(context, pdfname, Environment.DIRECTORY_DOWNLOADS + File.separator + "ImageToPdf");
                                        if (checked)
                                            pdfBox.protect(spp);

                                        pdfBox.save(getContentResolver().openOutputStream(uri, "rw"));
                                    } else {
                                        if (checked)
                                            pdfBox.protect(spp);
                                        pdfBox.save(path);
                                        AppCOnstants.refreshFiles(context, new File(path));

                                    }
                                    // Reached only when the save threw no IOException; an
                                    // IOException leaves saved false.
                                    saved = true;
                                } catch (IOException e) {
                                    e.printStackTrace();

                                } finally {
                                    try {

                                        // The document is closed whether the save worked or not.
                                        pdfBox.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                }
                                return saved;
                            }).
                            subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(saved -> {
                                // A failed save opens no result: the progress closes and the
                                // screen says so.
                                if (!saved) {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    CustomSnackBar("PDF could not be saved");
                                    return;
                                }
                                // Splash_Activity.isRated is set before FinalActivity is opened.
                                Splash_Activity.isRated = true;
                                // FinalActivity is opened from the BackScreen callback handed to
                                // FirstScreenActivity.BackPressedAd; it receives the uri string on
                                // Q and above or the file path below, the name and whether a
                                // password was set, and this screen then finishes.
                                FirstScreenActivity.BackPressedAd(DisplaySelectedImageActivity.this, new adBackScreenListener() {
                                    @Override
                                    public void BackScreen() {
                                        intent = new Intent(DisplaySelectedImageActivity.this, FinalActivity.class);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                            intent.putExtra("path", uri.toString());
                                        } else {
                                            intent.putExtra("path", path);
                                        }
                                        intent.putExtra("name", pdfname);
                                        intent.putExtra("password", checked);
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                        startActivity(intent);
                                        finish();
                                    }
                                });

                            }));


        }

    }

    /**
     * Made once in onCreate and given a fresh layout each time openStopDialog runs.
     */
    Dialog stopDialog;
    StopProcessBinding stopBinding;

    /**
     * Asks whether to stop the write. btnSave dismisses both dialogs, sets isCanceled and finishes
     * the activity; btnDiscard only closes the question, and writing goes on.
     */
    private void openStopDialog() {
        stopBinding = DataBindingUtil.inflate(LayoutInflater.from(DisplaySelectedImageActivity.this), R.layout.stop_process, null, false);
        stopDialog.setContentView(stopBinding.getRoot());
        stopDialog.setCancelable(true);
        stopDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        stopDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        stopDialog.show();
        stopBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopDialog.dismiss();
                dialog.dismiss();
                // The background loop reads this flag before its next page.
                isCanceled = true;
                finish();
            }
        });

        stopBinding.btnDiscard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopDialog.dismiss();
            }
        });
    }

    /**
     * Inserts a row into MediaStore's external files with the display name, the PDF mime type and
     * the relative path, then opens and closes an output stream on it to check that it can be
     * written. If the insert yields no uri or no stream comes back, any row made is deleted and an
     * IOException goes to the caller. The caller opens its own stream on the returned uri to save.
     */
    private Uri savePDF28Above(Context context,
                               final String fileName, String folderName)
            throws IOException {

        Uri pdfCollection;
        //Insert details of pdf in media
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "application/pdf");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, folderName);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = null;
        OutputStream stream = null;
        try {
            pdfCollection = MediaStore.Files.getContentUri("external");

            uri = resolver.insert(pdfCollection, values);
            Log.e("Custom11", "" + uri);
            if (uri == null) {
                throw new IOException("Failed to create new MediaStore record.");
            } else {
                stream = resolver.openOutputStream(uri);
                if (stream == null) {
                    throw new IOException("Failed to get output stream.");
                }
            }
        } catch (IOException e) {
            if (uri != null) {
                // Don't leave an orphan entry in the MediaStore
                resolver.delete(uri, null, null);
            }
            throw e;
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
        return uri;
    }

    /**
     * The one loaded ad; each newly loaded ad destroys the previous one, and onDestroy destroys
     * the last.
     */
    NativeAd nativeAd;

    /**
     * With ad-free on, no ad is requested and isNativeFailed is set so setNativeLayout hides the
     * ad card. Otherwise it loads one native ad with muted video and the ad choices icon at the
     * top right. A loaded ad is destroyed at once if the activity is already destroyed; otherwise
     * it replaces and destroys the previous one. Both a load and a failure call setNativeLayout,
     * which does nothing until the progress dialog exists.
     */
    public void refreshAd() {
        try {
            if (AppPref.getIsAdFree()) {
                isNativeFailed = true;
                return;
            }
            isNativeFailed = false;

            AdLoader.Builder builder = new AdLoader.Builder(this, AdConstant.NATIVE_ID);

            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd mNativeAd) {

                    if (isDestroyed()) {
                        mNativeAd.destroy();
                        return;
                    }
                    if (nativeAd != null) {
                        nativeAd.destroy();
                    }
                    nativeAd = mNativeAd;
                    setNativeLayout();
                }
            });


            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions).setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build();

            builder.withNativeAdOptions(adOptions);

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    Log.d("FailToLoad", "" + adError);
                    isNativeFailed = true;
                    setNativeLayout();
                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * True when no ad will come, either because of ad-free or after a failed load; setNativeLayout
     * then hides the ad card.
     */
    boolean isNativeFailed = false;

    /**
     * Does nothing until creatingPDF has inflated the progress dialog binding. With an ad it
     * inflates the medium layout, fills it, swaps it into the placeholder and hides the temporary
     * view; after a failed load it hides the card; while still loading it leaves the layout as it
     * is.
     */
    void setNativeLayout() {
        if (null != dialogLayoutBinding) {
            if (nativeAd != null) {
                try {
                    NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_admob_native_medium_new, null);

                    AdConstant.populateMedium(nativeAd, adView);

                    dialogLayoutBinding.flAdPlaceHolder.removeAllViews();
                    dialogLayoutBinding.flAdPlaceHolder.addView(adView);
                    dialogLayoutBinding.tempView.getRoot().setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (isNativeFailed) {
                dialogLayoutBinding.cardAdView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Releases the native ad held by this activity and drops the image loads still running.
     */
    @Override
    protected void onDestroy() {


        if (nativeAd != null) {
            nativeAd.destroy();
        }
        disposable.clear();

        super.onDestroy();
    }


}
