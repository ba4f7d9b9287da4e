/*
 * Maps a subChapter entry of the contents, which carries only a title attribute and no body text.
 */
package com.ixtador.adad.pocketbookofmigrantworkers.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "subChapter")
public class SubChapter {

    @Attribute
    private String title;

    public String getTitle() {
        return title;
    }
}
