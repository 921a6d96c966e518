/*
 * Crops an image in the background, from either a content Uri or an in-memory bitmap, and hands
 * the outcome to the owning crop view on the main thread. One of two constructors fixes the source
 * and leaves the other one null, and every crop parameter is captured in final fields.
 * doInBackground crops through BitmapUtils, resizes, and then either keeps the bitmap or writes it
 * to outputUri, packing the outcome into a Result. onPostExecute reaches the view through a weak
 * reference, clears its crop task, refreshes its progress bar and passes uri, error and sample
 * size to the listener, which it treats as a CropImageActivity.
 */
package app.imagecrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.lang.ref.WeakReference;

import com.theartofdev.edmodo.cropper.BitmapUtils;

public final class CropBitmapTask extends AsyncTask {
   public final boolean flipHorizontally;
   public final int flipVertically;
   public final float[] cropPoints;
   public final Bitmap.CompressFormat outputFormat;
   public final Uri outputUri;
   public final int outputQuality;
   public final int reqHeight;
   public final CropImageView.RequestSizeOptions options;
   public final Bitmap sourceBitmap;
   public final int sampleHeight;
   public final boolean keepAspectRatio;
   public final boolean fixAspectRatio;
   public final int aspectRatioX;
   public final Uri sourceUri;
   public final int sampleWidth;
   public final int reqWidth;
   public final int rotation;
   public final Context context;
   /**
    * Held weakly so a pending task does not keep the view alive. When the reference has been
    * cleared, onPostExecute treats it like a missing view and only frees the bitmap.
    */
   public final WeakReference<CropImageView> viewRef;

   @Override
   public Object doInBackground(Object[] objects) {
      Void[] params = (Void[])objects;
      boolean isSaved = true;
      Result result;
      try {
         // A task cancelled before it starts returns null, and onPostExecute ignores a null result
         // entirely.
         boolean cancelled = this.isCancelled();
         result = null;
         if(!cancelled) {
            BitmapUtils.BitmapSampled sampled;
            // The Uri constructor always leaves sourceBitmap null and the bitmap constructor
            // always leaves sourceUri null, so at most one source is set and this test picks the
            // path.
            if(this.sourceUri != null) {
               sampled = BitmapUtils.cropBitmap(this.context, this.sourceUri, this.cropPoints, this.rotation, this.sampleWidth, this.sampleHeight, this.flipHorizontally, this.flipVertically, this.aspectRatioX, this.reqWidth, this.reqHeight, this.fixAspectRatio, this.keepAspectRatio);
            } else {
               if(this.sourceBitmap == null) {
                  // With neither source set, no crop is attempted and a Result with no bitmap and
                  // sample size 1 comes back.
                  return new Result((Bitmap)null, 1);
               }

               // The in-memory path gets no sample dimensions and no requested size, so sizing is
               // left entirely to the resize step below.
               sampled = BitmapUtils.cropBitmapObjectHandleOOM(this.sourceBitmap, this.cropPoints, this.rotation, this.flipHorizontally, this.flipVertically, this.aspectRatioX, this.fixAspectRatio, this.keepAspectRatio);
            }

            // Both paths meet here: the cropped bitmap is scaled toward reqWidth by reqHeight
            // according to options, before it is kept or saved.
            Bitmap bitmap = BitmapUtils.resizeBitmap(sampled.bitmap, this.reqWidth, this.reqHeight, this.options);
            if(this.outputUri == null) {
               // sampled.sampleSize is carried through as the result's sample size.
               result = new Result(bitmap, sampled.sampleSize);
            } else {
               // When an output Uri is given, the bitmap is written there and then recycled at
               // once, because this Result carries only the Uri and not the pixels.
               BitmapUtils.writeBitmapToUri(this.context, bitmap, this.outputUri, this.outputFormat, this.outputQuality);
               if(bitmap != null) {
                  bitmap.recycle();
               }

               result = new Result(this.outputUri, sampled.sampleSize);
            }
         }
      } catch (Exception e) {
         // Any exception during crop, resize or write becomes an error Result, and that
         // constructor fixes its sample size at 1.
         result = new Result(e, this.outputUri != null ? isSaved : false);
      }

      return result;
   }

