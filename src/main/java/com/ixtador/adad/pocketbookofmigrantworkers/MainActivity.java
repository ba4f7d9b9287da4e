package com.ixtador.adad.pocketbookofmigrantworkers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ExpandableListView;

import com.ixtador.adad.pocketbookofmigrantworkers.adapter.SubjectExpandableListViewAdapter;

/**
 * The launcher: the book's contents.
 */
public class MainActivity extends ActionBarActivity {

    private ExpandableListView subjectExpandableListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        subjectExpandableListView = (ExpandableListView) findViewById(R.id.subjectExpandableListView);

        subjectExpandableListView.setAdapter(new SubjectExpandableListViewAdapter(this, "menu.xml"));
        subjectExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Intent intent = new Intent(MainActivity.this, SubChapterActivity.class);
                intent.putExtra("groupPosition", groupPosition);
                intent.putExtra("childPosition", childPosition);
                startActivity(intent);
                return true;
            }
        });
    }
}
