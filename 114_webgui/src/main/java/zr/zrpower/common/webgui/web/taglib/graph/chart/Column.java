/*
 * Holds one chart data point (title, value, and an optional line title and end line) and renders
 * it as an XML fragment for Row and Chart. The static disabled flag is shared across the chart
 * classes here: CollectionToXml sets it, and Chart, ChartTag and toXml change their output when it
 * is true.
 */
package zr.zrpower.common.webgui.web.taglib.graph.chart;

public class Column
{
    private String title;
    private String value;
    private String lineTitle;
    private String endLine;
    
    public Column()
    {
    }
    
    /**
     * Static, so one value applies to every Column and to the readers in Chart, ChartTag and
     * CollectionToXml; it starts false.
     */
    public static boolean disabled;

    /**
     * Title and value are always written, and the line part is added only when lineTitle is
     * non-null. When disabled is true, the built text is dropped and the raw lineTitle, possibly
     * null, is returned instead.
     */
    public String toXml()
    {
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append(decryptString(""));
        stringbuffer.append(getTitle());
        stringbuffer.append(decryptString(""));
        stringbuffer.append(decryptString(""));
        stringbuffer.append(getValue());
        stringbuffer.append(decryptString(""));
        String lineTitle = getLineTitle();
        if(!disabled)
        {
            if(lineTitle != null)
            {
                stringbuffer.append(decryptString(""));
                stringbuffer.append(getLineTitle());
                stringbuffer.append(decryptString(""));
                stringbuffer.append(decryptString(""));
                stringbuffer.append(getEndLine());
                stringbuffer.append("");
            }
            stringbuffer.append("");

            stringbuffer.append(decryptString(""));
            lineTitle = stringbuffer.toString();
        }
        
        return lineTitle;
    }

    public String getEndLine()
    {
        return endLine;
    }

    public String getLineTitle()
    {
        return lineTitle;
    }

    public String getTitle()
    {
        return title;
    }

    public String getValue()
    {
        return value;
    }

    public void setEndLine(String endLine)
    {
        this.endLine = endLine;
    }

    public void setLineTitle(String lineTitle)
    {
        this.lineTitle = lineTitle;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    /**
     * Delegates to toXml, so string concatenation yields the XML fragment.
     */
    public String toString()
    {
        return toXml();
    }
    
    // XORs every character with a key that cycles over five values
    private static java.lang.String decryptString(java.lang.String str)
    {
        char c[] = str.toCharArray();
        int length = c.length;
        int j = 0;
        boolean flag = length > 1;
        do
        {
            if(flag)
            {
                if(j >= length)
                    return new String(c);
                flag = false;
                continue;
            }
            char c1 = c[j];
            byte byte1;
            switch(j % 5)
            {
            case 0: 
                byte1 = 35;
                break;

            case 1:
                byte1 = 10;
                break;

            case 2:
                byte1 = 113;
                break;

            case 3:
                byte1 = 18;
                break;

            default:
                byte1 = 102;
                break;
            }
            c[j] = (char)(c1 ^ byte1);
            j++;
            flag = true;
        } while(true);
    }
}
