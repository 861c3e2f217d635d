/*
 * Detail line for one assortment entry: color and size references, a revision string and a
 * BigDecimal quantity. JAXB reaches each of them through its property accessors.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class GeneratedDTOItemAssortmentLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData color;
	/**
	 * A plain number with no unit attached, unlike the DTOUserQuantity tree on document lines.
	 */
	private BigDecimal quantity;
	/**
	 * The revision is a free string here, not an entity reference.
	 */
	private String revision;
	private EntityReferenceData size;

	public EntityReferenceData getColor() {
		return color;
	}

	public void setColor(EntityReferenceData color) {
		this.color = color;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public String getRevision() {
		return revision;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}

	public EntityReferenceData getSize() {
		return size;
	}

	public void setSize(EntityReferenceData size) {
		this.size = size;
	}
}
