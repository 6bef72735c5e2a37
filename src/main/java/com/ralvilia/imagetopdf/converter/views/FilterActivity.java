/*
 * Shows a set of page images in a swipeable pager with a thumbnail strip, lets the user crop,
 * paint or filter the current page, and returns the result to the caller. On open, the shared
 * Constant.bitmapModelList is copied into a working list. A second set of models is built into
 * Constant.sampleBitmapModelList on an IO thread, and only after that are the pager and strip
 * created. The field position is shared by the pager, strip, counters and every edit action. Any
 * edit sets isChangesImages, and sendDataBack writes the working list back to the shared list only
 * when that flag is set.
 */
package com.ralvilia.imagetopdf.converter.views;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.ralvilia.imagetopdf.converter.R;
import com.ralvilia.imagetopdf.converter.adapters.AdapterFilter;
import com.ralvilia.imagetopdf.converter.adapters.FilterPagerAdapter;
import com.ralvilia.imagetopdf.converter.databinding.ActivityFilterBinding;
import com.ralvilia.imagetopdf.converter.databinding.DialogChangesBinding;
import com.ralvilia.imagetopdf.converter.helpers.AppCOnstants;
import com.ralvilia.imagetopdf.converter.helpers.BetterActivityResult;
import com.ralvilia.imagetopdf.converter.helpers.Constant;
import com.ralvilia.imagetopdf.converter.helpers.FilterClick;
import com.ralvilia.imagetopdf.converter.models.BitmapModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FilterActivity extends AppCompatActivity implements FilterClick, View.OnClickListener {
    /**
     * Set to true only after the paint screen returns an edit; being static, the value outlives
     * this activity instance.
     */
    public static boolean isFromPaint = false;
    ActivityFilterBinding binding;
    FilterPagerAdapter adapter;
    /**
     * Registered while the activity is being constructed, so it can launch the filter and paint
     * screens, each with its own result callback.
     */
    BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    /**
     * Index of the page being shown; it starts from the "pos" extra and is kept current by swipes,
     * thumbnail taps and the next/previous buttons.
     */
    int position;
    AdapterFilter adapterFilter;
    CompositeDisposable disposable = new CompositeDisposable();
    List<BitmapModel> imageModelList;
    DialogChangesBinding changesBinding;
    Dialog changesDialog;
    /**
     * Becomes true after any successful crop, paint or filter edit; it decides both whether the
     * save/discard dialog appears and what sendDataBack reports.
     */
    boolean isChangesImages = false;
    /**
     * Copy of the current page taken just before cropping or painting; the crop callback fills it
     * with the result and stores it back at position.
     */
    BitmapModel model;
    String destinationFileName;
    String imageName;
    private final ActivityResultLauncher<CropImageContractOptions> cropImage =
            registerForActivityResult(
                    new CropImageContract(),
                    new ActivityResultCallback<CropImageView.CropResult>() {
                        @Override
                        public void onActivityResult(CropImageView.CropResult result) {
                            // On success the cropped image becomes both the current and the
                            // original bitmap, so later filters start from the cropped image.
                            // uriToBitmap returns null on an IOException, and that value is stored
                            // as is.
                            if (result.isSuccessful()) {
                                isChangesImages = true;
                                Uri originalUri = result.getUriContent();
                                Bitmap originalBitmap = uriToBitmap(originalUri);
                                model.setBitmap(originalBitmap);
                                model.setOriginalBitmap(originalBitmap);
                                model.setUri(originalUri);
                                imageModelList.set(position, model);
                                // Both adapters hold the same list instance, so notifying them is
                                // enough to show the replaced entry.
                                adapter.notifyDataSetChanged();
                                adapterFilter.notifyItemChanged(position);

                            }
                            if (result.isSuccessful()) {
                                Uri uriContent = result.getUriContent();
                                String imageFile = result
                                        .getUriFilePath(FilterActivity.this, true);
                                Log.d("CropImage", "filepath" + imageFile);
                                Log.d("CropImage", "uri" + uriContent.toString());

                            }
                        }
                    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filter);
        // One dialog is created here and reused; openChangesDialog gives it a new content view
        // each time it opens.
        changesDialog = new Dialog(this);
        setToolBar();
        init();


    }

    private void setToolBar() {
        setSupportActionBar(binding.toolbar);
        binding.imgBack.setOnClickListener(this);
    }

    private void init() {
        // Defaults to 0 when the extra is absent; the value must be a valid index into the list
        // for the pager and the counter.
        position=getIntent().getIntExtra("pos",0);
        clicks();
        // The pager and strip adapters are only created when this copy finishes, so they stay null
        // until then; the progress bar disables the container meanwhile.
        copyPages();


    }

    private void copyPages() {
        imageModelList = new ArrayList<>();
        // addAll copies references only, so the working list shares its BitmapModel objects with
        // the shared list until entries are replaced.
        imageModelList.addAll(Constant.bitmapModelList);
        // The sample list is cleared first so that repeated opens do not append duplicates of
        // earlier pages.
        Constant.sampleBitmapModelList.clear();
        showProgressBar();
        disposable.add(Observable.fromCallable(() -> {
                    for (int i = 0; i < imageModelList.size(); i++) {
                        Constant.sampleBitmapModelList.add(new BitmapModel(imageModelList.get(i).getBitmap(), imageModelList.get(i).getOriginalBitmap(), imageModelList.get(i).getUri()));
                    }

                    // RxJava 2 does not allow a callable to emit null, so a throwaway non-null
                    // value is returned; the subscriber ignores it.
                    return false;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((aBoolean) -> {
                    hideProgressBar();
                    setUpViewPager();
                    setRecyclerView();
                    // The counter is split across two views; for example, index 2 of 5 pages reads
                    // "(3" and "/5)".
                    binding.txtSwipeSize.setText("(" + (position + 1));
                    binding.txtSize.setText("/" + imageModelList.size() + ")");
                }));

    }

    /**
     * Recurses through every child so that nested controls are disabled too, not just the
     * container.
     */
    private void setViewInteract(View view, boolean isEnabled) {
        view.setEnabled(isEnabled);
        if (view instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) view;
            for (int i = 0; i < vp.getChildCount(); i++) {
                setViewInteract(vp.getChildAt(i), isEnabled);
            }
        }
    }

    private void showProgressBar() {
        // Blocks taps on controls whose handlers need the adapters until the background copy is
        // done.
        setViewInteract(binding.rlContainer, false);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        setViewInteract(binding.rlContainer, true);
        binding.progressBar.setVisibility(View.GONE);
    }


    private void clicks() {
        binding.imgCrop.setOnClickListener(this);
        binding.imgEdit.setOnClickListener(this);
        binding.imgFilter.setOnClickListener(this);
        binding.btnDone.setOnClickListener(this);
        binding.imgNext.setOnClickListener(this);
        binding.imgPrevious.setOnClickListener(this);
        binding.imgClose.setOnClickListener(this);
    }

    private void setUpViewPager() {
        adapter = new FilterPagerAdapter(this, imageModelList);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(position);
        // onPageSelected keeps position, the strip highlight and the counter in step with whatever
        // moved the pager.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The parameter shadows the field, so the field is named through
                // FilterActivity.this.
                FilterActivity.this.position = position;
                adapterFilter.setPos(position);
                binding.txtSwipeSize.setText("(" + (FilterActivity.this.position + 1));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void setRecyclerView() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recycler.setHasFixedSize(true);
        // The strip gets the same list instance as the pager plus this activity as its
        // FilterClick, so a thumbnail tap calls clickFilter.
        adapterFilter = new AdapterFilter(this, imageModelList, this,position);
        binding.recycler.setAdapter(adapterFilter);
    }

    @Override
    public void clickFilter(int pos) {
        this.position = pos;
        binding.viewPager.setCurrentItem(pos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // One listener serves both the toolbar buttons and the save/discard buttons of the changes
        // dialog.
        switch (view.getId()) {
            case R.id.btnDiscard:
                // Clearing the flag makes sendDataBack report no change and leave the shared list
                // untouched. Save keeps the flag, so the edits are written back.
                isChangesImages = false;
                changesDialog.dismiss();
                sendDataBack();
                break;
            case R.id.btnDone:
                sendDataBack();
                break;
            case R.id.btnSave:
                changesDialog.dismiss();
                sendDataBack();
                break;
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.imgClose:
                onBackPressed();
                break;
            case R.id.imgCrop:
                // The page's current bitmap is used for both the bitmap and the original, so the
                // crop starts from what the user currently sees.
                model = new BitmapModel(imageModelList.get(position).getBitmap(), imageModelList.get(position).getBitmap(), imageModelList.get(position).getUri());
                openCropper();
                break;
            case R.id.imgEdit:
                model = new BitmapModel(imageModelList.get(position).getBitmap(), imageModelList.get(position).getBitmap(), imageModelList.get(position).getUri());
                // The paint screen receives its page through this static field, and reads its
                // result back from the same field.
                Constant.bitmapModel = new BitmapModel(imageModelList.get(position).getBitmap(), imageModelList.get(position).getBitmap(), imageModelList.get(position).getUri());
                openPaint();
                break;
            case R.id.imgFilter:
                openFilters();
                break;
            case R.id.imgNext:
                // The index is bounded by the adapter count; with 5 pages at index 4, next becomes
                // 5, which is not below 5, so nothing happens.
                int nextItem = binding.viewPager.getCurrentItem() + 1;
                if (nextItem < adapter.getCount()) {
                    binding.viewPager.setCurrentItem(nextItem);

                    adapterFilter.setPos(nextItem);

                }
                break;
            case R.id.imgPrevious:
                int previousItem = binding.viewPager.getCurrentItem() - 1;
                // Lower bound check; on the first page previous becomes -1 and the tap is ignored.
                if (previousItem >= 0) {
                    binding.viewPager.setCurrentItem(previousItem);
                    adapterFilter.setPos(previousItem);
                }
                break;


        }
    }

    /**
     * Always returns RESULT_OK on the caller's own intent, using the "isChange" extra to tell the
     * caller whether the shared list was replaced.
     */
    private void sendDataBack() {
        if (isChangesImages) {
            Constant.bitmapModelList.clear();
            Constant.bitmapModelList.addAll(imageModelList);
            Intent intent = getIntent();
            intent.putExtra("isChange", true);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Intent intent = getIntent();
            intent.putExtra("isChange", false);
            setResult(RESULT_OK, intent);
            finish();

        }
    }

    @Override
    public void onBackPressed() {
        // With unsaved changes, back only opens the dialog, whose buttons then finish through
        // sendDataBack. Without changes it finishes directly, and super.onBackPressed is never
        // called.
        if (isChangesImages) {
            if (!changesDialog.isShowing()) {
                openChangesDialog();
            }
        } else {
            sendDataBack();
        }
    }

    private void openChangesDialog() {
        // A fresh binding is inflated on each open, so the button listeners are attached again to
        // the new views.
        changesBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_changes, null, false);
        changesDialog.setContentView(changesBinding.getRoot());
        changesDialog.setCancelable(true);
        changesDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        changesDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        changesDialog.show();
        changesBinding.btnSave.setOnClickListener(this);
        changesBinding.btnDiscard.setOnClickListener(this);
    }

    private void openFilters() {
        // The filter screen reads the pages from the shared list, so the working list is published
        // there before launch.
        Constant.bitmapModelList.clear();
        Constant.bitmapModelList.addAll(imageModelList);
        Intent intent = new Intent(this, FilterImageActivity.class);
        intent.putExtra("pos", position);
        activityLauncher.launch(intent, result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                boolean isChange = data.getBooleanExtra("isChange", false);
                if (isChange) {
                    isChangesImages = true;
                    // The filter screen may return a different page; the default of 0 applies when
                    // the extra is missing.
                    position = data.getIntExtra("pos", 0);
                    // The working list is refilled from the shared list rather than replaced, so
                    // both adapters keep pointing at the same instance.
                    imageModelList.clear();
                    imageModelList.addAll(Constant.bitmapModelList);
                    adapter.notifyDataSetChanged();
                    adapterFilter.notifyDataSetChanged();
                    binding.viewPager.setCurrentItem(position);
                    binding.txtSwipeSize.setText("(" + (position + 1));
                }
            }
        });
    }

    private void openPaint() {
        Intent intent = new Intent(this, PaintActivity.class);
        activityLauncher.launch(intent, result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                // The paint screen signals an edit through the "isCrop" extra; the page is then
                // replaced with whatever Constant.bitmapModel holds on return.
                boolean isCrop = data.getBooleanExtra("isCrop", false);
                if (isCrop) {
                    isFromPaint = true;
                    isChangesImages = true;
                    imageModelList.set(position, Constant.bitmapModel);
                    adapterFilter.notifyItemChanged(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void openCropper() {
        destinationFileName = System.currentTimeMillis() + ".jpg";
        // The cropper takes an image URI, so the current bitmap is first written to a JPEG file
        // and its file URI is passed on.
        Uri uri = storeImage(model.getBitmap());

        // The aspect ratio is 1:1 but not fixed, so the crop window can take any shape.
        CropImageOptions cropOptions = new CropImageOptions();
        cropOptions.scaleType = CropImageView.ScaleType.FIT_CENTER;
        cropOptions.cropShape = CropImageView.CropShape.RECTANGLE;
        cropOptions.guidelines = CropImageView.Guidelines.ON_TOUCH;
        cropOptions.aspectRatioX = 1;
        cropOptions.aspectRatioY = 1;
        cropOptions.maxZoom = 4;
        cropOptions.autoZoomEnabled = true;
        cropOptions.multiTouchEnabled = true;
        cropOptions.centerMoveEnabled = true;
        cropOptions.showCropOverlay = true;
        cropOptions.allowFlipping = true;
        cropOptions.snapRadius = 3f;
        cropOptions.touchRadius = 48f;
        cropOptions.initialCropWindowPaddingRatio = .1f;
        cropOptions.borderLineThickness = 3f;
        cropOptions.borderLineColor = Color.argb(170, 255, 255, 255);
        cropOptions.borderCornerThickness = 2f;
        cropOptions.borderCornerOffset = 5f;
        cropOptions.borderCornerLength = 14f;
        cropOptions.borderCornerColor = Color.WHITE;
        cropOptions.guidelinesThickness = 1f;
        cropOptions.guidelinesColor = getResources().getColor(R.color.white, getTheme());
        cropOptions.backgroundColor = Color.argb(119, 0, 0, 0);
        cropOptions.minCropWindowWidth = 24;
        cropOptions.minCropWindowHeight = 24;
        cropOptions.minCropResultWidth = 20;
        cropOptions.minCropResultHeight = 20;
        cropOptions.maxCropResultWidth = 99999;
        cropOptions.maxCropResultHeight = 99999;
        cropOptions.activityTitle = "";
        cropOptions.activityMenuIconColor = 0;
        cropOptions.customOutputUri = null;
        cropOptions.outputCompressFormat = Bitmap.CompressFormat.JPEG;
        // Cropped output is JPEG at quality 90, while storeImage writes the cropper's input at
        // quality 100.
        cropOptions.outputCompressQuality = 90;
        cropOptions.outputRequestWidth = 0;
        cropOptions.outputRequestHeight = 0;
        cropOptions.outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE;
        cropOptions.initialCropWindowRectangle = null;
        cropOptions.initialRotation = 0;
        cropOptions.allowCounterRotation = false;
        cropOptions.flipHorizontally = false;
        cropOptions.flipVertically = false;
        cropOptions.cropMenuCropButtonTitle = null;
        cropOptions.cropMenuCropButtonIcon = 0;
        cropOptions.allowRotation = true;
        cropOptions.noOutputImage = false;
        cropOptions.fixAspectRatio = false;
        CropImageContractOptions options = new CropImageContractOptions(uri, cropOptions);
        // The result arrives in the cropImage callback above, which writes it into model at the
        // current position.
        cropImage.launch(options);
    }

    /**
     * Uses the current time in milliseconds as the file name inside AppCOnstants.getRootPath. If
     * writing fails, the error is only logged and the URI is returned anyway.
     */
    private Uri storeImage(Bitmap bitmap) {
        // Generate a unique image name
        imageName = System.currentTimeMillis() + ".jpg";

        // Create a file object to represent the image file
        File imageFile = new File(AppCOnstants.getRootPath(this), imageName);


        try {
            // Open a FileOutputStream to write the image file
            FileOutputStream fos = new FileOutputStream(imageFile);

            // Compress the bitmap and write it to the file output stream
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

            // Close the FileOutputStream
            fos.close();
        } catch (FileNotFoundException e) {
            Log.d("TAG", "File not found: " + e.getMessage());
        } catch (IOException e) {
            Log.d("TAG", "Error accessing file: " + e.getMessage());
        }

        // Create and return the URI of the saved image file
        return Uri.fromFile(imageFile);
    }

    @Override
    protected void onDestroy() {
        // Disposing the pending copy stops its subscriber from touching views after the activity
        // is gone.
        disposable.clear();
        super.onDestroy();
    }

    /**
     * Opens a read-only descriptor through the content resolver so that both content and file URIs
     * can be decoded. Returns null on an IOException, and decodeFileDescriptor itself returns null
     * for data it cannot decode.
     */
    private Bitmap uriToBitmap(Uri selectedFileUri) {
        try {
            ParcelFileDescriptor parcelFileDescriptor =
                    getContentResolver().openFileDescriptor(selectedFileUri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);

            parcelFileDescriptor.close();
            return image;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


}
