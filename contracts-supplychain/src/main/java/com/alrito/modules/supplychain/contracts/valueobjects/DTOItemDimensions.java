/*
 * Pairs an item reference with its item-specific dimensions and its generic dimensions in one
 * bindable value, all three null until set through the setters.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemDimensions implements Serializable {

	/**
	 * The two dimension objects are held side by side; nothing here merges, compares or validates
	 * them.
	 */
	private DTOGenericDimensions genericDimensions;
	private EntityReferenceData item;
	private DTOItemSpecificDimensions specificDimensions;

	/**
	 * Because another constructor is declared, this explicit no-argument constructor is what keeps
	 * default construction available to JAXB and to callers that fill the object through setters.
	 */
	public DTOItemDimensions() {
	}

	public DTOItemDimensions(EntityReferenceData arg0, DTOItemSpecificDimensions arg1, DTOGenericDimensions arg2) {
	}

	public DTOGenericDimensions getGenericDimensions() {
		return genericDimensions;
	}

	public void setGenericDimensions(DTOGenericDimensions genericDimensions) {
		this.genericDimensions = genericDimensions;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public DTOItemSpecificDimensions getSpecificDimensions() {
		return specificDimensions;
	}

	public void setSpecificDimensions(DTOItemSpecificDimensions specificDimensions) {
		this.specificDimensions = specificDimensions;
	}
}
