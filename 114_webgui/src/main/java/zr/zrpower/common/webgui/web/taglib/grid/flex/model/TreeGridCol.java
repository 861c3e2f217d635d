/*
 * Builds the HTML for a tree-grid column, either as a hidden cell or as a value cell, in a
 * StringBufferTool made new on each call. The value cell adds width, index, xml and style
 * attributes and event text only when each is non-empty, then writes the open flag and the
 * filtered cell value.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.model;

import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

public class TreeGridCol extends FlexGridCol
{
    /**
     * Appended raw, without filtering, so an unset flag prints as "null".
     */
    private String openFlag;

    public String getOpenFlag()
    {
        return openFlag;
    }

    public void setOpenFlag(String openFlag)
    {
        this.openFlag = openFlag;
    }

    /**
     * The hidden cell holds only the fixed markup from outerFixTdHTML, with no value or open flag.
     */
    public String outerHideCellHTML()
    {
        setHtmlScript(new StringBufferTool(new StringBuffer()));
        getHtmlScript().append(xorDecode8(""));
        getHtmlScript().append(outerFixTdHTML());
        getHtmlScript().append("");
        getHtmlScript().append(xorDecode8(""));
        return getHtmlScript().toString();
    }

    public String outerValueHTML(String val)
    {
        setHtmlScript(new StringBufferTool(new StringBuffer()));
        getHtmlScript().append(xorDecode8(""));
        // Each optional piece is skipped when its value is null or empty; for example, width "80"
        // with every other field empty adds only the width piece.
        if(getWidth() != null && !getWidth().equals(""))
        {
            getHtmlScript().append((new StringBuffer(xorDecode8(""))).append(getWidth()).append(xorDecode8("")).toString());
        }
        if(getIndex() != null && !getIndex().equals(""))
            getHtmlScript().append((new StringBuffer(xorDecode8(""))).append(getIndex()).toString());
        if(getXml() != null && !getXml().equals(""))
        {
            getHtmlScript().append((new StringBuffer(xorDecode8(""))).append(getXml()).append("").toString());
        }
        if(getStyle() != null && !getStyle().equals(""))
        {
            getHtmlScript().append((new StringBuffer(xorDecode8(""))).append(getStyle()).append("").toString());
        }
        if(getEventHTML() != null && !getEventHTML().equals(""))
            getHtmlScript().append(getEventHTML());
        getHtmlScript().append("");
        getHtmlScript().append(xorDecode8(""));
        getHtmlScript().append(xorDecode8(""));
        // openFlag goes in unfiltered, while val below goes through ResponseUtils.filter.
        getHtmlScript().append(getOpenFlag());
        getHtmlScript().append("");
        getHtmlScript().append(xorDecode8(""));
        getHtmlScript().append(ResponseUtils.filter(val));
        getHtmlScript().append(xorDecode8(""));
        getHtmlScript().append(xorDecode8(""));
        return getHtmlScript().toString();
    }

    // 用五位循环密钥对混淆的字符串常量做异或解码
    private static String xorDecode8(String ss)
    {
        // Each char is XORed with keys[i % 5], so the keys repeat every five chars.
        char keys[] = {
            98, 122, 42, 49, 36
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
