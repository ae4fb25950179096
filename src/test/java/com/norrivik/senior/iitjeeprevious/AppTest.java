/*
 * Runs the app's screens under Robolectric and checks what each screen shows, launches and
 * returns. The helpers first let the main looper run, so that fragment transactions committed with
 * commit() take effect. They then bind rows through each screen's own adapter to read the row
 * texts, and click a row's container to act as a tap. The tests follow the path from years to
 * papers to the rendered PDF and its cached copy. They also cover the HTML chapter pages and the
 * result that the two selection activities set when back is pressed.
 */
package com.norrivik.senior.iitjeeprevious;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norrivik.senior.iitjeeprevious.Adaptor.CourseAdapter;
import com.norrivik.senior.iitjeeprevious.Model.CourseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Running the looper first makes sure that any pending fragment replacement has happened, so
     * the RecyclerView found belongs to the current screen.
     */
    private static RecyclerView list(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.recyclerview);
    }

    /** Binds every row through the screen's own adapter; returns the shown texts. */
    private static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        // Each row is bound in turn, and the text shown in its txtQuotes view is read.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            texts.add(bind(list, i).txtQuotes.getText().toString());
        }
        return texts;
    }

    /**
     * Creates a fresh holder of view type 0 and binds the given position to it. It then wraps the
     * holder's item view in a new CourseAdapter.ViewHolder through reflection, so its txtQuotes
     * and row_container fields can be reached whatever holder type the adapter returned.
     */
    private static CourseAdapter.ViewHolder bind(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return ReflectionHelpers.callConstructor(CourseAdapter.ViewHolder.class,
                ReflectionHelpers.ClassParameter.from(android.view.View.class, holder.itemView));
    }

    private static void tap(RecyclerView list, int position) {
        // The click goes to the listener that binding set on the row; the looper then runs so the
        // fragment change the tap triggers is committed.
        bind(list, position).row_container.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Row i stands for year 2017 - i, the same mapping PDFPlayerActivity uses to build its file
     * name.
     */
    private static final List<String> YEARS = Arrays.asList("Year : 2017 Papers", "Year : 2016 Papers",
            "Year : 2015 Papers", "Year : 2014 Papers", "Year : 2013 Papers", "Year : 2012 Papers",
            "Year : 2011 Papers", "Year : 2010 Papers", "Year : 2009 Papers", "Year : 2008 Papers",
            "Year : 2007 Papers");

    @Test
    public void startShowsTheYearsAndTwoBanners() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(YEARS, rows(list(activity)));
        // isShown is true only when the view and all its ancestors are visible.
        assertTrue(activity.findViewById(R.id.adView).isShown());
        assertTrue(activity.findViewById(R.id.adView1).isShown());
    }

    @Test
    public void aYearShowsItsPapersAndBackReturnsToTheYears() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Row 2 is 2015, and its paper list has two rows.
        tap(list(activity), 2);
        assertEquals(Arrays.asList("Paper 1", "Paper 2"), rows(list(activity)));

        // The first back press, made from the paper list, returns to the years; the second, made
        // from the years, finishes the activity.
        activity.onBackPressed();
        assertEquals(YEARS, rows(list(activity)));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPaperOpensItsBundledPdf() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The first tap picks row 1 of the years (2016) and the second picks row 1 of the papers
        // (Paper 2), so both extras are 1.
        tap(list(main), 1);
        tap(list(main), 1);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PDFPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("subjectClick", -1));
        assertEquals(1, started.getIntExtra("chapterClick", -1));

        // Passing the started intent delivers its extras to onCreate.
        PDFPlayerActivity activity = Robolectric.buildActivity(PDFPlayerActivity.class, started).setup().get();
        LinearLayout pages = activity.findViewById(R.id.pdfPages);
        // The page count and width come from the shadow PdfRenderer, which reads them from the
        // PDF's page entries and its MediaBox.
        assertEquals(1, pages.getChildCount());
        BitmapDrawable page = (BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable();
        assertEquals(612, page.getBitmap().getWidth());
        // The cached copy must match the asset byte for byte.
        File copy = new File(activity.getCacheDir(), "2016_paper2.pdf");
        assertArrayEquals(asset("papers/2016_paper2.pdf"), Files.readAllBytes(copy.toPath()));
    }

    /**
     * Builds HtmlPlayerActivity with the two extras and returns its WebView.
     */
    private static WebView chapterPage(int subject, int chapter) {
        Intent intent = new Intent().putExtra("subjectClick", subject).putExtra("chapterClick", chapter);
        HtmlPlayerActivity activity = Robolectric.buildActivity(HtmlPlayerActivity.class, intent).setup().get();
        return activity.findViewById(R.id.webviewId);
    }

    private static byte[] asset(String name) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            // The buffer is sized by available(), and the assertion checks that a single read
            // filled it; Math.max turns the -1 that an empty asset returns into 0.
            byte[] bytes = new byte[in.available()];
            assertEquals(bytes.length, Math.max(in.read(bytes), 0));
            return bytes;
        }
    }

    private static String assetPage(String url) throws Exception {
        return new String(asset(url.substring("file:///android_asset/".length())), "UTF-8");
    }

    @Test
    public void chapterPagesLoadTheirBundledHtml() throws Exception {
        String url = shadowOf(chapterPage(0, 0)).getLastLoadedUrl();
        assertEquals("file:///android_asset/classdata/math_01.html", url);
        assertTrue(assetPage(url).contains("<h1>Relations and Functions</h1>"));

        url = shadowOf(chapterPage(1, 9)).getLastLoadedUrl();
        assertEquals("file:///android_asset/classdata/phy_10.html", url);
        assertTrue(assetPage(url).contains("<h1>WAVE OPTICS</h1>"));

        // Subject 7 loads no URL, but it does load HTML data that contains an iframe.
        WebView other = chapterPage(7, 0);
        assertNull(shadowOf(other).getLastLoadedUrl());
        assertTrue(shadowOf(other).getLastLoadData().data.contains("<iframe"));
    }

    /**
     * Back must finish the activity with RESULT_OK and an empty "actionStr" extra.
     */
    private static void assertBackReturnsOk(Activity activity) {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("", shadowOf(activity).getResultIntent().getStringExtra("actionStr"));
    }

    @Test
    public void subjectSelectionListsItsRowsAndBackReturnsOk() {
        SubjectSelectionActivity activity = Robolectric.setupActivity(SubjectSelectionActivity.class);
        assertEquals(Arrays.asList("Math", "Phyasics"), rows(list(activity)));
        assertBackReturnsOk(activity);
    }

    @Test
    public void chapterSelectionMarksTheTappedRow() {
        ChapterSelectionActivity activity = Robolectric.setupActivity(ChapterSelectionActivity.class);
        RecyclerView list = list(activity);
        assertEquals(Arrays.asList("Math", "Phyasics"), rows(list));

        tap(list, 1);
        // courseDetailsData is read through reflection; after the tap only row 1 has select status
        // 1, and courseId and courseName hold that row's values.
        List<CourseModel> data = ReflectionHelpers.getField(activity, "courseDetailsData");
        assertEquals(0, data.get(0).getSelectStatus());
        assertEquals(1, data.get(1).getSelectStatus());
        assertEquals(12, activity.courseId);
        assertEquals("Phyasics", activity.courseName);
        assertBackReturnsOk(activity);
    }
}
