package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Abstract sales-order external-payment line with no fields beyond DTOAbsFRMExternalPayment. Its
 * empty constructor just chains to super().
 */
@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOFRMSalesOrdExternalPayment extends DTOAbsFRMExternalPayment implements Serializable{

	public GeneratedDTOFRMSalesOrdExternalPayment() {
	}

}
