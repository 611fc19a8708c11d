/*
 * Walks the app from its splash screen for a console run: each started activity is built from its
 * intent, its visible texts and latest toast are printed, and the walk goes on until a screen
 * starts nothing more. If the walk ends on the login screen and movteam.contact is set, it types
 * that number, presses next, waits, and walks on from there.
 */
package com.mitalio.movteam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start (stubs/start.sh): opens the launcher activity against the server that movteam.server
 * names, follows the screens it opens and prints each one's visible texts. With movteam.contact
 * set, it logs in with that number. Not part of `mvn test`: its name matches no test pattern.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = follow(Robolectric.setupActivity(SplashSecondActivity.class));
        String contact = System.getProperty("movteam.contact", "");
        if (activity instanceof LoginActivity && !contact.isEmpty()) {
            ((LoginActivity) activity).mobileNumberEt.setText(contact);
            System.out.println("typed " + contact + ", pressed next");
            ((LoginActivity) activity).nextBtn.performClick();
            // Waits at most 100 rounds of 50 ms, about five seconds, idling the main looper each
            // round so posted work can run; it stops early once an activity is started or login
            // finishes.
            for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null && !activity.isFinishing(); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            follow(activity);
        }
    }

    private Activity follow(Activity activity) {
        show(activity);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Recurses once per started intent and builds the next activity with that intent so its
        // extras reach it; it returns the screen that started nothing.
        return next == null ? activity : follow(Robolectric.buildActivity(activityClass(next), next).setup().get());
    }

    @SuppressWarnings("unchecked")
    private Class<Activity> activityClass(Intent intent) {
        try {
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        CharSequence toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("   toast: " + toast);
    }

    private void print(View view) {
        // isShown is false when the view or any ancestor is hidden, so hidden branches are skipped
        // whole.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty field prints its hint instead; a view with neither prints nothing.
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) System.out.println("   " + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
