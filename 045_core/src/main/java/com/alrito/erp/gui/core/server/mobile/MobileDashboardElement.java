/*
 * Serializable carrier for one dashboard element sent to the mobile apps. It stores chart
 * metadata, HTML in two languages, tabular data and a parameter map, and leaves their meaning to
 * whoever fills and reads it.
 */
package com.alrito.erp.gui.core.server.mobile;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * One dashboard element (chart or HTML) for the mobile apps.
 */
public class MobileDashboardElement implements Serializable {

	/**
	 * Code, names, chart title and chart type are typed as Object, so any value the producer
	 * supplies passes through unchanged and must itself be serializable for the element to
	 * serialize.
	 */
	private Object code;
	private Object name1;
	private Object name2;
	private Object chartTitle;
	private Object chartType;
	/**
	 * Arabic and English HTML are kept as separate strings, and the reader picks one by language.
	 */
	private String htmlArabic;
	private String htmlEnglish;
	/**
	 * Header names and data rows are plain lists of Object stored by reference, so a caller that
	 * mutates a list afterwards changes what is sent.
	 */
	private List<Object> headerNames;
	private List<Object> data;
	/**
	 * Maps string keys to Integer values; the map is stored as given and may be null.
	 */
	private Map<String, Integer> parameterMap;

	public Object getCode() {
		return code;
	}

	public void setCode(Object code) {
		this.code = code;
	}

	public Object getName1() {
		return name1;
	}

	public void setName1(Object name1) {
		this.name1 = name1;
	}

	public Object getName2() {
		return name2;
	}

	public void setName2(Object name2) {
		this.name2 = name2;
	}

	public Object getChartTitle() {
		return chartTitle;
	}

	public void setChartTitle(Object chartTitle) {
		this.chartTitle = chartTitle;
	}

	public Object getChartType() {
		return chartType;
	}

	public void setChartType(Object chartType) {
		this.chartType = chartType;
	}

	public String getHtmlArabic() {
		return htmlArabic;
	}

	public void setHtmlArabic(String htmlArabic) {
		this.htmlArabic = htmlArabic;
	}

	public String getHtmlEnglish() {
		return htmlEnglish;
	}

	public void setHtmlEnglish(String htmlEnglish) {
		this.htmlEnglish = htmlEnglish;
	}

	public List<Object> getHeaderNames() {
		return headerNames;
	}

	public void setHeaderNames(List<Object> headerNames) {
		this.headerNames = headerNames;
	}

	public List<Object> getData() {
		return data;
	}

	public void setData(List<Object> data) {
		this.data = data;
	}

	public Map<String, Integer> getParameterMap() {
		return parameterMap;
	}

	public void setParameterMap(Map<String, Integer> parameterMap) {
		this.parameterMap = parameterMap;
	}
}
