/*
 * Abstract JAXB-bound term configuration that adds one nullable flag to DTOTermConfig; with
 * property access the getter and setter pair below is what appears in XML, as
 * manuallyCollectCostDocs.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingCostExecutionTermConfig extends DTOTermConfig
		implements Serializable {

	 

	/**
	 * Boxed, so null means unset and is distinct from false; unboxing a null value into a boolean
	 * throws NullPointerException.
	 */
	private Boolean manuallyCollectCostDocs;
	 

	public Boolean getManuallyCollectCostDocs() {
		return manuallyCollectCostDocs;
	}

	public void setManuallyCollectCostDocs(Boolean value) {
		this.manuallyCollectCostDocs = value;
	}

}
