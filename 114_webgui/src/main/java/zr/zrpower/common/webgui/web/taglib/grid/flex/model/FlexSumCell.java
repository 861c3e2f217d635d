/*
 * Renders a grid summary cell that, when the sum flag is set, adds up one column over the rows
 * supplied by an iterator. It writes that total either as markup through outHTML or into a
 * spreadsheet cell through outExcel. Both paths call sumValues, which reads each row by array
 * position or by property name. They then optionally pass the total through FlexNumberFormat
 * according to type and format. Callers must set iterator, position or property, and sum before
 * output, and each summing pass consumes the iterator to its end.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.model;

import java.util.Iterator;

import org.apache.poi.hssf.usermodel.HSSFCell;

import zr.zrpower.common.webgui.util.StringUtils;
import zr.zrpower.common.webgui.web.taglib.grid.ArrayOutHtml;
import zr.zrpower.common.webgui.web.taglib.grid.Cell;
import zr.zrpower.common.webgui.web.taglib.grid.PropertyOutHtml;
import zr.zrpower.common.webgui.web.taglib.grid.flex.support.FlexNumberFormat;
import zr.zrpower.common.webgui.web.taglib.grid.flex.support.IFormat;
import zr.zrpower.common.webgui.web.taglib.grid.flex.util.ExportHelper;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;

public class FlexSumCell extends Cell
{
    /**
     * Format pattern given to FlexNumberFormat when the type selects numeric formatting; it is not
     * used for any other type.
     */
    private String format;
    /**
     * Only when true do outHTML and outExcel compute and emit a total; the constructor starts it
     * as false.
     */
    private boolean sum;
    /**
     * Row source read by sumValues; each element is either an array, read by position, or another
     * object, read by property.
     */
    private Iterator iterator;
    /**
     * Index used only for array rows; non-array rows use property instead.
     */
    private int position;
    private String property;
    private String style;
    /**
     * Type name, compared case-insensitively, that picks the formatting and the kind of
     * spreadsheet value; when null, the total stays as plain double text.
     */
    private String type;

    public FlexSumCell()
    {
        sum = false;
    }

    public String getFormat()
    {
        return format;
    }

    public Iterator getIterator()
    {
        return iterator;
    }

    public int getPosition()
    {
        return position;
    }

    public String getProperty()
    {
        return property;
    }

    public String getStyle()
    {
        return style;
    }

    public String getType()
    {
        return type;
    }

    public boolean isSum()
    {
        return sum;
    }

    /**
     * Appends the opening markup, then a width attribute and a style if present, then the total
     * when sum is set, then the closing parts, and returns the text of the getHtmlScript() buffer.
     */
    public String outHTML()
    {
            getHtmlScript().append(decode(""));
            String s;
            // Width is written only when it is neither null nor empty; style is checked only for
            // null.
            if((s = getWidth()) != null)
            {
                if(!(s = getWidth()).equals(""))
                    getHtmlScript().append((new StringBuffer()).append(decode("")).append(getWidth()).append(decode("")).toString());
            }
            if((s = getStyle()) != null)
            {
                getHtmlScript().append(decode(""));
                getHtmlScript().append(getStyle());
                getHtmlScript().append("");
            }
            getHtmlScript().append("");
            getHtmlScript().append(decode(""));
            // With sum false, no total is computed, so the iterator is left untouched.
            if(sum)
            {
                // Starts as String.valueOf of the double total, for example "1234.5".
                String sumText = sumValues();
                        if(getType() != null && !getType().equalsIgnoreCase(decode("")))
                {
                    if(getType().equalsIgnoreCase(decode("")) || getType().equalsIgnoreCase(decode("")) || getType().equalsIgnoreCase(decode("")))
                    {
                        IFormat iformat = new FlexNumberFormat();
                        iformat.setDataType(getType());
                        iformat.setFormat(getFormat());
                        sumText = iformat.format(sumText);
                    }
                    else
                    if(getType().equalsIgnoreCase(decode("")))
                        sumText = String.valueOf(Double.valueOf(sumText).intValue());
                }
                getHtmlScript().append(sumText);
            }
            getHtmlScript().append(decode(""));
            getHtmlScript().append(decode(""));
        return getHtmlScript().toString();
    }

    /**
     * Writes the same total into the given POI cell as an int, a double or text, depending on
     * type; with sum false, the cell is not written.
     */
    public void outExcel(HSSFCell hssfcell)
    {
        if(sum)
        {
            String sumText = sumValues();
            if(getType() != null && !getType().equalsIgnoreCase(decode("")))
            {
                if(getType().equalsIgnoreCase(decode("")) || getType().equalsIgnoreCase(decode("")) || getType().equalsIgnoreCase(decode("")))
                {
                    IFormat iformat = new FlexNumberFormat();
                    iformat.setDataType(getType());
                    iformat.setFormat(getFormat());
                    sumText = iformat.format(sumText);
                    // For this type, the separator character reported by the formatter is removed
                    // so that Double.valueOf below can parse the text: with ',' as the separator,
                    // "1,234.5" becomes "1234.5".
                    if(getType().equalsIgnoreCase(decode("")))
                    {
                        char c = ((FlexNumberFormat)iformat).getSeparator();
                        String separator = (new Character(c)).toString();
                        sumText = StringUtils.replace(sumText, separator, "");
                    }
                }
            }
            // Reads the field directly, which holds the same value as getType(); the int branch
            // truncates, the double branch keeps the fraction, and any other or null type is
            // written as text through ExportHelper.getUnicode.
            if(type != null && type.equalsIgnoreCase(decode("")))
                hssfcell.setCellValue(Double.valueOf(sumText).intValue());
            else
            if(type != null && type.equalsIgnoreCase(decode("")))
                hssfcell.setCellValue(Double.valueOf(sumText).doubleValue());
            else
                hssfcell.setCellValue(ExportHelper.getUnicode(sumText));
        }
    }

    public void setFormat(String format)
    {
        this.format = format;
    }

    public void setIterator(Iterator iterator)
    {
        this.iterator = iterator;
    }

    public void setPosition(int position)
    {
        this.position = position;
    }

    public void setProperty(String property)
    {
        this.property = property;
    }

    public void setStyle(String style)
    {
        this.style = style;
    }

    public void setSum(boolean sum)
    {
        this.sum = sum;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    /**
     * Consumes the iterator, adds each parsed value and returns String.valueOf of the sum: rows
     * 1.5 and 2 give "3.5", and an empty iterator gives "0.0".
     */
    private String sumValues()
    {
        double total = 0.0D;
        while(iterator.hasNext())
        {
            Object obj = iterator.next();
            String value;
            // Array rows are read by index through ArrayOutHtml; all other rows are read by
            // property name through PropertyOutHtml.
            if(obj.getClass().isArray())
                value = (new ArrayOutHtml()).getValue(obj, position);
            else
                value = (new PropertyOutHtml()).getValue(obj, property);
            // A null or non-numeric value makes parseDouble throw; the exception is replaced by a
            // RuntimeException whose message carries the position and property, which stops the
            // whole sum.
            try
            {
                total += Double.parseDouble(value);
            }
            catch(RuntimeException runtimeexception)
            {
                throw new RuntimeException((new StringBuffer()).append(decode("")).append(position).append(decode("")).append(property).toString());
            }
        }

        return String.valueOf(total);
    }

    /**
     * Produces a flat dump of the inherited display settings followed by position, property, sum,
     * type and format.
     */
    public String toString()
    {
        int flag = Column.flag;
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append(decode(""));
        stringbuffer.append((new StringBuffer()).append(getCss()).append(decode("")).toString());
        stringbuffer.append((new StringBuffer()).append(getWidth()).append(decode("")).toString());
        stringbuffer.append((new StringBuffer()).append(getFont()).append(decode("")).toString());
        stringbuffer.append((new StringBuffer()).append(getFontSize()).append(decode("")).toString());
        stringbuffer.append((new StringBuffer()).append(getColor()).append(decode("")).toString());
        stringbuffer.append((new StringBuffer()).append(getName()).append(decode("")).toString());
        stringbuffer.append((new StringBuffer()).append(getValue()).append(decode("")).toString());
        stringbuffer.append((new StringBuffer()).append(position).append(decode("")).toString());
        stringbuffer.append((new StringBuffer()).append(property).append(decode("")).toString());
        stringbuffer.append((new StringBuffer()).append(sum).append(decode("")).toString());
        stringbuffer.append((new StringBuffer()).append(type).append(decode("")).toString());
        stringbuffer.append(format);
        String s = stringbuffer.toString();
        // Whenever Column.flag is non-zero, each call toggles the static MessageResources.flag, so
        // this method changes shared state.
        if(flag != 0)
            MessageResources.flag = !MessageResources.flag;
        return s;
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
                key = 127;
                break;
            case 1:
                key = 56;
                break;
            case 2:
                key = 110;
                break;
            case 3:
                key = 1;
                break;
            default:
                key = 2;
                break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars);
    }
}
