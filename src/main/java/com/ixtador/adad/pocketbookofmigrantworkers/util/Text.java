/*
 * Finds case-insensitive matches of a search string in a text and wraps the first match in a red
 * HTML font tag; indexesOf supplies match positions, and equalsCharWithTranscription lets each
 * query letter also match its paired letter.
 */
package com.ixtador.adad.pocketbookofmigrantworkers.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Text {
	
	/**
	 * Paired by position with transcriptionLetters, so the two arrays must stay the same length
	 * and order.
	 */
	final static char[] currentLetters =      {'г', 'и', 'к', 'у', 'х', 'ч'} ;
	final static char[] transcriptionLetters = {'ғ', 'ӣ', 'қ', 'ӯ', 'ҳ', 'ҷ'} ;
	
	public static String selectSearchedWord(String subText, String text) {
		String selectedSearchedWordText = text;
		
		// only the first occurrence is highlighted
		for (Iterator<Integer> iterator = indexesOf(subText, text).iterator(); iterator.hasNext();) {
			int begin = iterator.next();
			int end = begin + subText.length();
			
			String beginText = selectedSearchedWordText.substring(0, begin);
			String medText = selectedSearchedWordText.substring(begin, end);
			String endText = selectedSearchedWordText.substring(end, text.length());
			// Slices use the position from the lowercased text, so they assume lowercasing keeps
			// its length.
			selectedSearchedWordText = beginText + "<font color='#EE0000'>" + medText + "</font>" + endText;
			
			break;
		}
		
		return selectedSearchedWordText;
	}
	
    public static List<Integer> indexesOf(String subText, String text) {
    	String subTextLowCase = subText.toLowerCase();
    	String textToLowerCase = text.toLowerCase();
        List<Integer> beginIndexOfExistText = new ArrayList<Integer>();
        // An empty subText matches at every index, so the tag is inserted empty at index 0.
        if (subText.length()<=text.length()){
            for (int i=0; i<textToLowerCase.length(); i++) {
                boolean isExistSubText = true;
                for (int j=0; j<subTextLowCase.length(); j++){
                	// Query "ги" against text "ҒӢ" (lowercased "ғӣ") matches at 0, but query "ғ"
                	// never matches text "г".
                	if (i+j >= textToLowerCase.length() || !equalsCharWithTranscription(subTextLowCase.charAt(j), textToLowerCase.charAt(i+j))) { // ищем в дублирующих массивах позиции что бы сравнивать c учетом транскрипции
                        isExistSubText = false;
                        break;
                    }
                }
                if (isExistSubText) beginIndexOfExistText.add(i);
            }
        }
        return beginIndexOfExistText;
    }
 
    private static boolean equalsCharWithTranscription(char ch1, char ch2){
    	// Identical chars return true at once; otherwise only a query letter from currentLetters
    	// can match.
    	if (ch1 != ch2 ){
    		int index=0; //позиция в массиве созвучных букв
    		for (char ch: currentLetters){
    			if (ch == ch1) {
	    			if (transcriptionLetters[index] == ch2){
	        			return true;
	        		} else {
	        			return false;
	        		}
    			}
    			index++;
    		}
    		return false;
    	}
    	
    	return true;
    }
}
