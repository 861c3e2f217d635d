/*
 * Records a branch reference together with a measurement visit cost on one detail line, each
 * exposed through a plain getter and setter pair for XML binding.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOKitchenNetBranchu650AndVisitCostLine extends DTODetailLineWithAdditional implements java.io.Serializable {
	/**
	 * The cost is kept exactly as passed, without rounding or sign check, so 10.50 keeps its scale
	 * of 2 and a negative amount is stored unchanged.
	 */
	private BigDecimal measurementVisitCost ;
	private EntityReferenceData branch ;

	public BigDecimal getMeasurementVisitCost() {
		return measurementVisitCost;
	}
	public EntityReferenceData getBranch() {
		return branch;
	}

	public void setBranch(EntityReferenceData obj){
		branch = obj;
	}
	public void setMeasurementVisitCost(BigDecimal obj){
		measurementVisitCost = obj;
	}
}
