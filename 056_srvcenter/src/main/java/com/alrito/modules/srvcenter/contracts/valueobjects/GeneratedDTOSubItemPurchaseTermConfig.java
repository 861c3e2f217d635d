/*
 * Extends DTOAbsPurchaseDocsTermConfig with two Boolean options and a DTOGenerationConfigurations
 * object, each exposed to JAXB through a getter and setter pair. Nothing here acts on the options.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenerationConfigurations;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOAbsPurchaseDocsTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSubItemPurchaseTermConfig extends DTOAbsPurchaseDocsTermConfig
		implements Serializable {

	/**
	 * Both options are boxed Booleans that start as null, so a caller testing them must handle
	 * null before unboxing.
	 */
	private Boolean createSubItemFromLineInfo;

	private Boolean spreadSubItemLinesIfQtyGreaterThanOne;

	/**
	 * Starts as null, and the setter keeps the given DTOGenerationConfigurations instance by
	 * reference without copying it.
	 */
	private DTOGenerationConfigurations generationConfigurations;

	public Boolean getCreateSubItemFromLineInfo() {
		return createSubItemFromLineInfo;
	}

	public Boolean getSpreadSubItemLinesIfQtyGreaterThanOne() {
		return spreadSubItemLinesIfQtyGreaterThanOne;
	}

	public DTOGenerationConfigurations getGenerationConfigurations() {
		return generationConfigurations;
	}

	public void setCreateSubItemFromLineInfo(Boolean createSubItemFromLineInfo) {
		this.createSubItemFromLineInfo = createSubItemFromLineInfo;
	}

	public void setGenerationConfigurations(DTOGenerationConfigurations generationConfigurations) {
		this.generationConfigurations = generationConfigurations;
	}

	public void setSpreadSubItemLinesIfQtyGreaterThanOne(Boolean spreadSubItemLinesIfQtyGreaterThanOne) {
		this.spreadSubItemLinesIfQtyGreaterThanOne = spreadSubItemLinesIfQtyGreaterThanOne;
	}

}
