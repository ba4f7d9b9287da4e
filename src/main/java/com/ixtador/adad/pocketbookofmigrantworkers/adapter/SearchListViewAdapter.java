/*
 * Builds a list of subchapters whose text matches a query, across the chapter assets 0.xml to
 * 6.xml. Each search re-parses every asset and runs each subchapter's text through
 * Text.selectSearchedWord. It keeps the subchapters whose text changed length and stores the
 * changed text on them, and getView renders that text as HTML. The result list starts empty and is
 * rebuilt by each search, followed by a data-change notification that redraws the list.
 */
package com.ixtador.adad.pocketbookofmigrantworkers.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtador.adad.pocketbookofmigrantworkers.R;
import com.ixtador.adad.pocketbookofmigrantworkers.entity.contain.ContainChapter;
import com.ixtador.adad.pocketbookofmigrantworkers.entity.contain.ContainSubChapter;
import com.ixtador.adad.pocketbookofmigrantworkers.util.Text;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class SearchListViewAdapter extends BaseAdapter implements SearchStrategy {

    private Context context;
    /**
     * Never null after construction; search clears and refills it in place.
     */
    private List<ContainSubChapter> searchedSubChapters;

    public SearchListViewAdapter(Context context) {
        this.context = context;
        searchedSubChapters = new ArrayList<ContainSubChapter>();
    }

    @Override
    public int getCount() {
        return searchedSubChapters != null ? searchedSubChapters.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Row views are reused when the list passes one in; both text fields are overwritten every
     * time, so no old content remains.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.contain_list_view_text_item, null);
        }

        if (searchedSubChapters != null) {
            TextView titleContainTextView = convertView.findViewById(R.id.titleContainTextView);
            TextView containTextTextView = convertView.findViewById(R.id.textContainTextView);
            titleContainTextView.setText(searchedSubChapters.get(position).getTitle());
            // The stored text is the output of selectSearchedWord, parsed as HTML here so any
            // markup it carries is rendered rather than shown literally.
            containTextTextView.setText(Html.fromHtml(searchedSubChapters.get(position).getText()));
        }

        return convertView;
    }

    @Override
    public void search(String queryString) {
        searchedSubChapters.clear();
        // The bound is inclusive, so seven chapter files, 0.xml through 6.xml, are searched; a
        // file that fails to load comes back null and is skipped.
        for (int i = 0; i <= 6; i++) {
            ContainChapter chapter = getContainerChapterByFileName(i + ".xml");
            if (chapter != null) {
                for (ContainSubChapter subChapter : chapter.getContainSubChapters()) {
                    if(subChapter.getText() != null) {
                        String text = Text.selectSearchedWord(queryString, subChapter.getText());
                        // A match is detected only by a length difference between the returned and
                        // the original text. The chapters are parsed afresh for each search, so
                        // overwriting the text here does not affect later searches.
                        if(text.length() != subChapter.getText().length()){
                            subChapter.setText(text);
                            searchedSubChapters.add(subChapter);
                        }
                    }
                }
            }
        }
        super.notifyDataSetChanged();
    }

    private ContainChapter getContainerChapterByFileName(String xmlFileName) {
        Serializer serializer = new Persister();
        ContainChapter containChapter = null;
        InputStream stream = null;
        try {
            stream = context.getAssets().open(xmlFileName);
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
        return containChapter;
    }


}