   @Override
   public void onPostExecute(Object object) {
      Result result = (Result)object;
      if(result != null) {
         boolean handled = false;
         // A task cancelled after it finished reports nothing, and its bitmap falls through to the
         // recycling below.
         if(!this.isCancelled()) {
            CropImageView view = this.viewRef.get();
            if(view != null) {
               handled = true;
               // The view is told this task is done by clearing cropImageTask, and then its
               // progress bar is refreshed. Both steps happen even when no listener is set.
               view.cropImageTask = null;
               view.setProgressBarVisibility();
               CropImageView.OnCropImageCompleteListener listener = view.onCropImageCompleteListener;
               if(listener != null) {
                  Uri uri = result.uri;
                  Exception error = result.error;
                  view.getCropPoints();
                  view.getCropRect();
                  view.getWholeImageRect();
                  view.getRotatedDegrees();
                  // The listener is cast to CropImageActivity, so a listener of any other type
                  // would throw ClassCastException. The activity receives only the Result's uri,
                  // error and sample size.
                  int sampleSize = result.sampleSize;
                  ((CropImageActivity)listener).setResult(uri, error, sampleSize);
               }
            }
         }

         // The bitmap was not handed to a view, so free it here
         if(!handled) {
            Bitmap bitmap = result.bitmap;
            if(bitmap != null) {
               bitmap.recycle();
            }
         }
      }

   }

   /**
    * Bitmap source: the image is already decoded, so sourceUri is null and both sample dimensions
    * are 0, which makes doInBackground take the in-memory path.
    */
   public CropBitmapTask(CropImageView view, Bitmap bitmap, float[] cropPoints, int rotation, boolean flipHorizontally, int flipVertically, int aspectRatioX, int reqWidth, int reqHeight, boolean fixAspectRatio, boolean keepAspectRatio, CropImageView.RequestSizeOptions options, Uri outputUri, Bitmap.CompressFormat outputFormat, int outputQuality) {
      this.viewRef = new WeakReference<>(view);
      this.context = view.getContext();
      this.sourceBitmap = bitmap;
      this.cropPoints = cropPoints;
      this.sourceUri = null;
      this.rotation = rotation;
      this.flipHorizontally = flipHorizontally;
      this.flipVertically = flipVertically;
      this.aspectRatioX = aspectRatioX;
      this.reqWidth = reqWidth;
      this.reqHeight = reqHeight;
      this.fixAspectRatio = fixAspectRatio;
      this.keepAspectRatio = keepAspectRatio;
      this.options = options;
      this.outputUri = outputUri;
      this.outputFormat = outputFormat;
      this.outputQuality = outputQuality;
      this.sampleWidth = 0;
      this.sampleHeight = 0;
   }

   /**
    * Uri source: sampleWidth and sampleHeight go to cropBitmap together with reqWidth and
    * reqHeight, and sourceBitmap is null so doInBackground decodes from the Uri.
    */
   public CropBitmapTask(CropImageView view, Uri uri, float[] cropPoints, int rotation, int sampleWidth, int sampleHeight, boolean flipHorizontally, int flipVertically, int aspectRatioX, int reqWidth, int reqHeight, boolean fixAspectRatio, boolean keepAspectRatio, CropImageView.RequestSizeOptions options, Uri outputUri, Bitmap.CompressFormat outputFormat, int outputQuality) {
      this.viewRef = new WeakReference<>(view);
      this.context = view.getContext();
      this.sourceUri = uri;
      this.cropPoints = cropPoints;
      this.rotation = rotation;
      this.flipHorizontally = flipHorizontally;
      this.flipVertically = flipVertically;
      this.aspectRatioX = aspectRatioX;
      this.sampleWidth = sampleWidth;
      this.sampleHeight = sampleHeight;
      this.reqWidth = reqWidth;
      this.reqHeight = reqHeight;
      this.fixAspectRatio = fixAspectRatio;
      this.keepAspectRatio = keepAspectRatio;
      this.options = options;
      this.outputUri = outputUri;
      this.outputFormat = outputFormat;
      this.outputQuality = outputQuality;
      this.sourceBitmap = null;
   }

   /**
    * Outcome of one crop, filled by one of three constructors. Fields that a constructor does not
    * set are null, and an error Result always has sample size 1.
    */
   public static final class Result {
      public final Uri uri;
      public final Exception error;
      public final Bitmap bitmap;
      public final int sampleSize;

      public Result(Bitmap bitmap, int sampleSize) {
         this.bitmap = bitmap;
         this.uri = null;
         this.error = null;
         this.sampleSize = sampleSize;
      }

      public Result(Uri uri, int sampleSize) {
         this.bitmap = null;
         this.uri = uri;
         this.error = null;
         this.sampleSize = sampleSize;
      }

      public Result(Exception error, boolean isSave) {
         this.bitmap = null;
         this.uri = null;
         this.error = error;
         this.sampleSize = 1;
      }
   }
}
