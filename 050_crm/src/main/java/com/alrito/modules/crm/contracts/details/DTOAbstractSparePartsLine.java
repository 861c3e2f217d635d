/*
 * Exposes a generated spare-parts line as an IDTOMnPriceLine. The item is the spare-part reference
 * and the id is the line's own id. The dimension fields are gathered into a
 * SimpleDTOItemSpecificDimensions through chained builder calls.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOItemSpecificDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAbstractSparePartsLine extends GeneratedDTOAbstractSparePartsLine
		implements IDTOMnPriceLine, Serializable {

	/**
	 * Builds a new dimensions object on every call, with one builder call per dimension field. It
	 * therefore reflects the field values at the moment of the call.
	 */
	public IDTOItemSpecificDimensions fetchItemDimensions() {
		return new IDTOItemSpecificDimensions.SimpleDTOItemSpecificDimensions()
				.size(this.getSize())
				.color(this.getColor())
				.measures(this.getMeasures())
				.lotId(this.getLotId())
				.serialNumber(this.getSerialNumber())
				.secondSerial(this.getSecondSerial())
				.revisionId(this.getRevisionId())
				.box(this.getBox())
				.activePerc(this.getActivePerc())
				.inactivePerc(this.getInactivePerc())
				.subItem(this.getSubItem());
	}
	/**
	 * The spare-part reference serves as the priced item, so this returns null if no spare part
	 * has been set.
	 */
	@Override
	public EntityReferenceData fetchItem() {
		return this.getSparePart();
	}
	/**
	 * Returns the inherited line id unchanged.
	 */
	@Override
    public String fetchId() {
        return this.getId();
    }
}
