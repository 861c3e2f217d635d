/*
 * Extends Column with only a toString that reports the column name, name and table name, in that
 * order, each behind its own label; all values come from the inherited getters.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.model;

public class QueryColumn extends Column
{

    public QueryColumn()
    {
    }

    public String toString()
    {
        StringBuffer stringbuffer = new StringBuffer();
        // Values are appended directly, so an unset one prints as "null".
        stringbuffer.append((new StringBuffer()).append(decode("")).append(getColName()).toString());
        stringbuffer.append((new StringBuffer()).append(decode("")).append(getName()).toString());
        stringbuffer.append((new StringBuffer()).append(decode("")).append(getTableName()).toString());
        return stringbuffer.toString();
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
                key = 92;
                break;
            case 1:
                key = 101;
                break;
            case 2:
                key = 100;
                break;
            case 3:
                key = 106;
                break;
            default:
                key = 111;
                break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars);
    }
}
