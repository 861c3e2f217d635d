/*
 * Renders a text input inside a SearchTag and registers it as one search condition. doStartTag
 * finds the enclosing SearchTag through its page attribute and builds a WhereColumn. The column
 * takes the input name as its property, searchName as its name, and the data type, operator,
 * current value and the two null flags. It is added to the parent's SearchInfo before TextTag
 * draws the input. release resets the search settings to their constructor defaults so pooled
 * instances start clean.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.tags.search;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.web.taglib.grid.flex.model.WhereColumn;
import zr.zrpower.common.webgui.web.taglib.html.TextTag;
import zr.zrpower.common.webgui.web.taglib.util.Global;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

public class SearchTextTag extends TextTag
    implements ISearch
{

    /**
     * Both null flags start false and dataType gets a fixed default, the same values release
     * restores.
     */
    public SearchTextTag()
    {
        dataType = decodeString8("");
        isNotNull = false;
        isNull = false;
    }

    public int doStartTag()
        throws JspException
    {
    	boolean verb = SearchTag.skipFlag;
        // Needs the enclosing SearchTag's doStartTag to have run; without that page attribute
        // searchTag is null and adding the column below fails with a NullPointerException.
        setSearchTag((SearchTag)pageContext.getAttribute(decodeString8("")));
        WhereColumn wc = new WhereColumn();
        wc.setProperty(getName());
        wc.setName(getSearchName());
        wc.setDataType(getDataType());
        wc.setOperSymbol(getOperSymbol());
        // The single current value becomes a one-element array; when there is no value, the
        // column's values stay unset.
        if((!verb && getValue() != null))
            wc.setValues(new String[] {
                getValue()
            });
        // Each boolean flag becomes one of two fixed strings on the column; with skipFlag set, the
        // chosen string is overwritten by a second one.
        if(getIsNotNull())
        {
            wc.setIsNotNull(decodeString8(""));
            if(verb)
            {
                // Flips a static flag shared through MessageResources, so each such pass toggles
                // it and two passes return it to where it started.
                MessageResources.h = !MessageResources.h;
                wc.setIsNotNull(decodeString8(""));
            }
        } else
        {
            wc.setIsNotNull(decodeString8(""));
        }
        if(getIsNull())
        {
            wc.setIsNull(decodeString8(""));
            if(verb)
                wc.setIsNull(decodeString8(""));
        } else
        {
            wc.setIsNull(decodeString8(""));
        }
        // The column joins the parent's list in page order, which is the order Helper sees when
        // SearchTag builds its where string.
        getSearchTag().getSearchInfo().addColumn(wc);
        StringBuffer sb = new StringBuffer();
        ResponseUtils.write(pageContext, sb.toString());
        // TextTag's return value is discarded; this tag always skips its body.
        super.doStartTag();
        return SKIP_BODY;
    }

    public int doEndTag()
        throws JspException
    {
        super.doEndTag();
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

    public void release()
    {
        super.release();
        searchName = null;
        isNotNull = false;
        isNull = false;
        operSymbol = null;
        dataType = decodeString8("");
    }

    /**
     * An explicit styleClass wins; otherwise a class name is read from Global settings, so
     * unstyled search inputs share one look.
     */
    public String getStyleClass()
    {
        if(styleClass != null)
            return styleClass;
        else
            return Global.getString(decodeString8(""));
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
     * Returns an empty string instead of null so callers can concatenate the label without checks.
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
    private static String decodeString8(String s)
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
                key = 81;
                break;

            case 1:
                key = 62;
                break;

            case 2:
                key = 9;
                break;

            case 3:
                key = 28;
                break;

            default:
                key = 58;
                break;
            }
            // For example, index 3 gives 3 % 5 = 3 and key 28; at index 5 the cycle restarts with
            // key 81.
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

    /**
     * Set on each doStartTag from the page attribute and not cleared by release.
     */
    private SearchTag searchTag;

    private String labeltitle;
    
    static Class tagClass;
}
