/*
 * Adds a user quantity and a source line identifier to DTODetailLineWithAdditional; because the
 * access type is PROPERTY, JAXB reads and writes both through their getter and setter pairs.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOPartialDeliveryBomLine extends DTODetailLineWithAdditional implements Serializable {

	private DTOUserQuantity quantity;
	/**
	 * A plain string id; nothing in this class checks that it names an existing line, and null is
	 * stored as given.
	 */
	private String sourceLineId;

	public DTOUserQuantity getQuantity() {
		return quantity;
	}

	public void setQuantity(DTOUserQuantity quantity) {
		this.quantity = quantity;
	}

	public String getSourceLineId() {
		return sourceLineId;
	}

	public void setSourceLineId(String sourceLineId) {
		this.sourceLineId = sourceLineId;
	}
}
