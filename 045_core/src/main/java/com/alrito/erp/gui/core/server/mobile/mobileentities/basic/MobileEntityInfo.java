/*
 * Holds two formula strings, one for a single object and one for a list, with plain getters and
 * setters.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.basic;

public class MobileEntityInfo {

	private String objectFormula;
	private String listFormula;

	public String getObjectFormula() {
		return objectFormula;
	}

	public void setObjectFormula(String objectFormula) {
		this.objectFormula = objectFormula;
	}

	public String getListFormula() {
		return listFormula;
	}

	public void setListFormula(String listFormula) {
		this.listFormula = listFormula;
	}
}
