/*
 * Contract for an object that runs a search for a query string.
 */
package com.ixtador.adad.pocketbookofmigrantworkers.adapter;

public interface SearchStrategy {
    public void search(String queryString);
}
