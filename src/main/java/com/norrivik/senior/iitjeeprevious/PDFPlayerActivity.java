/*
 * Copies the bundled PDF for the chosen year and paper into the cache folder, renders each of its
 * pages with PdfRenderer into a white bitmap, and appends one ImageView per page to the pdfPages
 * layout. The year row and paper row arrive as the int extras "subjectClick" and "chapterClick",
 * and together they give the file name. Any failure while copying or rendering is caught and
 * printed, so the layout keeps only the pages added before the failure.
 */
package com.norrivik.senior.iitjeeprevious;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows every page of the bundled PDF for one paper of one year, top to bottom.
 */
public class PDFPlayerActivity extends AppCompatActivity {
    private LinearLayout pdfPages;
    private int subjectClick = -1;
    private int chapterClick = -1;
    String fileName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdf_player_activity);
        // The intent must carry extras, because getExtras() gives null when it has none; a missing
        // key then reads as 0.
        Bundle bn = getIntent().getExtras();

        subjectClick = bn.getInt("subjectClick");
        // With subjectClick 1 and chapterClick 1, the name becomes 2016_paper2.pdf.
        chapterClick = bn.getInt("chapterClick");

        // Year rows run from 2017 (row 0) down to 2007 (row 10); chapter 0 is Paper 1.
        fileName = (2017 - subjectClick) + "_paper" + (chapterClick + 1) + ".pdf";

        pdfPages = findViewById(R.id.pdfPages);

        try {
            // PdfRenderer needs a seekable file, so the asset is copied to the cache folder first.
            File file = new File(getCacheDir(), fileName);
            // If the asset is missing, open throws, nothing is copied, and no pages are shown.
            InputStream in = getAssets().open("papers/" + fileName);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            // Only the bytes actually read are written, because the last read may fill less than
            // the buffer.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // The copy is closed before the renderer opens it, so the file is complete on disk.
            out.close();
            in.close();

            PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // The bitmap takes the page's own size, so a 612-point-wide page gives a
                // 612-pixel-wide bitmap.
                Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                // Rendering draws onto the bitmap as it is, so a white fill keeps areas without
                // content from showing as transparent.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // Each page is closed before the next is opened, because PdfRenderer allows only
                // one open page at a time.
                page.close();

                ImageView imageView = new ImageView(this);
                // Keeps the page's aspect ratio when the view scales the bitmap to the layout's
                // width.
                imageView.setAdjustViewBounds(true);
                imageView.setImageBitmap(bitmap);
                pdfPages.addView(imageView);
            }
            renderer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
