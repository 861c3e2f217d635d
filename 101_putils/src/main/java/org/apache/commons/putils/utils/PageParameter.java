/*
 * Holds the request parameter names used for paging and sorting; they match the literals that the
 * page tags compare parameter names against.
 */
package org.apache.commons.putils.utils;

public class PageParameter {
    public static final String TARGETTYPE = "targetType";
    public static final String NUMPERPAGE = "numPerPage";
    public static final String TOTALCOUNT = "totalCount";
    public static final String PAGENUMSHOWN = "pageNumShown";
    public static final String CURRENTPAGE = "currentPage";
    public static final String PAGENUM = "pageNum";
    public static final String ORDERFIELD = "orderField";
    public static final String ORDERVALUE = "orderValue";
}
