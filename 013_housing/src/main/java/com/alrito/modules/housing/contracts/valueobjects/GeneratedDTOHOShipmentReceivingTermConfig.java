/*
 * Extends the inherited term configuration with a second credit side and a second debit side, each
 * a DTOACCSideConfig reference. The getters hand back the stored references and the setters
 * replace them, so a caller that mutates a returned object changes the object held here too. XML
 * binding goes through these accessor pairs.
 */
package com.alrito.modules.housing.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
@SuppressWarnings("unused")
public abstract class GeneratedDTOHOShipmentReceivingTermConfig extends com.alrito.contracts.common.dtos.DTOTermConfig implements Serializable {		
	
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
