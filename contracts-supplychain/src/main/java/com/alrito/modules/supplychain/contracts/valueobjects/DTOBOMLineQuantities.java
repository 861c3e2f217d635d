/*
 * Pairs a unit reference with a BigDecimal quantity. Both start null and are set independently.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

/** The quantities of a BOM or component line: a default quantity in a unit of measure. */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOBOMLineQuantities implements Serializable {

	private EntityReferenceData uom;
	/**
	 * BigDecimal keeps scale, so 2.0 and 2.00 are unequal under equals but equal under compareTo;
	 * compare quantities with compareTo. Read a quantity only together with uom, since a number
	 * alone gives no unit.
	 */
	private BigDecimal defaultQty;

	public EntityReferenceData getUom() {
		return uom;
	}

	public void setUom(EntityReferenceData uom) {
		this.uom = uom;
	}

	public BigDecimal getDefaultQty() {
		return defaultQty;
	}

	public void setDefaultQty(BigDecimal defaultQty) {
		this.defaultQty = defaultQty;
	}
}
