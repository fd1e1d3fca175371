/*
 * Builds its screen in code rather than from a layout, choosing it from the launching intent's
 * extras. Its texts are looked up by resource name, so a missing string shows as blank rather than
 * failing.
 */
package com.talnora.invite.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * With isFlag "NoOpen" tells the player the invite is not open, with a close button; otherwise
 * shows the page of the "url" extra (the game's fan page).
 */
public class EfunFansActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The constant comes first, so an absent isFlag extra (null) falls through to the web page
        // branch instead of throwing.
        if ("NoOpen".equals(getIntent().getStringExtra("isFlag"))) {
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            TextView notice = new TextView(this);
            notice.setText(EfunResourceUtil.findStringByName(this, "com_talnora_invite_not_open"));
            layout.addView(notice);
            Button close = new Button(this);
            close.setText(EfunResourceUtil.findStringByName(this, "com_talnora_invite_close"));
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes only this screen, returning to whatever started it.
                    finish();
                }
            });
            layout.addView(close);
            setContentView(layout);
        } else {
            WebView webView = new WebView(this);
            // A plain WebViewClient keeps followed links inside this WebView rather than passing
            // them to a browser.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(getIntent().getStringExtra("url"));
            setContentView(webView);
        }
    }
}
