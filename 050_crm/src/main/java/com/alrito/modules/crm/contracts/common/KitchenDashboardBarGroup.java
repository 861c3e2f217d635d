/*
 * Titled set of bars that KitchenDashboard lists in barGroups. The group carries arSubtitle and
 * enSubtitle text plus a period label and a comparison label once, rather than on each bar.
 */
package com.alrito.modules.crm.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class KitchenDashboardBarGroup implements Serializable {

	private String title;
	private String arSubtitle;
	private String enSubtitle;
	private String periodLabel;
	private String comparisonLabel;
	/**
	 * Starts empty and keeps bars in insertion order, which is the order they serialize in. The
	 * getter returns this live list, and the setter replaces it, possibly with null.
	 */
	private List<KitchenDashboardBar> bars = new ArrayList<>();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getArSubtitle() {
		return arSubtitle;
	}

	public void setArSubtitle(String arSubtitle) {
		this.arSubtitle = arSubtitle;
	}

	public String getEnSubtitle() {
		return enSubtitle;
	}

	public void setEnSubtitle(String enSubtitle) {
		this.enSubtitle = enSubtitle;
	}

	public String getPeriodLabel() {
		return periodLabel;
	}

	public void setPeriodLabel(String periodLabel) {
		this.periodLabel = periodLabel;
	}

	public String getComparisonLabel() {
		return comparisonLabel;
	}

	public void setComparisonLabel(String comparisonLabel) {
		this.comparisonLabel = comparisonLabel;
	}

	public List<KitchenDashboardBar> getBars() {
		return bars;
	}

	public void setBars(List<KitchenDashboardBar> bars) {
		this.bars = bars;
	}

}
