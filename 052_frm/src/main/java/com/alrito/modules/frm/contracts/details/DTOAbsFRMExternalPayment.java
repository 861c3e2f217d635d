/*
 * Abstract payment-line DTO tying its generated base to IDTOExternalPaymentLine; adding no
 * members, it leaves the interface methods to the generated base or concrete subclasses.
 */
package com.alrito.modules.frm.contracts.details;

import com.alrito.modules.commonbasic.contracts.invoicing.IDTOExternalPaymentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsFRMExternalPayment  extends GeneratedDTOAbsFRMExternalPayment  implements Serializable, IDTOExternalPaymentLine {

	

}
