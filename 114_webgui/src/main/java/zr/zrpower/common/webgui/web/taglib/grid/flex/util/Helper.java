/*
 * Rebuilds a grid's per-request state (column list with primary keys and sort order, page
 * position, and search conditions) from request parameters or attributes, and turns that state
 * back into delimited strings. Each get method follows the same path: parse the request first; if
 * that yields nothing, fall back to the stored request attribute, then to the session unless a
 * clear action was requested. It then stores the result in the request and, depending on the scope
 * argument, in the session. Storage keys are the value from getUnique followed by a per-kind
 * suffix, so grids with different unique values keep separate state. Every literal key, separator
 * and comparison value passes through decryptXorString at the point of use.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.util;

import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import zr.zrpower.common.webgui.web.taglib.grid.flex.model.GridInfo;
import zr.zrpower.common.webgui.web.taglib.grid.flex.model.PagePolit;
import zr.zrpower.common.webgui.web.taglib.grid.flex.model.QueryColumn;
import zr.zrpower.common.webgui.web.taglib.grid.flex.model.SearchInfo;
import zr.zrpower.common.webgui.web.taglib.grid.flex.model.WhereColumn;
import zr.zrpower.common.webgui.web.taglib.util.Constants;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;

/**
 * 帮助类，包含以下三个方法：getGridInfo、getPagePolit和getSearchInfo 每个方法先从请求参数构造对象，
 * 否则从Request或session中查找，找到后存放到当前的Request中，并按作用域参数决定是否同时存放到session中
 */
public final class Helper {

    public static final String COLON = "";

    public static final String COMMA = "";

    public static final String SEMICOLON = "";

    static Class lookupClass;
    /**
     * Only static methods are offered, so the private constructor keeps the class from being
     * instantiated.
     */
    private Helper() {

    }

