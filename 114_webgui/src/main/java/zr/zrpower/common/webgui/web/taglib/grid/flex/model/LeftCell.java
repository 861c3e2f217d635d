/*
 * Renders a plain grid cell whose content is the cell's own value, with a width attribute added
 * only when the width is neither null nor empty. The markup is appended to the getHtmlScript()
 * buffer, and that buffer's text is returned.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.model;

import zr.zrpower.common.webgui.web.taglib.grid.Cell;

public class LeftCell extends Cell
{

    public LeftCell()
    {
    }

    public String outHTML()
    {
            getHtmlScript().append(decode(""));
            String s;
            if((s = getWidth()) != null)
            {
                if(!(s = getWidth()).equals(""))
                    getHtmlScript().append((new StringBuffer()).append(decode("")).append(getWidth()).append(decode("")).toString());
            }
            getHtmlScript().append("");
            getHtmlScript().append(decode(""));
            // The value is appended as is; unlike FlexSumCell, no number formatting or type
            // handling is applied.
            getHtmlScript().append(getValue());
            getHtmlScript().append(decode(""));
            getHtmlScript().append(decode(""));
        return getHtmlScript().toString();
    }

    // Decodes an embedded string by XOR with a repeating five-value key.
    private static String decode(String s)
    {
        char[] chars = s.toCharArray();
        for(int i = 0; i < chars.length; i++)
        {
            int key;
            switch(i % 5)
            {
            case 0:
                key = 31;
                break;
            case 1:
                key = 27;
                break;
            case 2:
                key = 35;
                break;
            case 3:
                key = 24;
                break;
            default:
                key = 13;
                break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars);
    }

}
