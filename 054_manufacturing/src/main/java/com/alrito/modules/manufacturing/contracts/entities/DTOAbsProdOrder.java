/*
 * Abstract production-order DTO that leaves each concrete order to expose its own
 * bill-of-materials component lines.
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
public abstract class DTOAbsProdOrder extends GeneratedDTOAbsProdOrder implements Serializable {

	/**
	 * The wildcard return type lets subclasses return lists of their own line subtype, but callers
	 * can only read from it, not add lines.
	 */
	public abstract List<? extends DTOAbstractOrderBOMLine> fetchComponents();

}
