/*
 * Stand-in for the Baidu map SDK's POI search (com.baidu.mapapi), which no registry serves: a map
 * service is not rebuilt. The outcome of a search.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }

    public ERRORNO error;
}
