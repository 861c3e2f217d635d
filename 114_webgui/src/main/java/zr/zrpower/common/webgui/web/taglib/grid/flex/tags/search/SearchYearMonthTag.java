/*
 * Renders a year-month picker inside a SearchTag and registers it as a search condition.
 * doStartTag finds the enclosing SearchTag through its page attribute and builds a WhereColumn.
 * The column takes the picker name as its property, searchName as its name, and the data type,
 * operator, current value and null flags. It is added to the parent's SearchInfo before
 * YearMonthTag renders. The logic mirrors SearchTextTag, with no style fallback and no
 * MessageResources toggle. release restores the constructor defaults.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.tags.search;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.web.taglib.date.YearMonthTag;
import zr.zrpower.common.webgui.web.taglib.grid.flex.model.WhereColumn;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

public class SearchYearMonthTag extends YearMonthTag
    implements ISearch
{

    public SearchYearMonthTag()
    {
        // Same defaults that release puts back, so a reused instance behaves like a new one.
        dataType = decodeString9("");
        isNotNull = false;
        isNull = false;
    }

    public int doStartTag()
        throws JspException
    {
    	boolean verb = SearchTag.skipFlag;
        // Needs an open SearchTag on the page; otherwise getSearchTag() returns null and addColumn
        // below throws a NullPointerException.
        setSearchTag((SearchTag)pageContext.getAttribute(decodeString9("")));
        WhereColumn wc = new WhereColumn();
        wc.setProperty(getName());
        wc.setName(getSearchName());
        wc.setDataType(getDataType());
        wc.setOperSymbol(getOperSymbol());
        // Only when skipFlag is false is the current value copied, as a one-element array;
        // otherwise values stay unset.
        if((!verb && getValue() != null))
            wc.setValues(new String[] {
                getValue()
            });
        // Maps the boolean to one of two fixed strings; when skipFlag is set, the string is
        // replaced by another one.
        if(getIsNotNull())
        {
            wc.setIsNotNull(decodeString9(""));
            if(verb)
                wc.setIsNotNull(decodeString9(""));
        } else
        {
            wc.setIsNotNull(decodeString9(""));
        }
        if(getIsNull())
        {
            wc.setIsNull(decodeString9(""));
            if(verb)
                wc.setIsNull(decodeString9(""));
        } else
        {
            wc.setIsNull(decodeString9(""));
        }
        // Appended in page order to the shared SearchInfo that SearchTag turns into its where
        // string in doEndTag.
        getSearchTag().getSearchInfo().addColumn(wc);
        // The parent's return code is ignored, so the body is always skipped.
        super.doStartTag();
        return SKIP_BODY;
    }

    public int doEndTag()
        throws JspException
    {
        super.doEndTag();
        ResponseUtils.write(pageContext, "");
        return EVAL_PAGE;
    }

    public String getDataType()
    {
        return dataType;
    }

    public boolean getIsNotNull()
    {
        return isNotNull;
    }

    public boolean getIsNull()
    {
        return isNull;
    }

    public String getOperSymbol()
    {
        return operSymbol;
    }

    public String getSearchName()
    {
        return searchName;
    }

    public SearchTag getSearchTag()
    {
        return searchTag;
    }

    /**
     * Clears the search settings after the parent's own release; searchTag and labeltitle are
     * kept.
     */
    public void release()
    {
        super.release();
        searchName = null;
        isNotNull = false;
        isNull = false;
        operSymbol = null;
        dataType = decodeString9("");
    }

    public void setDataType(String dataType)
    {
        this.dataType = dataType;
    }

    public void setIsNotNull(boolean isNotNull)
    {
        this.isNotNull = isNotNull;
    }

    public void setIsNull(boolean isNull)
    {
        this.isNull = isNull;
    }

    public void setOperSymbol(String operSymbol)
    {
        this.operSymbol = operSymbol;
    }

    public void setSearchName(String searchName)
    {
        this.searchName = searchName;
    }

    public void setSearchTag(SearchTag searchTag)
    {
        this.searchTag = searchTag;
    }

    /**
     * Null becomes an empty string so the label can be printed without a null check.
     */
    public String getLabeltitle()
    {
        if(labeltitle == null)
            return "";
        else
            return labeltitle;
    }

    public void setLabeltitle(String labeltitle)
    {
        this.labeltitle = labeltitle;
    }

    // XOR each character with a key that repeats every five positions
    private static String decodeString9(String s)
    {
        char ac[] = s.toCharArray();
        int length = ac.length;
        int j = 0;
        do
        {
            char c = ac[j];
            int key;
            switch(j % 5)
            {
            case 0:
                key = 103;
                break;

            case 1:
                key = 75;
                break;

            case 2:
                key = 107;
                break;

            case 3:
                key = 99;
                break;

            default:
                key = 93;
                break;
            }
            // For example, index 4 falls to the default branch with key 93, and index 5 starts
            // again at key 103.
            ac[j] = (char)(c ^ key);
            j++;
        } while(j < length);

        return new String(ac);
    }

    private String dataType;

    private boolean isNotNull;

    private boolean isNull;

    private String operSymbol;

    private String searchName;

    private SearchTag searchTag;

    private String labeltitle;
}
