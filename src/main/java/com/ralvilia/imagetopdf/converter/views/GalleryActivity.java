/*
 * Lets the user pick images from the device's media store, browsed by folder, and hand the chosen
 * ones to the next screen. loadImages runs getImagesData on an io thread, which fills imageInfos
 * with every image (newest first) and imagePickerFolderModels with one entry per bucket plus an
 * "All Images" entry; the main-thread subscriber then builds the grid, the folder list and the
 * selection strip. Tapping a grid cell toggles both its selected flag and its membership in
 * imageInfosSelected, and tapping a folder swaps the grid's contents through setImagesAdapter.
 * Camera captures join imageInfosSelected only, and imgNext sends that list on.
 */
package com.ralvilia.imagetopdf.converter.views;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvilia.imagetopdf.converter.R;
import com.ralvilia.imagetopdf.converter.adapters.ImageAdapter;
import com.ralvilia.imagetopdf.converter.databinding.ActivityGalleryBinding;
import com.ralvilia.imagetopdf.converter.helpers.AdConstant;
import com.ralvilia.imagetopdf.converter.helpers.AppCOnstants;
import com.ralvilia.imagetopdf.converter.helpers.BetterActivityResult;
import com.ralvilia.imagetopdf.converter.helpers.FilterClick;
import com.ralvilia.imagetopdf.converter.models.ImagePickerFolderModel;
import com.ralvilia.imagetopdf.converter.models.ImagePickerModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class GalleryActivity extends AppCompatActivity implements View.OnClickListener, FilterClick, EasyPermissions.PermissionCallbacks {
    ActivityGalleryBinding binding;
    /**
     * Folder list shared by getImagesData, setAdapter, DirectoryAdapter and setImagesAdapter;
     * folder positions shown in the album list index straight into it.
     */
    ArrayList<ImagePickerFolderModel> imagePickerFolderModels = new ArrayList<>();
    /**
     * imageInfos is what the grid displays, replaced per folder; previousList accumulates every
     * earlier grid content so clickFilter can still unflag items from folders no longer shown;
     * imageInfosSelected backs the horizontal selection strip.
     */
    ArrayList<ImagePickerModel> imageInfos, previousList, filterList = new ArrayList<>(), imageInfosSelected = new ArrayList<>();
    CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Set from the "isFromDisplay" extra; chooses whether sendData returns a result or starts a
     * new screen.
     */
    boolean isToAddImages = false;
    DirectoryAdapter adapter;
    ImageAdapter imageAdapter;
    BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    /**
     * Scratch index of the matching folder during getImagesData's cursor loop.
     */
    int temppos = -1;
    /**
     * Tracks whether imgAllFolder last opened the album list; setImagesAdapter resets it to false
     * after a folder is picked.
     */
    boolean isShowList = false;
    /**
     * Request code passed to EasyPermissions and checked again in onPermissionsGranted.
     */
    private static final int PERMISSION_ALL = 1566;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(GalleryActivity.this, R.layout.activity_gallery);
        AdConstant.loadBanner(this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);
        setToolBar();
        // Read before loadImages so the choice is fixed before any selection can be sent.
        isToAddImages = getIntent().getBooleanExtra("isFromDisplay", false);
        Log.e("TAKEN", "onClick: FIRST");
        loadImages();
        // Assigned after loadImages starts, which is still early enough: the folder list that can
        // call setImagesAdapter only gets its adapter once the subscriber runs on the main thread,
        // after onCreate returns.
        previousList = new ArrayList<>();
        binding.linMain.setOnClickListener(this);
        binding.imgNext.setOnClickListener(this);
        binding.imgAllFolder.setOnClickListener(this);
    }

    private void setToolBar() {
        setSupportActionBar(binding.toolBar);
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * The input is blocked by showProgressBar until the query finishes; the subscriber then binds
     * the lists in order, because setAdapter needs the filled imageInfos and checkCount needs
     * imageInfosSelected.
     */
    private void loadImages() {
        showProgressBar();
        disposable.add(
                Observable.fromCallable(() -> {
                            getImagesData(GalleryActivity.this);
                            // The Boolean is only a signal that the work is done; the results live
                            // in the fields.
                            return false;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(b -> {
                            hideProgressBar();
                            setAdapter();
                            setUriAdapter();
                            checkCount();
                        })
        );
    }


    private void setUriAdapter() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recycler.setHasFixedSize(true);
        // The adapter gets imageInfosSelected itself, so later add/remove calls on that list
        // followed by a notify show up in the strip; the third argument is this activity as the
        // FilterClick that receives clickFilter.
        imageAdapter = new ImageAdapter(this, imageInfosSelected, this);
        binding.recycler.setAdapter(imageAdapter);
    }

    private void setAdapter() {
        // The first folder ("All Images") collects every image found
        if (!imageInfos.isEmpty()) {
            imagePickerFolderModels.get(0).getImages().addAll(imageInfos);
            imagePickerFolderModels.get(0).setCount(imagePickerFolderModels.get(0).getImages().size());
            // The query is sorted by DATE_MODIFIED descending, so the last element is the oldest
            // image; with dates 300, 200, 100 the thumbnail comes from 100. Bucket folders instead
            // keep the first image seen, the newest.
            imagePickerFolderModels.get(0).setUri(imageInfos.get(imageInfos.size() - 1).getUri());
        }
        // Sorts folder rows by name; this runs after index 0 has been filled, since only before
        // sorting is "All Images" certain to be at index 0.
        Collections.sort(imagePickerFolderModels, new Comparator<ImagePickerFolderModel>() {
            @Override
            public int compare(ImagePickerFolderModel modals, ImagePickerFolderModel t1) {
                return modals.getDirName().compareTo(t1.getDirName());
            }
        });
        adapter = new DirectoryAdapter(GalleryActivity.this);
        binding.videoList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.videoListAlbums.setLayoutManager(new LinearLayoutManager(this));
        binding.videoListAlbums.setHasFixedSize(true);
        binding.videoListAlbums.setAdapter(adapter);
        try {
            binding.videoList.setAdapter(new RecyclerView.Adapter() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return new ImagePickHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image, parent, false));
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    if (holder instanceof ImagePickHolder) {
                        ImagePickHolder imageHolder = (ImagePickHolder) holder;
                        // Each cell reads imageInfos by position, so the list must not change size
                        // without a notify on this adapter.
                        imageHolder.txtSize.setText(AppCOnstants.formatSize(imageInfos.get(position).getSize()));
                        Glide.with(GalleryActivity.this).load(imageInfos.get(position).getUri()).into(imageHolder.imageView);
                        // Both the check icon and the overlay follow the model's flag, which the
                        // cell click listener and setImagesAdapter keep in step with
                        // imageInfosSelected.
                        if (imageInfos.get(position).isSelected()) {
                            imageHolder.imgCheck.setVisibility(View.VISIBLE);
                            imageHolder.rels.setVisibility(View.VISIBLE);
                        } else {
                            imageHolder.imgCheck.setVisibility(View.GONE);
                            imageHolder.rels.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public int getItemCount() {
                    return imageInfos.size();
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // Enables or disables the view and all of its descendants
    private void setViewInteract(View view, boolean enable) {
        view.setEnabled(enable);

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setViewInteract(((ViewGroup) view).getChildAt(i), enable);
            }
        }
    }

    private void showProgressBar() {
        setViewInteract(binding.rlContainer, false);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        setViewInteract(binding.rlContainer, true);
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Runs on an io thread from loadImages. It reassigns imageInfos and appends to
     * imagePickerFolderModels, and the UI reads them only after the subscriber runs. Each call
     * adds another "All Images" entry.
     */
    public void getImagesData(Context context) {
        imageInfos = new ArrayList<>();
        ImagePickerFolderModel imageFileModel = new ImagePickerFolderModel("All Images");
        imagePickerFolderModels.add(imageFileModel);
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.BUCKET_ID};
        // Only the six projected columns are read; rows come back newest first, which fixes the
        // order of imageInfos and of each folder's images.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        // On a null or empty cursor imageInfos stays empty and setAdapter leaves the "All Images"
        // entry unfilled.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String bucket_id = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID));
                @SuppressLint("Range") long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                @SuppressLint("Range") long date_modified = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
                @SuppressLint("Range") String bucket = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                if (bucket == null) {
                    // Images with no bucket name are grouped under the placeholder "noNam".
                    bucket = "noNam";
                }
                // Builds the content URI by appending the row's _ID to the external images URI;
                // that URI is what Glide loads and what gets passed on.
                @SuppressLint("Range") Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)));
                ImagePickerFolderModel directoryPhotoModel = new ImagePickerFolderModel(bucket, bucket_id);
                // Lookup goes through ImagePickerFolderModel.equals, with a fresh model built from
                // name and bucket id as the key.
                if (imagePickerFolderModels.contains(directoryPhotoModel)) {
                    temppos = imagePickerFolderModels.indexOf(directoryPhotoModel);
                    imagePickerFolderModels.get(temppos).incrementCount();
                    imagePickerFolderModels.get(temppos).addImage(new ImagePickerModel(uri, size, date_modified));
                } else {
                    directoryPhotoModel.setBucketId(bucket_id);
                    // A new folder takes this first (newest) image both as its first entry and as
                    // its thumbnail.
                    directoryPhotoModel.getImages().add(new ImagePickerModel(uri, size, date_modified));
                    directoryPhotoModel.setUri(uri);
                    imagePickerFolderModels.add(directoryPhotoModel);
                }
                // A separate ImagePickerModel from the one stored in the folder, so folder lists
                // and imageInfos hold different objects; matching between them depends on
                // ImagePickerModel.equals.
                ImagePickerModel imageFile = new ImagePickerModel(uri, size, date_modified);
                imageInfos.add(imageFile);
            }
        }
        if (cursor != null) cursor.close();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linMain:
                // The album list replaces the grid; onBackPressed reverses this.
                binding.relAlbimList.setVisibility(View.VISIBLE);
                binding.relGalleryList.setVisibility(View.GONE);
                break;
            case R.id.imgNext:
                sendData();
                break;
            case R.id.imgAllFolder:
                // Toggles only the album list, leaving relGalleryList as it is.
                if (isShowList) {
                    isShowList = false;
                    binding.relAlbimList.setVisibility(View.GONE);
                } else {
                    isShowList = true;
                    binding.relAlbimList.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void sendData() {
        if (isToAddImages) {
            // When adding to an existing set, the launching intent is reused as the result carrier
            // with result code 101 and key "imageList"; otherwise the list travels under "images"
            // to DisplaySelectedImageActivity. Both paths finish this screen.
            Intent intent = getIntent();
            intent.putParcelableArrayListExtra("imageList", imageInfosSelected);
            setResult(101, intent);
            finish();
        } else {
            Intent intent = new Intent(GalleryActivity.this, DisplaySelectedImageActivity.class);
            intent.putParcelableArrayListExtra("images", imageInfosSelected);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void clickFilter(int pos) {
        try {
            if (imageInfos.contains(imageInfosSelected.get(pos))) {
                int index = imageInfos.indexOf(imageInfosSelected.get(pos));
                ImagePickerModel model = imageInfos.get(index);
                model.setSelected(false);
                imageInfos.set(index, model);
                imageInfosSelected.remove(pos);
                // The strip is told about the single removal, while the grid is refreshed fully
                // since the item's row position is not tracked.
                imageAdapter.notifyItemRemoved(pos);
                checkCount();
                binding.videoList.getAdapter().notifyDataSetChanged();
            } else {
                int index = previousList.indexOf(imageInfosSelected.get(pos));
                if (index == -1) {
                    imageInfosSelected.remove(pos);
                    imageAdapter.notifyItemRemoved(pos);
                    checkCount();
                } else {
                    previousList.get(index).setSelected(false);
                    imageInfosSelected.remove(pos);
                    imageAdapter.notifyItemRemoved(pos);
                    checkCount();
                    binding.videoList.getAdapter().notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkCount() {
        // The strip hides when nothing is selected; with three picks the label reads "Image (3)".
        if (imageInfosSelected.size() == 0) {
            binding.linSelections.setVisibility(View.GONE);
        } else {
            binding.linSelections.setVisibility(View.VISIBLE);
            binding.txtCount.setText("Image (" + imageInfosSelected.size() + ")");
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open album list and shows the grid again; only otherwise does the
        // activity leave.
        if (binding.relAlbimList.getVisibility() == View.VISIBLE) {
            binding.relAlbimList.setVisibility(View.GONE);
            binding.relGalleryList.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    private void setImagesAdapter(int pos) {
        // Current grid items are saved before clearing, so clickFilter can unflag them later; the
        // list only grows, one copy per folder switch.
        previousList.addAll(imageInfos);
        imageInfos.clear();
        // Notified at once so the grid shows empty instead of reading cleared positions while the
        // background work runs.
        if (binding.videoList.getAdapter() != null) binding.videoList.getAdapter().notifyDataSetChanged();
        showProgressBar();
        disposable.add(
                Observable.fromCallable(() -> {
                            // Filled into a list of its own, which joins imageInfos on the main
                            // thread, where the grid reads it.
                            ArrayList<ImagePickerModel> folderImages = new ArrayList<>();
                            for (ImagePickerModel model : imagePickerFolderModels.get(pos).getImages()) {
                                if (imageInfosSelected.contains(model)) {
                                    // The selection flag is rebuilt from imageInfosSelected, so
                                    // picks made in other folders show as checked here. This
                                    // relies on ImagePickerModel.equals.
                                    model.setSelected(true);
                                } else {
                                    model.setSelected(false);
                                }
                                folderImages.add(model);
                            }
                            return folderImages;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(folderImages -> {
                            imageInfos.addAll(folderImages);
                            hideProgressBar();
                            isShowList = false;
                            binding.relAlbimList.setVisibility(View.GONE);
                            binding.relGalleryList.setVisibility(View.VISIBLE);
                            // Title and breadcrumb are both set from the chosen folder, e.g. ".../
                            // Camera".
                            binding.titleText.setText(imagePickerFolderModels.get(pos).getDirName());
                            binding.folderName.setText(".../ " + imagePickerFolderModels.get(pos).getDirName());
                            if (binding.videoList.getAdapter() != null)
                                binding.videoList.getAdapter().notifyDataSetChanged();
                        })
        );
    }

    public class ImagePickHolder extends RecyclerView.ViewHolder {
        ImageView imageView, imgCheck;
        TextView txtSize;
        LinearLayout rels;

        public ImagePickHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            txtSize = itemView.findViewById(R.id.txtSize);
            imgCheck = itemView.findViewById(R.id.imgCheck);
            rels = itemView.findViewById(R.id.rels);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Selection is toggled by the cell's current binding position; removal
                        // from imageInfosSelected matches through ImagePickerModel.equals, so an
                        // equal object selected from another folder is removed too.
                        if (imageInfos.get(getBindingAdapterPosition()).isSelected()) {
                            imageInfosSelected.remove(imageInfos.get(getBindingAdapterPosition()));
                            imageInfos.get(getBindingAdapterPosition()).setSelected(false);
                        } else {
                            imageInfosSelected.add(imageInfos.get(getBindingAdapterPosition()));
                            imageInfos.get(getBindingAdapterPosition()).setSelected(true);
                        }
                        // A full refresh is needed because removal from imageInfosSelected can
                        // happen at any index.
                        imageAdapter.notifyDataSetChanged();
                        checkCount();
                        if (binding.videoList.getAdapter() != null)
                            binding.videoList.getAdapter().notifyItemChanged(getBindingAdapterPosition());
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Renders imagePickerFolderModels as album rows; it reads the activity's field directly, so
     * the list and its order are shared with setImagesAdapter.
     */
    public class DirectoryAdapter extends RecyclerView.Adapter {
        Context context;

        public DirectoryAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.custom_spinner_items, parent, false);
            return new DirectoryHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Thumbnail, name and count come from the folder model; for a new bucket the thumbnail
            // is its newest image.
            Glide.with(context).load(imagePickerFolderModels.get(position).getUri()).into(((DirectoryHolder) holder).imageView);
            ((DirectoryHolder) holder).txtName.setText(imagePickerFolderModels.get(position).getDirName());
            ((DirectoryHolder) holder).txtCount.setText("" + imagePickerFolderModels.get(position).getCount());
        }

        public void setList(ArrayList<ImagePickerFolderModel> list) {
            // Replaces the shared activity field, not a private copy, so setImagesAdapter indexes
            // the same list that is displayed.
            imagePickerFolderModels = list;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return imagePickerFolderModels.size();
        }
    }

    public class DirectoryHolder extends RecyclerView.ViewHolder {
        View divider;
        TextView txtName, txtCount;
        LinearLayout linMain;
        ImageView imageView;

        public DirectoryHolder(@NonNull View itemView) {
            super(itemView);
            linMain = itemView.findViewById(R.id.linMain);
            divider = itemView.findViewById(R.id.divider);
            txtName = itemView.findViewById(R.id.txtName);
            txtCount = itemView.findViewById(R.id.txtAlbumCount);
            imageView = itemView.findViewById(R.id.imageView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row position is used as an index into imagePickerFolderModels, so it is
                    // correct only while that list matches the rows shown.
                    setImagesAdapter(getBindingAdapterPosition());
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.camera, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The camera menu item starts the permission check, which opens the camera either at once
        // or after the grant.
        if (item.getItemId() == R.id.camera) {
            methodRequiresCameraPermission();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void methodRequiresCameraPermission() {
        String[] perms = {Manifest.permission.CAMERA};
        // When the permission is missing, EasyPermissions shows the rationale and requests it; the
        // answer comes back through onRequestPermissionsResult to onPermissionsGranted or
        // onPermissionsDenied.
        if (EasyPermissions.hasPermissions(this, perms)) {
            openCamera();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.camera_rationale), PERMISSION_ALL, perms);
        }
    }

    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Proceeds only if some app can handle the capture intent; otherwise the tap does nothing.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile(GalleryActivity.this);
            } catch (Exception ex) {
                Log.i("Main", "IOException");
            }
            if (photoFile != null) {
                // Sets a fresh StrictMode VM policy built with no checks enabled, replacing the
                // process's current one.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                // The file is shared through the app's FileProvider authority so the camera app
                // can write the full image to it via EXTRA_OUTPUT.
                Uri uri = FileProvider.getUriForFile(GalleryActivity.this, "com.ralvilia.imagetopdf.converter.easyphotopicker.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                activityLauncher.launch(takePictureIntent, result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // Only on RESULT_OK is the capture added, and only to the selection strip,
                        // not to the grid lists; a cancelled capture adds nothing.
                        imageInfosSelected.add(new ImagePickerModel(uri));
                        imageAdapter.notifyDataSetChanged();
                        checkCount();
                    }
                });
            }
        }
    }

    public File createImageFile(Context context) {
        // The name comes from the current time in milliseconds, e.g. 12345 gives "JPEG_12345.jpg";
        // the File object is only a path in the cache directory and the camera app writes its
        // contents.
        String imageFileName = "JPEG_" + System.currentTimeMillis() + ".jpg";
        File storageDir = context.getCacheDir();
        return new File(storageDir, imageFileName);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only the camera request code leads to opening the camera.
        if (requestCode == PERMISSION_ALL) {
            openCamera();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes pending query and folder work so their subscribers don't touch the binding
        // after the activity is gone.
        disposable.clear();
        super.onDestroy();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A settings dialog appears only if the user chose not to be asked again; a plain denial
        // does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }
}
