/*
 * Holds a waiting screen that is left as soon as a local "VerifyDriver" broadcast arrives, or when
 * the OK button is pressed. The "Check" extra read in onCreate decides what OK does. The
 * receiver's path depends only on whether UserProfileHelper holds any profile: with one it goes to
 * DashboardActivity tagged "ApprovalActivity_Driver", otherwise to SplashSecondActivity. The
 * receiver is registered in onCreate and unregistered in onDestroy, so it only fires while this
 * activity exists.
 */
package com.mitalio.movteam;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitalio.movteam.database.UserProfileHelper;
import com.mitalio.utility.ErrorMessage;

public class ApprovalActivity extends AppCompatActivity {
    @BindView(R.id.ok_btn)
    Button okBtn;
    @BindView(R.id.code_tv)
    TextView codeTv;

    /**
     * Stays empty when the intent has no "Check" extra, which sends OK to the final else branch.
     */
    private String Check = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getString with a default returns "" both for a missing key and for an explicit null,
            // so Check is never null and the equals calls in onClick cannot throw.
            Check = bundle.getString("Check", "");
        }

        LocalBroadcastManager.getInstance(ApprovalActivity.this).registerReceiver(AcceptedRequest, new IntentFilter("VerifyDriver"));

    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(ApprovalActivity.this).unregisterReceiver(AcceptedRequest);
        super.onDestroy();
    }

    /**
     * The field is initialized with the instance, before onCreate runs, so registerReceiver never
     * gets null even though the field is declared further down.
     */
    private BroadcastReceiver AcceptedRequest = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception is logged, and a failed profile lookup leaves this screen showing.
            try {
                if (UserProfileHelper.getInstance().getUserProfileModel().size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Check", "ApprovalActivity_Driver");
                    ErrorMessage.I_clear(ApprovalActivity.this, DashboardActivity.class, bundle);
                } else {
                    ErrorMessage.I_clear(ApprovalActivity.this, SplashSecondActivity.class, null);
                }
            } catch (Exception ve) {
                ErrorMessage.E("Exception" + ve.toString());
            }

        }
    };

    @OnClick(R.id.ok_btn)
    public void onClick() {
        if (Check.equals("VerifyDocument")) {
            // Moves the whole task to the background without finishing this activity.
            moveTaskToBack(true);
        } else if (Check.equals("NotificationDriver")) {

            // Same choice as the receiver makes, but outside a try block, so an exception here
            // propagates instead of being logged.
            if (UserProfileHelper.getInstance().getUserProfileModel().size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("Check", "ApprovalActivity_Driver");
                ErrorMessage.I_clear(ApprovalActivity.this, DashboardActivity.class, bundle);
            } else {
                ErrorMessage.I_clear(ApprovalActivity.this, SplashSecondActivity.class, null);
            }
        }else {
            ErrorMessage.I_clear(ApprovalActivity.this, SplashSecondActivity.class, null);
        }
    }


}
