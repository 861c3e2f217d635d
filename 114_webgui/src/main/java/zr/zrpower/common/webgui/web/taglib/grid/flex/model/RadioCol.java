/*
 * Builds the HTML for a radio-button column of a grid, either as a hidden cell or as a visible
 * cell for one row. Both output methods put a new StringBufferTool in place through setHtmlScript
 * and build into it, so each call discards what the previous call left and the two methods must
 * not be interleaved on one instance. The markup mixes fixed pieces inherited from FlexGridCol,
 * the column name, the row key and a checked marker. The checked marker comes from the row's flag
 * value, and a preselected key list overrides it.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.model;

import java.util.ArrayList;
import java.util.List;

import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

public class RadioCol extends FlexGridCol
{

    /**
     * Appended as is, without filtering, and only when it is non-null.
     */
    private String name;
    /**
     * The output methods here never read this field or the position below; they are only stored
     * and returned.
     */
    private String isCheckedProperty; // 数据库中的字段名
    private int isCheckedPosition; // 数据库中的字段名放置的位置
    /**
     * Raw list that outerValueHTML checks with contains, so an entry matches a row key only if
     * equals holds, for example an equal String.
     */
    private List primaryKeyValue; // 需要选中的主键值列表

    public int getIsCheckedPosition()
    {
        return isCheckedPosition;
    }

    public String getIsCheckedProperty()
    {
        return isCheckedProperty;
    }

    public String getName()
    {
        return name;
    }

    /**
     * Never returns null: with no list set it returns a new empty list, so no key matches, and
     * anything added to that returned list is lost.
     */
    public List getPrimaryKeyValue()
    {
        if(primaryKeyValue == null)
            return new ArrayList();
        else
            return primaryKeyValue;
    }

    /**
     * The hidden cell has no event handler and no row key, only the fixed cell markup and the
     * optional name.
     */
    public String outerHideCellHTML()
    {
        setHtmlScript(new StringBufferTool(new StringBuffer()));
        getHtmlScript().append(xorDecode7(""));
        getHtmlScript().append(outerFixTdHTML());
        getHtmlScript().append("");
        getHtmlScript().append(xorDecode7(""));
        if(getName() != null)
        {
            getHtmlScript().append(xorDecode7(""));
            getHtmlScript().append(name);
            getHtmlScript().append("");
        }
        getHtmlScript().append(xorDecode7(""));
        getHtmlScript().append(outerFixComHTML());
        getHtmlScript().append("");
        getHtmlScript().append(xorDecode7(""));
        return getHtmlScript().toString();
    }

    /**
     * primaryValue is the row key and val is the row's flag; val must be non-null because
     * equalsIgnoreCase is called on it.
     */
    public String outerValueHTML(String primaryValue, String val)
    {

        String checked = "";

        // The flag decides the first choice: a case-insensitive match on one constant gives one
        // marker, an empty val gives another, and any other value leaves checked empty.
        if(!val.equalsIgnoreCase("") && val.equalsIgnoreCase(xorDecode7("")))
            checked = xorDecode7("");
        else
        if(val.equalsIgnoreCase(""))
            checked = xorDecode7("");
        // Membership in the preselected key list runs last, so it overrides whatever the flag
        // chose.
        if(getPrimaryKeyValue().contains(primaryValue))
            checked = xorDecode7("");
        // A new buffer is needed here; without it this output would follow text left by an earlier
        // call.
        setHtmlScript(new StringBufferTool(new StringBuffer()));
        getHtmlScript().append(xorDecode7(""));
        getHtmlScript().append(outerFixTdHTML());
        // The handler text is added only when it is non-null and non-empty.
        if(getEventHTML() != null && !getEventHTML().equals(""))
            getHtmlScript().append(getEventHTML());
        getHtmlScript().append("");
        getHtmlScript().append(xorDecode7(""));
        if(getName() != null)
        {
            getHtmlScript().append(xorDecode7(""));
            getHtmlScript().append(name);
            getHtmlScript().append("");
        }
        getHtmlScript().append(xorDecode7(""));
        // The row key goes through ResponseUtils.filter, unlike name, which is appended
        // unfiltered.
        getHtmlScript().append(ResponseUtils.filter(primaryValue));
        getHtmlScript().append("");
        getHtmlScript().append(outerFixComHTML());
        getHtmlScript().append(" ");
        getHtmlScript().append(checked);
        getHtmlScript().append("");
        getHtmlScript().append(xorDecode7(""));
        return getHtmlScript().toString();
    }

    public void setIsCheckedPosition(int isCheckedPosition)
    {
        this.isCheckedPosition = isCheckedPosition;
    }

    public void setIsCheckedProperty(String isCheckedProperty)
    {
        this.isCheckedProperty = isCheckedProperty;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setPrimaryKeyValue(List primaryKeyValue)
    {
        this.primaryKeyValue = primaryKeyValue;
    }

    /**
     * Lists width, name, index, xml, tabindex, style, index again, name again, event HTML,
     * property and position, each followed by a separator constant, and getters that return null
     * print as "null".
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(xorDecode7(""));
        sb.append((new StringBuffer()).append(getWidth()).append(xorDecode7("")).toString());
        sb.append((new StringBuffer()).append(getName()).append(xorDecode7("")).toString());
        sb.append((new StringBuffer()).append(getIndex()).append(xorDecode7("")).toString());
        sb.append((new StringBuffer()).append(getXml()).append(xorDecode7("")).toString());
        sb.append((new StringBuffer()).append(getTabindex()).append(xorDecode7("")).toString());
        sb.append((new StringBuffer()).append(getStyle()).append(xorDecode7("")).toString());
        sb.append((new StringBuffer()).append(getIndex()).append(xorDecode7("")).toString());
        sb.append((new StringBuffer()).append(getName()).append(xorDecode7("")).toString());
        sb.append((new StringBuffer()).append(getEventHTML()).append(xorDecode7("")).toString());
        sb.append((new StringBuffer()).append(getProperty()).append(xorDecode7("")).toString());
        sb.append((new StringBuffer()).append(getPosition()).toString());
        return sb.toString();
    }

    // 用五位循环密钥对混淆的字符串常量做异或解码
    private static String xorDecode7(String ss)
    {
        // Each char is XORed with keys[i % 5], so the five keys repeat every five chars; XOR
        // undoes itself, so the same routine both encodes and decodes.
        char keys[] = {
            73, 84, 86, 82, 72
        };
        char cs[] = ss.toCharArray();
        int len = cs.length;
        int i = 0;
        do {
            cs[i] = (char)(cs[i] ^ keys[i % 5]);
            i++;
        } while(i < len);
        return new String(cs);
    }
}
