/*
 * Lets the user draw or erase over the bitmap held in Constant.bitmapModel with the PhotoEditor
 * library, then stores the result in place of it. onCreate sets up the toolbar, the click
 * handlers, the editor with its brush and eraser seek bars, and a horizontal colour list whose
 * taps come back through clickFilter. On Done, an edited canvas is rendered with saveAsBitmap,
 * scaled back to the source bitmap's size, written as a JPEG and put into Constant.bitmapModel,
 * and the activity returns RESULT_OK. The fields brush, eraser and isDraw are shared by the seek
 * bars, the size label, the mode buttons and clickFilter.
 */
package com.ralvilia.imagetopdf.converter.views;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralvilia.imagetopdf.converter.R;
import com.ralvilia.imagetopdf.converter.adapters.ColorAdapter;
import com.ralvilia.imagetopdf.converter.databinding.ActivityPaintBinding;
import com.ralvilia.imagetopdf.converter.helpers.AppCOnstants;
import com.ralvilia.imagetopdf.converter.helpers.Constant;
import com.ralvilia.imagetopdf.converter.helpers.FileSaveHelper;
import com.ralvilia.imagetopdf.converter.helpers.FilterClick;
import com.ralvilia.imagetopdf.converter.models.BitmapModel;
import com.ralvilia.imagetopdf.converter.models.ColorModel;

