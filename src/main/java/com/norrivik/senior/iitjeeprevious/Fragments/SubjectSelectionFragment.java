/*
 * Lists exam years as tappable rows and forwards the chosen index to the main activity's chapter
 * screen. onCreateView sets Constants.SCREEN_CODE to 1 and loads two banner ads. It builds one
 * CourseModel per entry in yearData, labelled like "Year : 2017 Papers", and shows them through
 * AllSubjectAdapter with itself as listener. A tap reaches onPositionGet, which calls
 * Constants.mainActivity.ChapterFragment with the row index. That static reference must be set
 * before any row is tapped.
 */
package com.norrivik.senior.iitjeeprevious.Fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.norrivik.senior.iitjeeprevious.Adaptor.AllSubjectAdapter;
import com.norrivik.senior.iitjeeprevious.CardView.CardFragmentPagerAdapter;
import com.norrivik.senior.iitjeeprevious.CardView.CardPagerAdapter;
import com.norrivik.senior.iitjeeprevious.CardView.ShadowTransformer;
import com.norrivik.senior.iitjeeprevious.Listner.OnPositionListener;
import com.norrivik.senior.iitjeeprevious.Model.CourseModel;
import com.norrivik.senior.iitjeeprevious.R;
import com.norrivik.senior.iitjeeprevious.Utils.Constants;

import java.util.ArrayList;

public class SubjectSelectionFragment extends Fragment implements OnPositionListener {

    RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private ArrayList<CourseModel> courseDetailsData;
    private AdView mAdView;
    private AdView mAdView1;
    int courseId = 0;
    String courseName = "";
    String login_response = "";

    public SubjectSelectionFragment() {
    }

    private ViewPager mViewPager;
    private CardPagerAdapter mCardAdapter;
    private ShadowTransformer mCardShadowTransformer;

    private CardFragmentPagerAdapter mFragmentCardAdapter;
    private ShadowTransformer mFragmentCardShadowTransformer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        Constants.SCREEN_CODE = 1;


        View rootView = inflater.inflate(R.layout.select_subject_activity, container, false);

        // The SDK is initialized before either banner requests an ad.
        MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000~0000000000");
        mAdView = rootView.findViewById(R.id.adView);
        mAdView1 = rootView.findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest1);


        mViewPager = rootView.findViewById(R.id.viewPager);



        // fill data here
        String[] alldata = {"LIVINGWORLD", "BIOLOGICALCLASSIFICATION", "PLANTKINGDOM", "ANIMALKINGDOM", "MORPHOLOGYOFFLOWERINGPLANTS", "ANATOMY OF FLOWERING PLANTS", "STRUCTURAL ORGANISATION IN ANIMALS", "Cell - The Unit of life", "Bio-Molecules", "CELL CYCLE AND CELL DIVISION", "Transport in Plants", "Mineral Nutrition", "Photosynthesis in Higher Plants", "Respiration in Plants", "PLANT GROWTH AND DEVELOPMENT", "DIGESTION AND ABSORPTION", "Breathing and Exchange of Gases", "BODY FLUIDS AND CIRCULATION", "EXCRETORY PRODUCTS AND THEIR ELIMINATION", "EXCRETORY PRODUCTS AND THEIR ELIMINATION", "NEURAL CONTROL AND COORDINATION", "CHEMICAL COORDINATION AND INTEGRATION"};
        // This array alone defines the rows, newest year first, and has eleven entries from 2017
        // down to 2007. Its order fixes the index each row reports when tapped.
        String[] yearData = {"2017", "2016", "2015", "2014", "2013", "2012", "2011", "2010", "2009", "2008", "2007"};
        String[] ss = {"NEET 2017", "NEET 2016 Phase 1", "NEET 2016 Phase 2", "AIPMT 2015", "AIPMT 2015 ReTest", "AIPMT 2014", "AIPMT 2013", "AIPMT PRE 2012", "AIPMT MAIN 2012", "AIPMT PRE 2011", "AIPMT MAIN 2011", "AIPMT PRE 2010", "AIPMT MAIN 2010", "AIPMT PRE 2009", "AIPMT MAIN 2009", "AIPMT 2008", "AIPMT PRE 2007", "AIPMT MAIN 2007", "AIPMT 2006", "AIPMT 2005", "AIPMT 2004", "AIPMT 2003", "AIPMT 2002", "AIPMT 2001", ", AIPMT 2000", "AIPMT 1999", "AIPMT 1998"};
        String[] ss1 = {"AIEE 2017", "AIEE 2016", "AIEE 2015", "AIEE 2014", "AIEE 2013", "AIEE 2012", "AIEE 2011", "AIEE 2010", "AIEE 2009", "AIEE 2008", "AIEE 2007", "AIEE 2006", "AIEE 2005", "AIEE 2004", "AIEE 2003", "AIEE 2002"};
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

        for (int i = 0; i < yearData.length; i++) {
            CourseModel cm = new CourseModel();
            // The id is the array index, so row 0 is 2017 and row 10 is 2007. A tap on "Year :
            // 2015 Papers" therefore reports position 2.
            cm.setCourseId(i);
            cm.setCourseName("Year : " + yearData[i] + " Papers");
            cm.setSelectStatus(0);

            courseDetailsData.add(cm);
        }

        // Passing this as the listener routes every row tap to onPositionGet.
        mAdapter = new AllSubjectAdapter(courseDetailsData, getActivity(), this);
        mRecyclerView.setAdapter(mAdapter);

        return rootView;
    }

    /**
     * Multiplies dp by the display density and returns the unrounded float. For example, 8 dp at
     * density 2.0 gives 16.0 pixels, and at 1.5 gives 12.0.
     */
    public static float dpToPixels(int dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onPositionGet(int pos) {
        // The index passed matches the yearData index, for example 0 for 2017.
        // Constants.mainActivity must already hold the main activity, or this call throws a
        // NullPointerException.
        Constants.mainActivity.ChapterFragment(pos);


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
