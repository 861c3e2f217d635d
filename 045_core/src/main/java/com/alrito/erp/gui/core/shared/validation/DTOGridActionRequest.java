/*
 * Serializable request pairing the perform-grid-action parameters with the id of the grid and the
 * name of the grid action; it holds no logic beyond its accessors.
 */
package com.alrito.erp.gui.core.shared.validation;

import java.io.Serializable;

public class DTOGridActionRequest implements Serializable{
	private PerformGridActionParameters parameters;
	private String gridId;
	private String gridAction;
	
	public PerformGridActionParameters getParameters() {
		return parameters;
	}
	public void setParameters(PerformGridActionParameters parameters) {
		this.parameters = parameters;
	}
	public String getGridId() {
		return gridId;
	}
	public void setGridId(String gridId) {
		this.gridId = gridId;
	}
	public String getGridAction() {
		return gridAction;
	}
	public void setGridAction(String gridAction) {
		this.gridAction = gridAction;
	}
	
	
}
