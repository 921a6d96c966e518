// Stand-in for the image cropper's screen (com.theartofdev.edmodo.cropper.CropImageActivity): the
// cropper library is not served here. Started with CropImage.CROP_IMAGE_EXTRA_BUNDLE (the source
// Uri and the CropImageOptions), it loads the image through the app's app.imagecrop
// LoadSampledBitmapTask and shows it with a Crop button; Crop runs app.imagecrop.CropBitmapTask on
// the crop window (the centre square unless the options give another), writes the result to a new
// file in the cache dir and finishes with RESULT_OK and a CropImage.ActivityResult under
// CROP_IMAGE_EXTRA_RESULT, or with result code 204 and the error.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.IOException;

public class CropImageActivity extends Activity
        implements CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {

    /** The view the image is loaded into and cropped from. */
    public CropImageView cropImageView;
    public CropImageOptions options;
    private Uri cropImageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        bundle.setClassLoader(CropImageOptions.class.getClassLoader());
        cropImageUri = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        options = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        cropImageView = new CropImageView(this);
        layout.addView(cropImageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button cropButton = new Button(this);
        cropButton.setText("Crop");
        cropButton.setOnClickListener(v -> cropImage());
        layout.addView(cropButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);

        cropImageView.onSetImageUriCompleteListener = this;
        cropImageView.onCropImageCompleteListener = this;
        cropImageView.setImageUriAsync(cropImageUri);
    }

    /** Crops the loaded image (what the Crop button does); does nothing before it is loaded. */
    public void cropImage() {
        if (cropImageView.getCropRect() == null || cropImageView.cropImageTask != null) {
            return;
        }
        Uri outputUri;
        try {
            String suffix = options.outputCompressFormat == Bitmap.CompressFormat.JPEG ? ".jpg"
                    : options.outputCompressFormat == Bitmap.CompressFormat.PNG ? ".png" : ".webp";
            outputUri = Uri.fromFile(File.createTempFile("cropped", suffix, getCacheDir()));
        } catch (IOException e) {
            setResult(null, e, 1);
            return;
        }
        cropImageView.saveCroppedImageAsync(outputUri, options.outputCompressFormat, options.outputCompressQuality,
                options.outputRequestWidth, options.outputRequestHeight, options.outputRequestSizeOptions);
    }

    /** Finishes with the cropped image's Uri (RESULT_OK) or the error (result code 204). */
    public void setResult(Uri uri, Exception error, int sampleSize) {
        int resultCode = error == null ? RESULT_OK : CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE;
        Intent data = new Intent();
        data.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(uri, error));
        setResult(resultCode, data);
        finish();
    }
}
