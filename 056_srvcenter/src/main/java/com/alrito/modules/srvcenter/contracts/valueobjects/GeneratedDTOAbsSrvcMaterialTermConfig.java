/*
 * Extends the sales document term config with settings for service center material documents:
 * three Boolean switches, a nested generation-configurations object, and two entity references
 * named transfer book and transfer term. Each setting is an independent field with a plain getter
 * and setter, and no method reads or checks another field, so the properties can be set in any
 * order. JAXB maps the class through these accessor pairs.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSalesDocTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsSrvcMaterialTermConfig extends DTOSalesDocTermConfig implements Serializable {

	/**
	 * The switches are boxed Booleans, so null is a third state separate from false, and callers
	 * that unbox them directly throw a NullPointerException when the value is unset. The getters
	 * are named get rather than is, which is the form JAXB maps for wrapper types.
	 */
	private Boolean doNotCopyDetailsOfFromDocfFromJobOrder;
	private Boolean transferNotIssue;
	private Boolean useJobOrderForQtyTracking;
	/**
	 * The nested configurations object is held by reference and is not copied, so any changes made
	 * through the caller's reference also show up here.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenerationConfigurations generationConfigurations;
	/**
	 * The book and term references carry no rule tying them to transferNotIssue. Either one may be
	 * set or left null regardless of the switches.
	 */
	private EntityReferenceData transferBook;
	private EntityReferenceData transferTerm;

	public Boolean getDoNotCopyDetailsOfFromDocfFromJobOrder() {
		return doNotCopyDetailsOfFromDocfFromJobOrder;
	}

	public Boolean getTransferNotIssue() {
		return transferNotIssue;
	}

	public Boolean getUseJobOrderForQtyTracking() {
		return useJobOrderForQtyTracking;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenerationConfigurations getGenerationConfigurations() {
		return generationConfigurations;
	}

	public EntityReferenceData getTransferBook() {
		return transferBook;
	}

	public EntityReferenceData getTransferTerm() {
		return transferTerm;
	}

	public void setDoNotCopyDetailsOfFromDocfFromJobOrder(Boolean doNotCopyDetailsOfFromDocfFromJobOrder) {
		this.doNotCopyDetailsOfFromDocfFromJobOrder = doNotCopyDetailsOfFromDocfFromJobOrder;
	}

	public void setGenerationConfigurations(com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenerationConfigurations generationConfigurations) {
		this.generationConfigurations = generationConfigurations;
	}

	public void setTransferBook(EntityReferenceData entityReferenceData) {
		this.transferBook = entityReferenceData;
	}

	public void setTransferNotIssue(Boolean transferNotIssue) {
		this.transferNotIssue = transferNotIssue;
	}

	public void setTransferTerm(EntityReferenceData entityReferenceData) {
		this.transferTerm = entityReferenceData;
	}

	public void setUseJobOrderForQtyTracking(Boolean useJobOrderForQtyTracking) {
		this.useJobOrderForQtyTracking = useJobOrderForQtyTracking;
	}

}
