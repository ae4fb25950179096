package com.norrivik.senior.iitjeeprevious;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.norrivik.senior.iitjeeprevious.Fragments.ChapterSelectionFragment;
import com.norrivik.senior.iitjeeprevious.Fragments.SubjectSelectionFragment;
import com.norrivik.senior.iitjeeprevious.Utils.Constants;

/**
 * The launcher. Shows the year list, and the paper list of the year that is tapped.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.mainActivity = this;
        showFragment(new SubjectSelectionFragment());
    }

    /**
     * Called by SubjectSelectionFragment with the tapped year row (0 is 2017).
     */
    public void ChapterFragment(int pos) {
        ChapterSelectionFragment fragment = new ChapterSelectionFragment();
        fragment.setClickPos(pos);
        showFragment(fragment);
    }

    @Override
    public void onBackPressed() {
        // From the paper list back goes to the year list; from the year list it leaves.
        if (Constants.SCREEN_CODE == 2) {
            showFragment(new SubjectSelectionFragment());
        } else {
            super.onBackPressed();
        }
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
