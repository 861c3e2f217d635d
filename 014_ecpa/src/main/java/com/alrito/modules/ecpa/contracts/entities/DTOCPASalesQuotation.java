/*
 * Sales quotation that meets the shared invoice, subsidiary-and-money and installment-line
 * interfaces by passing calls on to its inherited fields. Generic code can then read the
 * quotation's party, money and payment schedule without knowing its concrete type.
 */
package com.alrito.modules.ecpa.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOHasInstallmentLines;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAndMoney;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoice;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.ecpa.contracts.details.DTOCPASalesQuotSchedulPayLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCPASalesQuotation extends GeneratedDTOCPASalesQuotation
                                  implements Serializable, IDTOInvoice, DTOHasSubsidiaryAndMoney,
                                  IDTOHasInstallmentLines {

    /**
     * The customer serves as the subsidiary, so subsidiary-based logic acts on the customer
     * reference.
     */
    @Override
    public EntityReferenceData fetchSubsidiary() {
        return getCustomer();
    }

    @Override
    public DTOInvoiceMoney fetchMoney() {
        return getMoney();
    }

    @Override
    public <T extends IDTOInvoiceLine> List<T> getDetails() {
        return null;
    }

    @Override
    public List<? extends IDTOInstallmentLine> fetchInstallmentLines() {
        return getScheduleLines();
    }

    @Override
    public IDTOInstallmentLine createPaymentScheduleLine() {
        return new DTOCPASalesQuotSchedulPayLine();
    }

}
