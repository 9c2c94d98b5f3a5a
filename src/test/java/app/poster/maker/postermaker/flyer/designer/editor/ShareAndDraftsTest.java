package app.poster.maker.postermaker.flyer.designer.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.poster.maker.postermaker.flyer.designer.AppRunner;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.main.HomeTest;
import utils.PrefsHelper;

// The share screen after an export: "more" hands the image to the share sheet through the file
// provider, WhatsApp (not installed here) says so, and home returns to home. The drafts: home's
// my creations lists the poster the editor kept, reopens it in the editor with its texts (left without a
// change, it is kept), and deletes it.
@RunWith(RobolectricTestRunner.class)
public class ShareAndDraftsTest {

    @Before
    public void setUp() throws Exception {
        PrefsHelper.init(RuntimeEnvironment.getApplication());
        // Points the app at the test server, as EditorTest does.
        PrefsHelper.putString2("domain", AppRunner.server().baseUrl());
        EditorTest.freshStorage();
    }

    // The export button's size dialog, OK at the size it offers (the poster's own): the share screen.
    static Activity export(Activity editor) throws Exception {
        AppRunner.tap(editor.findViewById(R.id.H0));
        return confirmSize(ShadowDialog.getLatestDialog());
    }

    static Activity confirmSize(Dialog dialog) throws Exception {
        AppRunner.tap(dialog.findViewById(R.id.bt_done));
        // Four settles let the image be written before the share screen is taken.
        for (int i = 0; i < 4; i++) {
            AppRunner.settle();
        }
        return AppRunner.next();
    }

    @Test
    public void theShareScreenSharesTheExportedImageAndGoesHome() throws Exception {
        Activity share = export(EditorTest.openTemplate());
        // The share screen opens with a rating dialog over it; it is put off first.
        AppRunner.tap(ShadowDialog.getLatestDialog().findViewById(R.id.rate_later));
        AppRunner.tap(share.findViewById(R.id.more_share));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        // The image goes out as a content URI of the app's own provider, package name plus
        // ".provider".
        assertEquals(share.getPackageName() + ".provider", image.getAuthority());

        AppRunner.tap(share.findViewById(R.id.whatsapp_share));
        // WhatsApp is not installed, so its button only shows a toast.
        assertEquals(share.getString(R.string.whatsapp_not_installed), ShadowToast.getTextOfLatestToast());

        AppRunner.tap(share.findViewById(R.id.u4));
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("app.poster.maker.postermaker.flyer.designer.activity.MainActivity", home.getComponent().getClassName());
    }

    @Test
    public void theDraftsScreenListsReopensAndDeletesTheKeptPoster() throws Exception {
        Activity editor = EditorTest.openTemplate();
        EditorTest.changeText(editor, "Birthday Party", "Anna turns 30");
        // Finishing directly skips the save dialog; the change has already kept the draft.
        editor.finish();

        // home's my creations lists the poster once (not its editing states)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Activity home = HomeTest.openHome();
        AppRunner.tap(home.findViewById(R.id.btn_gallery));
        RecyclerView list = home.findViewById(R.id.myTemplatesList);
        // One row although the editing states are stored as "USER" templates too.
        assertEquals(1, list.getAdapter().getItemCount());

        AppRunner.tap(list.getChildAt(0));
        Activity reopened = AppRunner.next();
        assertNotNull(reopened);
        // Waits at most 20 settles for the two texts and two pictures.
        for (int i = 0; i < 20 && EditorTest.canvas(reopened).getChildCount() < 4; i++) {
            AppRunner.settle();
        }
        assertTrue(EditorTest.texts(reopened).toString(), EditorTest.texts(reopened).contains("Anna turns 30"));
        // left without a change, the draft stays
        EditorTest.back(reopened);
        assertTrue(reopened.isFinishing());
        assertEquals(1, TemplateDatabase.getInstance(home).getTemplatesByType("USER").size());

        AppRunner.tap(list.getChildAt(0).findViewById(R.id.Z2));
        // Deleting asks first; this confirms it.
        AppRunner.tap(ShadowDialog.getLatestDialog().findViewById(R.id.J));
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
