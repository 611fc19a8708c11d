/*
 * Robolectric tests that walk a driver through onboarding: where the splash screen sends them,
 * logging in against a mocked web server, photographing documents, uploading all six, the approval
 * wait screen and the local profile table. Each test sets up activities, queues canned server
 * answers with answer before the click that sends the request, then checks the next started
 * screen, the sent form fields, toasts, SavedData and the UserProfileHelper rows. Order matters
 * within a test: the splash screen reads SavedData and the profile table each time it is set up,
 * so every stored value changes where the next splash goes.
 */
package com.mitalio.movteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.mitalio.movteam.database.UserProfileHelper;
import com.mitalio.utility.SavedData;

import java.io.File;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 to 5: start, login, document photos, upload and the approval wait. */
public class OnboardingTest extends AppTest {

    @Test
    public void startRoutesByStoredDriverAndUploadFlag() {
        // Nothing is stored yet, so the splash goes to login; each later setupActivity builds a
        // new splash that reads the state stored just before it.
        assertEquals("LoginActivity", started(Robolectric.setupActivity(SplashSecondActivity.class)));
        storeDriver("101", "Ravi");
        assertEquals("VerifyDocumentActivity", started(Robolectric.setupActivity(SplashSecondActivity.class)));
        // With a driver stored, the upload flag decides the route: "Done" goes to the approval
        // wait and "AllDone" goes to the dashboard.
        SavedData.saveUpload_Document("Done");
        Activity splash = Robolectric.setupActivity(SplashSecondActivity.class);
        assertEquals("ApprovalActivity", started(splash));
        // peekNextStartedActivity reads the queued intent without removing it, so the Check extra
        // "VerifyDocument" can be read after started(splash) has named the screen.
        assertEquals("VerifyDocument", shadowOf(splash).peekNextStartedActivity().getStringExtra("Check"));
        SavedData.saveUpload_Document("AllDone");
        assertEquals("DashboardActivity", started(Robolectric.setupActivity(SplashSecondActivity.class)));
    }

    @Test
    public void loginStoresTheDriverAndGoesOn() throws Exception {
        // The FCM id is stored first because login sends it as device_id.
        SavedData.saveFCM_ID("fcm-1");
        // Login is reached from the intent the splash started, the same path a new install takes.
        LoginActivity login = open(shadowOf(Robolectric.setupActivity(SplashSecondActivity.class)).getNextStartedActivity());
        answer("DriverLogin", "{\"status\":200,\"result\":{\"user_id\":\"101\",\"name\":\"Ravi\",\"contact\":\"5550101001\",\"image\":\"\"}}");
        login.mobileNumberEt.setText("5550101001");
        click(login.nextBtn);
        Map<String, String> sent = request("/mobile_app/admin/Api/DriverApi/DriverLogin");
        assertEquals("5550101001", sent.get("contact"));
        assertEquals("fcm-1", sent.get("device_id"));
        assertEquals("android", sent.get("device_type"));
        // The login answer arrives asynchronously, so the profile is read only once login has
        // started its next screen.
        waitFor(() -> started(login) != null);
        assertEquals("Ravi", UserProfileHelper.getInstance().getUserProfileModel().get(0).getName());
        // A splash built from login's intent now finds the stored driver but no upload flag, so it
        // routes to document verification.
        assertEquals("VerifyDocumentActivity", started(Robolectric.buildActivity(SplashSecondActivity.class, shadowOf(login).getNextStartedActivity()).setup().get()));
    }

    @Test
    public void loginRefusesAnEmptyNumberAndShowsARefusal() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // An empty number sets an error on the field and returns before any request, so the server
        // count stays 0.
        click(login.nextBtn);
        assertEquals("Please Enter Mobile Number", login.mobileNumberEt.getError().toString());
        assertEquals(0, server.getRequestCount());

