/*
 * Unit tests for Text: indexesOf(query, text) returns every start index of the query in the text,
 * and selectSearchedWord wraps the first hit in a red font tag.
 */
package com.ixtador.adad.pocketbookofmigrantworkers.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class TextTest {

    @Test
    public void plainLettersMatchTheirTajikLettersButNotTheReverse() {
        // Each plain letter of the query matches its Tajik letter, so the query matches at index
        // 1; the Tajik query against plain text finds nothing.
        assertEquals(Arrays.asList(1), Text.indexesOf("гикухч", "ағӣқӯҳҷ"));
        assertEquals(Collections.emptyList(), Text.indexesOf("ғӣқӯҳҷ", "гикухч"));
    }

    @Test
    public void caseIsIgnoredAndOverlappingHitsAreAllFound() {
        assertEquals(Arrays.asList(0), Text.indexesOf("ХУЧЧАТ", "Ҳуҷҷат"));
        // "аа" in "ааа" hits at 0 and 1, so the search steps one character at a time, not past
        // each hit.
        assertEquals(Arrays.asList(0, 1), Text.indexesOf("аа", "ааа"));
    }

    @Test
    public void onlyTheFirstHitIsWrappedInRedAndNoHitLeavesTheText() {
        // Only the first "Кор" is wrapped, in its original case, and the later "кор" stays plain.
        assertEquals("ба <font color='#EE0000'>Кор</font> ва кор", Text.selectSearchedWord("кор", "ба Кор ва кор"));
        assertEquals("музди меҳнат", Text.selectSearchedWord("кор", "музди меҳнат"));
    }
}
