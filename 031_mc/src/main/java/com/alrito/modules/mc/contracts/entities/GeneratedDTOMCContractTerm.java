package com.alrito.modules.mc.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Abstract field holder over MasterFileDTO. Both fields are free strings, and nothing here checks
 * them.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCContractTerm extends MasterFileDTO implements Serializable {
	/**
	 * Kept separate from type. Setting one never changes the other.
	 */
	private String contractType;
	private String type;

	
	public String getContractType() {
		return this.contractType;
	}

	public void setContractType(String value) {
		this.contractType = value;
	}
	
	public String getType() {
		return this.type;
	}

	public void setType(String value) {
		this.type = value;
	}
	

	

}
