/*
 * Web page screen: after binding, the "Check" extra picks which server URL the WebView loads.
 */
package com.mitalio.movteam;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitalio.utility.Constant;

/**
 * Shows the server's terms ("Check" "Terms_Condition") or privacy ("privacy_policy") page.
 */
public class WebActivity extends AppCompatActivity {
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        // Any other value, a missing extra included, loads the terms page. The literal comes
        // first, so a null extra doesn't throw.
        if ("privacy_policy".equals(getIntent().getStringExtra("Check"))) {
            webView.loadUrl(Constant.server(Constant.Privacy_Policy_URL));
        } else {
            webView.loadUrl(Constant.server(Constant.Terms_Condition_URL));
        }
    }
}
