/*
 * Adds one nullable Boolean, showFinishedContracts, to the fine term settings inherited from
 * DTOAbsContrFineTermConfig; the class stays abstract and XML-bindable through its getter/setter
 * pair.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractorContrTermConfig extends DTOAbsContrFineTermConfig implements Serializable {

	private Boolean showFinishedContracts;


	
	
	public Boolean getShowFinishedContracts() {
		return this.showFinishedContracts;
	}
	
	

	
	public void setShowFinishedContracts(Boolean showFinishedContracts) {
		this.showFinishedContracts = showFinishedContracts;
	}
	

}
