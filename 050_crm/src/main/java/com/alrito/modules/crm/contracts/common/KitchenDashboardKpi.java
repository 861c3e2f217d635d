/*
 * One KPI figure, which KitchenDashboard uses both as the single hero and as each entry of tiles.
 * It holds a labelled value with a format string, an optional change given as a percentage, a
 * direction and a text, a tone, an optional comparison value with its label, and a sparkline
 * series.
 */
package com.alrito.modules.crm.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class KitchenDashboardKpi implements Serializable {

	private String arLabel;
	private String enLabel;
	/**
	 * Primitive double, so value defaults to 0.0. By contrast, deltaPercentage and comparisonValue
	 * are Double and stay null when they are not set, which marks them as absent.
	 */
	private double value;
	private String valueFormat;
	private Double deltaPercentage;
	private String deltaDirection;
	private String deltaText;
	private String tone;
	private Double comparisonValue;
	private String comparisonLabel;
	/**
	 * Unlike the lists in KitchenDashboard and KitchenDashboardBarGroup, this one starts null, so
	 * readers must check for null before iterating. Its elements are Double and may themselves be
	 * null.
	 */
	private List<Double> sparkline;

	public String getArLabel() {
		return arLabel;
	}

	public void setArLabel(String arLabel) {
		this.arLabel = arLabel;
	}

	public String getEnLabel() {
		return enLabel;
	}

	public void setEnLabel(String enLabel) {
		this.enLabel = enLabel;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}

	public String getValueFormat() {
		return valueFormat;
	}

	public void setValueFormat(String valueFormat) {
		this.valueFormat = valueFormat;
	}

	public Double getDeltaPercentage() {
		return deltaPercentage;
	}

	public void setDeltaPercentage(Double deltaPercentage) {
		this.deltaPercentage = deltaPercentage;
	}

	public String getDeltaDirection() {
		return deltaDirection;
	}

	public void setDeltaDirection(String deltaDirection) {
		this.deltaDirection = deltaDirection;
	}

	public String getDeltaText() {
		return deltaText;
	}

	public void setDeltaText(String deltaText) {
		this.deltaText = deltaText;
	}

	public String getTone() {
		return tone;
	}

	public void setTone(String tone) {
		this.tone = tone;
	}

	public Double getComparisonValue() {
		return comparisonValue;
	}

	public void setComparisonValue(Double comparisonValue) {
		this.comparisonValue = comparisonValue;
	}

	public String getComparisonLabel() {
		return comparisonLabel;
	}

	public void setComparisonLabel(String comparisonLabel) {
		this.comparisonLabel = comparisonLabel;
	}

	public List<Double> getSparkline() {
		return sparkline;
	}

	public void setSparkline(List<Double> sparkline) {
		this.sparkline = sparkline;
	}

}
