/*
 * Project invoice that meets IDTOTaxAuthorityDoc by exposing its inherited totals as one
 * DTOInvoiceMoney and returning its tax-authority fields. getMoney copies values out of the
 * invoice's own getters, so the money view only reflects the state at the time of the call.
 */
package com.alrito.modules.ecpa.contracts.entities;

import com.alrito.modules.commonbasic.contracts.invoicing.IDTOTaxAuthorityDoc;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxAuthoritySysFields;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCPAProjectInvoice extends GeneratedDTOCPAProjectInvoice
                                  implements Serializable, IDTOTaxAuthorityDoc {

    @Override
    public DTOInvoiceMoney getMoney() {
        // A new DTOInvoiceMoney is built on every call, so setting values on the result does not
        // go through any setter of this invoice.
        DTOInvoiceMoney money = new DTOInvoiceMoney();
        // The rate is fixed at one, so amounts are taken to be already in the invoice's own
        // currency with no conversion.
        money.setCurrencyRate(BigDecimal.ONE);
        money.setDiscount1Total(getDiscount1Total());
        money.setDiscount2Total(getDiscount2Total());
        money.setDiscount3Total(getDiscount3Total());
        money.setDiscount4Total(getDiscount4Total());
        money.setAfterDiscount1(getAfterDiscount1());
        money.setAfterDiscount2(getAfterDiscount2());
        money.setAfterDiscount3(getAfterDiscount3());
        money.setAfterDiscount4(getAfterDiscount4());
        // The header-level discount percent and value go into their own DTOMoneyEffectDetails,
        // separate from the four staged discount totals above.
        DTOMoneyEffectDetails headerDiscount = new DTOMoneyEffectDetails();
        headerDiscount.setPercentage(getDiscountPercent());
        headerDiscount.setValue(getDiscountVal());
        money.setHeaderDiscount(headerDiscount);
        // All taxes are reported in the first tax slot; the money object gets no other tax total
        // from here.
        money.setTax1Total(getTotalTaxes());
        money.setTotal(getTotalActualValue());
        money.setNetValue(getNetValue());
        return money;
    }

    @Override
    public DTOTaxAuthoritySysFields taxAuthoritySysFields() {
        // Returns the inherited field as is, so it is null whenever that field was never set.
        return this.getTaxAuthoritySysFields();
    }

}
