/*
 * Lists two papers, "Paper 1" and "Paper 2", and opens the chosen one in PDFPlayerActivity.
 * onCreateView sets Constants.SCREEN_CODE to 2, loads two banner ads and turns the names into
 * CourseModel rows for AllChapterAdapter, passing itself as the click listener. A tap reaches
 * onPositionGet, which sends the subject index from setClickPos together with the tapped paper
 * index. setClickPos must run before a tap for the right subject to be sent, since clickPos
 * otherwise stays 0.
 */
package com.norrivik.senior.iitjeeprevious.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.norrivik.senior.iitjeeprevious.Adaptor.AllChapterAdapter;
import com.norrivik.senior.iitjeeprevious.Listner.OnPositionListener;
import com.norrivik.senior.iitjeeprevious.Model.CourseModel;
import com.norrivik.senior.iitjeeprevious.PDFPlayerActivity;
import com.norrivik.senior.iitjeeprevious.R;
import com.norrivik.senior.iitjeeprevious.Utils.Constants;

import java.util.ArrayList;

public class ChapterSelectionFragment extends Fragment implements OnPositionListener {

    RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private ArrayList<CourseModel> courseDetailsData;
    private AdView mAdView;
    private AdView mAdView1;
    /**
     * Subject index sent as "subjectClick"; it is 0 until setClickPos is called.
     */
    private int clickPos = 0;

    public ChapterSelectionFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        Constants.SCREEN_CODE = 2;


        View rootView = inflater.inflate(R.layout.all_chapter_fragment, container, false);
        mRecyclerView = rootView.findViewById(R.id.recyclerview);
        // Declares that content changes won't alter the RecyclerView's own size, letting it skip
        // relayout of itself.
        mRecyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // This one-column grid replaces the linear manager set just above, so rows still stack
        // vertically one per line.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));


        courseDetailsData = new ArrayList<>();

        // The SDK is initialized before either banner requests an ad.
        MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000~0000000000");
        mAdView = rootView.findViewById(R.id.adView);
        mAdView1 = rootView.findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest1);

        // fill data here
        String[] alldata = {"Paper 1", "Paper 2"};
        String[] ss = new String[alldata.length];

        if (alldata != null && alldata.length > 0) {
            for (int i = 0; i < alldata.length; i++) {
                CourseModel cm = new CourseModel();
                // The id equals the array index, so "Paper 1" is 0 and "Paper 2" is 1, matching
                // the adapter position later passed to onPositionGet.
                cm.setCourseId(i);
                cm.setCourseName(alldata[i]);
                cm.setSelectStatus(0);

                courseDetailsData.add(cm);
            }

            // Passing this as the listener routes every row tap to onPositionGet.
            mAdapter = new AllChapterAdapter(courseDetailsData, getActivity(), this);
            mRecyclerView.setAdapter(mAdapter);
        }

        return rootView;
    }

    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;
    }

    @Override
    public void onPositionGet(int pos) {
        // For example, with clickPos 3 and a tap on "Paper 2", the intent carries subjectClick=3
        // and chapterClick=1.
        Intent in = new Intent(getActivity(), PDFPlayerActivity.class);
        in.putExtra("subjectClick", clickPos);
        in.putExtra("chapterClick", pos);
        startActivity(in);
    }

    @Override
    public void onAttach(Activity activity) {


        super.onAttach(activity);

    }

    @Override
    public void onDetach() {

        super.onDetach();

    }

}
