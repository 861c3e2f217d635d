/*
 * Abstract JAXB-bound data holder that adds four settings to DTOFRMInvoiceTermConfig: a flag, a
 * status reference, a list of external effect lines and a quantity calculation method name.
 * Because access is PROPERTY, XML binding reads and writes through the getter and setter pairs,
 * not the fields.
 */
package com.alrito.modules.frm.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceExternalEffectLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMSalesInvoiceTermConfig extends DTOFRMInvoiceTermConfig implements Serializable {
	/**
	 * Boxed Boolean, so null (unset) is kept distinct from false.
	 */
	private Boolean doNotSendLineForCostOfItemsWithCommission;
	private EntityReferenceData status;
	/**
	 * Starts as an empty list, so the getter returns a non-null list until a setter call replaces
	 * it.
	 */
	private List<DTOInvoiceExternalEffectLine> externalEffectLines = new ArrayList<>();
	/**
	 * Held as free text; nothing here checks it against any enum.
	 */
	private String ensQtyCalcMethod;

	public Boolean getDoNotSendLineForCostOfItemsWithCommission() {
		return doNotSendLineForCostOfItemsWithCommission;
	}

	public EntityReferenceData getStatus() {
		return status;
	}

	public List<DTOInvoiceExternalEffectLine> getExternalEffectLines() {
		return externalEffectLines;
	}

	public String getEnsQtyCalcMethod() {
		return ensQtyCalcMethod;
	}

	public void setDoNotSendLineForCostOfItemsWithCommission(Boolean doNotSendLineForCostOfItemsWithCommission) {
		this.doNotSendLineForCostOfItemsWithCommission = doNotSendLineForCostOfItemsWithCommission;
	}

	public void setEnsQtyCalcMethod(String ensQtyCalcMethod) {
		this.ensQtyCalcMethod = ensQtyCalcMethod;
	}

	/**
	 * Stores the caller's list reference as given; passing null makes the getter return null.
	 */
	public void setExternalEffectLines(List<DTOInvoiceExternalEffectLine> externalEffectLines) {
		this.externalEffectLines = externalEffectLines;
	}

	public void setStatus(EntityReferenceData status) {
		this.status = status;
	}
}
