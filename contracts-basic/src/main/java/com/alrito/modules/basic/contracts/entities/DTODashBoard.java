/*
 * Carries a dashboard record as a serializable, JAXB-bound transfer object built on the
 * master-file fields it inherits. It adds four child lists: chart lines, cross-filter bindings,
 * group lines and sub-dashboard lines. Because access is set to PROPERTY, JAXB reads and writes
 * each getter/setter pair below rather than the fields directly.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.basic.contracts.details.DTODashBoardCrossFilterBinding;
import com.alrito.modules.basic.contracts.details.DTODashBoardDBGroupLine;
import com.alrito.modules.basic.contracts.details.DTODashBoardLine;
import com.alrito.modules.basic.contracts.details.DTODashboardSubDashboardLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTODashBoard extends MasterFileDTO implements Serializable {

	/**
	 * Each list starts empty, so a newly built instance reports no children instead of null. A
	 * setter can still replace a list with null or any other list.
	 */
	private List<DTODashBoardLine> charts = new ArrayList<>();
	private List<DTODashBoardCrossFilterBinding> crossFilterBindings = new ArrayList<>();
	private List<DTODashBoardDBGroupLine> details = new ArrayList<>();
	private List<DTODashboardSubDashboardLine> subDashboards = new ArrayList<>();

	/**
	 * Returns the stored list itself, so adding to the result changes this object's charts; the
	 * other getters here work the same way.
	 */
	public List<DTODashBoardLine> getCharts() {
		return charts;
	}

	public void setCharts(List<DTODashBoardLine> charts) {
		this.charts = charts;
	}

	public List<DTODashBoardCrossFilterBinding> getCrossFilterBindings() {
		return crossFilterBindings;
	}

	public void setCrossFilterBindings(List<DTODashBoardCrossFilterBinding> crossFilterBindings) {
		this.crossFilterBindings = crossFilterBindings;
	}

	public List<DTODashBoardDBGroupLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTODashBoardDBGroupLine> details) {
		this.details = details;
	}

	public List<DTODashboardSubDashboardLine> getSubDashboards() {
		return subDashboards;
	}

	public void setSubDashboards(List<DTODashboardSubDashboardLine> subDashboards) {
		this.subDashboards = subDashboards;
	}
}
