/*
 * Holds a contract status update, made of a status string and a service contract reference, on top
 * of the document fields inherited from DocumentFileDTO; the class is abstract, so only a concrete
 * subclass is ever created.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * With PROPERTY access JAXB binds through the getter and setter pairs, so renaming only one side
 * of a pair drops that value from the XML.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMUpdateContractStatus extends DocumentFileDTO implements Serializable {
	/**
	 * Kept as given; nothing here checks or normalizes the text, so any string or null is stored.
	 */
	private String contractStatus;
	private EntityReferenceData serviceContract;

	/** 
	 * Getter For The Field : ContractStatus
	 */
	public String getContractStatus() {
		return contractStatus;
	}

	/** 
	 * Getter For The Field : ServiceContract
	 */
	public EntityReferenceData getServiceContract() {
		return serviceContract;
	}

	/** 
	 * Setter For The Field : ContractStatus
	 */
	public void setContractStatus(String contractStatus) {
		this.contractStatus = contractStatus;
	}

	/** 
	 * Setter For The Field : ServiceContract
	 */
	public void setServiceContract(EntityReferenceData serviceContract) {
		this.serviceContract = serviceContract;
	}

}
