package com.ralvilia.imagetopdf.converter.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.rendering.ImageType;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Host stand-in for android.graphics.pdf.PdfRenderer and its Page, whose native renderer does not
 * run under Robolectric: this shadow reads the document with pdfbox-android and draws pages with
 * its PDFRenderer. Register both classes, e.g.
 * {@code @Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})}.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @RealObject
    private PdfRenderer realRenderer;
    private PDDocument document;
    private ParcelFileDescriptor input;

    /**
     * Reads the whole document from the start of input. As with the real renderer, a document
     * that needs a password throws SecurityException.
     */
    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        this.input = input;
        FileInputStream in = new FileInputStream(input.getFileDescriptor());
        in.getChannel().position(0);
        try {
            document = PDDocument.load(in);
        } catch (InvalidPasswordException e) {
            throw new SecurityException(e.getMessage());
        }
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    /** Closes the document and, as the real renderer does, the descriptor it was given. */
    @Implementation
    protected void close() throws IOException {
        document.close();
        input.close();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
    }

    /**
     * A page of the document; its size is in points, as the page is shown (after its rotation).
     */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private PDDocument document;
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            ShadowPdfRenderer shadow = Shadow.extract(renderer);
            this.document = shadow.document;
            this.index = index;
        }

        /** The page holds nothing of its own; the document is closed with the renderer. */
        @Implementation
        protected void close() {
        }

        @Implementation
        protected int getWidth() {
            return (int) size()[0];
        }

        @Implementation
        protected int getHeight() {
            return (int) size()[1];
        }

        private float[] size() {
            PDPage page = document.getPage(index);
            PDRectangle box = page.getCropBox();
            return page.getRotation() % 180 == 0 ? new float[]{box.getWidth(), box.getHeight()}
                    : new float[]{box.getHeight(), box.getWidth()};
        }

        /**
         * Draws the page onto destination without a background (pdfbox renders it at a scale that
         * fills the bitmap, or at one pixel per point when transform maps the points), through
         * transform when given, else stretched to fill the bitmap, and only inside destClip.
         */
        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            float scale = transform != null ? 1 : Math.max((float) destination.getWidth() / getWidth(),
                    (float) destination.getHeight() / getHeight());
            Bitmap image;
            try {
                image = new PDFRenderer(document).renderImage(index, scale, ImageType.ARGB);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            Matrix matrix = new Matrix();
            if (transform != null) {
                matrix.set(transform);
            } else {
                matrix.setScale((float) destination.getWidth() / image.getWidth(),
                        (float) destination.getHeight() / image.getHeight());
            }
            Canvas canvas = new Canvas(destination);
            if (destClip != null) {
                canvas.clipRect(destClip);
            }
            canvas.drawBitmap(image, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
    }
}
