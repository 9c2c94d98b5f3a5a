/*
 * Tests the business profile screen reached from settings. Typed details are stored as Gson JSON
 * under the user_info preference and read back into the fields, an empty name blocks the save, and
 * the logo can be removed or left unchanged. The logo tests first write a profile straight into
 * the preference with savedWithALogo(), so the screen opens with a known 4 by 4 logo. After each
 * save, saved() parses the preference again, and the asserts check that stored copy rather than
 * the screen.
 */
package app.poster.maker.postermaker.flyer.designer.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import app.poster.maker.postermaker.flyer.designer.AppRunner;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.editor.EditorTest;
import app.poster.maker.postermaker.flyer.designer.model.PMUserDetailModel;
import app.poster.maker.postermaker.flyer.designer.store.StoreSteps;
import utils.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    // Home, then settings, then its business profile entry
    private static Activity openProfile() throws Exception {
        HomeStart.home();
        Activity settings = AppRunner.start(HomeStart.screen("PMSettingsActivity"));
        AppRunner.click(settings, R.id.settings_profile);
        Activity profile = AppRunner.next();
        assertTrue("settings opened " + profile, HomeStart.is(profile, "PmUserInfoActivity"));
        return profile;
    }

    /**
     * Sets the text directly on the field, without key events.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String field(Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    /**
     * Parses the preference afresh on every call, so each assert sees what is stored at that
     * moment.
     */
    private static PMUserDetailModel saved() {
        return new Gson().fromJson(PrefsHelper.getString("user_info", ""), PMUserDetailModel.class);
    }

    // The business details typed in are saved and shown again when the profile reopens
    @Test
    public void detailsSaveAndReadBack() throws Exception {
        Activity profile = openProfile();
        type(profile, R.id.user_info_name, "Sunrise Bakery");
        type(profile, R.id.user_info_email, "hello@sunrise.example");
        type(profile, R.id.user_info_mobile, "+1 555 0100 200");
        type(profile, R.id.user_info_address, "12 Market Street");
        AppRunner.click(profile, R.id.user_info_save);

        assertEquals("Sunrise Bakery", saved().getName());
        assertEquals("hello@sunrise.example", saved().getEmail());
        assertEquals("+1 555 0100 200", saved().getMobileNumber());
        assertEquals("12 Market Street", saved().getAddress());
        // A successful save also closes the profile screen.
        assertTrue(profile.isFinishing());

        // Starting the profile screen anew shows that the fields come from the stored JSON, not
        // from the finished screen's views.
        Activity again = AppRunner.start(HomeStart.screen("PmUserInfoActivity"));
        assertEquals("Sunrise Bakery", field(again, R.id.user_info_name));
        assertEquals("+1 555 0100 200", field(again, R.id.user_info_mobile));
        assertEquals("12 Market Street", field(again, R.id.user_info_address));
    }

    // Saving without a name says so and keeps nothing
    @Test
    public void emptyNameIsNotSaved() throws Exception {
        Activity profile = openProfile();
        type(profile, R.id.user_info_email, "hello@sunrise.example");
        AppRunner.click(profile, R.id.user_info_save);

        assertEquals(profile.getString(R.string.R1), ShadowToast.getTextOfLatestToast());
        // The preference still reads as its default, so nothing was written for the rejected save.
        assertEquals("", PrefsHelper.getString("user_info", ""));
        assertFalse(profile.isFinishing());
    }

    // A profile saved with a 4x4 logo
    private static void savedWithALogo() {
        // The logo is 4 pixels wide, so a later width of 4 tells this logo apart from any picture
        // picked on the device.
        Bitmap logo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        logo.compress(Bitmap.CompressFormat.PNG, 100, png);
        PMUserDetailModel details = new PMUserDetailModel();
        details.setName("Sunrise Bakery");
        details.setEmail("hello@sunrise.example");
        details.setMobileNumber("+1 555 0100 200");
        details.setAddress("12 Market Street");
        details.setUserLogo(Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));
        // Written before openProfile(), so the profile screen finds this logo when it loads.
        PrefsHelper.putString2("user_info", new Gson().toJson(details));
    }

    // Removing the saved logo, once confirmed, shows the placeholder and saves the profile without it
    @Test
    public void removedLogoIsSavedWithout() throws Exception {
        savedWithALogo();
        Activity profile = openProfile();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.user_info_logo).getVisibility());
        AppRunner.click(profile, R.id.user_info_remove_logo);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.findViewById(R.id.J).performClick();
        // settle() lets the confirmed removal update the views before their visibility is checked.
        AppRunner.settle();

        assertEquals(View.GONE, profile.findViewById(R.id.user_info_logo).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.user_info_logo_placeholder).getVisibility());
        AppRunner.click(profile, R.id.user_info_save);
        // Saving after the removal stores no logo, while the other details, such as the name, are
        // kept.
        assertNull(saved().getUserLogo());
        assertEquals("Sunrise Bakery", saved().getName());
    }

    // A picture picked for the logo but left at its crop (back) is not saved: the saved logo stays
    @Test
    public void aLogoLeftAtTheCropIsNotSaved() throws Exception {
        savedWithALogo();
        Activity profile = openProfile();
        AppRunner.tap(profile.findViewById(R.id.user_info_logo));
        Activity picker = AppRunner.next();
        EditorTest.pickDevicePhoto(picker);
        // returnResult hands the picker's result to the profile screen, which then starts the crop
        // screen taken by the next AppRunner.next().
        StoreSteps.returnResult(picker, profile);
        Activity crop = AppRunner.next();
        AppRunner.tap(crop.findViewById(R.id.o4));
        // The crop screen's result goes back to the profile screen after the tap, as it would when
        // the user leaves the crop.
        StoreSteps.returnResult(crop, profile);

        AppRunner.click(profile, R.id.user_info_save);
        byte[] logo = Base64.decode(saved().getUserLogo(), Base64.DEFAULT);
        // Decoding the stored logo and finding a width of 4 shows the saved logo is still the one
        // savedWithALogo() wrote.
        assertEquals(4, BitmapFactory.decodeByteArray(logo, 0, logo.length).getWidth());
    }
}
