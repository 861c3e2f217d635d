/*
 * Holds the six property names that CollectionToXml reads from each collection item to build a
 * chart: series, group type, row title, row value, line title and end line. It only stores strings
 * through getters and setters, and every field is null until it is set.
 */
package zr.zrpower.common.webgui.web.taglib.graph.chart;

public class ChartInfo
{
    /**
     * Each field names a property of the item, not a value; CollectionToXml looks up the value by
     * this key.
     */
    private String seriesTitle;
    private String grpType;
    private String rowTitle;
    private String rowValue;
    private String lineTitle;
    private String endLine;

    public ChartInfo()
    {
    }

    public String getEndLine()
    {
        return endLine;
    }

    public String getGrpType()
    {
        return grpType;
    }

    public String getLineTitle()
    {
        return lineTitle;
    }

    public String getRowTitle()
    {
        return rowTitle;
    }

    public String getRowValue()
    {
        return rowValue;
    }

    public String getSeriesTitle()
    {
        return seriesTitle;
    }

    public void setEndLine(String endLine)
    {
        this.endLine = endLine;
    }

    public void setGrpType(String grpType)
    {
        this.grpType = grpType;
    }

    public void setLineTitle(String lineTitle)
    {
        this.lineTitle = lineTitle;
    }

    public void setRowTitle(String rowTitle)
    {
        this.rowTitle = rowTitle;
    }

    public void setRowValue(String rowValue)
    {
        this.rowValue = rowValue;
    }

    public void setSeriesTitle(String seriesTitle)
    {
        this.seriesTitle = seriesTitle;
    }
}
