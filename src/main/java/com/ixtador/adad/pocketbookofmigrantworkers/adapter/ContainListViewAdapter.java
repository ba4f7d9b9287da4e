/*
 * Turns one chapter into list rows, one per subchapter, each with a title line and an optional
 * body line. The chapter is either passed in ready-made or parsed from an XML asset with Simple
 * XML's Persister. getCount, getItem and getView all read the same containChapter, and a failed
 * parse leaves it null so the list shows nothing. Two typefaces are loaded from assets once in the
 * constructor and shared by every row.
 */
package com.ixtador.adad.pocketbookofmigrantworkers.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtador.adad.pocketbookofmigrantworkers.R;
import com.ixtador.adad.pocketbookofmigrantworkers.entity.contain.ContainChapter;
import com.ixtador.adad.pocketbookofmigrantworkers.entity.contain.ContainSubChapter;

import java.io.IOException;
import java.io.InputStream;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class ContainListViewAdapter extends BaseAdapter {

    public static final String FONT_CONTAIN_TEXT = "font/Roboto-Light.ttf";
    public static final String FONT_TITLE_TEXT = "font/Roboto-Regular.ttf";

    static class ViewHolder {
        TextView titleContainTextView;
        TextView containTextTextView;
    }

    /**
     * Set only by the file-path constructor; the constructor taking a ready chapter leaves it
     * null.
     */
    private String chapterTitle;
    private ContainChapter containChapter;
    private Typeface titleTypeFace;
    private Typeface containTypeFace;
    private Context context;

    /**
     * Uses the given chapter as is; chapterTitle is not filled in here, so getChapterTitle returns
     * null for adapters built this way.
     */
    public ContainListViewAdapter(Context context, ContainChapter containChapter) {
        this.context = context;
        this.containChapter = containChapter;
        containTypeFace = Typeface.createFromAsset(context.getAssets(), FONT_CONTAIN_TEXT);
        titleTypeFace = Typeface.createFromAsset(context.getAssets(), FONT_TITLE_TEXT);
    }

    /**
     * Parses a chapter XML asset. If opening or parsing fails, the adapter is empty and the title
     * null.
     */
    public ContainListViewAdapter(Context context, String filePath) {
        Serializer serializer = new Persister();
        ContainChapter containChapter = null;
        InputStream stream = null;
        // Exceptions of any kind are caught and printed rather than thrown, and the finally block
        // closes the stream on both paths.
        try {
            stream = context.getAssets().open(filePath);
            containChapter = serializer.read(ContainChapter.class, stream);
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
        this.containChapter = containChapter;
        containTypeFace = Typeface.createFromAsset(context.getAssets(), FONT_CONTAIN_TEXT);
        titleTypeFace = Typeface.createFromAsset(context.getAssets(), FONT_TITLE_TEXT);
        if (this.containChapter != null) {
            chapterTitle = this.containChapter.getTitle();
        }
    }

    /**
     * Zero when parsing failed or the chapter has no subchapter list, so the list view never calls
     * getView on a null chapter.
     */
    @Override
    public int getCount() {
        return containChapter != null && containChapter.getContainSubChapters() != null
                ? containChapter.getContainSubChapters().size()
                : 0;
    }

    @Override
    public Object getItem(int position) {
        return containChapter != null && containChapter.getContainSubChapters() != null
                ? containChapter.getContainSubChapters().get(position)
                : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * A new row is inflated on each call and convertView is not used, so a height set to 0 below
     * stays with that row alone.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        view = inflater.inflate(R.layout.contain_list_view_text_item, parent, false);

        TextView titleContainTextView = view.findViewById(R.id.titleContainTextView);
        TextView containTextTextView = view.findViewById(R.id.textContainTextView);

        containTextTextView.setTypeface(containTypeFace);
        titleContainTextView.setTypeface(titleTypeFace);

        titleContainTextView.setText(containChapter.getContainSubChapters().get(position).getTitle());

        // A subchapter with null or empty text keeps only its title: the body view is given height
        // 0 so it takes no space.
        if (containChapter.getContainSubChapters().get(position).getText() != null
                && containChapter.getContainSubChapters().get(position).getText().length() != 0) {
            containTextTextView.setText(containChapter.getContainSubChapters().get(position).getText());
        } else {
            containTextTextView.setHeight(0);
        }

        return view;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }
}