import io.reactivex.disposables.CompositeDisposable;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.OnSaveBitmap;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.SaveSettings;
import ja.burhanrashid52.photoeditor.ViewType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class PaintActivity extends AppCompatActivity implements View.OnClickListener, OnPhotoEditorListener, FilterClick {

    /**
     * Boolean intent extra for the editor's pinch-to-scale text option; when the extra is absent,
     * initEditor uses true.
     */
    public static final String PINCH_TEXT_SCALABLE_INTENT_KEY = "PINCH_TEXT_SCALABLE";
    ActivityPaintBinding binding;
    List<ColorModel> colorList;
    PhotoEditor mPhotoEditor;
    ColorAdapter adapter;
    String imageName;
    FileSaveHelper mSaveFileHelper;
    CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(PaintActivity.this, R.layout.activity_paint);
        mSaveFileHelper = new FileSaveHelper(PaintActivity.this);

        setToolBar();
        init();


    }

    private void setToolBar() {
        setSupportActionBar(binding.toolbar);
        binding.imgBack.setOnClickListener(this);
    }


    private void init() {
        colorList = new ArrayList<>();
        clicks();
        initEditor();
        setColorAdapter();

    }

    /**
     * Enables or disables the view and, recursively, every descendant when it is a ViewGroup, so a
     * whole container can be locked with one call.
     */
    private void setViewInteract(View view, boolean status) {
        view.setEnabled(status);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setViewInteract(((ViewGroup) view).getChildAt(i), status);
            }
        }
    }

    /**
     * Locks all of rlContainer while the progress bar is visible; hideProgressBar unlocks it
     * again.
     */
    private void showProgressBar() {
        setViewInteract(binding.rlContainer, false);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        setViewInteract(binding.rlContainer, true);
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * True in draw mode and false in eraser mode; clickFilter reads it to return to the eraser
     * after a colour tap.
     */
    boolean isDraw = true;

    private void clicks() {
        binding.imgDraw.setOnClickListener(this);
        binding.imgEraser.setOnClickListener(this);
        binding.imgUndo.setOnClickListener(this);
        binding.imgRedo.setOnClickListener(this);
        binding.btnDone.setOnClickListener(this);
        binding.imgClosed.setOnClickListener(this);

    }

    /**
     * Starting sizes for the brush and the eraser, also used to place the seek bars and fill the
     * size label.
     */
    int brush = 10;
    int eraser = 10;

    private void initEditor() {
        Intent intent = getIntent();
        boolean pinchTextScalable = intent.getBooleanExtra(PINCH_TEXT_SCALABLE_INTENT_KEY, true);

        mPhotoEditor = new PhotoEditor.Builder(PaintActivity.this, binding.mEditor).setPinchTextScalable(pinchTextScalable).build();

        mPhotoEditor.setOnPhotoEditorListener(PaintActivity.this);

        mPhotoEditor.setBrushColor(getResources().getColor(R.color.white));
        mPhotoEditor.setBrushDrawingMode(true);


        // Constant.bitmapModel must already hold a bitmap before this activity starts, because it
        // becomes the canvas source here.
        binding.mEditor.getSource().setImageBitmap(Constant.bitmapModel.getBitmap());


        mPhotoEditor.setBrushSize(brush);
        binding.progressBrush.setProgress(brush);
        binding.progressErase.setProgress(eraser);
        mPhotoEditor.setBrushEraserSize(eraser);
        binding.txtProgress.setText("" + brush);
        binding.progressBrush.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

                // Only changes made by the user are applied, so the setProgress calls above do not
                // trigger a resize.
                if (b) {
                    mPhotoEditor.setBrushDrawingMode(true);
                    brush = seekBar.getProgress();
                    mPhotoEditor.setBrushSize(seekBar.getProgress());
                    binding.txtProgress.setText("" + brush);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.progressErase.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                if (b) {
                    eraser = seekBar.getProgress();
                    mPhotoEditor.setBrushEraserSize(seekBar.getProgress());
                    binding.txtProgress.setText("" + eraser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // When the user releases the eraser bar, drawing mode is turned off and the eraser
                // is activated again at the new size.
                mPhotoEditor.setBrushDrawingMode(false);
                mPhotoEditor.brushEraser();
            }
        });


    }

    /**
     * Reads the whole stream into memory, decodes only the bounds first (the result is not used),
     * then decodes with a fixed inSampleSize of 2, which halves each side: 4000x3000 becomes
     * 2000x1500. If reading throws, data stays an empty array and the decode gets no bytes.
     */
    public static Bitmap decodeSampledBitmapFromResource(
            InputStream inputStream) {

        //First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        byte[] data = new byte[0];
        try {
            data = readStream(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        BitmapFactory.decodeByteArray(data, 0, data.length, options);

        options.inSampleSize = 2;

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * Copies the stream in 1 KB chunks until read returns -1, then closes both streams; a read
     * error is thrown to the caller.
     */
    public static byte[] readStream(InputStream is) throws Exception {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buff = new byte[1024];
        int i;
        while ((i = is.read(buff, 0, buff.length)) != -1) {
            baos.write(buff, 0, i);
        }
        baos.close();
        is.close();
        return baos.toByteArray();
    }

    /**
     * Encodes at quality 100 and then re-encodes at 90, 80 and so on until the size in whole KB is
     * at most 500. For example, 1200 KB at 100 and 700 KB at 90 are too large, 450 KB at 80 stops
     * the loop. Integer division lets up to 513,023 bytes pass.
     */
    private Bitmap compressImage(Bitmap originalImage) {

        final int TARGET_SIZE_KB = 500;
        int quality = 90;

        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        // Compress the image
        originalImage.compress(Bitmap.CompressFormat.JPEG, 100, bos);


        while (bos.toByteArray().length / 1024 > TARGET_SIZE_KB) {
            bos.reset();
            originalImage.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            quality -= 10;
        }

        // Decode the compressed image from the ByteArrayOutputStream

        return BitmapFactory.decodeStream(new ByteArrayInputStream(bos.toByteArray()), null, null);
    }

    private void setColorAdapter() {
        colorList = AppCOnstants.getDefaultColors(PaintActivity.this);
        binding.recyclerColor.setLayoutManager(new LinearLayoutManager(PaintActivity.this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerColor.setHasFixedSize(true);
        // The activity is passed to the adapter as its FilterClick, so a colour tap calls
        // clickFilter with a position into colorList.
        adapter = new ColorAdapter(PaintActivity.this, colorList, PaintActivity.this);
        binding.recyclerColor.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
            case R.id.imgClosed:
                onBackPressed();
                break;
            case R.id.imgDraw:
                isDraw = true;
                mPhotoEditor.setBrushDrawingMode(true);
                binding.txtProgress.setText("" + brush);
                binding.progressBrush.setVisibility(View.VISIBLE);
                binding.progressErase.setVisibility(View.GONE);
                break;
            case R.id.imgEraser:
                isDraw = false;
                mPhotoEditor.brushEraser();
                binding.txtProgress.setText("" + eraser);
                binding.progressBrush.setVisibility(View.GONE);
                binding.progressErase.setVisibility(View.VISIBLE);
                break;
            case R.id.imgRedo:
                mPhotoEditor.redo();
                break;
            case R.id.imgUndo:
                mPhotoEditor.undo();
                break;
            case R.id.btnDone:
                // If nothing was drawn, the activity finishes without setting a result, so the
                // caller sees RESULT_CANCELED.
                if (!mPhotoEditor.isCacheEmpty()) {
                    saveImage();
                } else {
                    finish();
                }

                break;
        }
    }

    /**
     * The edited bitmap is taken only after FileSaveHelper reports success for the timestamped
     * .png name; the image that is kept is written by storeImage under its own .jpg name.
     */
    private void saveImage() {
        binding.progressBar.setVisibility(View.VISIBLE);
        String fileName = System.currentTimeMillis() + ".png";

        mSaveFileHelper.createFile(PaintActivity.this, fileName, (success, savedFilePath, imageUri, uri) -> {

            if (success) {
                SaveSettings saveSettings = new SaveSettings.Builder().setClearViewsEnabled(true).setTransparencyEnabled(true).build();

                mPhotoEditor.saveAsBitmap(saveSettings, new OnSaveBitmap() {
                    @Override
                    public void onBitmapReady(Bitmap saveBitmap) {

                        // The rendered bitmap takes the editor's size, so it is scaled back to the
                        // width and height of the source bitmap before it replaces it.
                        Bitmap resizedImage = getResizedBitmap(saveBitmap, Constant.bitmapModel.getBitmap().getWidth(), Constant.bitmapModel.getBitmap().getHeight());

                        Uri imageUri = storeImage(resizedImage);

                        // The resized bitmap fills both bitmap arguments, and the Uri points to
                        // the JPEG just written.
                        Constant.bitmapModel = new BitmapModel(resizedImage, resizedImage, imageUri);


                        binding.progressBar.setVisibility(View.GONE);
                        Intent i = new Intent();
                        i.putExtra("isCrop", true);
                        setResult(RESULT_OK, i);
                        finish();
                    }
                });


            } else {
                // If the file cannot be created, only the spinner is hidden and the user stays in
                // the editor.
                binding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Writes the bitmap as a JPEG at quality 100, named by the current time, into
     * AppCOnstants.getRootPath. Write errors are only logged, and the returned Uri is parsed from
     * the plain path, so it has no scheme.
     */
    private Uri storeImage(Bitmap image) {
        imageName = System.currentTimeMillis() + ".jpg";


        File dest = new File(AppCOnstants.getRootPath(PaintActivity.this), imageName);

        try {
            FileOutputStream out = new FileOutputStream(dest);
            image.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (FileNotFoundException e) {
            Log.d("TAG", "File not found: " + e.getMessage());
        } catch (IOException e) {
            Log.d("TAG", "Error accessing file: " + e.getMessage());
        }

        return Uri.parse(dest.toString());
    }

    /**
     * Rounds each side up to a multiple of 100, reduces them by their GCD to a ratio, and grows a
     * scale factor in steps of 0.2 until one side passes the container. Example: 1080x1920 rounds
     * to 1100x2000 with GCD 100 and ratio 11:20, and the loop stops just past a factor of 100. The
     * scaled bitmap is then a little larger than the canvas, so the centring offsets go slightly
     * negative.
     */
    Bitmap scaleDownLargeImageWithAspectRatio(Bitmap bitmap) {
        int imageHeight = (int) (Math.ceil(bitmap.getHeight() / 100.0) * 100);
        int imageWidth = (int) (Math.ceil(bitmap.getWidth() / 100.0) * 100);
        float scalingFactor = 0.0f;
        int containerHeight = 0, containerWidth = 0;
        int imageDimensionGCF = BigInteger.valueOf(imageHeight).gcd(BigInteger.valueOf(imageWidth)).intValue();
        int imageHeightRatio = imageHeight / imageDimensionGCF;
        int imageWidthRatio = imageWidth / imageDimensionGCF;
        Log.i("scaleDownLargeImageWIthAspectRatio", "Image Dimensions(W:H): " + imageWidth + ":" + imageHeight);
        Log.i("scaleDownLargeImageWIthAspectRatio", "Image AspectRatio(W:H): " + imageWidthRatio + ":" + imageHeightRatio);
        containerWidth = getWindowManager().getDefaultDisplay().getWidth();
        containerHeight = getWindowManager().getDefaultDisplay().getHeight();
        // The display size read just above is replaced, so the canvas takes the rounded image
        // size.
        containerWidth = imageWidth;
        containerHeight = imageHeight;
        Log.i("scaleDownLargeImageWIthAspectRatio", "Container dimensions(W:H): " + containerWidth + ":" + containerHeight);
        while (imageWidthRatio * scalingFactor <= containerWidth && imageHeightRatio * scalingFactor <= containerHeight) {
            scalingFactor += 0.2f;
        }
        int bestFitHeight = (int) (imageHeightRatio * scalingFactor);
        int bestFitWidth = (int) (imageWidthRatio * scalingFactor);
        Log.i("scaleDownLargeImageWIthAspectRatio", "bestFitScalingFactor: " + scalingFactor);
        Log.i("scaleDownLargeImageWIthAspectRatio", "bestFitOutPutDimesions(W:H): " + bestFitWidth + ":" + bestFitHeight);
        bitmap = Bitmap.createScaledBitmap(bitmap, bestFitWidth, bestFitHeight, true);
        int xMove = (containerWidth - bitmap.getWidth()) / 2;
        int yMove = (containerHeight - bitmap.getHeight()) / 2;
        Bitmap bm1 = Bitmap.createBitmap(containerWidth, containerHeight, Bitmap.Config.RGB_565);
        Canvas can = new Canvas(bm1);
        can.drawBitmap(bitmap, xMove, yMove, null);
        return bm1;
    }

    /**
     * Scales each axis by target divided by source; for example 540x960 to 1080x1920 uses 2.0 on
     * both axes, with filtering on.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();

        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(((float) newWidth / width), ((float) newHeight / height));

        // "RECREATE" THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

        return resizedBitmap;
    }


    @Override
    public void clickFilter(int position) {
        // The stored colour string is parsed with Color.parseColor, which throws on a string it
        // cannot read. In eraser mode, brushEraser is called again so erasing continues after the
        // colour is set.
        mPhotoEditor.setBrushColor(Color.parseColor(colorList.get(position).getColor()));
        if (!isDraw) {
            mPhotoEditor.brushEraser();
        }
    }

    /**
     * These editor callbacks are required by OnPhotoEditorListener and do nothing on this screen.
     */
    @Override
    public void onEditTextChangeListener(View rootView, String text, int colorCode) {

    }

    @Override
    public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {

    }

    @Override
    public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {

    }

    @Override
    public void onStartViewChangeListener(ViewType viewType) {

    }

    @Override
    public void onStopViewChangeListener(ViewType viewType) {

    }

    @Override
    public void onTouchSourceImage(MotionEvent event) {

    }
}
