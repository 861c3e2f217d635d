/*
 * Configures an analysis card term with three nullable flags, a list of unit cost effect lines and
 * a string setting, on top of the inherited term configuration. JAXB reads and writes each
 * property through its getter and setter pair. The list is the only field with an initial value;
 * the rest start as null.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOTermConfig;
import com.alrito.modules.contracting.contracts.details.DTOEffectsUnitCostConfigLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTermAnalysisCardTermConfig extends DTOTermConfig implements Serializable {

	private Boolean doNotCopyFromDocDetails;

	private Boolean spreadItemColorAnsSizeLines;

	private Boolean spreadItemRevisionLines;

	/**
	 * Starts as an empty ArrayList, so a new object's getter returns an empty list rather than
	 * null. The getter returns this same list, so adding to it changes this object. The setter
	 * replaces the list outright and also accepts null.
	 */
	private java.util.List<DTOEffectsUnitCostConfigLine> effectsUnitCostConfigLines = new ArrayList<DTOEffectsUnitCostConfigLine>();

	/**
	 * A plain string with no format check here; it is null until set, unlike the list above.
	 */
	private String callPostActionOfFieldAfterSpreadingRevisionsOrSizes;

	public Boolean getDoNotCopyFromDocDetails() {
		return this.doNotCopyFromDocDetails;
	}

	public Boolean getSpreadItemColorAnsSizeLines() {
		return this.spreadItemColorAnsSizeLines;
	}

	public Boolean getSpreadItemRevisionLines() {
		return this.spreadItemRevisionLines;
	}

	public java.util.List<DTOEffectsUnitCostConfigLine> getEffectsUnitCostConfigLines() {
		return this.effectsUnitCostConfigLines;
	}

	public String getCallPostActionOfFieldAfterSpreadingRevisionsOrSizes() {
		return this.callPostActionOfFieldAfterSpreadingRevisionsOrSizes;
	}

	public void setCallPostActionOfFieldAfterSpreadingRevisionsOrSizes(
			String callPostActionOfFieldAfterSpreadingRevisionsOrSizes) {
		this.callPostActionOfFieldAfterSpreadingRevisionsOrSizes = callPostActionOfFieldAfterSpreadingRevisionsOrSizes;
	}

	public void setDoNotCopyFromDocDetails(Boolean doNotCopyFromDocDetails) {
		this.doNotCopyFromDocDetails = doNotCopyFromDocDetails;
	}

	public void setEffectsUnitCostConfigLines(
			java.util.List<DTOEffectsUnitCostConfigLine> effectsUnitCostConfigLines) {
		this.effectsUnitCostConfigLines = effectsUnitCostConfigLines;
	}

	public void setSpreadItemColorAnsSizeLines(Boolean spreadItemColorAnsSizeLines) {
		this.spreadItemColorAnsSizeLines = spreadItemColorAnsSizeLines;
	}

	public void setSpreadItemRevisionLines(Boolean spreadItemRevisionLines) {
		this.spreadItemRevisionLines = spreadItemRevisionLines;
	}



}
