/*
 * Simple XML root whose chapter elements sit directly under it with no wrapping element.
 */
package com.ixtador.adad.pocketbookofmigrantworkers.entity;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

/**
 * The book's contents, read from asset "menu.xml".
 */
@Root(name = "subject")
public class Subject {

    /**
     * Required by default, so Simple XML fails to read a file with no chapter element rather than
     * returning an empty list.
     */
    @ElementList(inline = true, entry = "chapter")
    private List<Chapter> chapters;

    public List<Chapter> getChapters() {
        return chapters;
    }
}
