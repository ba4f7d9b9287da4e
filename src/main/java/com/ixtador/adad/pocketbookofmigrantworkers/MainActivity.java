/*
 * Shows the book's contents as an expandable list of chapters and sub-chapters, and swaps that
 * list for a search result list when the keyboard's search action fires. Tapping a sub-chapter
 * starts SubChapterActivity with only its group and child positions as extras. A search hands the
 * typed text to the search adapter through the SearchStrategy interface, then hides the contents
 * and shows the results. Back undoes that swap before it leaves the activity, so only one of the
 * two lists is visible at a time.
 */
package com.ixtador.adad.pocketbookofmigrantworkers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtador.adad.pocketbookofmigrantworkers.adapter.SearchListViewAdapter;
import com.ixtador.adad.pocketbookofmigrantworkers.adapter.SearchStrategy;
import com.ixtador.adad.pocketbookofmigrantworkers.adapter.SubjectExpandableListViewAdapter;

/**
 * The launcher: the book's contents, with a search field above them.
 */
public class MainActivity extends ActionBarActivity {

    /**
     * Both lists are kept as fields because the editor listener and onBackPressed toggle their
     * visibility long after onCreate returns.
     */
    private ExpandableListView subjectExpandableListView;
    private ListView searchListView;
    private SearchStrategy searchStrategy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        subjectExpandableListView = findViewById(R.id.subjectExpandableListView);
        searchListView = findViewById(R.id.searchListView);
        EditText searchEditText = findViewById(R.id.searchEditText);

        subjectExpandableListView.setAdapter(new SubjectExpandableListViewAdapter(this, "menu.xml"));
        subjectExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Intent intent = new Intent(MainActivity.this, SubChapterActivity.class);
                // Only the two indexes travel, never titles; in the test, group 0 and child 1 open
                // the first chapter scrolled to its second sub-chapter.
                intent.putExtra("groupPosition", groupPosition);
                intent.putExtra("childPosition", childPosition);
                startActivity(intent);
                // Returning true marks the click as handled, so the list does no default handling
                // of its own.
                return true;
            }
        });

        SearchListViewAdapter searchListViewAdapter = new SearchListViewAdapter(this);
        searchListView.setAdapter(searchListViewAdapter);
        // The same object backs the result list and runs the search, so a search's matches are
        // what that list then shows.
        searchStrategy = searchListViewAdapter;
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false and keep their default handling, and the lists
                // stay as they are.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                // The search runs before the swap, and the text is passed on unchecked, even when
                // it is empty.
                searchStrategy.search(v.getText().toString());
                subjectExpandableListView.setVisibility(View.GONE);
                searchListView.setVisibility(View.VISIBLE);
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back from the results returns to the contents.
        if (searchListView.getVisibility() == View.VISIBLE) {
            searchListView.setVisibility(View.GONE);
            subjectExpandableListView.setVisibility(View.VISIBLE);
        } else {
            // With the contents already showing, default handling applies, which normally finishes
            // the activity.
            super.onBackPressed();
        }
    }
}
