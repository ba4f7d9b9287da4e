/*
 * Shows one chapter as a scrolling list. The intent's groupPosition extra picks which chapter XML
 * asset ContainListViewAdapter parses, the parsed chapter title becomes the action bar title, and
 * the childPosition extra scrolls the list to that row.
 */
package com.ixtador.adad.pocketbookofmigrantworkers;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.ixtador.adad.pocketbookofmigrantworkers.adapter.ContainListViewAdapter;

public class SubChapterActivity extends ActionBarActivity {

    private ListView containListView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_chapter);

        containListView = findViewById(R.id.containListView);

        // Bundle.getInt yields 0 when a key is absent, so a missing extra opens chapter 0 at its
        // first row.
        Integer groupPosition = getIntent().getExtras().getInt("groupPosition");
        Integer childPosition = getIntent().getExtras().getInt("childPosition");

        if(groupPosition != null) {
            // The group position names the asset directly, so group 3 loads "3.xml".
            ContainListViewAdapter baseAdapter = new ContainListViewAdapter(this, groupPosition + ".xml");
            containListView.setAdapter(baseAdapter);
            getSupportActionBar().setTitle(baseAdapter.getChapterTitle());
        }

        if(childPosition != null) {
            containListView.setSelection(childPosition);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
