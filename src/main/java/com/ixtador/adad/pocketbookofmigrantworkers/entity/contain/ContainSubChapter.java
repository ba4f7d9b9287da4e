/*
 * Holds one sub-chapter's title attribute and the element's inner text as its body.
 */
package com.ixtador.adad.pocketbookofmigrantworkers.entity.contain;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name = "subChapter")
public class ContainSubChapter {

    @Attribute
    private String title;

    /**
     * Not required, so an element with no inner text parses, and text is then null.
     */
    @Text(required = false)
    private String text;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    /**
     * The only mutable field; the title stays as parsed.
     */
    public void setText(String text) {
        this.text = text;
    }
}
