/*
 * Pairs a section reference and a supplier reference on one item-brand detail line, both stored
 * and returned as given.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemBrandLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Either reference may be null; nothing here requires the supplier to belong to the section or
	 * both to be set.
	 */
	private EntityReferenceData section;
	private EntityReferenceData supplier;

	public EntityReferenceData getSection() {
		return section;
	}

	public void setSection(EntityReferenceData section) {
		this.section = section;
	}

	public EntityReferenceData getSupplier() {
		return supplier;
	}

	public void setSupplier(EntityReferenceData supplier) {
		this.supplier = supplier;
	}
}
