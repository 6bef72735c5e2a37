package com.ralvilia.imagetopdf.converter.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.ralvilia.imagetopdf.converter.models.ColorModel;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * File, size and date helpers, the slider mappings of the adjust dialog and the pixel filters of
 * the filter screen.
 */
public class AppCOnstants {

    /**
     * Over 1 MB: two decimals with a '.' separator, e.g. 1,572,864 bytes gives "1.50 MB". Below
     * that: whole KB, e.g. 512,000 bytes gives "500 KB".
     */
    public static String getSize(long size) {
        double kb = size / 1024.0;
        double mb = kb / 1024.0;
        if (mb > 1) {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
            symbols.setDecimalSeparator('.');
            symbols.setGroupingSeparator('.');
            return new DecimalFormat("0.00", symbols).format(mb).concat(" MB");
        }
        return Math.round(kb) + " KB";
    }

    /**
     * Size of a gallery image with one decimal in the largest fitting unit, e.g. "2.3 MB".
     */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + " B";
        }
        int exp = Math.min(3, (int) (Math.log(size) / Math.log(1024)));
        return String.format(Locale.US, "%.1f %cB", size / Math.pow(1024, exp), "KMG".charAt(exp - 1));
    }

    public static String getFormattedDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Download/ImageToPdf on the shared storage, as an absolute path (used below Android Q, where
     * files are written directly and MediaStore's DATA column holds absolute paths).
     */
    public static String getDirectoryPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath()
                + File.separator + "ImageToPdf";
    }

    /**
     * The app's folder for temporary images (cache/temp), created when missing.
     */
    public static File getRootPath(Context context) {
        File dir = new File(context.getCacheDir(), "temp");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Empties the temporary folder of getRootPath.
     */
    public static void deleteTempFile(Context context) {
        File[] files = getRootPath(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public static void refreshFiles(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    /**
     * Brush colours of the paint screen; the first one (white, the starting brush) is selected.
     */
    public static List<ColorModel> getDefaultColors(Context context) {
        String[] colors = {"#FFFFFF", "#000000", "#F44336", "#FF9800", "#FFEB3B", "#4CAF50",
                "#00BCD4", "#2196F3", "#3F51B5", "#9C27B0", "#E91E63", "#795548", "#9E9E9E"};
        List<ColorModel> list = new ArrayList<>();
        for (int i = 0; i < colors.length; i++) {
            list.add(new ColorModel(colors[i], i == 0));
        }
        return list;
    }

    /*
     * The adjust sliders run from 0 (unchanged) up to their maximum (100).
     */

    /**
     * Slider to BrightnessSubFilter: an offset added to each channel, 0 to 100.
     */
    public static int getBrightnessFinal(int progress) {
        return progress;
    }

    /**
     * Slider to ContrastSubFilter: 1.0 (unchanged) to 2.0.
     */
    public static float getContrastFinal(int progress) {
        return 1.0f + progress / 100.0f;
    }

    /**
     * Slider to SaturationSubFilter: 1.0 (unchanged) to 2.0.
     */
    public static float getSaturation(int progress) {
        return 1.0f + progress / 100.0f;
    }

    private interface PixelOp {
        /**
         * Takes the 0..255 channels and returns the new colour as 0xRRGGBB.
         */
        int apply(int r, int g, int b);
    }

    /**
     * Runs op on every pixel of src and returns the result as a new ARGB_8888 bitmap; alpha is
     * kept and src is left unchanged.
     */
    private static Bitmap map(Bitmap src, PixelOp op) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            pixels[i] = (c & 0xFF000000) | (op.apply((c >> 16) & 0xFF, (c >> 8) & 0xFF, c & 0xFF) & 0xFFFFFF);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    private static int clamp(double v) {
        return v < 0 ? 0 : (v > 255 ? 255 : (int) Math.round(v));
    }

    private static int rgb(double r, double g, double b) {
        return (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
    }

    private static double luma(double r, double g, double b) {
        return r * 0.299 + g * 0.587 + b * 0.114;
    }

    /**
     * Stretches c away from mid-gray by factor and adds offset.
     */
    private static double contrast(double c, double factor, double offset) {
        return (c - 128) * factor + 128 + offset;
    }

    /**
     * Grayscale with the 0.299/0.587/0.114 luma weights.
     */
    public static Bitmap gray(Bitmap src) {
        return map(src, (r, g, b) -> {
            double l = luma(r, g, b);
            return rgb(l, l, l);
        });
    }

    /**
     * Lightens: adds 40 to every channel.
     */
    public static Bitmap brightnessColor(Bitmap src) {
        return map(src, (r, g, b) -> rgb(r + 40, g + 40, b + 40));
    }

    /**
     * Brighter and crisper: contrast 1.25 and 20 added.
     */
    public static Bitmap brightColor(Bitmap src) {
        return map(src, (r, g, b) -> rgb(contrast(r, 1.25, 20), contrast(g, 1.25, 20), contrast(b, 1.25, 20)));
    }

    /**
     * Document black and white: gray with contrast 3, so dark ink goes black and paper white.
     */
    public static Bitmap sharpBlack(Bitmap src) {
        return map(src, (r, g, b) -> {
            double l = contrast(luma(r, g, b), 3.0, 0);
            return rgb(l, l, l);
        });
    }

    /**
     * Document colour boost: contrast 1.4 with 15 added, then saturation 1.3.
     */
    public static Bitmap magicColor(Bitmap src) {
        return map(src, (r, g, b) -> {
            double r1 = contrast(r, 1.4, 15);
            double g1 = contrast(g, 1.4, 15);
            double b1 = contrast(b, 1.4, 15);
            double l = luma(r1, g1, b1);
            return rgb(l + (r1 - l) * 1.3, l + (g1 - l) * 1.3, l + (b1 - l) * 1.3);
        });
    }
}
