package com.mitalio.movteam;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mitalio.movteam.database.UserProfileHelper;
import com.mitalio.utility.ErrorMessage;
import com.mitalio.utility.SavedData;

/**
 * The start: a new user goes to login, a stored driver on by the upload flag ("" to the
 * documents, "Done" to the approval wait, "AllDone" to the dashboard).
 */
public class SplashSecondActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UserProfileHelper.getInstance().getUserProfileModel().size() == 0) {
            ErrorMessage.I_clear(SplashSecondActivity.this, LoginActivity.class, null);
        } else if (SavedData.getUpload_Document().equals("Done")) {
            Bundle bundle = new Bundle();
            bundle.putString("Check", "VerifyDocument");
            ErrorMessage.I_clear(SplashSecondActivity.this, ApprovalActivity.class, bundle);
        } else if (SavedData.getUpload_Document().equals("AllDone")) {
            ErrorMessage.I_clear(SplashSecondActivity.this, DashboardActivity.class, null);
        } else {
            ErrorMessage.I_clear(SplashSecondActivity.this, VerifyDocumentActivity.class, null);
        }
    }
}
