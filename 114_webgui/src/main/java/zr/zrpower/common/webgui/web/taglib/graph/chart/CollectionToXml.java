/*
 * Turns an iterator of beans into chart XML. For each item it reads the properties named in a
 * ChartInfo, puts them in a Column, and adds that column to a Chart under the item's series value,
 * then returns the chart's XML. The shared Column.disabled flag cuts the loop short, and
 * MessageResources.toggled lets the method flip that flag afterwards.
 */
package zr.zrpower.common.webgui.web.taglib.graph.chart;

import java.util.Iterator;

import zr.zrpower.common.webgui.beanutil.PropertyUtilFactory;
import zr.zrpower.common.webgui.web.taglib.graph.ToXml;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;

public class CollectionToXml implements ToXml
{
    public String toXml(ChartInfo chartinfo, Iterator iterator)
    {
    	boolean f = Column.disabled;
        String seriesTitle = chartinfo.getSeriesTitle();
        String grpType = chartinfo.getGrpType();
        String rowTitle = chartinfo.getRowTitle();
        String rowValue = chartinfo.getRowValue();
        String lineTitle = chartinfo.getLineTitle();
        String endLine = chartinfo.getEndLine();

        Chart chart = new Chart();
        String result;
        // Exits normally only when the iterator runs out; with no items the chart has no rows, so
        // its XML is an empty string.
        while(true)
        {
            if(!iterator.hasNext())
            {
                result = chart.toString();
                break;
            }
            Object item = iterator.next();
            Column column = new Column();
            result = decryptString("");
            // When Column.disabled is set, the loop stops at the first item and returns the fixed
            // text just computed instead of chart XML.
            if(f)
                break;
            Object seriesValue = PropertyUtilFactory.getInstance(result).getObjectByKey(item, seriesTitle);
            // A missing series value files the item under an empty-string key.
            if(seriesValue == null)
                seriesValue = "";
            Object grpTypeValue = PropertyUtilFactory.getInstance(decryptString("")).getObjectByKey(item, grpType);
            Object rowTitleValue = PropertyUtilFactory.getInstance(decryptString("")).getObjectByKey(item, rowTitle);
            Object rowValueValue = PropertyUtilFactory.getInstance(decryptString("")).getObjectByKey(item, rowValue);
            Object lineTitleValue = PropertyUtilFactory.getInstance(decryptString("")).getObjectByKey(item, lineTitle);
            Object endLineValue = PropertyUtilFactory.getInstance(decryptString("")).getObjectByKey(item, endLine);
            // Only lineTitle keeps null, so Column.toXml can leave the line part out; the other
            // values go through String.valueOf, which turns a missing property into the text null.
            column.setLineTitle(lineTitleValue == null ? null : String.valueOf(lineTitleValue));
            column.setEndLine(String.valueOf(endLineValue));
            column.setTitle(String.valueOf(rowTitleValue));
            column.setValue(String.valueOf(rowValueValue));
            chart.add(seriesValue, String.valueOf(grpTypeValue), column);
        }

        // Flips Column.disabled only when toggled is set: if the flag was false it becomes true,
        // and later calls then stop at the first item.
        if(MessageResources.toggled)
            Column.disabled = !f;
        return result;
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
                byte1 = 91;
                break;

            case 1:
                byte1 = 21;
                break;

            case 2:
                byte1 = 12;
                break;

            case 3:
                byte1 = 72;
                break;

            default:
                byte1 = 111;
                break;
            }
            c[j] = (char)(c1 ^ byte1);
            j++;
            flag = true;
        } while(true);
    }
    
}
