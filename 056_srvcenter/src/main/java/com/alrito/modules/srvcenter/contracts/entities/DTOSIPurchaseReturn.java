/*
 * Extends the generated purchase return bean, a JAXB root element bound through getter/setter
 * pairs, with two helpers: one passes on the inherited details list unchanged and one builds
 * external payment lines.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.commonbasic.contracts.invoicing.IDTOExternalPaymentLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIPurchaseRetExePaymentLine;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class DTOSIPurchaseReturn extends GeneratedDTOSIPurchaseReturn implements Serializable {

    /**
     * Returns the details list itself.
     */
    public List<? extends DTOBasicSCDocumentLine> fetchLines() {
        return getDetails();
    }

    public IDTOExternalPaymentLine createExternalPaymentLine() {
        // Returns a new line on each call without attaching it to the document; DTOSISalesReturn
        // builds this same line type.
        return new DTOSIPurchaseRetExePaymentLine();
    }
}
