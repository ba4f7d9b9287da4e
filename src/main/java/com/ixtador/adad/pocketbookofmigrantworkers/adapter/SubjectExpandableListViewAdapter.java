/*
 * Feeds an expandable list with a two-level menu: each group is a Chapter of the Subject and each
 * child is one of that chapter's SubChapters. The Subject is either passed in or parsed with
 * Simple XML's Persister. If parsing fails it stays null, and every count and getter then reports
 * zero or null, so the list stays empty. Group and child views are reused when possible and titled
 * from getGroup and getChild, with fonts loaded from assets.
 */
package com.ixtador.adad.pocketbookofmigrantworkers.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.ixtador.adad.pocketbookofmigrantworkers.R;
import com.ixtador.adad.pocketbookofmigrantworkers.entity.Chapter;
import com.ixtador.adad.pocketbookofmigrantworkers.entity.SubChapter;
import com.ixtador.adad.pocketbookofmigrantworkers.entity.Subject;

import java.io.IOException;
import java.io.InputStream;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class SubjectExpandableListViewAdapter extends BaseExpandableListAdapter {

    protected Context context;
    /**
     * Root of all the data shown; it may be null after a failed parse, which each accessor checks
     * before use.
     */
    protected Subject subject;

    static final String FONT_PATH_FOR_TITLE = "font/Roboto-Bold.ttf";
    static final String FONT_PATH_FOR_TEXT_CONTAIN = "font/Roboto-Regular.ttf";

    public SubjectExpandableListViewAdapter(Context context, Subject subject) {
        this.context = context;
        this.subject = subject;
    }

    /**
     * Exceptions from opening or parsing are printed and swallowed, leaving subject null; the
     * stream is closed in finally on both paths.
     */
    public SubjectExpandableListViewAdapter(Context context, String filePath) {
        Serializer serializer = new Persister();
        Subject subject = null;
        InputStream stream = null;
        try {
            // the menu is always read from the same asset, whatever the given path
            stream = context.getAssets().open("menu.xml");
            subject = serializer.read(Subject.class, stream);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        this.context = context;
        this.subject = subject;
    }

    @Override
    public int getGroupCount() {
        return subject != null && subject.getChapters() != null ? subject.getChapters().size() : 0;
    }

    /**
     * Looks up the chapter by groupPosition and counts its subchapters, for example 4 when the
     * chapter at index 1 lists four; a chapter with no subchapter list gives 0.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return subject != null && subject.getChapters() != null && subject.getChapters().get(groupPosition).getSubChapters() != null
                ? subject.getChapters().get(groupPosition).getSubChapters().size()
                : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return subject != null && subject.getChapters() != null ? subject.getChapters().get(groupPosition) : null;
    }

    /**
     * Uses the same null checks as getChildrenCount, then indexes the subchapter list by
     * childPosition.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return subject != null && subject.getChapters() != null && subject.getChapters().get(groupPosition).getSubChapters() != null
                ? subject.getChapters().get(groupPosition).getSubChapters().get(childPosition) : null;
    }

    /**
     * Ids are just positions; because hasStableIds returns false, the list does not rely on an id
     * staying tied to the same item across data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Inflates the group layout only when no view is supplied for reuse, then sets the chapter
     * title in a bold typeface loaded from assets on each call.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.subject_list_view_chapter_item, null);
        }
        TextView titleTextView = convertView.findViewById(R.id.groupTitleTextView);
        Chapter chapter = (Chapter) getGroup(groupPosition);
        if (chapter != null) {
            titleTextView.setText(chapter.getTitle());
            Typeface type = Typeface.createFromAsset(context.getAssets(), FONT_PATH_FOR_TITLE);
            titleTextView.setTypeface(type);
        }
        return convertView;
    }

    /**
     * Works like getGroupView for one subchapter row, using the child layout and the regular
     * typeface.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.subject_list_view_subchapter_item, null);
        }

        TextView subChapterTitleTextView = convertView.findViewById(R.id.subChapterTitleTextView);

        SubChapter subChapter = (SubChapter) getChild(groupPosition, childPosition);
        if (subChapter != null) {
            subChapterTitleTextView.setText(subChapter.getTitle());
            Typeface type = Typeface.createFromAsset(context.getAssets(), FONT_PATH_FOR_TEXT_CONTAIN);
            subChapterTitleTextView.setTypeface(type);
        }

        return convertView;
    }

    /**
     * Returning true lets taps on subchapter rows reach the list's child-click handling.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
