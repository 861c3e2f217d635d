/*
 * Adds two properties to DTOAbsContrCostExecutionEntry for JAXB-bound, serializable transfer: a
 * cost-execution entity reference and a cost source entry id kept as a plain string. It only
 * stores and returns them.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContrCostExecutionEntry extends DTOAbsContrCostExecutionEntry implements Serializable {

	private EntityReferenceData costExecution;
	/**
	 * Unlike costExecution, this id is a raw string, not an EntityReferenceData. The underscore
	 * carries into the property name JAXB derives from getCostSourceEntry_id.
	 */
	private String costSourceEntry_id;

	public GeneratedDTOContrCostExecutionEntry() {
		super();
	}

	public EntityReferenceData getCostExecution() {
		return costExecution;
	}

	public String getCostSourceEntry_id() {
		return costSourceEntry_id;
	}

	public void setCostExecution(EntityReferenceData costExecution) {
		this.costExecution = costExecution;
	}

	public void setCostSourceEntry_id(String costSourceEntry_id) {
		this.costSourceEntry_id = costSourceEntry_id;
	}

}