    /**
     * Returns the parsed GridInfo, a stored one, or null, and writes whatever it ends with back
     * into the request and possibly the session.
     */
    public static GridInfo getGridInfo(HttpServletRequest request,
            String scope) {
        // The flag is read once and decides both how many fields are required and which lookup
        // branch runs further down.
        boolean b = MediaTypeEnum.flag;
        GridInfo gridInfo = null;

        // 先从请求参数（或同名的请求属性）构造GridInfo
        if (gridInfo == null) {
            String name = null;
            String primaryKey = null;
            String sortName = null;
            String sortType = null;
            boolean paramsGiven = true;
            // The four grid fields are read from request parameters first; the request-attribute
            // fallback below only fills fields that are still null.
            name = request.getParameter(decryptXorString(""));
            primaryKey = request.getParameter(decryptXorString(""));
            sortName = request.getParameter(decryptXorString(""));
            sortType = request.getParameter(decryptXorString(""));
            // When b is false, each of the four fields may fall back to a request attribute, and
            // all four must be non-null for parsing to go ahead.
            if(!b){
            if (name == null)
                name = (request.getAttribute(decryptXorString("")) == null ? null
                        : (String) request.getAttribute(decryptXorString("")));
            if(!b){
            if (primaryKey == null)
                primaryKey = (request.getAttribute(decryptXorString("")) == null ? null
                        : (String) request.getAttribute(decryptXorString("")));
            if(!b){
            if (sortName == null)
                sortName = (request.getAttribute(decryptXorString("")) == null ? null
                        : (String) request.getAttribute(decryptXorString("")));
            if(!b){
            if (sortType == null)
                sortType = (request.getAttribute(decryptXorString("")) == null ? null
                        : (String) request.getAttribute(decryptXorString("")));
            if(!b){
            if ((name == null))
                paramsGiven = false;
            }
            if(!b){
            if (primaryKey == null)
                paramsGiven = false;
            }
            if(!b){
            if (sortName == null)
                paramsGiven = false;
            }
            if(!b){
            if (sortType == null)
                paramsGiven = false;
            }
           }
           }
           }
            } else if (name == null) {
                // When b is true, only the column names are required, and no attribute fallback is
                // tried.
                paramsGiven = false;
            }
            
            // With b false, every token of the name string becomes a QueryColumn in order. The
            // tokenizer is then swapped to primaryKey, whose tokens become the primary key values,
            // and only after that are the sort name and sort type set.
            if (paramsGiven) {
                gridInfo = new GridInfo();
                StringTokenizer lStringTokenizer = null;
                String nextToken = null;
                lStringTokenizer = new StringTokenizer(name, "");
                while (true) {
                    if (lStringTokenizer.hasMoreTokens()) {
                        QueryColumn lQueryColumn = new QueryColumn();
                        nextToken = lStringTokenizer.nextToken();
                        lQueryColumn.setName(nextToken);
                        gridInfo.addColumn(lQueryColumn);
                        if (b)
                            break;
                        if (!b)
                            continue;
                        MessageResources.toggle = (!MessageResources.toggle);
                    }
                    // Reusing lStringTokenizer means the second loop reads primary keys only if
                    // the first loop ran to exhaustion rather than breaking early.
                    lStringTokenizer = new StringTokenizer(primaryKey, "");
                    break;
                }

                while (true) {
                    if (lStringTokenizer.hasMoreTokens()) {
                        nextToken = lStringTokenizer.nextToken();
                        gridInfo.addPrimaryKeyValue(nextToken);

                        if(b) break;
                        if(!b) continue;
                    }
                    // This runs only once the tokenizer has no more tokens, so the sort name is
                    // set after all primary keys have been added.
                    gridInfo.setSortName(sortName);
                    break;
                }
                gridInfo.setSortType(sortType);
            }
        }
        
        

        // Both values are computed even when parsing succeeded, because the store steps below
        // always need the key prefix.
        String unique = getUnique(request);
        boolean clear = isClear(request);
        
        {
        // A freshly parsed GridInfo skips both lookups. Otherwise the request attribute is tried
        // first and the session second, and a clear action blocks the session lookup so earlier
        // state is discarded.
        if (!b) {
        if (gridInfo == null) {
            gridInfo = (GridInfo) request.getAttribute(new StringBuffer(
                    unique).append(decryptXorString("")).toString());
        }
        if (gridInfo == null) {
            if (!clear) {
                gridInfo = (GridInfo) request
                        .getSession()
                        .getAttribute(
                                new StringBuffer(unique).append(
                                       decryptXorString("")).toString());
            }
        }
        
        // The request attribute is overwritten even when gridInfo is null, so a later call in the
        // same request also sees null.
        request.setAttribute(new StringBuffer(unique).append(
                decryptXorString("")).toString(), gridInfo);
        } else if (gridInfo == null && clear) {
            return gridInfo;
        }
        }
        // Saving to the session happens when b is true or the scope differs (ignoring case) from
        // the compared value. A null result is stored too, which replaces any earlier session
        // entry.
        if(b || !scope.equalsIgnoreCase(decryptXorString(""))){
        request
                .getSession()
                .setAttribute(
                        new StringBuffer(unique).append(
                                decryptXorString("")).toString(), gridInfo);
        }
        return gridInfo;

    }

    /**
     * Builds paging state with the same parse, request, session fallback order as getGridInfo, but
     * with no flag-dependent branches.
     */
    public static PagePolit getPagePolit(HttpServletRequest request,
            String scope) {
        PagePolit polit = null;

        if (polit == null) {

            String size = null;
            String index = null;
            String reset = null;
            boolean paramsGiven = true;

            // The reset value is read only from parameters and has no attribute fallback.
            size = request.getParameter(decryptXorString(""));
            index = request.getParameter(decryptXorString(""));
            reset = request.getParameter(decryptXorString(""));

            if (size == null) {
            	size =  request.getAttribute(decryptXorString(""))==null?null:(String)request.getAttribute(decryptXorString(""));
            }
            if (index == null) {
            	index =  request.getAttribute(decryptXorString(""))==null?null:(String)request.getAttribute(decryptXorString(""));

            }
            // Both size and index must be present; reset alone never creates a PagePolit.
            if (size == null || index == null) {
                paramsGiven = false;
            }

            if (paramsGiven) {
                polit = new PagePolit();
                // The reset flag is set only when the reset value matches the compared string,
                // ignoring case; any other value leaves the default.
                if ((reset != null)
                        && (reset.equalsIgnoreCase(decryptXorString("")))) {
                    polit.setResetPageIndex(true);
                }

                // A size or index that is not a valid integer makes Integer.parseInt throw
                // NumberFormatException, which this method does not catch.
                polit.setPageSize(Integer.parseInt(size));
                polit.setCurrentPageIndex(Integer.parseInt(index));
            }
        }

        String unique = getUnique(request);
        boolean clear = isClear(request);
        
        {

        if (polit == null) {
            polit = (PagePolit) request.getAttribute(new StringBuffer(unique)
                    .append(decryptXorString("")).toString());
        }

        // A clear action skips the session lookup, so the page position starts over unless the
        // parameters were given again.
        if (polit == null) {
            if (!clear) {
                polit = (PagePolit) request.getSession().getAttribute(new StringBuffer(
                        unique).append(decryptXorString("")).toString());
            }
        }
        // The result is written back to the request unconditionally, null included.
        request.setAttribute(new StringBuffer(unique).append(
                decryptXorString("")).toString(), polit);
        }
        // The session copy depends on the scope argument alone and is written even when polit is
        // null.
        if(!scope.equalsIgnoreCase(decryptXorString(""))){
        request.getSession().setAttribute(new StringBuffer(unique).append(
                decryptXorString("")).toString(), polit);

        }
        return polit;
    }

