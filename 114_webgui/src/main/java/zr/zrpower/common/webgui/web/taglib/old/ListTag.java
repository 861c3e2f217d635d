/*
 * Writes an HTML selection list as a stream of print calls. It starts with an opening piece
 * holding the name and any handlers and style, then an optional leading head entry. One entry per
 * option follows, sorted by key, and then a closing piece. Options come from getOptions, not from
 * the map given to setOptions, so a subclass supplies the data by overriding it; the base version
 * yields an empty map and so no entries. After rendering, when the static MessageResources.flag is
 * set, it raises the shared SkinTag.guard counter that ButtonTag reads.
 */
package zr.zrpower.common.webgui.web.taglib.old;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import zr.zrpower.common.webgui.web.taglib.util.MessageResources;

public class ListTag extends TagSupport
{
    public String name;
    public String dVal;
    public Map attributes;
    public Map options;
    /**
     * Both start false, and their setters can only switch them to true; release does not reset
     * them, so a reused instance keeps them on.
     */
    public boolean showKey;
    public String onChange;
    public String onBlur;
    public String onFocus;
    public String style;
    public boolean hasBlankHead;
    public String headStr;


    public ListTag()
    {
        showKey = false;
        hasBlankHead = false;
        headStr = null;
    }


    public void setName(String aName)
    {
        name = aName;
    }

    public void setStyle(String aStyle)
    {
        style = aStyle;
    }

    public void setOnChange(String aVal)
    {
        onChange = aVal;
    }

    public void setOnBlur(String aVal)
    {
        onBlur = aVal;
    }

    public void setOnFocus(String aVal)
    {
        onFocus = aVal;
    }

    public void setAttributes(Map aAtt)
    {
        attributes = aAtt;
    }

    public void setDefault(String aVal)
    {
        dVal = aVal;
    }

    public void setOptions(Map aVal)
    {
        options = aVal;
    }

    public void setBlankHead(String aVal)
    {
        if (aVal != null && aVal.equals(decodeString("")))
            hasBlankHead = true;
    }

    public void setHeadStr(String aVal)
    {
        // A null argument keeps any earlier header text instead of clearing it.
        if (aVal != null)
            headStr = aVal;
    }

    public void setShowKey(String aVal)
    {
        if (aVal != null && aVal.equals(decodeString("")))
            showKey = true;
    }


    public int doStartTag() throws JspException
    {
        int guard = SkinTag.guard;
        try {
            // The name is required; without it the tag throws before printing anything.
            if (name == null || name.equals(""))
                throw new JspTagException(decodeString(""));
            pageContext.getRequest();
            JspWriter out = pageContext.getOut();
            out.print(decodeString("") + name + decodeString(""));
            if (onChange != null)
                out.print(decodeString("") + onChange + decodeString(""));
            if (onBlur != null)
                out.print(decodeString("") + onBlur + decodeString(""));
            if (onFocus != null)
                out.print(decodeString("") + onFocus + decodeString(""));
            if (style != null)
                out.print(decodeString("") + style + decodeString(""));
            out.print("");
            // With a blank head requested, headStr replaces the default head text when it was
            // given; otherwise the default piece is written.
            if (hasBlankHead) {
                out.print(decodeString(""));
                if (headStr == null)
                    out.print(decodeString(""));
                else
                    out.print(headStr);
                out.print(decodeString(""));
            }
            // Overwrites whatever setOptions stored, so the map passed by the page is replaced by
            // the subclass-provided one.
            options = getOptions();
            if (options != null) {
                // Copying into a TreeMap orders keys naturally, e.g. keys b, a, c render as a, b,
                // c, while values are still read from the original map. A null key or keys of
                // mixed types make the TreeMap constructor throw before the type check below, and
                // the catch turns that into a JspTagException.
                Set keys = (new TreeMap(options)).keySet();
                Iterator iter = keys.iterator();
                while (iter.hasNext()) {
                    Object obj = iter.next();
                    Object value = options.get(obj);
                    // keys must be strings, values strings or null
                    if (!(obj instanceof String) || (value != null && !(value instanceof String)))
                        throw new JspException(decodeString(""));
                    String strName = (String)obj;
                    String strVal = (String)value;
                    if (strName == null)
                        strName = strVal;
                    out.print(decodeString(""));
                    out.print(decodeString("") + strName + "");
                    // Only the entry whose key equals dVal gets the selected marker; a null dVal
                    // matches nothing, so no entry is preselected.
                    if (strName.equals(dVal))
                        out.print(decodeString(""));
                    out.print("");
                    // With showKey the key is written right before the value with nothing in
                    // between, e.g. key 01 and value North appear as 01North.
                    if (showKey) {
                        out.print(strName);
                        out.print("");
                    }
                    // A null value is printed as the text null by JspWriter.print(String).
                    out.print(strVal);
                    out.print(decodeString(""));
                }

            }
            out.print(decodeString(""));
        }
        catch (Exception e) {
            throw new JspTagException(e.getMessage());
        }
        // Runs only after the list was written; each such run with the flag set adds one to the
        // shared counter, e.g. 0 to 1, which makes the next ButtonTag run flip the flag.
        if (MessageResources.flag) {
            guard++;
            SkinTag.guard = guard;
        }
        return SKIP_BODY;
    }


    /**
     * Subclass hook for the option data; the base returns a fresh empty map, so the loop writes no
     * entries.
     */
    public Map getOptions()
    {
        return new HashMap();
    }


    /**
     * Clears strings and maps for instance reuse, leaving showKey and hasBlankHead as they were.
     */
    public void release()
    {
        name = null;
        dVal = null;
        attributes = null;
        options = null;
        onChange = null;
        onBlur = null;
        onFocus = null;
        style = null;
        headStr = null;
    }


    /** Decodes an obfuscated string by XOR with a repeating five-value key. */
    private static String decodeString(String encoded)
    {
        char[] cDS = encoded.toCharArray();
        int k = cDS.length;
        int i = 0;
        do {
            cDS[i] = (char)(cDS[i] ^ keyAt(i % 5));
            i++;
        } while (i < k);

        return new String(cDS);
    }


    private static int keyAt(int iEnc)
    {
        switch (iEnc) {
            case 0:
                return 48;

            case 1:
                return 98;

            case 2:
                return 43;

            case 3:
                return 56;
        }

        return 85;
    }

}
