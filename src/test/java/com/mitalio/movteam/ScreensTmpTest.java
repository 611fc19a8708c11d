package com.mitalio.movteam;

import android.app.Activity;
import com.mitalio.movteam.database.UserProfileHelper;
import com.mitalio.movteam.database.UserProfileModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScreensTmpTest {
    @Test
    public void all() {
        UserProfileModel m = new UserProfileModel();
        m.setUser_id("7"); m.setName("Asha"); m.setImage("");
        UserProfileHelper.getInstance().insertUserProfileModel(m);
        Class<?>[] cs = {LoginActivity.class, VerifyDocumentActivity.class, TakePhotoActivity.class, ApprovalActivity.class, DashboardActivity.class, Order_HistoryActivity.class, BookingDescribtionActivity.class, HelpActivity.class, AboutActivity.class, WebActivity.class};
        for (Class<?> c : cs) {
            System.out.println("OPEN " + c.getSimpleName());
            Robolectric.buildActivity((Class<Activity>) c).setup();
            ShadowLooper.idleMainLooper();
        }
    }
}
