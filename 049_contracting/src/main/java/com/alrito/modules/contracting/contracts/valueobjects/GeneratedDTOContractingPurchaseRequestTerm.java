/*
 * Extends the supply-chain DTOPurchaseTermConfig with three Boolean switches for contracting
 * purchase requests. Each is a wrapper, so null, true and false are distinct states. The subclass
 * inherits the base's other term settings and is marked as an XML root bound through property
 * access.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.modules.supplychain.contracts.valueobjects.DTOPurchaseTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingPurchaseRequestTerm extends DTOPurchaseTermConfig implements Serializable {

	/**
	 * Using any of these three where a boolean is needed, such as an if condition, throws
	 * NullPointerException while it is unset, so callers compare with Boolean.TRUE or check for
	 * null.
	 */
	private Boolean addTermAnalysisCardLines;
	private Boolean applyContactingCostAndQtyEffects;
	private Boolean doNotCopyContractTermsWhenSelected;


	
	
	public Boolean getAddTermAnalysisCardLines() {
		return this.addTermAnalysisCardLines;
	}
	
	public Boolean getApplyContactingCostAndQtyEffects() {
		return this.applyContactingCostAndQtyEffects;
	}
	
	public Boolean getDoNotCopyContractTermsWhenSelected() {
		return this.doNotCopyContractTermsWhenSelected;
	}
	
	

	
	public void setAddTermAnalysisCardLines(Boolean addTermAnalysisCardLines) {
		this.addTermAnalysisCardLines = addTermAnalysisCardLines;
	}
	
	public void setApplyContactingCostAndQtyEffects(Boolean applyContactingCostAndQtyEffects) {
		this.applyContactingCostAndQtyEffects = applyContactingCostAndQtyEffects;
	}
	
	public void setDoNotCopyContractTermsWhenSelected(Boolean doNotCopyContractTermsWhenSelected) {
		this.doNotCopyContractTermsWhenSelected = doNotCopyContractTermsWhenSelected;
	}
	

}