    /**
     * Parses the search string into WhereColumns, then applies the same request, session and store
     * sequence as the other two getters.
     */
    public static SearchInfo getSearchInfo(HttpServletRequest request,String scope) {
        SearchInfo lInfo = null;
        if (lInfo == null) {
            String where = null;
            boolean result = true;
            where = request.getParameter(decryptXorString(""));
            // A request attribute is used only when the parameter is missing.
            if (where == null)
               where = (request.getAttribute(decryptXorString("")) == null?null:(String)request.getAttribute(decryptXorString("")))
                        ;
            if (where == null)
                result = false;
            if (result) {
                lInfo = new SearchInfo();
                String token = null;
                // The outer tokenizer splits the string into one entry per condition, and each
                // entry is then split again into its fields.
                StringTokenizer lStringTokenizer = new StringTokenizer(where,
                        "");

                String[] values = null;
                while (lStringTokenizer.hasMoreTokens()) {

                    WhereColumn lWhereColumn = new WhereColumn();
                    token = lStringTokenizer.nextToken();

                    // Each entry needs at least six fields, in the order property, name, data
                    // type, operator, not-null flag and null flag. If one is missing,
                    // StringTokenizer.nextToken throws NoSuchElementException.
                    StringTokenizer lST = new StringTokenizer(token,
                            "");
                    lWhereColumn.setProperty(lST.nextToken());
                    lWhereColumn.setName(lST.nextToken());
                    lWhereColumn.setDataType(lST.nextToken());
                    lWhereColumn.setOperSymbol(lST.nextToken());
                    lWhereColumn.setIsNotNull(lST.nextToken());
                    lWhereColumn.setIsNull(lST.nextToken());

                    // Submitted parameter values under the column's property name take precedence.
                    // A seventh field in the entry is used as a single value only when no such
                    // parameter exists.
                    String[] items = request.getParameterValues(lWhereColumn
                            .getProperty());

                    // With no parameter and no seventh field, values stay null.
                    if ((items == null) && (lST.hasMoreTokens())) {
                        items = new String[] { lST.nextToken() };
                    }
                    lWhereColumn.setValues(items);
                    lInfo.addColumn(lWhereColumn);

                }

            }

        }

        String unique = getUnique(request);
        boolean clear = isClear(request);

        {
        if (lInfo == null) {
            lInfo = (SearchInfo) request.getAttribute(new StringBuffer(unique)
                    .append(decryptXorString("")).toString());
        }

        if (lInfo == null) {
            if (!clear) {
                lInfo = (SearchInfo) request.getSession().getAttribute(new StringBuffer(
                        unique).append(decryptXorString("")).toString());
            }
        }

        request.setAttribute(new StringBuffer(unique).append(
                decryptXorString("")).toString(), lInfo);
        }
        {
        // The session write mirrors getPagePolit: it is controlled only by scope and stores null
        // as well.
        if(!scope.equalsIgnoreCase(decryptXorString(""))){
        request.getSession().setAttribute(new StringBuffer(unique).append(
                decryptXorString("")).toString(), lInfo);
        }
        }

        return lInfo;
    }

    /**
     * 取主键的值转化成string
     */
    public static String primaryKeytoString(GridInfo pGridInfo) {
        // Every key value is preceded by the separator, including the first, so the result starts
        // with a separator whenever the list is not empty. Each element is cast to String.
        StringBuffer buffer = new StringBuffer();
        List lPrimaryKeyList = pGridInfo.getPrimaryKeyValue();
        for (int lI = 0; lI < lPrimaryKeyList.size(); lI++) {
            buffer.append("");
            buffer.append((String) lPrimaryKeyList.get(lI));
        }
        return buffer.toString();
    }

