/*
 * Loads a bundled HTML page, chosen by the subjectClick and chapterClick extras, into a WebView.
 * onCreate turns the two ints into an asset file name made of a subject prefix and a two-digit,
 * one-based chapter number. It first loads an inline iframe document, then replaces it with the
 * asset page from classdata when a name was built.
 */
package com.norrivik.senior.iitjeeprevious;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class HtmlPlayerActivity extends AppCompatActivity {
    private WebView webviewId;
    private int subjectClick = -1;
    private int chapterClick = -1;
    String fileName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.html_player_activity);
        // getExtras returns null when the intent has no extras, and getInt would then throw; a
        // missing key reads as 0, which overwrites the -1 field defaults.
        Bundle bn = getIntent().getExtras();

        subjectClick = bn.getInt("subjectClick");
        chapterClick = bn.getInt("chapterClick");

        // chapterClick is zero-based, and numbers below 10 get a leading zero: subject 1 with
        // chapter 4 gives phy_05.html, subject 0 with chapter 12 gives math_13.html. Any subject
        // outside 0–4 leaves fileName empty.
        if (subjectClick == 0) {
            if (chapterClick > 8) {
                fileName = "math_" + (chapterClick + 1) + ".html";
            } else {
                fileName = "math_0" + (chapterClick + 1) + ".html";
            }
        } else if (subjectClick == 1) {
            if (chapterClick > 8) {
                fileName = "phy_" + (chapterClick + 1) + ".html";
            } else {
                fileName = "phy_0" + (chapterClick + 1) + ".html";
            }
        } else if (subjectClick == 2) {
            if (chapterClick > 8) {
                fileName = "chem_" + (chapterClick + 1) + ".html";
            } else {
                fileName = "chem_0" + (chapterClick + 1) + ".html";
            }

        } else if (subjectClick == 3) {
            if (chapterClick > 8) {
                fileName = "bio_" + (chapterClick + 1) + ".html";
            } else {
                fileName = "bio_0" + (chapterClick + 1) + ".html";
            }

        } else if (subjectClick == 4) {
            if (chapterClick > 8) {
                fileName = "info_" + (chapterClick + 1) + ".html";
            } else {
                fileName = "info_0" + (chapterClick + 1) + ".html";
            }

        }


        webviewId = findViewById(R.id.webviewId);

        String doc = "<iframe src='http://docs.google.com/viewer?url=http://www.example.com/yourfile.pdf&embedded=true' width='100%' height='100%'  style='border: none;'></iframe>";

        webviewId.setVisibility(View.VISIBLE);
        webviewId.getSettings().setJavaScriptEnabled(true);
        webviewId.getSettings().setAllowFileAccess(true);
        webviewId.getSettings().setPluginState(WebSettings.PluginState.ON);
        // This inline document stays on screen only when fileName names no html page; otherwise
        // the loadUrl below replaces it.
        webviewId.loadData(doc, "text/html", "UTF-8");

        if (fileName != null && fileName.contains("html")) {
            webviewId.loadUrl("file:///android_asset/classdata/" + fileName);

        }


        // Returning true consumes every long press, so the WebView's default long-press handling,
        // such as text selection, never runs.
        webviewId.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }
}
