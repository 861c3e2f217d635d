/*
 * Binds the material return request line as a property-mapped JAXB root element and maps
 * IProductionMaterialLine's sequence accessors onto its inherited operation sequence property.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMaterialReturnReqLine extends GeneratedDTOMaterialReturnReqLine
		implements Serializable, IProductionMaterialLine  {

	/**
	 * Returns whatever getOperationSeq holds, null included.
	 */
	@Override
	public Integer operationSeq() {
		return getOperationSeq();
	}

	/**
	 * Stores through setOperationSeq, so either setter name changes the same value.
	 */
	@Override
	public void setOpSeq(Integer seq) {
		setOperationSeq(seq);
	}
	
	 
}
