/*
 * Shows a full-screen, single-column list of CourseModel rows and tracks which one is selected.
 * onCreate adds two fixed entries to courseDetailsData and starts GetAllCourse. That task parses
 * login_response on a background thread into the same list, then rebuilds the ChapterAdapter on
 * the UI thread. onPositionGet marks the tapped row as the only selected one, rebinds the list and
 * scrolls to it. Back hands RESULT_OK to the caller.
 */
package com.norrivik.senior.iitjeeprevious;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.norrivik.senior.iitjeeprevious.Adaptor.ChapterAdapter;
import com.norrivik.senior.iitjeeprevious.Listner.OnPositionListener;
import com.norrivik.senior.iitjeeprevious.Model.CourseModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChapterSelectionActivity extends AppCompatActivity implements OnPositionListener {
    RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    int courseId = 0;
    /**
     * Backing list given to every ChapterAdapter built here; the fixed entries, the parsed entries
     * and the selection flags set by onPositionGet all live in it.
     */
    private ArrayList<CourseModel> courseDetailsData;
    TextView btnYes, btnNo;
    /**
     * Starts at 0 and nothing in this class assigns it, so onCreate always reads 0.
     */
    private int clickPos = 0;
    String courseName = "";
    /**
     * JSON text parsed by GetAllCourse; if it is not a JSON object the parse throws and no entries
     * are added.
     */
    String login_response = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView adds content,
        // otherwise it throws, so this call must stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = (int) (dm.widthPixels * 0.5);
        setContentView(R.layout.select_subject_activity);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Chapter titles per subject; below, only an array's length is used, to size itemNames.
        String[] mathChapter = {
                "Relations and Functions",
                "Inverse Trigonometry Functions",
                "Matrix",
                "Determinants",
                "Continuity and Differentiability",
                "Application of Derivatives",
                "Integrals",
                "Application of Integrals",
                "Differential Equations",
                "Vector Algebra",
                "Three Dimentianal Geometry",
                "Linear Programming",
                "Probability"
        };

        String[] chemChapter =
                {
                        "The Solid State",
                        "Solutions",
                        "Electrochemistry",
                        "Chemical Kinetics",
                        "Surface Chemistry",
                        "General Principles and Processes of Isolation of Elements",
                        "The p-Block Elements",
                        "The d-and f-Block Elements",
                        "Coordination Compounds",
                        "Haloalkanes and Haloarenes",
                        "Alcohols, Phenols and Ethers",
                        "Aldehydes, Ketones and Carboxylic Acids",
                        "Amines",
                        "Biomolecules",
                        "Polymers",
                        "Chemistry in Everyday Life"
                };

        String[] phy = {
                "ELECTRIC CHARGES AND FIELDS",
                "ELECTROSTATIC POTENTIAL AND CAPACITANCE",
                "CURRENT ELECTRICITY",
                "MOVING CHARGES AND MAGNETISM",
                "MAGNETISM AND MATTER",
                "ELECTROMAGNETIC INDUCTION",
                "ALTERNATING CURRENT",
                "LECTROMAGNETIC WAVES Download PDF",
                "RAY OPTICS AND OPTICAL INSTRUMENTS",
                "WAVE OPTICS",
                "DUAL NATURE OF RADIATION AND MATTER",
                "ATOMS",
                "Nulei",
                "SEMICONDUCTOR ELECTRONICS: MATERIALS, DEVICES AND SIMPLE CIRCUITS",
                "COMMUNICATION SYSTEMS"
        };

        String[] info = {
                "Computer Fundamentals and Networking-Introduction to Computer and Generation",
                "Programming-Computer programming language methodology software",
                "Introduction To C++ - Operators,C Characters It's Methods",
                "Programming in C++ - Data Structure Interview, Loops and Statements with Exeamples",
                "Programming in C++ - Object-Oriented Programming Switch Case, Funcutions and Input Output files",
                "Programming in C++ - Types of Array, Ponter and Linear Search"
        };
        String[] itemNames;

        // With clickPos at 0 the first branch runs, giving itemNames the 13 slots of mathChapter.
        if(clickPos==0)
        {
          itemNames = new String[mathChapter.length];
        }
        else if(clickPos==1)
        {
            itemNames = new String[phy.length];
        }
        else if(clickPos==1)
        {
            itemNames = new String[chemChapter.length];
        }
        else if(clickPos==1)
        {
            itemNames = new String[info.length];
        }

        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The grid manager with a span count of 1 replaces the linear manager set just above, so
        // rows stack in one vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        courseDetailsData = new ArrayList<CourseModel>();
        // The parse runs on a background thread while the next lines add the two fixed entries to
        // the same list, so the order of fixed and parsed entries is not fixed.
        new ChapterSelectionActivity.GetAllCourse().execute();
        CourseModel cm = new CourseModel();
        cm.setCourseId(11);
        cm.setCourseName("Math");
        cm.setSelectStatus(0);
        courseDetailsData.add(cm);

        CourseModel cm1 = new CourseModel();
        cm1.setCourseId(12);
        cm1.setCourseName("Phyasics");
        courseDetailsData.add(cm1);
        cm1.setSelectStatus(0);


        // This activity is passed both as a context and as the OnPositionListener whose
        // onPositionGet receives positions.
        mAdapter = new ChapterAdapter(courseDetailsData, this, this);
        mRecyclerView.setAdapter(mAdapter);



    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK with an empty actionStr extra rather than RESULT_CANCELED, so the
        // caller sees a normal result carrying no action.
        Intent output = new Intent();
        output.putExtra("actionStr", "");
        setResult(Activity.RESULT_OK, output);
        finish();

    }

    @Override
    public void onPositionGet(int pos) {

        // pos must lie in 0..size-1, or get throws IndexOutOfBoundsException.
        if (courseDetailsData != null && courseDetailsData.size() > 0) {
            courseId = courseDetailsData.get(pos).getCourseId();
            courseName = courseDetailsData.get(pos).getCourseName();

            // Leaves exactly one row selected: with three entries and pos 1, the statuses become
            // 0, 1, 0.
            for (int i = 0; i < courseDetailsData.size(); i++) {
                 if (pos == i) {
                    courseDetailsData.get(i).setSelectStatus(1);
                } else {
                    courseDetailsData.get(i).setSelectStatus(0);
                }

                // A new adapter is set on each pass, so the one from the last pass binds the list
                // with every status updated; scrolling to pos keeps the chosen row in view.
                mAdapter = new ChapterAdapter(courseDetailsData, this, this);
                mRecyclerView.setAdapter(mAdapter);
                mRecyclerView.scrollToPosition(pos);

            }


        }
    }


    /**
     * Fills courseDetailsData from login_response off the UI thread, then refreshes the list; it
     * takes no parameters and yields no result.
     */
    class GetAllCourse extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            try {

                Log.e("TAG", ":::::::LOGIN:::::: " + login_response);
                JSONObject jsonobject = new JSONObject(login_response);


                // Only a status of 1 leads on; quotes_details is read as text and parsed again as
                // a JSON array whose items hold exams_id and exams_name.
                if (jsonobject.getInt("quotes_api_status") == 1) {
                    String allDetails = jsonobject.getString("quotes_details");
                    JSONArray jsonArray = new JSONArray(allDetails);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        CourseModel cm = new CourseModel();
                        cm.setCourseId(jsonObject.getInt("exams_id"));
                        cm.setCourseName(jsonObject.getString("exams_name"));
                        // The second call overwrites this one, so every parsed entry starts
                        // unselected.
                        cm.setSelectStatus(jsonObject.getInt("exams_id"));
                        cm.setSelectStatus(0);
                        courseDetailsData.add(cm);
                    }
                }
            } catch (Exception e) {
                // A missing key or malformed JSON ends the loop; entries added before the failure
                // stay in the list.
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);


            try {

                // Runs on the UI thread; the new adapter shows the fixed entries and any parsed
                // ones, and s is always null.
                mAdapter = new ChapterAdapter(courseDetailsData, ChapterSelectionActivity.this, ChapterSelectionActivity.this);
                mRecyclerView.setAdapter(mAdapter);


            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

}
