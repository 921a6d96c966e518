// Stand-in for the image cropper's bitmap utility (com.theartofdev.edmodo.cropper.BitmapUtils): the
// cropper library is not served here, and the app's own crop tasks (app.imagecrop) call this class.
// Written for real with only the members those tasks call: decode a downsampled image, crop it
// (from its Uri or from a bitmap), resize it, and write it to a Uri.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** A decoded bitmap and the sample size it was decoded with (1 = full size). */
    public static final class BitmapSampled {
        public final Bitmap bitmap;
        public final int sampleSize;

        public BitmapSampled(Bitmap bitmap, int sampleSize) {
            this.bitmap = bitmap;
            this.sampleSize = sampleSize;
        }
    }

    /** A bitmap and the rotation, in degrees, it has to be shown with. */
    public static final class RotateBitmapResult {
        public final Bitmap bitmap;
        public final int degrees;

        public RotateBitmapResult(Bitmap bitmap, int degrees) {
            this.bitmap = bitmap;
            this.degrees = degrees;
        }
    }

    /**
     * Decodes the image at uri with the largest power-of-two sample size that keeps it at least
     * reqWidth x reqHeight.
     */
    public static BitmapSampled decodeSampledBitmap(Context context, Uri uri, int reqWidth, int reqHeight) {
        BitmapFactory.Options bounds = decodeBounds(context, uri);
        int sampleSize = 1;
        while (bounds.outWidth / (sampleSize * 2) >= reqWidth && bounds.outHeight / (sampleSize * 2) >= reqHeight
                && reqWidth > 0 && reqHeight > 0) {
            sampleSize *= 2;
        }
        return new BitmapSampled(decode(context, uri, sampleSize), sampleSize);
    }

    /**
     * Crops the image at uri to the bounding box of cropPoints (given in pixels of the full
     * orgWidth x orgHeight image), rotated by degreesRotated and flipped as asked. When a request
     * size is given the image is decoded at the largest power-of-two sample size that keeps the
     * crop at least that big. The crop follows the points; the aspect-ratio settings shaped the
     * crop window and are not applied again.
     */
    public static BitmapSampled cropBitmap(Context context, Uri uri, float[] cropPoints, int degreesRotated,
                                           int orgWidth, int orgHeight, boolean fixAspectRatio,
                                           int aspectRatioX, int aspectRatioY, int reqWidth, int reqHeight,
                                           boolean flipHorizontally, boolean flipVertically) {
        Rect rect = getRectFromPoints(cropPoints, orgWidth, orgHeight);
        int sampleSize = 1;
        while (reqWidth > 0 && reqHeight > 0
                && rect.width() / (sampleSize * 2) >= reqWidth && rect.height() / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        while (true) {
            Bitmap full = null;
            try {
                full = decode(context, uri, sampleSize);
                float scaleX = orgWidth > 0 ? full.getWidth() / (float) orgWidth : 1f;
                float scaleY = orgHeight > 0 ? full.getHeight() / (float) orgHeight : 1f;
                float[] points = new float[cropPoints.length];
                for (int i = 0; i < cropPoints.length; i += 2) {
                    points[i] = cropPoints[i] * scaleX;
                    points[i + 1] = cropPoints[i + 1] * scaleY;
                }
                Bitmap cropped = cropBitmapObject(full, points, degreesRotated, flipHorizontally, flipVertically, 1);
                if (cropped != full) {
                    full.recycle();
                }
                return new BitmapSampled(cropped, sampleSize);
            } catch (OutOfMemoryError e) {
                if (full != null) {
                    full.recycle();
                }
                if (sampleSize >= 64) {
                    throw new RuntimeException("Failed to crop image: out of memory at sample size " + sampleSize, e);
                }
                sampleSize *= 2;
            }
        }
    }

    /**
     * Crops bitmap to the bounding box of cropPoints (in its own pixels), rotated and flipped as
     * asked; on running out of memory it retries at half the size, then a quarter, and so on.
     */
    public static BitmapSampled cropBitmapObjectHandleOOM(Bitmap bitmap, float[] cropPoints, int degreesRotated,
                                                          boolean fixAspectRatio, int aspectRatioX, int aspectRatioY,
                                                          boolean flipHorizontally, boolean flipVertically) {
        int scale = 1;
        while (true) {
            try {
                return new BitmapSampled(cropBitmapObject(bitmap, cropPoints, degreesRotated, flipHorizontally, flipVertically, scale), scale);
            } catch (OutOfMemoryError e) {
                if (scale >= 64) {
                    throw new RuntimeException("Failed to crop image: out of memory at sample size " + scale, e);
                }
                scale *= 2;
            }
        }
    }

    /**
     * Scales bitmap to the requested size as options says; the given bitmap is recycled when a new
     * one replaces it. A size of 0 or NONE keeps it as it is.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int reqWidth, int reqHeight, CropImageView.RequestSizeOptions options) {
        if (bitmap == null || reqWidth <= 0 || reqHeight <= 0 || options == null
                || options == CropImageView.RequestSizeOptions.NONE) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int newWidth = reqWidth;
        int newHeight = reqHeight;
        if (options == CropImageView.RequestSizeOptions.RESIZE_INSIDE) {
            if (width <= reqWidth && height <= reqHeight) {
                return bitmap;
            }
            float scale = Math.max(width / (float) reqWidth, height / (float) reqHeight);
            newWidth = Math.max(1, Math.round(width / scale));
            newHeight = Math.max(1, Math.round(height / scale));
        }
        Bitmap resized = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        if (resized != bitmap) {
            bitmap.recycle();
        }
        return resized;
    }

    /** Compresses bitmap in the given format and quality and writes it to uri. */
    public static void writeBitmapToUri(Context context, Bitmap bitmap, Uri uri, Bitmap.CompressFormat format,
                                        int quality) throws FileNotFoundException {
        OutputStream out = context.getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new FileNotFoundException("Cannot write to " + uri);
        }
        try {
            bitmap.compress(format, quality, out);
        } finally {
            closeSafe(out);
        }
    }

    private static Bitmap cropBitmapObject(Bitmap bitmap, float[] cropPoints, int degreesRotated,
                                           boolean flipHorizontally, boolean flipVertically, int scale) {
        Rect rect = getRectFromPoints(cropPoints, bitmap.getWidth(), bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setRotate(degreesRotated);
        matrix.postScale((flipHorizontally ? -1f : 1f) / scale, (flipVertically ? -1f : 1f) / scale);
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height(), matrix, true);
    }

    /** The bounding box of the points, kept inside the image and at least 1x1. */
    private static Rect getRectFromPoints(float[] points, int imageWidth, int imageHeight) {
        float left = Float.MAX_VALUE;
        float top = Float.MAX_VALUE;
        float right = -Float.MAX_VALUE;
        float bottom = -Float.MAX_VALUE;
        for (int i = 0; i + 1 < points.length; i += 2) {
            left = Math.min(left, points[i]);
            right = Math.max(right, points[i]);
            top = Math.min(top, points[i + 1]);
            bottom = Math.max(bottom, points[i + 1]);
        }
        Rect rect = new Rect(
                Math.max(0, Math.round(left)), Math.max(0, Math.round(top)),
                Math.min(imageWidth, Math.round(right)), Math.min(imageHeight, Math.round(bottom)));
        if (rect.width() < 1 || rect.height() < 1) {
            throw new IllegalArgumentException("Crop window " + rect + " is outside the image");
        }
        return rect;
    }

    private static BitmapFactory.Options decodeBounds(Context context, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream stream = open(context, uri);
        try {
            BitmapFactory.decodeStream(stream, null, options);
        } finally {
            closeSafe(stream);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new RuntimeException("Failed to decode image: " + uri);
        }
        return options;
    }

    private static Bitmap decode(Context context, Uri uri, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        InputStream stream = open(context, uri);
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
            if (bitmap == null) {
                throw new RuntimeException("Failed to decode image: " + uri);
            }
            return bitmap;
        } finally {
            closeSafe(stream);
        }
    }

    private static InputStream open(Context context, Uri uri) {
        try {
            InputStream stream = context.getContentResolver().openInputStream(uri);
            if (stream == null) {
                throw new FileNotFoundException("Cannot read " + uri);
            }
            return stream;
        } catch (FileNotFoundException e) {
            throw new RuntimeException("Failed to load image: " + uri, e);
        }
    }

    private static void closeSafe(java.io.Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
