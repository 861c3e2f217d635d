/*
 * Abstract external payment line that adds no members to DTOExternalPaymentLine and contributes
 * only the JAXB root and PROPERTY access annotations.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOExternalPaymentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIPurchaseRetExePaymentLine extends DTOExternalPaymentLine implements Serializable {

	public GeneratedDTOSIPurchaseRetExePaymentLine() {
	}

}
