/*
 * Robolectric tests that drive MainActivity and SubChapterActivity against the real assets. They
 * check the contents rows, the intent sent by a sub-chapter tap, the chapter it opens, and the
 * whole search flow with its red highlight and the back step. A list builds its rows only after it
 * is measured and laid out, so every test lays a list out before it reads children. The expected
 * titles and counts follow the asset files.
 */
package com.ixtador.adad.pocketbookofmigrantworkers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtador.adad.pocketbookofmigrantworkers.adapter.ContainListViewAdapter;
import com.ixtador.adad.pocketbookofmigrantworkers.entity.contain.ContainSubChapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new test instance per method, so every test gets a freshly set-up activity.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    /** Gives a list a size so that its rows exist. */
    private static <T extends AbsListView> T layout(T list, int height) {
        // The width is fixed at 480, and the height decides how many rows get built; 2000 is tall
        // enough for every row these tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, height);
        return list;
    }

    private static String text(AbsListView list, int row, int id) {
        // The row index counts visible children, not adapter positions, so after a scroll child 0
        // can be position 1.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void contentsShowTheChaptersAndAChapterOpensToItsSubChapters() {
        ExpandableListView contents = (ExpandableListView) activity.findViewById(R.id.subjectExpandableListView);
        // Expanded before layout so that the group's children become rows too.
        contents.expandGroup(2);
        layout(contents, 2000);

        // Seven groups plus three children of group 2 make ten rows: group 2 is row 2, its
        // children are rows 3 to 5, and the last group falls on row 9.
        assertEquals(7 + 3, contents.getChildCount());
        assertEquals("Ҳуҷҷатҳо", text(contents, 0, R.id.groupTitleTextView));
        assertEquals("Кор", text(contents, 2, R.id.groupTitleTextView));
        assertEquals("Қарордод", text(contents, 4, R.id.subChapterTitleTextView));
        assertEquals("Кӯмак", text(contents, 9, R.id.groupTitleTextView));
    }

    @Test
    public void tappingASubChapterOpensItsChapterScrolledToIt() {
        ExpandableListView contents = (ExpandableListView) activity.findViewById(R.id.subjectExpandableListView);
        contents.expandGroup(0);
        layout(contents, 2000);
        // With group 0 expanded, flat position 0 is the group and 1 its first child, so position 2
        // is its second child, hence childPosition 1.
        contents.performItemClick(contents.getChildAt(2), 2, 0);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubChapterActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("groupPosition", -1));
        assertEquals(1, intent.getIntExtra("childPosition", -1));

        // Only create() is run on the activity built from the captured intent, which is enough to
        // check its title and list.
        SubChapterActivity chapter = Robolectric.buildActivity(SubChapterActivity.class, intent).create().get();
        // Lower than two rows, so that the list can scroll.
        ListView list = layout((ListView) chapter.findViewById(R.id.containListView), 60);
        assertEquals("Ҳуҷҷатҳо", chapter.getSupportActionBar().getTitle());
        // The list starts at adapter position 1, the tapped sub-chapter, so visible child 0 shows
        // position 1.
        assertEquals(1, list.getFirstVisiblePosition());
        TextView title = (TextView) list.getChildAt(0).findViewById(R.id.titleContainTextView);
        assertEquals("Нусхаҳо", title.getText().toString());
        assertEquals("Нусхаҳо", ((ContainSubChapter) list.getItemAtPosition(1)).getTitle());
        assertTrue(text(list, 0, R.id.textContainTextView).startsWith("Аз ҳамаи ҳуҷҷатҳо нусха гиред"));
        // The title's font family must be the adapter's title font constant.
        assertEquals(ContainListViewAdapter.FONT_TITLE_TEXT, shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void searchListsTheSubChaptersThatHoldTheQueryWithTheHitInRed() {
        EditText searchEditText = (EditText) activity.findViewById(R.id.searchEditText);
        ListView results = (ListView) activity.findViewById(R.id.searchListView);

        // The query "карордод" uses plain letters in lower case, yet it matches "Қарордод". It
        // yields two rows: that title and "Маош", whose text contains the word.
        searchEditText.setText("карордод");
        searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        layout(results, 2000);

        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.subjectExpandableListView).getVisibility());
        assertEquals(2, results.getChildCount());
        assertEquals("Қарордод", text(results, 0, R.id.titleContainTextView));
        assertEquals("Маош", text(results, 1, R.id.titleContainTextView));
        Spanned hit = (Spanned) ((TextView) results.getChildAt(1).findViewById(R.id.textContainTextView)).getText();
        // Index 0 takes the first span, and it must be the red one. The text under the span keeps
        // the case of the body, "қарордод", not the query's.
        ForegroundColorSpan red = hit.getSpans(0, hit.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.rgb(0xEE, 0, 0), red.getForegroundColor());
        assertEquals("қарордод", hit.subSequence(hit.getSpanStart(red), hit.getSpanEnd(red)).toString());

        // A query with no hit empties the result list, which stays visible.
        searchEditText.setText("зебра");
        searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(0, layout(results, 2000).getChildCount());

        // One back press brings the contents back.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.subjectExpandableListView).getVisibility());
    }
}
