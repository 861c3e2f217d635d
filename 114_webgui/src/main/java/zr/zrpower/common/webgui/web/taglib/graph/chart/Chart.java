/*
 * Groups Column entries into Row objects keyed by series title, and joins each row's XML into one
 * string. add either appends to the row already stored under a title or creates a new row. toXml
 * walks the stored rows in the map's key order, and the shared Column.disabled flag changes the
 * behaviour of both methods.
 */
package zr.zrpower.common.webgui.web.taglib.graph.chart;

import java.util.Iterator;
import java.util.Map;

import zr.zrpower.common.webgui.util.OurLinkedHashMap;

public class Chart
{
    private Map rows = new OurLinkedHashMap(); // LinkedHashMap<Row>

    public String toXml()
    {
        boolean f = Column.disabled;

        StringBuffer sb = new StringBuffer();
        for(Iterator it = rows.keySet().iterator();it.hasNext();) {
        	sb.append(((Row) rows.get(it.next())).toXml());
        	// When Column.disabled is set, only the first row's XML is written.
        	if (f) 
        		break;
        }
        return sb.toString();
    }

    public Object getSeries(Object obj)
    {
        return rows.get(obj);
    }

    public void add(Object seriesTitle, String grptype, Column column)
    {
        boolean f = Column.disabled;

        Row row = (Row) getSeries(seriesTitle);
        if(f || row != null)
        {
            row.addColumn(column);
            if(!f)
                return;
        }
        row = new Row();
        row.setGrptype(grptype);
        row.setSeriesTitle((String)seriesTitle);
        row.addColumn(column);

        rows.put(seriesTitle, row);
    }

    public String toString()
    {
        return toXml();
    }
}
