/*
 * Shows a list of CourseModel entries as rows of the course_row_view layout, each displaying the
 * course name. onCreateViewHolder inflates a row, and ViewHolder caches its text view and
 * clickable container. onBindViewHolder fills the text and wires the container so that a tap hands
 * the row's position to SubjectSelectionFragment.onPositionGet, which opens the chapter screen for
 * that index.
 */
package com.norrivik.senior.iitjeeprevious.Adaptor;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrivik.senior.iitjeeprevious.Fragments.SubjectSelectionFragment;
import com.norrivik.senior.iitjeeprevious.Model.CourseModel;
import com.norrivik.senior.iitjeeprevious.R;

import java.util.ArrayList;

public class AllSubjectAdapter extends RecyclerView.Adapter<AllSubjectAdapter.ViewHolder> {
    /**
     * Rows come from this list in index order. The constructor keeps the caller's list rather than
     * a copy, so later edits show only after the adapter is notified.
     */
    private ArrayList<CourseModel> al_courseDetails;
    public Context context;
    SubjectSelectionFragment mListener;

    private int lastPosition = -1;
    Fragment fragment = null;
    int pos = -1;
    private int isQuestionNumber = 0;

    public AllSubjectAdapter(ArrayList<CourseModel> al, Context context, SubjectSelectionFragment mListener) {
        this.al_courseDetails = al;
        this.context = context;
        this.mListener = mListener;
    }

    @Override
    public AllSubjectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.course_row_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final AllSubjectAdapter.ViewHolder holder, final int position) {

        try {
            // Any exception in binding is caught and ignored, such as a position past the end of
            // the list. The recycled row then keeps its earlier text and click listener.
            CourseModel allData = al_courseDetails.get(position);
            holder.txtQuotes.setText(allData.getCourseName());

            holder.row_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index sent is the position at bind time, captured through the final
                    // parameter.
                    mListener.onPositionGet(position);
                }
            });

        } catch (Exception e) {

        }

    }

    @Override
    public int getItemCount() {

        // Stays 0 when size() throws, as it does on a null list, so the list shows no rows.
        int i = 0;
        try {
            i = al_courseDetails.size();
        } catch (Exception e) {

        }
        return i;
    }


    /**
     * Slides the view in from the left only when position is above lastPosition, then raises
     * lastPosition. Starting from -1, binds 0, 1, 2 and then 1 again animate only the first three.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtQuotes;
        public LinearLayout statusColor, row_container;

        public ViewHolder(View v) {
            super(v);
            txtQuotes = v.findViewById(R.id.txtQuotes);
            // The clickable container is found under the id constraint_layout.
            row_container = v.findViewById(R.id.constraint_layout);
        }
    }
}
