/*
 * Adds credit2 and debit2 side configurations on top of the inherited term configuration fields,
 * in the same shape as the receiving counterpart. Both fields start null. Each getter returns the
 * stored reference rather than a copy, so changes made through it are shared. Each setter
 * overwrites without any check.
 */
package com.alrito.modules.housing.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
@SuppressWarnings("unused")
public abstract class GeneratedDTOHOShipmentSendingTermConfig extends com.alrito.contracts.common.dtos.DTOTermConfig implements Serializable {		
	
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig credit2;	
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig debit2;
		

	

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getCredit2() {
		return credit2;
	}
	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getDebit2() {
		return debit2;
	}

	



	public void setCredit2(com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig credit2) {
		this.credit2 = credit2;
	}
	public void setDebit2(com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig debit2) {
		this.debit2 = debit2;
	}
	





	
}
