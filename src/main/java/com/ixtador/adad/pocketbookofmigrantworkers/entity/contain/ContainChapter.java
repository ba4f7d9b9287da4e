/*
 * Maps a chapter file that holds the full text of its sub-chapters, using the same "chapter" root
 * name as the contents entity. Unlike Chapter, its sub-chapter list is required.
 */
package com.ixtador.adad.pocketbookofmigrantworkers.entity.contain;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

/**
 * One chapter with the text of its sub-chapters, read from asset "n.xml".
 */
@Root(name = "chapter")
public class ContainChapter {

    @Attribute
    private String title;

    /**
     * Required by default, so a chapter file with no subChapter element fails to parse instead of
     * giving an empty list.
     */
    @ElementList(inline = true, entry = "subChapter")
    private List<ContainSubChapter> containSubChapters;

    public String getTitle() {
        return title;
    }

    public List<ContainSubChapter> getContainSubChapters() {
        return containSubChapters;
    }
}
