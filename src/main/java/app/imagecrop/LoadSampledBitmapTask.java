/*
 * Decodes an image from a Uri at reduced size in the background, reads its EXIF orientation, and
 * installs the result in the owning crop view on the main thread. The constructor derives the
 * target width and height from the display metrics. doInBackground decodes through BitmapUtils,
 * maps the orientation tag to degrees and wraps everything in a DecodeResult. onPostExecute
 * reaches the view through a weak reference, clears its load task, and on success sets the bitmap
 * and rotation. It then lets the listener, treated as a CropImageActivity, apply an initial crop
 * window and rotation or report the error.
 */
package app.imagecrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import androidx.exifinterface.media.ExifInterface;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.InputStream;
import java.lang.ref.WeakReference;

import com.theartofdev.edmodo.cropper.BitmapUtils;

public final class LoadSampledBitmapTask extends AsyncTask {
   public final Context context;
   public final int reqHeight;
   public final Uri sourceUri;
   public final WeakReference<CropImageView> viewRef;
   public final int reqWidth;

   @Override
   public Object doInBackground(Object[] objects) {
      Void[] params = (Void[])objects;
      Object result;
      try {
         boolean cancelled = this.isCancelled();
         result = null;
         if(!cancelled) {
            BitmapUtils.BitmapSampled sampled = BitmapUtils.decodeSampledBitmap(this.context, this.sourceUri, this.reqWidth, this.reqHeight);
            // Cancellation is checked again after decoding so the EXIF work is skipped. In either
            // cancelled case result stays null, and onPostExecute then does nothing.
            if(!this.isCancelled()) {
               Bitmap bitmap = sampled.bitmap;
               Context context = this.context;
               Uri uri = this.sourceUri;
               ExifInterface exif = null;

               // Read the EXIF data to find how the image has to be rotated
               try {
                  // The Uri is opened a second time just to read EXIF data. Any failure to open or
                  // parse it leaves exif null, which later means no rotation; errors on close are
                  // ignored.
                  InputStream stream = context.getContentResolver().openInputStream(uri);
                  if(stream != null) {
                     try {
                        exif = new ExifInterface(stream);
                     } finally {
                        try {
                           stream.close();
                        } catch (Exception e) {
                        }
                     }
                  }
               } catch (Exception e) {
                  exif = null;
               }

               BitmapUtils.RotateBitmapResult rotated;
               if(exif != null) {
                  // A missing tag reads as 1. Only tags 3, 6 and 8 produce a rotation, so for
                  // example a tag of 6 gives 90 degrees, and every other value gives 0.
                  int orientation = exif.getAttributeInt("Orientation", 1);
                  int degrees;
                  switch(orientation) {
                  case 3:
                     degrees = 180;
                     break;
                  case 6:
                     degrees = 90;
                     break;
                  case 8:
                     degrees = 270;
                     break;
                  default:
                     degrees = 0;
                  }

                  rotated = new BitmapUtils.RotateBitmapResult(bitmap, degrees);
               } else {
                  rotated = new BitmapUtils.RotateBitmapResult(bitmap, 0);
               }

               // The degrees travel with the bitmap as rotation, which onPostExecute hands to the
               // view.
               result = new DecodeResult(this.sourceUri, rotated.bitmap, sampled.sampleSize, rotated.degrees);
            }
         }
      } catch (Exception e) {
         // Any exception, including one from the decode itself, yields an error result that still
         // names the source Uri, with no bitmap and zero sample size and rotation.
         result = new DecodeResult(this.sourceUri, e);
      }

      return result;
   }

   @Override
   public void onPostExecute(Object object) {
      DecodeResult result = (DecodeResult)object;
      if(result != null) {
         boolean handled = false;
         if(!this.isCancelled()) {
            CropImageView view = this.viewRef.get();
            if(view != null) {
               handled = true;
               view.loadImageTask = null;
               view.setProgressBarVisibility();
               // On success the rotation is stored as the view's initial rotation before setBitmap
               // receives the bitmap, Uri, sample size and rotation. The error case leaves the
               // view's image untouched.
               if(result.error == null) {
                  view.initialDegreesRotated = result.rotation;
                  view.setBitmap(result.bitmap, 0, result.uri, result.sampleSize, result.rotation);
               }

               CropImageView.OnSetImageUriCompleteListener listener = view.onSetImageUriCompleteListener;
               if(listener != null) {
                  Exception error = result.error;
                  // The listener is cast to CropImageActivity, so a listener of another type
                  // throws ClassCastException here. It runs only after the view update above.
                  CropImageActivity activity = (CropImageActivity)listener;
                  if(error == null) {
                     Rect rect = activity.options.initialCropWindowRectangle;
                     if(rect != null) {
                        activity.cropImageView.setCropRect(rect);
                     }

                     int rotation = activity.options.initialRotation;
                     // Only an initialRotation of 0 or more is applied. A value of -1 or below
                     // leaves the rotation as setBitmap set it.
                     if(rotation > -1) {
                        activity.cropImageView.setRotatedDegrees(rotation);
                     }
                  } else {
                     // Errors reach the activity with no Uri and sample size 1.
                     activity.setResult((Uri)null, error, 1);
                  }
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
    * The requested size is the screen size divided by the density when the density exceeds 1. For
    * example, density 2.0 on a 1080 by 1920 screen gives reqWidth 540 and reqHeight 960, while a
    * density of 1.0 or less keeps the full pixel size.
    */
   public LoadSampledBitmapTask(CropImageView view, Uri uri) {
      this.sourceUri = uri;
      this.viewRef = new WeakReference<>(view);
      this.context = view.getContext();
      DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
      double scale = 1.0D;
      float density = displayMetrics.density;
      if(density > 1.0F) {
         scale = (double)(1.0F / density);
      }

      this.reqWidth = (int)(scale * (double)displayMetrics.widthPixels);
      this.reqHeight = (int)(scale * (double)displayMetrics.heightPixels);
   }

   /**
    * Holds either a decoded bitmap with its sample size and rotation, or an error. The Uri is kept
    * in both cases.
    */
   public static final class DecodeResult {
      public final Exception error;
      public final Uri uri;
      public final int sampleSize;
      public final Bitmap bitmap;
      public final int rotation;

      public DecodeResult(Uri uri, Bitmap bitmap, int sampleSize, int rotation) {
         this.uri = uri;
         this.bitmap = bitmap;
         this.sampleSize = sampleSize;
         this.rotation = rotation;
         this.error = null;
      }

      public DecodeResult(Uri uri, Exception error) {
         this.uri = uri;
         this.bitmap = null;
         this.sampleSize = 0;
         this.rotation = 0;
         this.error = error;
      }
   }
}
