/*
 * Base for screens that share a toolbar. onCreate sets the layout that a subclass names. A
 * subclass must call a toolbar setter only after super.onCreate, because both setters look up
 * their views in that layout. The white variant tints the back arrow on the toolbar that the plain
 * setter returns.
 */
package com.mitalio.movteam;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

/**
 * Sets the layout that getContentResId names, and puts its Toolbar tool_bar up with a back arrow
 * and the title in title_txt.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int getContentResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentResId());
    }

    public Toolbar setToolbarWithBackButton(String title) {
        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // getSupportActionBar is non-null here because the line above installed the toolbar as the
        // action bar. The system title is hidden so that the text shows only in title_txt.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.title_txt)).setText(title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return toolbar;
    }

    public void setToolbarWithBackButton_white(String title) {
        setToolbarWithBackButton(title).getNavigationIcon().setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
    }
}
