package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

/**
 * Stand-in for Zomato photofilters' ImageProcessor: the pixel work of the sub-filters, done here
 * in Java where the library calls its native code. Each method changes the mutable bitmap in
 * place, keeps alpha, clamps every channel to 0..255 and returns the bitmap.
 */
public class ImageProcessor {
    private ImageProcessor() {
    }

    /**
     * Adds value to each colour channel: 50 lifts (10, 200, 250) to (60, 250, 255).
     */
    public static Bitmap doBrightness(int value, Bitmap inputImage) {
        return apply(inputImage, (r, g, b) -> rgb(r + value, g + value, b + value));
    }

    /**
     * Scales each channel's distance from the mid-point 127.5 by value; 1 leaves the image as it
     * is, 2 turns 100 into 73 and 200 into 255.
     */
    public static Bitmap doContrast(float value, Bitmap inputImage) {
        return apply(inputImage, (r, g, b) -> rgb((r - 127.5f) * value + 127.5f,
                (g - 127.5f) * value + 127.5f, (b - 127.5f) * value + 127.5f));
    }

    /**
     * Scales each channel's distance from the pixel's grey, (max + min) / 2, by level; 1 leaves
     * the image as it is, 0 turns it grey. As in HSL, the scale is capped where a channel would
     * leave 0..255, so the hue stays.
     */
    public static Bitmap doSaturation(Bitmap inputImage, float level) {
        return apply(inputImage, (r, g, b) -> {
            float max = Math.max(r, Math.max(g, b));
            float min = Math.min(r, Math.min(g, b));
            float grey = (max + min) / 2;
            float spread = max - grey;
            float scale = Math.max(level, 0);
            if (spread > 0) {
                scale = Math.min(scale, Math.min((255 - grey) / spread, grey / spread));
            }
            return rgb(grey + (r - grey) * scale, grey + (g - grey) * scale, grey + (b - grey) * scale);
        });
    }

    private static Bitmap apply(Bitmap bitmap, PixelOp op) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = (p & 0xFF000000) | op.apply((p >> 16) & 0xFF, (p >> 8) & 0xFF, p & 0xFF);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static int rgb(float r, float g, float b) {
        return (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
    }

    private static int clamp(float value) {
        return value < 0 ? 0 : value > 255 ? 255 : Math.round(value);
    }

    private interface PixelOp {
        /**
         * Takes the 0..255 channels and returns the new colour as 0xRRGGBB.
         */
        int apply(int r, int g, int b);
    }
}
