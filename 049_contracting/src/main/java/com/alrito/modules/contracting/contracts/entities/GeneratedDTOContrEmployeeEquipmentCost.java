/*
 * Carries a cost record as a JAXB-bound DocumentFileDTO. It is made of two line lists and a
 * DTOContEmpEquipCollectRange value. The accessors store and return each value unchanged.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.contracting.contracts.details.DTOContEmpEquipTermCostLine;
import com.alrito.modules.contracting.contracts.details.DTOContEmpEquipmentCostDocLine;
import com.alrito.modules.contracting.contracts.valueobjects.DTOContEmpEquipCollectRange;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContrEmployeeEquipmentCost extends DocumentFileDTO implements java.io.Serializable{

	/**
	 * Both lists start empty, so their getters are non-null on a new object. The getters return
	 * the live lists, and the setters keep the caller's list, null included.
	 */
	private List<DTOContEmpEquipTermCostLine> costLines = new ArrayList<DTOContEmpEquipTermCostLine>();
	private List<DTOContEmpEquipmentCostDocLine> details = new ArrayList<DTOContEmpEquipmentCostDocLine>();
	/**
	 * range starts null and stays null until setRange is called.
	 */
	private DTOContEmpEquipCollectRange range;


	public GeneratedDTOContrEmployeeEquipmentCost() {
		super();
	}
	public List<DTOContEmpEquipTermCostLine> getCostLines() {
		return this.costLines;
	}
	public List<DTOContEmpEquipmentCostDocLine> getDetails() {
		return this.details;
	}
	public DTOContEmpEquipCollectRange getRange() {
		return this.range;
	}
	public void setCostLines(List<DTOContEmpEquipTermCostLine> newValue) {
		this.costLines = newValue;
	}
	public void setDetails(List<DTOContEmpEquipmentCostDocLine> newValue) {
		this.details = newValue;
	}
	public void setRange(DTOContEmpEquipCollectRange newValue) {
		this.range = newValue;
	}

}
