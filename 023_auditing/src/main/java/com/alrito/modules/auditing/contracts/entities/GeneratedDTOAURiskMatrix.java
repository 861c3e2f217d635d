/*
 * Holds a cycle reference, a list of DTOAURiskMatrixLine details and a list of
 * DTOAURiskMatrixSummaryLine summary lines on top of DTOAUAbstractTest. Each is a JAXB property
 * bound through its getter/setter pair.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.auditing.contracts.details.DTOAURiskMatrixLine;
import com.alrito.modules.auditing.contracts.details.DTOAURiskMatrixSummaryLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAURiskMatrix extends DTOAUAbstractTest implements Serializable {

	private EntityReferenceData cycle;

	public EntityReferenceData getCycle() {
		return this.cycle;
	}

	/**
	 * Both lists start empty and are returned live by their getters, and their setters replace
	 * them by reference.
	 */
	private List<DTOAURiskMatrixLine> details = new ArrayList<DTOAURiskMatrixLine>();

	public List<DTOAURiskMatrixLine> getDetails() {
		return this.details;
	}

	/**
	 * Summary lines are stored separately and are not built from details here, so a caller that
	 * changes details must refresh this list itself.
	 */
	private List<DTOAURiskMatrixSummaryLine> summaryLines = new ArrayList<DTOAURiskMatrixSummaryLine>();

	public List<DTOAURiskMatrixSummaryLine> getSummaryLines() {
		return this.summaryLines;
	}

	public void setCycle(EntityReferenceData val) {
		this.cycle = val;
	}

	public void setDetails(List<DTOAURiskMatrixLine> val) {
		this.details = val;
	}

	public void setSummaryLines(List<DTOAURiskMatrixSummaryLine> val) {
		this.summaryLines = val;
	}
}
