/*
 * Extends the supply-chain sales document with one used-car block, so the inherited document data
 * and the car info travel as one JAXB-mapped object. Being abstract, it serves only as a base for
 * concrete sales document types.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.srvcenter.contracts.valueobjects.DTOUsedCarInfo;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesDocument;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIAbsSalesDoc extends DTOSalesDocument implements Serializable {

	private DTOUsedCarInfo usedCar;

	public GeneratedDTOSIAbsSalesDoc() {
	}

	public DTOUsedCarInfo getUsedCar() {
		return usedCar;
	}

	public void setUsedCar(DTOUsedCarInfo usedCar) {
		this.usedCar = usedCar;
	}

}
