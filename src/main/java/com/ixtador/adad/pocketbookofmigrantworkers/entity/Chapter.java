/*
 * Maps one chapter element of menu.xml with Simple XML: its title attribute and the subChapter
 * elements directly inside it.
 */
package com.ixtador.adad.pocketbookofmigrantworkers.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

@Root(name = "chapter")
public class Chapter {

    @Attribute
    private String title;

    /**
     * Because this is not required, a chapter with no subChapter elements still parses, and the
     * list is then left null.
     */
    @ElementList(inline = true, entry = "subChapter", required = false)
    private List<SubChapter> subChapters;

    public String getTitle() {
        return title;
    }

    public List<SubChapter> getSubChapters() {
        return subChapters;
    }
}
