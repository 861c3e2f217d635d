/*
 * Carries one delivery line: a quantity, an inventory-effect configuration, a document reference
 * stored under the field orginDoc, and a source line identifier. All values pass through plain
 * accessor pairs that JAXB binds under property access, and none is checked or derived here.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvEffectConfig;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTODeliveryLine extends DTODetailLineWithAdditional implements Serializable {

	private DTOInvEffectConfig config;
	/**
	 * JAXB derives the XML element name from getOrginDoc/setOrginDoc, so renaming these accessors
	 * changes the element name and existing payloads would no longer bind.
	 */
	private EntityReferenceData orginDoc;
	private DTOUserQuantity quantity;
	/**
	 * A plain string with no format check, null until set.
	 */
	private String sourceLineId;

	public DTOInvEffectConfig getConfig() {
		return config;
	}

	public void setConfig(DTOInvEffectConfig config) {
		this.config = config;
	}

	public EntityReferenceData getOrginDoc() {
		return orginDoc;
	}

	public void setOrginDoc(EntityReferenceData orginDoc) {
		this.orginDoc = orginDoc;
	}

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
