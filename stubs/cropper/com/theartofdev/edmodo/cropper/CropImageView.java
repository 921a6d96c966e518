// Stand-in for the image cropper's view (com.theartofdev.edmodo.cropper.CropImageView): the cropper
// library is not served here. It shows the image being cropped and holds the crop window (the
// centre square of the image until someone sets another), the rotation, and the two background
// tasks of the app's app.imagecrop package that load and crop the image; those tasks reach the
// public fields and methods below.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;

import app.imagecrop.CropBitmapTask;
import app.imagecrop.LoadSampledBitmapTask;

public class CropImageView extends FrameLayout {

    /** How the cropped image is fitted to the requested output size. */
    public enum RequestSizeOptions {
        /** Kept at its cropped size. */
        NONE,
        /** Scaled down, keeping its aspect ratio, until it fits inside the requested size. */
        RESIZE_INSIDE,
        /** Scaled to exactly the requested size. */
        RESIZE_EXACT
    }

    /** Receives the crop result (the crop task hands it to CropImageActivity.setResult). */
    public interface OnCropImageCompleteListener {
    }

    /** Receives the image load result (the load task hands it to CropImageActivity). */
    public interface OnSetImageUriCompleteListener {
    }

    /** The running load task, cleared by the task when it is done. */
    public WeakReference<LoadSampledBitmapTask> loadImageTask;
    /** The running crop task, cleared by the task when it is done. */
    public WeakReference<CropBitmapTask> cropImageTask;
    public OnSetImageUriCompleteListener onSetImageUriCompleteListener;
    public OnCropImageCompleteListener onCropImageCompleteListener;
    /** The rotation the loaded image came with (from its EXIF data). */
    public int initialDegreesRotated;

    private final ImageView imageView;
    private final ProgressBar progressBar;
    private Bitmap bitmap;
    private Uri imageUri;
    private int loadedSampleSize = 1;
    private int degreesRotated;
    /** In pixels of the original (not downsampled, not rotated) image. */
    private Rect cropRect;

    public CropImageView(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Loads the image at uri in the background (LoadSampledBitmapTask). */
    public void setImageUriAsync(Uri uri) {
        LoadSampledBitmapTask task = new LoadSampledBitmapTask(this, uri);
        loadImageTask = new WeakReference<>(task);
        task.execute(new Void[0]);
        setProgressBarVisibility();
    }

    /**
     * Crops the loaded image in the background (CropBitmapTask), scales it to the requested size
     * and writes it to outputUri; the result goes to the OnCropImageCompleteListener.
     */
    public void saveCroppedImageAsync(Uri outputUri, Bitmap.CompressFormat format, int quality,
                                      int reqWidth, int reqHeight, RequestSizeOptions options) {
        CropBitmapTask task = new CropBitmapTask(this, imageUri, getCropPoints(), degreesRotated,
                bitmap.getWidth() * loadedSampleSize, bitmap.getHeight() * loadedSampleSize,
                false, 0, 0, reqWidth, reqHeight, false, false, options, outputUri, format, quality);
        cropImageTask = new WeakReference<>(task);
        task.execute(new Void[0]);
        setProgressBarVisibility();
    }

    /** Shows the loaded image; the crop window becomes its centre square. */
    public void setBitmap(Bitmap bitmap, int imageResource, Uri imageUri, int loadSampleSize, int degreesRotated) {
        this.bitmap = bitmap;
        this.imageUri = imageUri;
        this.loadedSampleSize = loadSampleSize;
        this.degreesRotated = degreesRotated;
        imageView.setImageBitmap(bitmap);
        imageView.setRotation(degreesRotated);
        Rect whole = getWholeImageRect();
        int side = Math.min(whole.width(), whole.height());
        int left = (whole.width() - side) / 2;
        int top = (whole.height() - side) / 2;
        cropRect = new Rect(left, top, left + side, top + side);
    }

    /** The progress bar shows while a load or crop task runs. */
    public void setProgressBarVisibility() {
        boolean running = loadImageTask != null || cropImageTask != null;
        progressBar.setVisibility(running ? View.VISIBLE : View.GONE);
    }

    /** The crop window's corners (left-top, right-top, right-bottom, left-bottom) as x,y pairs. */
    public float[] getCropPoints() {
        if (cropRect == null) {
            return new float[8];
        }
        return new float[]{
                cropRect.left, cropRect.top, cropRect.right, cropRect.top,
                cropRect.right, cropRect.bottom, cropRect.left, cropRect.bottom};
    }

    /** The crop window, or null before an image is loaded. */
    public Rect getCropRect() {
        return cropRect != null ? new Rect(cropRect) : null;
    }

    public void setCropRect(Rect rect) {
        cropRect = new Rect(rect);
    }

    /** The whole image, or null before an image is loaded. */
    public Rect getWholeImageRect() {
        if (bitmap == null) {
            return null;
        }
        return new Rect(0, 0, bitmap.getWidth() * loadedSampleSize, bitmap.getHeight() * loadedSampleSize);
    }

    public int getRotatedDegrees() {
        return degreesRotated;
    }

    public void setRotatedDegrees(int degrees) {
        degreesRotated = degrees % 360;
        imageView.setRotation(degreesRotated);
    }
}
