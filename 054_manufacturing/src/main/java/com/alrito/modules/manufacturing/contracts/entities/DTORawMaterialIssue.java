/*
 * Gives a raw material issue's detail lines two typed views, both returning the same getDetails
 * list.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.modules.manufacturing.contracts.details.IProductionMaterialLine;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORawMaterialIssue extends GeneratedDTORawMaterialIssue implements Serializable, IProductionMaterialDoc {

	@Override
	public <T extends IProductionMaterialLine> List<T> fetchDetails() {
		// The raw List cast is unchecked: a T not matching the real lines fails only when an
		// element is read.
		return (List<T>) (List) getDetails();
	}

	public List<? extends DTOBasicSCDocumentLine> fetchLines() {
		return getDetails();
	}

}
