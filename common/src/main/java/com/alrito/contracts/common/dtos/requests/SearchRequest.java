/*
 * Describes a search over one entity type. It holds criteria, a flag for filtering on all
 * dimensions, an optional value object class name, and settings for which columns come back and
 * which page. The nested SearchResultSettings and its PageData are created with the request.
 * Callers can therefore reach the page data through getSearchResultSettings().getPageData()
 * without null checks, unless a setter replaces either one with null.
 * createValueObjectSearchRequest fills the name, criteria, columns and page size in one step.
 */
package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.criteria.DTOCriteria;
import java.util.List;

public class SearchRequest extends EntityServiceRequest {
    private boolean filterOnAllDimensions;
    private DTOCriteria criteria;
    private String valueObjectClassName;
    /**
     * Created eagerly, so the factory can write columns and page size straight into it.
     */
    private SearchResultSettings searchResultSettings = new SearchResultSettings();

    public boolean getFilterOnAllDimensions() {
        return filterOnAllDimensions;
    }

    public void setFilterOnAllDimensions(boolean filterOnAllDimensions) {
        this.filterOnAllDimensions = filterOnAllDimensions;
    }

    public DTOCriteria getCriteria() {
        return criteria;
    }

    public void setCriteria(DTOCriteria criteria) {
        this.criteria = criteria;
    }

    public SearchResultSettings getSearchResultSettings() {
        return searchResultSettings;
    }

    public void setSearchResultSettings(SearchResultSettings searchResultSettings) {
        this.searchResultSettings = searchResultSettings;
    }

    public String getValueObjectClassName() {
        return valueObjectClassName;
    }

    public void setValueObjectClassName(String valueObjectClassName) {
        this.valueObjectClassName = valueObjectClassName;
    }

    /**
     * A search over value objects (a class or its name) that match the criteria, reading the given columns; a
     * positive maxRecords gives the first page of that size, otherwise every match is read.
     */
    public static SearchRequest createValueObjectSearchRequest(Object valueObjectClass, DTOCriteria criteria, List<String> columns, int maxRecords) {
        SearchRequest request = new SearchRequest();
        // A Class gives its getName value, for example java.lang.String. Any other argument goes
        // through String.valueOf, so a String passes unchanged and null becomes the text "null".
        request.setValueObjectClassName(valueObjectClass instanceof Class<?> c ? c.getName() : String.valueOf(valueObjectClass));
        request.setCriteria(criteria);
        // The columns list is stored by reference, not copied.
        request.getSearchResultSettings().setColumns(columns);
        // Math.max turns negatives into 0. For example, maxRecords -5 gives pageSize 0 (no limit)
        // and 25 gives 25. The page number stays at its default of 0, the first page, and
        // sortByColumn stays null.
        request.getSearchResultSettings().getPageData().setPageSize(Math.max(maxRecords, 0));
        return request;
    }

    /** Which columns come back, in what order, and which page of them. */
    public static class SearchResultSettings implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
        private List<String> columns;
        private String sortByColumn;
        /**
         * Starts as a fresh PageData with size 0 and number 0.
         */
        private PageData pageData = new PageData();

        public List<String> getColumns() {
            return columns;
        }

        public void setColumns(List<String> columns) {
            this.columns = columns;
        }

        public String getSortByColumn() {
            return sortByColumn;
        }

        public void setSortByColumn(String sortByColumn) {
            this.sortByColumn = sortByColumn;
        }

        public PageData getPageData() {
            return pageData;
        }

        public void setPageData(PageData pageData) {
            this.pageData = pageData;
        }
    }

    /** A page: its size (0 for no limit) and its number from 0. */
    public static class PageData implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
        private int pageSize;
        /**
         * Counts from 0 and defaults to 0. No setter here checks the range of this field or of
         * pageSize.
         */
        private int pageNumber;

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }
    }
}
