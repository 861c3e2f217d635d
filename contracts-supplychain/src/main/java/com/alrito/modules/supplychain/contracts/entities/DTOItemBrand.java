/*
 * Holds an item brand master file with its brand lines and a supplier reference, marshalled by
 * JAXB through the property accessors.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.supplychain.contracts.details.DTOItemBrandLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemBrand extends MasterFileDTO implements Serializable {

	/**
	 * getLines hands out this live list, so adding to the returned list changes the DTO. A null
	 * passed to setLines replaces the empty default.
	 */
	private List<DTOItemBrandLine> lines = new ArrayList<>();
	private EntityReferenceData supplier;

	public List<DTOItemBrandLine> getLines() {
		return lines;
	}

	public void setLines(List<DTOItemBrandLine> lines) {
		this.lines = lines;
	}

	public EntityReferenceData getSupplier() {
		return supplier;
	}

	public void setSupplier(EntityReferenceData supplier) {
		this.supplier = supplier;
	}
}
