/*
 * A contract for turning chart settings and an iterator of group values into an XML string.
 */
package zr.zrpower.common.webgui.web.taglib.graph;

import java.util.Iterator;

import zr.zrpower.common.webgui.web.taglib.graph.chart.ChartInfo;

public interface ToXml {
  public String toXml(ChartInfo aChartInfo, Iterator aGroupValues);

}
