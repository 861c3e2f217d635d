/*
 * Top-level payload that each dashboard operation of KitchenNetUtilityWs returns: a title block,
 * one hero KPI, a list of KPI tiles, a list of bar groups and a trend. Hero and trend start null.
 * Both lists start empty, so a client can iterate them without a null check unless a setter
 * replaced one with null.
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
public class KitchenDashboard implements Serializable {

	private String title;
	private String subtitle;
	private String period;
	private KitchenDashboardKpi hero;
	/**
	 * Tiles use the same KitchenDashboardKpi type as hero. The getter returns this live list, not
	 * a copy.
	 */
	private List<KitchenDashboardKpi> tiles = new ArrayList<>();
	private List<KitchenDashboardBarGroup> barGroups = new ArrayList<>();
	private KitchenDashboardTrend trend;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public KitchenDashboardKpi getHero() {
		return hero;
	}

	public void setHero(KitchenDashboardKpi hero) {
		this.hero = hero;
	}

	public List<KitchenDashboardKpi> getTiles() {
		return tiles;
	}

	public void setTiles(List<KitchenDashboardKpi> tiles) {
		this.tiles = tiles;
	}

	public List<KitchenDashboardBarGroup> getBarGroups() {
		return barGroups;
	}

	public void setBarGroups(List<KitchenDashboardBarGroup> barGroups) {
		this.barGroups = barGroups;
	}

	public KitchenDashboardTrend getTrend() {
		return trend;
	}

	public void setTrend(KitchenDashboardTrend trend) {
		this.trend = trend;
	}

}