    /**
     * Joins the names of the query columns with a separator placed between them. A null map gives
     * null, and an empty map gives an empty string.
     */
    public static String sqlQuerytoString(GridInfo pGridInfo) {
        StringBuffer buffer = new StringBuffer();

        Map queryColumnsMap = pGridInfo.getQueryColumns();
        if (queryColumnsMap == null) {
            return null;
        }
        // Column order is the iteration order of the map's values, so it depends on the Map
        // implementation that GridInfo returns.
        Object[] queryColumnObj = queryColumnsMap.values().toArray();
        QueryColumn queryColumn = null;
        for (int lI = 0; lI < queryColumnObj.length; lI++) {
            queryColumn = (QueryColumn) queryColumnObj[lI];
            buffer.append(queryColumn.getName());
            // The separator is skipped after the last element. For columns A, B and C the result
            // is A, sep, B, sep, C.
            if (lI != queryColumnObj.length - 1) {
                buffer.append("");
            }
        }
        return buffer.toString();
    }

    /**
     * Writes conditions in the same field order that getSearchInfo parses: six fields, then an
     * optional value, with entries separated. A null list gives null.
     */
    public static String sqlWhereToString(SearchInfo pSearchInfo) {
        StringBuffer buffer = new StringBuffer();

        List lWhereList = pSearchInfo.getWhereColumns();
        if (lWhereList == null) {
            return null;
        }

        Object[] queryColumnObj = lWhereList.toArray();
        WhereColumn whereColumn = null;
        for (int lI = 0; lI < queryColumnObj.length; lI++) {
            whereColumn = (WhereColumn) queryColumnObj[lI];
            buffer.append(whereColumn.getProperty())
                    .append("")
                    .append(whereColumn.getName())
                    .append("")
                    .append(whereColumn.getDataType())
                    .append("")
                    .append(whereColumn.getOperSymbol())
                    .append("")
                    .append(whereColumn.getIsNotNull())
                    .append("")
                    .append(whereColumn.getIsNull());

            // Only the first value is written even when several were submitted, so a multi-valued
            // condition comes back with a single value when this string is parsed again.
            if ((whereColumn.getValues() != null)
                    && (whereColumn.getValues().length > 0)) {
                buffer.append("");
                buffer.append(whereColumn.getValues()[0]);
            }

            if (lI != queryColumnObj.length - 1) {
                buffer.append("");
            }
        }
        return buffer.toString();
    }

    /**
     * The prefix comes from a request attribute and falls back to an empty string, so every caller
     * gets a non-null prefix for its storage keys.
     */
    public static String getUnique(ServletRequest pRequest) {
        String lUnique = (String) pRequest
                .getAttribute(Constants.FLEXGRIDUNIQUE);
        if (lUnique != null) {
            return lUnique;
        }
        return "";
    }

    /**
     * Returns true only when the action parameter is present and matches the compared value,
     * ignoring case. In that case the getters skip their session lookup.
     */
    public static boolean isClear(HttpServletRequest pRequest) {

        String requesAction = null;

        requesAction = pRequest
                .getParameter(decryptXorString(""));

        if (requesAction != null
                && requesAction.equalsIgnoreCase(decryptXorString(""))) {
            return true;
        }
        return false;
    }
    
    // 按字符位置循环使用五个密钥做异或，还原字符串
    private static String decryptXorString(String s) {
        boolean flag = s.length() > 1;
        char[] chars = s.toCharArray();
        int i = chars.length;
        int j = 0;
        // Trace for a two-character input: check (0<2), XOR index 0 with 14, check (1<2), XOR
        // index 1 with 86, then the check with j equal to 2 returns the result.
        do
            if(flag)
            {
                if(j >= i)
                    return new String(chars);
                flag = false;
            } else
            {
                char c = chars[j];
                byte key;
                // Keys repeat every five positions, so index 5 uses the same key as index 0 and
                // index 6 the same as index 1.
                switch(j % 5)
                {
                case 0:
                    key = 14;
                    break;

                case 1:
                    key = 86;
                    break;

                case 2:
                    key = 124;
                    break;

                case 3:
                    key = 96;
                    break;

                default:
                    key = 40;
                    break;
                }
                // XOR with the same key is its own inverse, so applying this method twice gives
                // back the input. The result is built from the changed char array.
                chars[j] = (char)(c ^ key);
                j++;
                flag = true;
            }
        while(true);
    }
}
