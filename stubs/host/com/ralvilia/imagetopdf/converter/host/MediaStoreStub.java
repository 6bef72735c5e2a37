package com.ralvilia.imagetopdf.converter.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Host stand-in for Android's MediaStore provider (authority "media"), which Robolectric lacks.
 * Rows live in an in-memory SQLite table, files at their RELATIVE_PATH under the shared storage
 * root (Environment.getExternalStoragePublicDirectory(""), /storage/emulated/0/ on a phone).
 * It serves the collections external/file, external/images/media and external/downloads and
 * their rows (collection uri + "/" + _id): insert, query (selection and sort order as given;
 * pending rows hidden from collections), update, delete and openFile. Register it with
 * {@code Robolectric.setupContentProvider(MediaStoreStub.class, MediaStore.AUTHORITY)}.
 */
public class MediaStoreStub extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                + " _display_name TEXT, title TEXT, _size INTEGER DEFAULT 0, date_added INTEGER,"
                + " date_modified INTEGER, relative_path TEXT, mime_type TEXT, bucket_id INTEGER,"
                + " bucket_display_name TEXT, media_type INTEGER, is_pending INTEGER DEFAULT 0)");
        return true;
    }

    /**
     * Puts a copy of source on the device under relativePath (e.g. "Download/ImageToPdf/") and
     * registers it, as pushing a file to a phone and letting the media scanner find it would.
     * The copy keeps the source's time, which becomes its added and modified dates, so setting
     * the source's last-modified time orders the files. Returns the row's uri in the images
     * collection for images, else in the files collection. The provider must be registered.
     */
    public static Uri addFile(Context context, File source, String relativePath, String mime) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaColumns.DISPLAY_NAME, source.getName());
        values.put(MediaColumns.RELATIVE_PATH, relativePath);
        values.put(MediaColumns.MIME_TYPE, mime);
        values.put(MediaColumns.DATE_ADDED, source.lastModified() / 1000);
        Uri uri = context.getContentResolver().insert(mime.startsWith("image/")
                ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Files.getContentUri("external"), values);
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaColumns.DATA}, null, null, null)) {
            cursor.moveToFirst();
            Files.copy(source.toPath(), new File(cursor.getString(0)).toPath(),
                    StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
        }
        return uri;
    }

    /**
     * Adds a row for a file that the caller then writes through openFile. As on a device, the
     * name gets the MIME type's extension when it lacks it, the relative path ends in "/" and
     * defaults to Pictures/ for images and Download/ otherwise, and the added date is now.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (where(uri, null) == null) {
            return null;
        }
        ContentValues row = new ContentValues(values);
        String mime = values.getAsString(MediaColumns.MIME_TYPE);
        String name = values.getAsString(MediaColumns.DISPLAY_NAME);
        int dot = name.lastIndexOf('.');
        MimeTypeMap types = MimeTypeMap.getSingleton();
        String extension = types.getExtensionFromMimeType(mime);
        if (extension != null && (dot < 0 || !mime.equals(types.getMimeTypeFromExtension(name.substring(dot + 1))))) {
            name = name + "." + extension;
            dot = name.lastIndexOf('.');
        }
        String relativePath = values.getAsString(MediaColumns.RELATIVE_PATH);
        if (relativePath == null) {
            relativePath = mime.startsWith("image/") ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_DOWNLOADS;
        }
        if (!relativePath.endsWith("/")) {
            relativePath += "/";
        }
        File file = new File(Environment.getExternalStoragePublicDirectory(""), relativePath + name);
        File folder = file.getParentFile();
        folder.mkdirs();
        row.put(MediaColumns.DISPLAY_NAME, name);
        row.put(MediaColumns.TITLE, dot < 0 ? name : name.substring(0, dot));
        row.put(MediaColumns.RELATIVE_PATH, relativePath);
        row.put(MediaColumns.DATA, file.getPath());
        row.put(MediaColumns.BUCKET_ID, folder.getPath().toLowerCase(Locale.ROOT).hashCode());
        row.put(MediaColumns.BUCKET_DISPLAY_NAME, folder.getName());
        row.put(MediaStore.Files.FileColumns.MEDIA_TYPE, mime.startsWith("image/")
                ? MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE : MediaStore.Files.FileColumns.MEDIA_TYPE_NONE);
        if (!row.containsKey(MediaColumns.DATE_ADDED)) {
            row.put(MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        }
        row.put(MediaColumns.DATE_MODIFIED, row.getAsLong(MediaColumns.DATE_ADDED));
        return ContentUris.withAppendedId(uri, db.insert("files", null, row));
    }

    /**
     * First takes each existing file's size and modified date into its row, as the media scanner
     * does once a file is written.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String where = where(uri, selection);
        if (where == null) {
            return null;
        }
        try (Cursor cursor = db.query("files", new String[]{MediaColumns._ID, MediaColumns.DATA}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                File file = new File(cursor.getString(1));
                if (file.exists()) {
                    ContentValues values = new ContentValues();
                    values.put(MediaColumns.SIZE, file.length());
                    values.put(MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
                    db.update("files", values, MediaColumns._ID + " = ?", new String[]{cursor.getString(0)});
                }
            }
        }
        return db.query("files", projection, where, args(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String where = where(uri, selection);
        return where == null ? 0 : db.update("files", values, where, args(uri, selectionArgs));
    }

    /**
     * Deletes the matching rows and their files.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String where = where(uri, selection);
        if (where == null) {
            return 0;
        }
        try (Cursor cursor = db.query("files", new String[]{MediaColumns.DATA}, where, args(uri, selectionArgs), null, null, null)) {
            while (cursor.moveToNext()) {
                new File(cursor.getString(0)).delete();
            }
        }
        return db.delete("files", where, args(uri, selectionArgs));
    }

    /**
     * Opens the file of one row, creating it when the mode writes.
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String where = where(uri, null);
        if (where == null || !isRow(uri)) {
            throw new FileNotFoundException(uri.toString());
        }
        try (Cursor cursor = db.query("files", new String[]{MediaColumns.DATA}, where, args(uri, null), null, null, null)) {
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public String getType(Uri uri) {
        String where = where(uri, null);
        if (where == null || !isRow(uri)) {
            return null;
        }
        try (Cursor cursor = db.query("files", new String[]{MediaColumns.MIME_TYPE}, where, args(uri, null), null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    private static boolean isRow(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return segments.get(segments.size() - 1).matches("\\d+");
    }

    /**
     * The WHERE clause for the rows uri names within the caller's selection, or null for a uri
     * this stand-in does not serve: a collection (without its pending rows) or one row of it.
     */
    private static String where(Uri uri, String selection) {
        List<String> segments = uri.getPathSegments();
        boolean row = !segments.isEmpty() && isRow(uri);
        String collection = String.join("/", segments.subList(Math.min(1, segments.size()),
                segments.size() - (row ? 1 : 0)));
        String where;
        if (collection.equals("file")) {
            where = "1";
        } else if (collection.equals("images/media")) {
            where = MediaStore.Files.FileColumns.MEDIA_TYPE + " = " + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        } else if (collection.equals("downloads")) {
            where = MediaColumns.RELATIVE_PATH + " LIKE ?";
        } else {
            return null;
        }
        where += row ? " AND " + MediaColumns._ID + " = ?"
                : " AND " + MediaColumns.IS_PENDING + " = 0";
        return selection == null ? where : where + " AND (" + selection + ")";
    }

    /**
     * The values of where's placeholders (the download folder, the row's id), then the caller's.
     */
    private static String[] args(Uri uri, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        if (uri.getPathSegments().contains("downloads")) {
            args.add(Environment.DIRECTORY_DOWNLOADS + "/%");
        }
        if (!uri.getPathSegments().isEmpty() && isRow(uri)) {
            args.add(uri.getLastPathSegment());
        }
        args.addAll(Arrays.asList(selectionArgs == null ? new String[0] : selectionArgs));
        return args.toArray(new String[0]);
    }
}
