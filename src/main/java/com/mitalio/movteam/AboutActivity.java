/*
 * Shows the about screen and sends taps on the terms and privacy text views to ErrorMessage.I with
 * WebActivity and a "Check" string. The generated AboutActivity_ViewBinding fills the three view
 * fields and wires both taps to onClick when ButterKnife.bind runs in onCreate.
 */
package com.mitalio.movteam;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitalio.utility.ErrorMessage;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.terms_condition_tv)
    TextView termsConditionTv;
    @BindView(R.id.privacy_policy_tv)
    TextView privacyPolicyTv;

    @Override
    protected int getContentResId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate and the toolbar setup because it needs a content view
        // that holds these ids; until it runs, the annotated fields stay null.
        setToolbarWithBackButton_white("");
        ButterKnife.bind(this);
    }

    @OnClick({R.id.terms_condition_tv, R.id.privacy_policy_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.terms_condition_tv:
                Bundle b = new Bundle();
                b.putString("Check", "Terms_Condition");
                ErrorMessage.I(AboutActivity.this, WebActivity.class, b);
                break;
            case R.id.privacy_policy_tv:
                Bundle b1 = new Bundle();
                b1.putString("Check", "privacy_policy");
                ErrorMessage.I(AboutActivity.this, WebActivity.class, b1);
                break;
        }
    }
}
