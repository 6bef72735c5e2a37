/*
 * Lets the user edit a working copy of the shared page list, one page at a time: rotate it, apply
 * a filter chosen from a horizontal strip, or adjust brightness, contrast and saturation in a
 * bottom sheet. The pager shows the working copy, and the field pos tracks the current page; the
 * pager listener updates it, and the rotate, adjust and filter handlers read it. Filters run on an
 * RxJava io thread and write their result on the main thread. Adjustments build a preview when a
 * slider is released and commit it on the sheet's Done. The Done button copies the working list
 * back to Constant.bitmapModelList and returns RESULT_OK.
 */
package com.ralvilia.imagetopdf.converter.views;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralvilia.imagetopdf.converter.R;
import com.ralvilia.imagetopdf.converter.adapters.FilterAdapter;
import com.ralvilia.imagetopdf.converter.adapters.FilterPagerAdapter;
import com.ralvilia.imagetopdf.converter.databinding.ActivityFilterImageBinding;
import com.ralvilia.imagetopdf.converter.databinding.DialogBrightnessBinding;
import com.ralvilia.imagetopdf.converter.helpers.AppCOnstants;
import com.ralvilia.imagetopdf.converter.helpers.Constant;
import com.ralvilia.imagetopdf.converter.helpers.FilterClick;
import com.ralvilia.imagetopdf.converter.models.BitmapModel;
import com.ralvilia.imagetopdf.converter.models.EnhanceModel;
import com.ralvilia.imagetopdf.converter.models.FilterModel;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubFilter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * The activity is the click listener for its own views and for the bottom sheet's views, and it is
 * the FilterClick callback for the filter strip, so all those events arrive here.
 */
public class FilterImageActivity extends AppCompatActivity implements View.OnClickListener, FilterClick {
    ActivityFilterImageBinding binding;
    List<BitmapModel> bitmapModelList;
    List<FilterModel> filterList;
    FilterPagerAdapter adapter;
    /**
     * Index of the current page in bitmapModelList; it starts from the "pos" intent extra and the
     * pager's onPageSelected keeps it current.
     */
    int pos = 0;
    EnhanceModel enhanceModel = new EnhanceModel();
    FilterAdapter filterAdapter;
    /**
     * Bitmap of the starting page, given to FilterAdapter when it is built; bitmaps of later pages
     * reach the adapter through setBitmap.
     */
    Bitmap setBitmapToAdapter;
    /**
     * Holds the filter subscriptions so onDestroy can dispose of any that are still pending.
     */
    CompositeDisposable disposable = new CompositeDisposable();
    BottomSheetDialog dialogBrightness;
    DialogBrightnessBinding brightnessBinding;
    /**
     * The three slider values are raw SeekBar progress values. They are kept across pages and
     * dialog openings and reset only by the sheet's Cancel button.
     */
    int contrast = 0;
    int brightness = 0;
    int saturation = 0;
    /**
     * Page model that the handlers act on. The pager, the rotate and adjust clicks and clickFilter
     * reassign it, and imgDone writes bmp into it.
     */
    BitmapModel model;
    Bitmap originalBitmap;
    /**
     * Adjusted preview built from the page's original bitmap; the sheet's Done commits it.
     */
    Bitmap bmp;
    /**
     * Filter input and output: clickFilter sets it to the original bitmap, applyFilterByType
     * replaces it on the io thread, and the subscriber stores it on the main thread.
     */
    Bitmap filterBitmap;
    /**
     * clickFilter removes the current gpuImageFilter instance before filtering, and the subscriber
     * adds the instance held when processing ends; types 0 and 2 replace that instance.
     */
    ArrayList<GPUImageFilter> gpuImageFilters = new ArrayList<>();
    GPUImageFilter gpuImageFilter = new GPUImageFilter();

