/*
 * Holds a tender labor-cost record: a tender reference and a list of labor-cost lines, added to
 * what MasterFileDTO carries and bound by JAXB through getter and setter pairs.
 */
package com.alrito.modules.mc.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.mc.contracts.details.DTOMCTenderLaborCostLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCTenderLaborCost extends MasterFileDTO implements Serializable {

	public EntityReferenceData getTender() {
		return this.tender;
	}

	public List<DTOMCTenderLaborCostLine> getLaborCostLines() {
		return this.laborCostLines;
	}

	private EntityReferenceData tender;

	/**
	 * Starts as an empty ArrayList from the block below, so a fresh instance never returns null;
	 * the setter swaps in the caller's list without copying, and that can include null.
	 */
	private List<DTOMCTenderLaborCostLine> laborCostLines;
	{
		this.laborCostLines = new ArrayList<DTOMCTenderLaborCostLine>();
	}

	public void setLaborCostLines(List<DTOMCTenderLaborCostLine> laborCostLines) {
		this.laborCostLines = laborCostLines;
	}

	public void setTender(EntityReferenceData tender) {
		this.tender = tender;
	}

}
