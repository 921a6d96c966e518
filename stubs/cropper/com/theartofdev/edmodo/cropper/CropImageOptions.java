// Stand-in for the image cropper's options (com.theartofdev.edmodo.cropper.CropImageOptions): the
// cropper library is not served here. The settings CropImageActivity and the app's crop tasks
// read: the crop window and rotation to start from, and how the cropped image is written.
package com.theartofdev.edmodo.cropper;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public class CropImageOptions implements Parcelable {
    /** Crop window to start from, in image pixels; null keeps the centre square. */
    public Rect initialCropWindowRectangle;
    /** Rotation to start from in degrees; -1 keeps the image's own (EXIF) rotation. */
    public int initialRotation = -1;
    public Bitmap.CompressFormat outputCompressFormat = Bitmap.CompressFormat.JPEG;
    public int outputCompressQuality = 90;
    /** The cropped image is scaled to fit inside this size (see outputRequestSizeOptions). */
    public int outputRequestWidth = 500;
    public int outputRequestHeight = 500;
    public CropImageView.RequestSizeOptions outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE;

    public CropImageOptions() {
    }

    protected CropImageOptions(Parcel in) {
        initialCropWindowRectangle = in.readParcelable(Rect.class.getClassLoader());
        initialRotation = in.readInt();
        outputCompressFormat = Bitmap.CompressFormat.valueOf(in.readString());
        outputCompressQuality = in.readInt();
        outputRequestWidth = in.readInt();
        outputRequestHeight = in.readInt();
        outputRequestSizeOptions = CropImageView.RequestSizeOptions.valueOf(in.readString());
    }

    /** Throws IllegalArgumentException when a setting is out of range. */
    public void validate() {
        if (initialRotation < -1 || initialRotation >= 360) {
            throw new IllegalArgumentException("Cannot set rotation degrees value to a number < 0 or >= 360");
        }
        if (outputCompressQuality < 0 || outputCompressQuality > 100) {
            throw new IllegalArgumentException("Cannot set output compress quality outside 0 to 100");
        }
        if (outputRequestWidth < 0 || outputRequestHeight < 0) {
            throw new IllegalArgumentException("Cannot set a negative output request size");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(initialCropWindowRectangle, flags);
        dest.writeInt(initialRotation);
        dest.writeString(outputCompressFormat.name());
        dest.writeInt(outputCompressQuality);
        dest.writeInt(outputRequestWidth);
        dest.writeInt(outputRequestHeight);
        dest.writeString(outputRequestSizeOptions.name());
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
