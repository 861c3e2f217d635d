/*
 * Supplies fetchComponents for this request so BOM-line code can read its components, and binds
 * the class as a Serializable JAXB root element.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.modules.manufacturing.contracts.details.DTOAbstractOrderBOMLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOProductionOrderRequest extends GeneratedDTOProductionOrderRequest implements Serializable {

	/**
	 * The wildcard return type lets callers read each component as DTOAbstractOrderBOMLine but not
	 * add elements to the returned list.
	 */
	@Override
	public List<? extends DTOAbstractOrderBOMLine> fetchComponents() {
		return getComponents();
	}

}
