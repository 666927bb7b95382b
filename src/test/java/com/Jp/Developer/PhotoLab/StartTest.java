/*
 * Goes from the launcher screen to the start screen, then checks, through Robolectric's shadows,
 * which intent or permission request each start-screen button produces. Setup clicks the
 * launcher's edit entry and builds the start screen from the very intent that click fired, so the
 * start screen gets the same extras it would on a device. The helpers must run in order.
 * askPermission clicks start and returns the request, grantAndPick answers it and returns the
 * gallery intent, and a test then answers that intent with receiveResult.
 */
package com.Jp.Developer.PhotoLab;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.Gp.Developer.PhotoLab.Activity.GPArtsStartActivity;
import com.Gp.Developer.PhotoLab.Activity.GPfirst;
import com.Jp.Developer.PhotoLab.Activity.ArtsAlbumActivity;
import com.Jp.Developer.PhotoLab.Activity.ArtsCropActivity;
import com.Jp.Developer.PhotoLab.Activity.TextConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher and the start screen, where everything else begins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    private GPArtsStartActivity start;
    private ShadowActivity shadow;

    @Before
    public void openStartScreen() {
        GPfirst first = Robolectric.buildActivity(GPfirst.class).setup().get();
        first.findViewById(R.id.rl_edit1).performClick();
        Intent next = shadowOf(first).getNextStartedActivity();
        // Only the class name is compared, because the started intent is built by the launcher,
        // not by the test.
        assertEquals(GPArtsStartActivity.class.getName(), next.getComponent().getClassName());
        start = Robolectric.buildActivity(GPArtsStartActivity.class, next).setup().get();
        shadow = shadowOf(start);
    }

    /** "Start a photo": the permission request, with the system's own screen for it set aside. */
    private ShadowActivity.PermissionsRequest askPermission() {
        start.findViewById(R.id.btn_start).performClick();
        // Without this, a later getNextStartedActivity could return the permission screen rather
        // than an intent the start screen fired itself.
        shadow.clearNextStartedActivities();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(TextConstants.READ_WRITE_PERMISSION, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        return request;
    }

    /** Asks for the permission and, once granted, opens the gallery; returns the pick request. */
    private Intent grantAndPick() {
        ShadowActivity.PermissionsRequest request = askPermission();
        // Robolectric answers no permission request on its own, so the test calls the result
        // callback directly with the same request code and permissions.
        start.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(TextConstants.PICK_IMAGE_REQUEST, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The pick is also in the list of plain started activities, so it is cleared there too;
        // otherwise a test's next getNextStartedActivity would return it instead of the crop
        // intent.
        shadow.clearNextStartedActivities();
        return pick.intent;
    }

    @Test
    public void pickedPhotoGoesToTheCropScreen() {
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // receiveResult matches the pick intent and delivers the photo URI as the result data to
        // the start screen's onActivityResult.
        shadow.receiveResult(grantAndPick(), Activity.RESULT_OK, new Intent().setData(photo));
        // The chosen URI is kept in the shared static field that ShareTest also sets before it
        // builds the crop screen.
        assertEquals(photo, TextConstants.sourceUri);
        assertEquals(ArtsCropActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusalOrCancelledPickStartsNothing() {
        ShadowActivity.PermissionsRequest request = askPermission();
        start.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadow.getNextStartedActivity());

        // A cancelled pick arrives with no data intent at all, and the test expects neither an
        // exception nor a started activity.
        shadow.receiveResult(grantAndPick(), Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void albumRateAndShare() {
        start.findViewById(R.id.btn_album).performClick();
        assertEquals(ArtsAlbumActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        start.findViewById(R.id.btn_rate).performClick();
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The store link is built from the running package name, so it follows whatever
        // application id the build uses.
        assertEquals("market://details?id=" + start.getPackageName(), rate.getDataString());

        start.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(start.getString(R.string.app_name)));
    }
}