    static {
        // The photo filter library's Filter.processFilter needs NativeImageProcessor loaded first;
        // loading in the static block does it once, when the class initialises.
        System.loadLibrary("NativeImageProcessor");
        System.loadLibrary("opencv_java4");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must exist before init and clicks, since both read views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filter_image);
        // One dialog instance is reused; openBottomSheetDialog gives it new content each time it
        // opens.
        dialogBrightness = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        init();
        clicks();
    }

    private void clicks() {
        binding.linLeft.setOnClickListener(this);
        binding.linRight.setOnClickListener(this);
        binding.linAdjust.setOnClickListener(this);
        binding.imgNext.setOnClickListener(this);
        binding.imgPrevious.setOnClickListener(this);
        binding.imgCloses.setOnClickListener(this);
        binding.btnDone.setOnClickListener(this);
    }

    private void init() {
        setToolBar();
        bitmapModelList = new ArrayList<>();
        filterList = new ArrayList<>();
        // This is a local copy of the shared pages, so edits stay here until Done writes them back.
        for (BitmapModel page : Constant.bitmapModelList) {
            bitmapModelList.add(new BitmapModel(page.getBitmap(), page.getOriginalBitmap(), page.getUri()));
        }
        filterList = enhanceModel.getFilterModels();
        // Must be read before setViewPager and setAdapter, which both use pos to pick the starting
        // page.
        pos = getIntent().getIntExtra("pos", 0);
        setViewPager();
        setAdapter();
        // With pos 2 and five pages, the counter reads "(3" followed by "/5)".
        binding.txtSwipeSize.setText("(" + (pos + 1));
        binding.txtSize.setText("/" + bitmapModelList.size() + ")");


    }

    private void setAdapter() {
        setBitmapToAdapter = bitmapModelList.get(pos).getBitmap();
        binding.recyclerFilter.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.recyclerFilter.setHasFixedSize(true);
        // The activity is passed twice: as the Context and as the FilterClick listener.
        filterAdapter = new FilterAdapter(this, filterList, this,  setBitmapToAdapter);
        binding.recyclerFilter.setAdapter(filterAdapter);
    }



    private void setViewPager() {
        adapter = new FilterPagerAdapter(this, bitmapModelList);
        binding.viewPager.setAdapter(adapter);
        // The listener is added after this initial setCurrentItem, and filterAdapter does not
        // exist until setAdapter runs afterwards.
        binding.viewPager.setCurrentItem(pos);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // On a page change, pos and model follow the pager, the counter updates,
                        // and the filter strip gets the new page's bitmap with selection 0.
                        pos = position;
                        model = bitmapModelList.get(pos);
                        binding.txtSwipeSize.setText("(" + (pos + 1));
                        setBitmap(model.getBitmap());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                }
        );
    }

    private void setBitmap(Bitmap bitmap) {
        filterAdapter.setBitmap(bitmap);
        filterAdapter.setPos(0);
        // Also re-enables the container, through hideProgressBar.
        hideProgressBar();
    }

    // Enables or disables the view and all of its descendants
    private void setViewInteract(View v, boolean b) {
        // Only the enabled state changes; visibility and listeners stay as they are.
        v.setEnabled(b);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                setViewInteract(((ViewGroup) v).getChildAt(i), b);
            }
        }
    }

    private void showProgressBar() {
        // Disables the whole container while a filter is processing, so no other click can start
        // work on the page.
        setViewInteract(binding.rlCOntainer, false);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        setViewInteract(binding.rlCOntainer, true);
        binding.progressBar.setVisibility(View.GONE);
    }



    private void setToolBar() {
        setSupportActionBar(binding.toolbar);

        binding.imgBack.setOnClickListener(this);

    }
    @Override
    public void onClick(View v) {
        // Ids from the activity layout and from the bottom sheet share this switch, because both
        // sets of views use this listener.
        switch (v.getId()) {
            case R.id.linLeft:
                model = bitmapModelList.get(pos);
                // Both the shown bitmap and the original are rotated, so later filters and
                // adjustments, which start from the original, keep the rotation. A 1000x600 page
                // becomes 600x1000.
                final Bitmap bitmapLeft = rotateBitmap(model.getBitmap(), -90);
                final Bitmap originalBitmap = rotateBitmap(model.getOriginalBitmap(), -90);
                model.setBitmap(bitmapLeft);
                model.setOriginalBitmap(originalBitmap);
                bitmapModelList.set(pos,model);
                adapter.notifyDataSetChanged();
                break;
            case R.id.linRight:
                model = bitmapModelList.get(pos);
                final Bitmap bitmapRight = rotateBitmap(model.getBitmap(), 90);
                final Bitmap originalBitmapRight = rotateBitmap(model.getOriginalBitmap(), 90);
                model.setBitmap(bitmapRight);
                model.setOriginalBitmap(originalBitmapRight);
                bitmapModelList.set(pos,model);
                adapter.notifyDataSetChanged();
                break;
            case R.id.linAdjust:
                model = bitmapModelList.get(pos);
                // Prevents opening the sheet a second time while it is already visible.
                if (!dialogBrightness.isShowing()) {
                    openBottomSheetDialog();
                }
                break;
            case R.id.imgNext:
                int nextCurrent = binding.viewPager.getCurrentItem() + 1;
                // Stops at the last page; with five pages, nextCurrent 5 is ignored.
                if (nextCurrent < adapter.getCount()) {
                    binding.viewPager.setCurrentItem(nextCurrent);
                }

                break;
            case R.id.imgCloses:
                onBackPressed();
                break;
            case R.id.btnDone:
                // Replaces the shared list with the working copy, and the launching intent is
                // returned as the result with isChange and the current page index.
                Constant.bitmapModelList.clear();
                Constant.bitmapModelList.addAll(bitmapModelList);
                Intent intent = getIntent();
                intent.putExtra("isChange", true);
                intent.putExtra("pos", binding.viewPager.getCurrentItem());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.imgPrevious:
                int previousCurrent = binding.viewPager.getCurrentItem() - 1;
                if (previousCurrent >= 0) {
                    binding.viewPager.setCurrentItem(previousCurrent);
                }
                break;
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.imgCancel:
                // Closes the sheet without touching the page and resets the values to 0, so the
                // next opening starts neutral.
                dialogBrightness.dismiss();
                contrast = 0;
                brightness = 0;
                saturation = 0;
                break;
            case R.id.imgDone:
                dialogBrightness.dismiss();
                // With all three values at 0 the page is left unchanged. Because bmp is built from
                // the original bitmap, committing it replaces any filter result the page had.
                if (contrast != 0 || brightness != 0 || saturation != 0) {
                    model.setBitmap(bmp);
                    bitmapModelList.set(pos, model);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.linContarst:
                // Each tab shows its stored value, reveals its own slider, hides the other two,
                // and highlights its own label and card.
                brightnessBinding.txtProgress.setText("" + contrast);
                progressVisibility(brightnessBinding.progressContarst, brightnessBinding.progressBrightness, brightnessBinding.progressDetails);
                textColorApply(brightnessBinding.txtContrast, brightnessBinding.txtBrightness, brightnessBinding.txtDetails);
                cardBg(brightnessBinding.cardContrast, brightnessBinding.cardBrightness, brightnessBinding.cardDetails);

                break;
            case R.id.linBrightness:
                brightnessBinding.txtProgress.setText("" + brightness);
                progressVisibility(brightnessBinding.progressBrightness, brightnessBinding.progressContarst, brightnessBinding.progressDetails);
                textColorApply(brightnessBinding.txtBrightness, brightnessBinding.txtContrast, brightnessBinding.txtDetails);
                cardBg(brightnessBinding.cardBrightness, brightnessBinding.cardContrast, brightnessBinding.cardDetails);

                break;
            case R.id.linDetails:
                brightnessBinding.txtProgress.setText("" + saturation);
                progressVisibility(brightnessBinding.progressDetails, brightnessBinding.progressBrightness, brightnessBinding.progressContarst);
                textColorApply(brightnessBinding.txtDetails, brightnessBinding.txtBrightness, brightnessBinding.txtContrast);
                cardBg(brightnessBinding.cardDetails, brightnessBinding.cardBrightness, brightnessBinding.cardContrast);


                break;

        }
    }

    private void openBottomSheetDialog() {
        originalBitmap = bitmapModelList.get(pos).getBitmap();
        // The kept values apply to this page until a slider moves, so Done without a move does
        // not bring in another page's result.
        bmp = applyAdjustments(model.getOriginalBitmap());
        // A fresh binding is inflated on each opening, so the listeners and slider positions below
        // are set again every time.
        brightnessBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_brightness, null, false);
        dialogBrightness.setContentView(brightnessBinding.getRoot());
        // Not cancelable, so the sheet closes only through Cancel or Done, which are the paths
        // that reset or commit the values.
        dialogBrightness.setCancelable(false);
        dialogBrightness.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogBrightness.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogBrightness.show();
        brightnessBinding.txtProgress.setText("" + contrast);

        brightnessBinding.imgCancel.setOnClickListener(this);
        brightnessBinding.imgDone.setOnClickListener(this);
        brightnessBinding.linContarst.setOnClickListener(this);
        brightnessBinding.linBrightness.setOnClickListener(this);
        brightnessBinding.linDetails.setOnClickListener(this);
        // Progress is set before the listeners are attached, so restoring the values does not
        // trigger a recompute.
        brightnessBinding.progressBrightness.setProgress(brightness);
        brightnessBinding.progressContarst.setProgress(contrast);
        brightnessBinding.progressDetails.setProgress(saturation);

        brightnessBinding.progressDetails.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While dragging, only the value and its label update; the costly recompute waits
                // until the slider is released.
                saturation = seekBar.getProgress();
                brightnessBinding.txtProgress.setText("" + saturation);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                saturation = seekBar.getProgress();
                // Recomputed from the original with all three current values, not from the
                // previous preview, so the adjustments do not stack.
                bmp = applyAdjustments(model.getOriginalBitmap());
            }
        });

        brightnessBinding.progressBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                brightness = seekBar.getProgress();
                brightnessBinding.txtProgress.setText("" + brightness);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                brightness = seekBar.getProgress();
                bmp = applyAdjustments(model.getOriginalBitmap());
            }
        });

        brightnessBinding.progressContarst.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                contrast = seekBar.getProgress();
                brightnessBinding.txtProgress.setText("" + contrast);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                contrast = seekBar.getProgress();
                bmp = applyAdjustments(model.getOriginalBitmap());
            }
        });
    }

    public Bitmap applyAdjustments(Bitmap bitmap) {

        // A mutable ARGB_8888 copy is filtered, so the page's original bitmap stays untouched.
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Filter filter = new Filter();
        // AppCOnstants converts each raw slider value into the sub-filter's parameter. The three
        // sub-filters are added in the order brightness, contrast, saturation.
        filter.addSubFilter(new BrightnessSubFilter(AppCOnstants.getBrightnessFinal(brightness)));
        filter.addSubFilter(new ContrastSubFilter(AppCOnstants.getContrastFinal(contrast)));
        filter.addSubFilter(new SaturationSubFilter(AppCOnstants.getSaturation(saturation)));
        return filter.processFilter(copy);
    }

    protected Bitmap rotateBitmap(Bitmap bitmap, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Passing true asks for filtered (smoothed) sampling. The result is a new bitmap whose
        // width and height swap at ±90 degrees.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    public void clickFilter(int pos) {
        // The parameter pos is the index in the filter list, while this.pos is the page index.
        model = bitmapModelList.get(this.pos);
        // Each filter starts from the original, so choosing another filter replaces the previous
        // one instead of stacking on it. Type 0 leaves the original in place.
        filterBitmap = model.getOriginalBitmap();
        int type = filterList.get(pos).getType();
        gpuImageFilters.remove(gpuImageFilter);
        applyFilter(type);
    }

    private void applyFilter(int type) {
        showProgressBar();
        // The page being filtered, kept while the pager may move on.
        int page = pos;
        // The page index and model are captured before the background work, so the result goes to
        // the page that was filtered.
        BitmapModel pageModel = model;
        // The callable's return value is ignored; its work is the side effect on filterBitmap and
        // gpuImageFilter.
        disposable.add(Observable.fromCallable(() -> {

            applyFilterByType(type);
            return false;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    hideProgressBar();
                    gpuImageFilters.add(gpuImageFilter);
                    pageModel.setBitmap(filterBitmap);
                    // The result goes to the page that was filtered, even if another page is
                    // current when processing finishes.
                    bitmapModelList.set(page, pageModel);
                    adapter.notifyDataSetChanged();
                }));
    }

    private void applyFilterByType(int type) {

        // A type not listed here leaves filterBitmap as the original bitmap.
        switch (type) {
            case 0:
                gpuImageFilter = new GPUImageFilter();
                break;
            case 1:
                filterBitmap = AppCOnstants.gray(filterBitmap);
                break;
            case 2:
                // range(60, -1.0f, 1.0f) gives 2.0 * 60 / 100 - 1.0 = 0.2.
                gpuImageFilter = new GPUImageBrightnessFilter(range(60, -1.0f, 1.0f));
                filterBitmap = AppCOnstants.brightnessColor(filterBitmap);
                break;
            case 3:
                filterBitmap = AppCOnstants.brightColor(filterBitmap);
                break;
            case 4:
                filterBitmap = AppCOnstants.gray(filterBitmap);
                break;
            case 5:
                filterBitmap = AppCOnstants.sharpBlack(filterBitmap);
                break;
            case 6:
                filterBitmap = AppCOnstants.magicColor(filterBitmap);
                break;

        }
    }

    private void progressVisibility(ProgressBar progressA, ProgressBar progressB, ProgressBar progressC) {

        // The first argument is the slider shown; the other two are hidden.
        progressA.setVisibility(View.VISIBLE);
        progressB.setVisibility(View.GONE);
        progressC.setVisibility(View.GONE);
    }

    private void textColorApply(TextView txtA, TextView txtB, TextView txtC) {
        // The first label is highlighted in orange; the others use the card color.
        txtA.setTextColor(getResources().getColor(R.color.orange, null));
        txtB.setTextColor(getResources().getColor(R.color.blackCardColor, null));
        txtC.setTextColor(getResources().getColor(R.color.blackCardColor, null));
    }

    private void cardBg(CardView cardA, CardView cardB, CardView cardC) {
        // Same pattern as textColorApply, for the card backgrounds.
        cardA.setCardBackgroundColor(getResources().getColor(R.color.orange, null));
        cardB.setCardBackgroundColor(getResources().getColor(R.color.blackCardColor, null));
        cardC.setCardBackgroundColor(getResources().getColor(R.color.blackCardColor, null));
    }

    @Override
    protected void onDestroy() {
        // Disposes pending filter work, so no subscriber touches views or the list after the
        // activity is destroyed.
        disposable.clear();
        super.onDestroy();
    }

    // Maps a percentage (0..100) linearly onto the range [start, end]
    protected float range(int percentage,
                          float start, float end) {
        // Percentage 0 gives start and 100 gives end. Values outside 0..100 are not clamped and
        // extrapolate past the range.
        return (end - start) * percentage / 100.0f + start;
    }

}
