// Stand-in for the image cropper's entry points (com.theartofdev.edmodo.cropper.CropImage): the
// cropper library is not served by any repository reachable here. A small working version of the
// members the app calls: the image picker, its result, the storage-permission check, the extras
// CropImageActivity is started with, and the result it returns.
package com.theartofdev.edmodo.cropper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.InputStream;

public final class CropImage {
    /** Extra of the CropImageActivity intent: a Bundle holding the source Uri and the options. */
    public static final String CROP_IMAGE_EXTRA_BUNDLE = "CROP_IMAGE_EXTRA_BUNDLE";
    /** Key of the source image Uri in the bundle. */
    public static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    /** Key of the CropImageOptions in the bundle. */
    public static final String CROP_IMAGE_EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS";
    /** Extra of CropImageActivity's result intent: an ActivityResult. */
    public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";
    /** Request code of the image picker started by startPickImageActivity. */
    public static final int PICK_IMAGE_CHOOSER_REQUEST_CODE = 200;
    /** Request code the app starts CropImageActivity with. */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    /** Result code of CropImageActivity when cropping failed; the ActivityResult holds the error. */
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    private CropImage() {
    }

    /** Lets the user pick an image (any app that offers image/* content); answers request 200. */
    public static void startPickImageActivity(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, PICK_IMAGE_CHOOSER_REQUEST_CODE);
    }

    /** The picked image's Uri, or null when the picker returned none. */
    public static Uri getPickImageResultUri(Context context, Intent data) {
        return data != null ? data.getData() : null;
    }

    /**
     * True when the app lacks READ_EXTERNAL_STORAGE and needs it for this Uri: a content Uri that
     * cannot be opened without it. Other Uris (file://, the app's own files) never ask for it.
     */
    public static boolean isReadExternalStoragePermissionsRequired(Context context, Uri uri) {
        return Build.VERSION.SDK_INT >= 23
                && uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                && context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && !canOpen(context, uri);
    }

    private static boolean canOpen(Context context, Uri uri) {
        try {
            InputStream stream = context.getContentResolver().openInputStream(uri);
            if (stream != null) {
                stream.close();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** What CropImageActivity returns: the cropped image's Uri, or the error. */
    public static final class ActivityResult implements Parcelable {
        private final Uri uri;
        private final Exception error;

        public ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(uri, flags);
            dest.writeSerializable(error);
        }

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult(in.readParcelable(Uri.class.getClassLoader()), (Exception) in.readSerializable());
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}
