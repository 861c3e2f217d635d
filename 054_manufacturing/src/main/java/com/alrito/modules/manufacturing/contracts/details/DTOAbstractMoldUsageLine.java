/*
 * An abstract, Serializable JAXB DTO over GeneratedDTOAbstractMoldUsageLine whose one addition
 * copies the mold-usage properties from another line of the same family.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbstractMoldUsageLine extends GeneratedDTOAbstractMoldUsageLine implements Serializable {

	/**
	 * Sets exactly seven properties from source and leaves every other property of this line as it
	 * was. A null source fails at its first getter with a NullPointerException.
	 */
	public void copyFrom(DTOAbstractMoldUsageLine source) {
		setMold(source.getMold());
		setCount(source.getCount());
		setHoursCount(source.getHoursCount());
		setSpecifyHoursCountFromOperationExecution(source.getSpecifyHoursCountFromOperationExecution());
		setChargeType(source.getChargeType());
		setOperationName(source.getOperationName());
		setOperationSeq(source.getOperationSeq());
	}
}
