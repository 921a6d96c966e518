/*
 * Drives the profile flow from the account tab into the edit screen against the stub server. It
 * covers local validation, changing division and township, picking and cropping a picture, and
 * saving. The test then reads the saved profile back through the API and checks that the account
 * tab and drawer header show the new name. A second test sends an NRC number the server refuses
 * and checks that the refusal is shown while the screen stays open.
 */
package com.dornetro.onlinestore.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;
import com.dornetro.onlinestore.network.request.GetProfileRequest;
import com.dornetro.onlinestore.network.response.ProfileResponseBody;
import com.google.android.material.navigation.NavigationView;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The account tab shows the server's profile, and profile edit saves it. */
public class ProfileEditActivityTest extends ShopTestBase {
    @Test
    public void accountTabShowsProfileAndEditSavesIt() throws Exception {
        signIn();
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        View account = SignInActivityTest.accountTab(main).getView();
        // The profile arrives asynchronously after launch, so the test waits for the name before
        // checking the phone and the balance, which is formatted with a thousands separator and a
        // "Ks" suffix.
        await(() -> text(account, R.id.tv_user_name).equals("Demo Customer"));
        assertEquals(PHONE, text(account, R.id.tv_phone_no));
        assertEquals("5,000 Ks", text(account, R.id.tv_balance));

        account.findViewById(R.id.tv_profile).performClick();
        // Tapping the profile row starts the edit screen, and the test launches it from the intent
        // that the main activity started.
        ProfileEditActivity edit = launch(ProfileEditActivity.class, started(main));
        Spinner division = edit.findViewById(R.id.spn_division), township = edit.findViewById(R.id.spn_township);
        // The township spinner is filled only after the division and township lists load, so
        // nothing is selected or saved before then.
        await(() -> township.getAdapter() != null && township.getCount() > 0);
        EditText name = edit.findViewById(R.id.edt_name);
        // An empty name is rejected on the device with a toast, before any request is sent.
        name.setText("");
        edit.findViewById(R.id.btn_save).performClick();
        assertEquals(edit.getString(R.string.name_required), ShadowToast.getTextOfLatestToast());

        // Division Mandalay (city 3), its second township Mahaaungmyay (7).
        name.setText("Demo Renamed");
        // Index 2 is the third division; the township list reloads for it, so the test waits for
        // both the new city id and the two townships before choosing index 1.
        division.setSelection(2);
        await(() -> edit.cityId == 3 && township.getCount() == 2);
        township.setSelection(1);
        // Lets the spinner selection callbacks run so the chosen township is recorded before the
        // picture step.
        settle();

        // Pick an image file, crop it in CropImageActivity and hand the result back.
        File picked = new File(edit.getCacheDir(), "picked.png");
        // A real 40x30 PNG on disk gives the cropper an image it can decode.
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(0xffff0000);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView picture = edit.findViewById(R.id.iv_user_profile);
        // Keeping the old drawable lets the test prove that the cropped result replaced it.
        Drawable before = picture.getDrawable();
        // The tap starts a picker; its result is returned with the file's Uri as data, and the
        // screen answers by starting the crop activity.
        edit.findViewById(R.id.rl_profile).performClick();
        ShadowActivity shadow = shadowOf(edit);
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent cropIntent = shadow.getNextStartedActivity();
        CropImageActivity crop = launch(CropImageActivity.class, cropIntent);
        // The crop rectangle exists only once the cropper has loaded the image, so cropImage is
        // called only after that.
        await(() -> crop.cropImageView.getCropRect() != null);
        crop.cropImage();
        await(crop::isFinishing);
        // The cropper's own result code and intent are sent back to the edit screen under the crop
        // intent, as Android would after the crop finishes.
        shadow.receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertNotSame(before, picture.getDrawable());

        edit.findViewById(R.id.btn_save).performClick();
        // The screen finishes only when the save succeeds, so waiting for it also confirms that
        // the save went through.
        await(edit::isFinishing);
        GetProfileRequest request = new GetProfileRequest();
        request.setCustomerId(1);
        ProfileResponseBody profile = api().getDetailCustomer(request).execute().body().getData();
        assertEquals("Demo Renamed", profile.getName());
        assertEquals(7, profile.getTownshipId());
        // The uploaded picture's URL must start with the stub server's origin and the
        // "/uploads/c1-" prefix for customer 1; the URL is the assertion message.
        assertTrue(profile.getProfileImageUrl(), profile.getProfileImageUrl().startsWith(server.origin() + "/uploads/c1-"));

        // Back on the account tab: it reloads, and the drawer header follows.
        mainController.pause().stop().restart().start().resume();
        await(() -> text(account, R.id.tv_user_name).equals("Demo Renamed"));
        // The drawer header is header view 0 of the navigation view.
        View header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        await(() -> text(header, R.id.tv_user_name).equals("Demo Renamed"));
    }

    /** A value the server refuses (1000) is shown in a dialog and the screen stays open. */
    @Test
    public void serverRefusalIsShown() throws Exception {
        signIn();
        ProfileEditActivity edit = launch(ProfileEditActivity.class);
        Spinner township = edit.findViewById(R.id.spn_township);
        await(() -> township.getAdapter() != null && township.getCount() > 0);
        // Lets the spinner selections settle so the save request carries a full profile and only
        // the NRC number is at fault.
        settle();
        ((EditText) edit.findViewById(R.id.edt_nrc_number_profile)).setText("12");
        edit.findViewById(R.id.btn_save).performClick();
        await(() -> "NRC number must be 6 digits.".equals(SignInActivityTest.dialogMessage()));
        // On a refusal the screen must stay open so the user can correct the value.
        assertFalse(edit.isFinishing());
    }
}