        // A status of 404 shows the server message as a toast, stores no profile row and starts no
        // screen.
        answer("DriverLogin", "{\"status\":404,\"message\":\"No driver is registered with this number\"}");
        login.mobileNumberEt.setText("5550000000");
        click(login.nextBtn);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No driver is registered with this number", ShadowToast.getTextOfLatestToast());
        assertTrue(UserProfileHelper.getInstance().getUserProfileModel().isEmpty());
        assertNull(started(login));
    }

    @Test
    public void aPhotoMarksItsBoxAndIsKeptOnReopening() throws Exception {
        storeDriver("101", "Ravi");
        VerifyDocumentActivity documents = Robolectric.setupActivity(VerifyDocumentActivity.class);
        assertEquals("WELCOME Ravi", documents.userNameTv.getText().toString());
        // Tapping the PAN box starts TakePhotoActivity for a result, which in turn starts the
        // camera capture intent.
        click(documents.panCardLayout);
        Intent toCamera = shadowOf(documents).getNextStartedActivityForResult().intent;
        TakePhotoActivity takePhoto = open(toCamera);
        Intent camera = shadowOf(takePhoto).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera returns an 8x8 bitmap in "data"; TakePhotoActivity writes it to a non-empty
        // file and returns that path as "IMAGE", tagged with Check "pan_card".
        shadowOf(takePhoto).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        assertEquals(Activity.RESULT_OK, shadowOf(takePhoto).getResultCode());
        Intent photo = shadowOf(takePhoto).getResultIntent();
        assertEquals("pan_card", photo.getStringExtra("Check"));
        assertTrue(new File(photo.getStringExtra("IMAGE")).length() > 0);

        // Passing the photo back to the documents screen turns the PAN label white.
        shadowOf(documents).receiveResult(toCamera, Activity.RESULT_OK, photo);
        assertEquals(documents.getResources().getColor(R.color.white), documents.panCardTv.getCurrentTextColor());
        // A new documents screen shows the same path and colour, so the path outlives the activity
        // that received it.
        VerifyDocumentActivity reopened = Robolectric.setupActivity(VerifyDocumentActivity.class);
        assertEquals(photo.getStringExtra("IMAGE"), reopened.pan_card);
        assertEquals(documents.getResources().getColor(R.color.white), reopened.panCardTv.getCurrentTextColor());
    }

    @Test
    public void aCancelledPhotoReturnsNoPath() {
        // A cancelled capture yields RESULT_CANCELED and no result intent, so no path is handed
        // back.
        TakePhotoActivity takePhoto = Robolectric.buildActivity(TakePhotoActivity.class, new Intent().putExtra("Check", "pan_card")).setup().get();
        shadowOf(takePhoto).receiveResult(shadowOf(takePhoto).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(takePhoto).getResultCode());
        assertNull(shadowOf(takePhoto).getResultIntent());
    }

    @Test
    public void nextUploadsAllSixAndWaitsForApproval() throws Exception {
        storeDriver("101", "Ravi");
        // A three-byte file saved under all six document keys gives every box a readable photo
        // before the screen is built.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        SavedData.saveCommercial(photo.getPath());
        SavedData.saveVehicle_insurance(photo.getPath());
        SavedData.saveVehicle_registration(photo.getPath());
        SavedData.savePan_card(photo.getPath());
        SavedData.saveVehicle_permit(photo.getPath());
        SavedData.saveAdhar_card(photo.getPath());
        VerifyDocumentActivity documents = Robolectric.setupActivity(VerifyDocumentActivity.class);
        answer("UploadDocument", "{\"status\":200,\"message\":\"Documents uploaded\"}");
        click(documents.nextBtn);
        // takeRequest blocks for up to five seconds while the upload runs off the main thread.
        RecordedRequest request = server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS);
        String body = request.getBody().readUtf8();
        // The multipart body must hold a part named token plus one part for each of the six
        // documents.
        for (String part : new String[]{"token", "rc_image", "licence_image", "insurance_image", "permit", "pancard", "aadharcard"}) {
            assertTrue(part, body.contains("name=\"" + part + "\""));
        }
        // The value 101 between the part's blank header line and its CRLF shows the token part
        // carries the stored driver id.
        assertTrue(body.contains("\r\n\r\n101\r\n"));
        waitFor(() -> started(documents) != null);
        assertEquals("ApprovalActivity", started(documents));
        assertEquals("VerifyDocument", shadowOf(documents).getNextStartedActivity().getStringExtra("Check"));
        // A successful upload stores the "Done" flag, which the splash later routes to the
        // approval wait.
        assertEquals("Done", SavedData.getUpload_Document());
    }

    @Test
    public void nextNamesTheFirstMissingDocumentAndARefusalKeepsTheScreen() throws Exception {
        storeDriver("101", "Ravi");
        // Commercial, insurance and PAN are stored while registration, permit and Aadhaar are
        // missing; the toast names registration, so it is checked before the other two missing
        // ones.
        SavedData.saveCommercial("/tmp/a.jpg");
        SavedData.saveVehicle_insurance("/tmp/b.jpg");
        SavedData.savePan_card("/tmp/c.jpg");
        VerifyDocumentActivity documents = Robolectric.setupActivity(VerifyDocumentActivity.class);
        click(documents.nextBtn);
        assertEquals("Please Select Vehicle Registration Photo", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1});
        // Paths are set on the activity's fields directly, so the second click passes the
        // missing-document check without rebuilding the screen.
        documents.Commercial_bitmap = documents.vehicle_insurance_bitmap = documents.vehicle_registration = photo.getPath();
        documents.pan_card = documents.vehicle_permit = documents.adhar_card = photo.getPath();
        // A status of 400 shows the server message, starts nothing and leaves the screen open.
        answer("UploadDocument", "{\"status\":400,\"message\":\"Missing document permit\"}");
        click(documents.nextBtn);
        waitFor(() -> "Missing document permit".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started(documents));
        assertFalse(documents.isFinishing());
    }

    @Test
    public void okLeavesTheWaitAsTheCheckSays() {
        // With Check "VerifyDocument" the OK button starts nothing and does not finish.
        ApprovalActivity waiting = Robolectric.buildActivity(ApprovalActivity.class, new Intent().putExtra("Check", "VerifyDocument")).setup().get();
        click(waiting.okBtn);
        assertNull(started(waiting));
        assertFalse(waiting.isFinishing());

        // With Check "NotificationDriver" the route depends on the profile: no driver goes to the
        // splash, a stored driver goes to the dashboard with Check "ApprovalActivity_Driver".
        waiting = Robolectric.buildActivity(ApprovalActivity.class, new Intent().putExtra("Check", "NotificationDriver")).setup().get();
        click(waiting.okBtn);
        assertEquals("SplashSecondActivity", started(waiting));
        storeDriver("101", "Ravi");
        waiting = Robolectric.buildActivity(ApprovalActivity.class, new Intent().putExtra("Check", "NotificationDriver")).setup().get();
        click(waiting.okBtn);
        assertEquals("DashboardActivity", started(waiting));
        assertEquals("ApprovalActivity_Driver", shadowOf(waiting).getNextStartedActivity().getStringExtra("Check"));

        // Without a Check extra, or with only a "message" extra, OK goes to the splash.
        waiting = Robolectric.setupActivity(ApprovalActivity.class);
        click(waiting.okBtn);
        assertEquals("SplashSecondActivity", started(waiting));

        waiting = Robolectric.buildActivity(ApprovalActivity.class, new Intent().putExtra("message", "Welcome")).setup().get();
        click(waiting.okBtn);
        assertEquals("SplashSecondActivity", started(waiting));
    }

    @Test
    public void theVerifyDriverBroadcastLeavesTheWait() {
        // A wait screen taken through destroy starts nothing when the broadcast arrives.
        ApprovalActivity closed = Robolectric.buildActivity(ApprovalActivity.class).setup().pause().stop().destroy().get();
        broadcast(new Intent("VerifyDriver"));
        assertNull(started(closed));
        ApprovalActivity waiting = Robolectric.setupActivity(ApprovalActivity.class);
        // A live wait screen reacts to "VerifyDriver" just as its OK button does after a
        // notification, choosing the splash or the dashboard by whether a driver is stored.
        broadcast(new Intent("VerifyDriver"));
        assertEquals("SplashSecondActivity", started(waiting));
        storeDriver("101", "Ravi");
        waiting = Robolectric.setupActivity(ApprovalActivity.class);
        broadcast(new Intent("VerifyDriver"));
        assertEquals("DashboardActivity", started(waiting));
    }

    @Test
    public void theProfileTableKeepsOneRowPerDriver() {
        // Storing the same user id twice leaves one row holding the later name, and delete empties
        // the table.
        storeDriver("101", "Ravi");
        storeDriver("101", "Ravi Kumar");
        assertEquals(1, UserProfileHelper.getInstance().getUserProfileModel().size());
        assertEquals("Ravi Kumar", UserProfileHelper.getInstance().getUserProfileModel().get(0).getName());
        UserProfileHelper.getInstance().delete();
        assertTrue(UserProfileHelper.getInstance().getUserProfileModel().isEmpty());
    }
}
