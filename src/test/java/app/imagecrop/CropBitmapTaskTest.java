/*
 * Robolectric tests for the profile picture flow in ProfileEditActivity. openProfileEdit signs in
 * and launches the screen. cropFromProfile taps the picture area and answers the picker it starts
 * with a file URI. It then launches the CropImageActivity that ProfileEditActivity starts next,
 * waits for it to load, presses the button labelled "Crop", waits for it to finish and hands its
 * result back. One test checks the written square image and the replaced drawable; the other
 * checks the error result and toast when the file does not exist.
 */
package app.imagecrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;
import com.dornetro.onlinestore.activities.ProfileEditActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** The profile picture is cropped by the app's LoadSampledBitmapTask and CropBitmapTask. */
public class CropBitmapTaskTest extends ShopTestBase {
    @Test
    public void pickedImageIsCroppedToASmallerSquareAndShown() throws Exception {
        ProfileEditActivity edit = openProfileEdit();
        File picked = new File(edit.getCacheDir(), "photo.png");
        // ImageIO writes a real 1200 x 800 PNG on the test JVM for the picker to return.
        ImageIO.write(new BufferedImage(1200, 800, BufferedImage.TYPE_INT_RGB), "png", picked);
        ImageView profile = edit.findViewById(R.id.iv_user_profile);
        Drawable before = profile.getDrawable();
        CropImageActivity crop = cropFromProfile(edit, picked);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        CropImage.ActivityResult result = shadowOf(crop).getResultIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_RESULT);
        Bitmap written = BitmapFactory.decodeFile(result.getUri().getPath());
        // The 1200 x 800 source comes back as a 500 x 500 file, square and smaller than both
        // source sides.
        assertEquals(500, written.getWidth());
        assertEquals(500, written.getHeight());
        // The profile view holds a new drawable after the result is handed back, so the screen
        // showed the crop.
        assertNotSame(before, profile.getDrawable());
    }

    @Test
    public void missingFileReturnsTheErrorToProfileEdit() throws Exception {
        ProfileEditActivity edit = openProfileEdit();
        // The file is never written, so loading fails inside the crop screen.
        File picked = new File(edit.getCacheDir(), "deleted.png");
        CropImageActivity crop = cropFromProfile(edit, picked);
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, shadowOf(crop).getResultCode());
        // The toast shows the exception text with the file's URI, which proves the error reached
        // ProfileEditActivity.
        assertEquals("java.lang.RuntimeException: Failed to load image: " + Uri.fromFile(picked), ShadowToast.getTextOfLatestToast());
    }

    private ProfileEditActivity openProfileEdit() throws Exception {
        signIn();
        ProfileEditActivity edit = launch(ProfileEditActivity.class);
        settle();
        return edit;
    }

    /** Picks file in ProfileEditActivity, runs the CropImageActivity it starts, and hands the result back. */
    private static CropImageActivity cropFromProfile(ProfileEditActivity edit, File file) throws Exception {
        edit.findViewById(R.id.rl_profile).performClick();
        ShadowActivity shadow = shadowOf(edit);
        // The first started activity is the picker; answering it with RESULT_OK and the file URI
        // makes the screen start the crop activity.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent cropIntent = shadow.getNextStartedActivity();
        CropImageActivity crop = launch(CropImageActivity.class, cropIntent);
        // The wait ends either when the crop rectangle exists after the image has loaded or when
        // the activity finishes early after a load error.
        await(() -> crop.cropImageView.getCropRect() != null || crop.isFinishing());
        ArrayList<View> button = new ArrayList<>();
        // The button is found by its visible text, since no id for it is used here.
        crop.getWindow().getDecorView().findViewsWithText(button, "Crop", View.FIND_VIEWS_WITH_TEXT);
        button.get(0).performClick();
        await(crop::isFinishing);
        // Feeding the crop result back runs ProfileEditActivity's result handling, as a device
        // would.
        shadow.receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        return crop;
    }
}
