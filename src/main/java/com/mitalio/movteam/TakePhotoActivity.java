/*
 * Camera round trip. The screen starts the capture app once, writes the bitmap returned in the
 * "data" extra into internal storage, and finishes with the result for its caller.
 */
package com.mitalio.movteam;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.mitalio.utility.ErrorMessage;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Takes one photo with the camera and returns it as a JPEG file in the app's storage: extras
 * "IMAGE" (the file's path) and "Check" (the tag it was given). A cancel returns no path.
 */
public class TakePhotoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when restored from saved state, so a recreated screen does not launch the camera
        // again while the first result is awaited.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap photo = resultCode == RESULT_OK && data != null && data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
        if (photo == null) {
            setResult(RESULT_CANCELED);
        } else {
            String check = getIntent().getStringExtra("Check");
            // The name joins the caller's tag and the time in milliseconds. For example, tag
            // "License" at 1234 ms gives License_1234.jpg. A missing tag puts "null" in its place.
            File file = new File(getFilesDir(), check + "_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // JPEG at quality 90. If writing fails, the catch sets a cancelled result, so no
                // path is returned for that file.
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                Intent intent = new Intent();
                intent.putExtra("IMAGE", file.getAbsolutePath());
                intent.putExtra("Check", check);
                setResult(RESULT_OK, intent);
            } catch (Exception e) {
                ErrorMessage.E("TakePhoto " + e);
                setResult(RESULT_CANCELED);
            }
        }
        finish();
    }
}
