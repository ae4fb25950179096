/*
 * Lists subjects as CourseModel rows in a full-screen, single-column RecyclerView bound to
 * CourseAdapter. onCreate adds two fixed entries and starts GetAllCourse. That task parses
 * login_response into the same list on a background thread and rebuilds the adapter on the UI
 * thread when it finishes. Positions passed to onPositionGet change no state. Back returns
 * RESULT_OK with an empty actionStr extra.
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

import com.norrivik.senior.iitjeeprevious.Adaptor.CourseAdapter;
import com.norrivik.senior.iitjeeprevious.Listner.OnPositionListener;
import com.norrivik.senior.iitjeeprevious.Model.CourseModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubjectSelectionActivity extends AppCompatActivity implements OnPositionListener {
    RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    int courseId = 0;
    /**
     * Shared by onCreate, the background parse and each CourseAdapter built here.
     */
    private ArrayList<CourseModel> courseDetailsData;
    TextView btnYes, btnNo;

    String courseName = "";
    String login_response = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android throws when the feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = (int) (dm.widthPixels * 0.5);
        setContentView(R.layout.select_subject_activity);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The one-span grid replaces the linear manager set above, giving a single vertical
        // column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        courseDetailsData = new ArrayList<CourseModel>();
        // The background parse and the fixed entries added next both write to courseDetailsData,
        // so their relative order in the list is not fixed.
        new SubjectSelectionActivity.GetAllCourse().execute();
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


        mAdapter = new CourseAdapter(courseDetailsData, this, this);
        mRecyclerView.setAdapter(mAdapter);


    }

    @Override
    public void onBackPressed() {
        Intent output = new Intent();
        // The caller gets a normal result rather than RESULT_CANCELED, with no action in
        // actionStr.
        output.putExtra("actionStr", "");
        setResult(Activity.RESULT_OK, output);
        finish();

    }

    @Override
    public void onPositionGet(int pos) {

        // Only checks that the list is non-empty; the block is empty, so a selected position
        // leaves every field unchanged.
        if (courseDetailsData != null && courseDetailsData.size() > 0) {
        }
    }


    class GetAllCourse extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            try {

                Log.e("TAG", ":::::::LOGIN:::::: " + login_response);
                // If login_response is not a JSON object this throws, and the catch below leaves
                // the list with only what was added before.
                JSONObject jsonobject = new JSONObject(login_response);


                // Entries are read only when quotes_api_status is 1; quotes_details is text
                // holding a JSON array of exams_id and exams_name pairs.
                if (jsonobject.getInt("quotes_api_status") == 1) {
                    String allDetails = jsonobject.getString("quotes_details");
                    JSONArray jsonArray = new JSONArray(allDetails);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        CourseModel cm = new CourseModel();
                        cm.setCourseId(jsonObject.getInt("exams_id"));
                        cm.setCourseName(jsonObject.getString("exams_name"));
                        cm.setSelectStatus(jsonObject.getInt("exams_id"));
                        // Overwrites the exams_id value set just above, so every parsed subject
                        // starts unselected.
                        cm.setSelectStatus(0);
                        courseDetailsData.add(cm);
                    }
                }
            } catch (Exception e) {
                // Any parse failure ends the loop; entries already added stay in the list.
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);


            try {

                // On the UI thread, a fresh adapter makes the parsed entries visible next to the
                // fixed ones; s is always null.
                mAdapter = new CourseAdapter(courseDetailsData, SubjectSelectionActivity.this, SubjectSelectionActivity.this);
                mRecyclerView.setAdapter(mAdapter);


            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

}
