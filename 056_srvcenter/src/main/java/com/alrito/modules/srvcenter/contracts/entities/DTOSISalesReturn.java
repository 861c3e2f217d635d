/*
 * Extends the generated sales return bean, a JAXB root element bound through getter/setter pairs,
 * with two views of its one inherited details list, one typed as document lines and one as sales
 * return lines, and with a builder for external payment lines.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.commonbasic.contracts.invoicing.IDTOExternalPaymentLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIPurchaseRetExePaymentLine;
import com.alrito.modules.supplychain.contracts.details.DTOAbsSalesReturnLine;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class DTOSISalesReturn extends GeneratedDTOSISalesReturn implements Serializable {
    /**
     * Returns the same details as fetchReturnDetails.
     */
    public List<? extends DTOBasicSCDocumentLine> fetchLines() {
        return getDetails();
    }

    public IDTOExternalPaymentLine createExternalPaymentLine() {
        // Builds the purchase-return payment line type, the same one DTOSIPurchaseReturn builds,
        // new on each call.
        return new DTOSIPurchaseRetExePaymentLine();
    }

    public <T extends DTOAbsSalesReturnLine> List<T> fetchReturnDetails() {
        // The caller chooses T; the raw List cast is unchecked, so a detail that is not a T fails
        // only where it is read as one.
        return (List<T>) (List) getDetails();
    }
}
