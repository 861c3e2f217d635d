/*
 * Abstract document DTO for a closing. It holds a closing date, a close type string, four entity
 * references and a list of closing lines. Each value has one getter/setter pair with no checks or
 * derived values. The lines list starts empty and is shared by reference with whoever calls
 * getLines or setLines.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.manufacturing.contracts.details.DTOAggregatedProdOrderClosingLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAggregatedProductionOrderClosing extends DocumentFileDTO implements Serializable {

	/**
	 * Date is mutable and is returned as the stored instance, so changing the returned object
	 * changes the closing date held here.
	 */
	private Date closingDate;
	/**
	 * Any string is stored, null included; this class does not compare it with a list of known
	 * close types.
	 */
	private String closeType;
	private EntityReferenceData actualProdOverhead;
	private EntityReferenceData currency;
	private EntityReferenceData crtnMaterialPlanning;
	private EntityReferenceData overhead;
	private List<DTOAggregatedProdOrderClosingLine> lines = new ArrayList<DTOAggregatedProdOrderClosingLine>();

	public GeneratedDTOAggregatedProductionOrderClosing() {
		super();
	}

	public Date getClosingDate() {
		return closingDate;
	}

	public EntityReferenceData getActualProdOverhead() {
		return actualProdOverhead;
	}

	public EntityReferenceData getCrtnMaterialPlanning() {
		return crtnMaterialPlanning;
	}

	public EntityReferenceData getCurrency() {
		return currency;
	}

	public EntityReferenceData getOverhead() {
		return overhead;
	}

	public List<DTOAggregatedProdOrderClosingLine> getLines() {
		return lines;
	}

	public String getCloseType() {
		return closeType;
	}

	public void setActualProdOverhead(EntityReferenceData actualProdOverhead) {
		this.actualProdOverhead = actualProdOverhead;
	}

	public void setCloseType(String closeType) {
		this.closeType = closeType;
	}

	public void setClosingDate(Date closingDate) {
		this.closingDate = closingDate;
	}

	public void setCrtnMaterialPlanning(EntityReferenceData crtnMaterialPlanning) {
		this.crtnMaterialPlanning = crtnMaterialPlanning;
	}

	public void setCurrency(EntityReferenceData currency) {
		this.currency = currency;
	}

	/**
	 * Replaces the list reference. After setLines(null), getLines returns null instead of the
	 * preset empty list.
	 */
	public void setLines(List<DTOAggregatedProdOrderClosingLine> lines) {
		this.lines = lines;
	}

	public void setOverhead(EntityReferenceData overhead) {
		this.overhead = overhead;
	}

}
