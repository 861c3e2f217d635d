package zr.zrpower.common.webgui.web.taglib.graph.chart;

public class ChartInfo
{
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

    public void setEndLine(String s)
    {
        endLine = s;
    }

    public void setGrpType(String s)
    {
        grpType = s;
    }

    public void setLineTitle(String s)
    {
        lineTitle = s;
    }

    public void setRowTitle(String s)
    {
        rowTitle = s;
    }

    public void setRowValue(String s)
    {
        rowValue = s;
    }

    public void setSeriesTitle(String s)
    {
        seriesTitle = s;
    }
}
