/*
 * Extends the inventory document term configuration with product-delivery settings: four nullable
 * Boolean switches and two DTOGenerationConfigurations objects, matIssueConfigurations and
 * stckReceiptConfigurations. JAXB binds each value by property through its getter and setter pair,
 * and no method checks or combines them. As the class is abstract, instances are of a subclass,
 * which also carries the fields inherited from DTOInvDocTermConfig.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenerationConfigurations;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOProductDeliveryTermConfig
		extends com.alrito.modules.supplychain.contracts.valueobjects.DTOInvDocTermConfig
		implements Serializable {

	/**
	 * Null, true and false are all possible for these flags. Code that unboxes them must handle
	 * null, which would otherwise throw NullPointerException.
	 */
	private java.lang.Boolean doNotUpdateLinesWarehouseFromHeader;

	public java.lang.Boolean getDoNotUpdateLinesWarehouseFromHeader() {
		return doNotUpdateLinesWarehouseFromHeader;
	}

	private java.lang.Boolean doNotUseProductionMovementEntries;

	public java.lang.Boolean getDoNotUseProductionMovementEntries() {
		return doNotUseProductionMovementEntries;
	}

	private java.lang.Boolean preventAutoDeliveryWithoutQADoc;

	public java.lang.Boolean getPreventAutoDeliveryWithoutQADoc() {
		return preventAutoDeliveryWithoutQADoc;
	}

	private java.lang.Boolean preventAutoDeliveryWithoutQCDoc;

	public java.lang.Boolean getPreventAutoDeliveryWithoutQCDoc() {
		return preventAutoDeliveryWithoutQCDoc;
	}

	/**
	 * The two generation configuration fields share a type but are separate slots: setting one
	 * leaves the other untouched, and each setter keeps the caller's reference rather than a copy.
	 */
	private DTOGenerationConfigurations matIssueConfigurations;

	public DTOGenerationConfigurations getMatIssueConfigurations() {
		return matIssueConfigurations;
	}

	private DTOGenerationConfigurations stckReceiptConfigurations;

	public DTOGenerationConfigurations getStckReceiptConfigurations() {
		return stckReceiptConfigurations;
	}

	/**
	 * Each setter overwrites its field outright and accepts null, which clears the setting.
	 */
	public void setDoNotUpdateLinesWarehouseFromHeader(java.lang.Boolean doNotUpdateLinesWarehouseFromHeader) {
		this.doNotUpdateLinesWarehouseFromHeader = doNotUpdateLinesWarehouseFromHeader;
	}

	public void setDoNotUseProductionMovementEntries(java.lang.Boolean doNotUseProductionMovementEntries) {
		this.doNotUseProductionMovementEntries = doNotUseProductionMovementEntries;
	}

	public void setMatIssueConfigurations(DTOGenerationConfigurations matIssueConfigurations) {
		this.matIssueConfigurations = matIssueConfigurations;
	}

	public void setPreventAutoDeliveryWithoutQADoc(java.lang.Boolean preventAutoDeliveryWithoutQADoc) {
		this.preventAutoDeliveryWithoutQADoc = preventAutoDeliveryWithoutQADoc;
	}

	public void setPreventAutoDeliveryWithoutQCDoc(java.lang.Boolean preventAutoDeliveryWithoutQCDoc) {
		this.preventAutoDeliveryWithoutQCDoc = preventAutoDeliveryWithoutQCDoc;
	}

	public void setStckReceiptConfigurations(DTOGenerationConfigurations stckReceiptConfigurations) {
		this.stckReceiptConfigurations = stckReceiptConfigurations;
	}

}
