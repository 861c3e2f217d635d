/*
 * Mobile-side form of an accounting installment line. It holds the installment document reference,
 * code, due date as text and three amounts, and writes them back onto a DTORVPVInstallmentLine
 * after the base class copy. The DTO-taking constructor hands the line to the base class.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.accounting;

import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileDetailLine;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.modules.accounting.contracts.details.DTORVPVInstallmentLine;

import java.math.BigDecimal;

public class MobileRVInstallmentLine extends MobileDetailLine<DTORVPVInstallmentLine> {

    private MobileFileOrDocReference installmentDoc;
    private String installmentCode;
    /**
     * Kept as text for the app and turned into a date only in copyToDTOLine through
     * MobileBaseEntity.convertStringToDate.
     */
    private String dueDate;
    private BigDecimal netValue;
    private BigDecimal paidValue;
    private BigDecimal remaining;

    public MobileRVInstallmentLine() {
    }

    public MobileRVInstallmentLine(DTORVPVInstallmentLine line) {
        super(line);
    }

    /**
     * Runs the base class copy first, then sets the installment fields. The values set here are
     * the last ones written to these DTO fields by this method.
     */
    @Override
    public void copyToDTOLine(DTORVPVInstallmentLine line) {
        super.copyToDTOLine(line);
        line.setInstallmentDoc(toEntityRef(installmentDoc));
        line.setInstallmentCode(installmentCode);
        // netValue is written into the DTO's paid amount, while paidValue goes to its paid value
        // field.
        line.setPaidAmount(netValue);
        line.setPaidValue(paidValue);
        line.setRemaining(remaining);
        line.setDueDate(MobileBaseEntity.convertStringToDate(dueDate));
    }

    public MobileFileOrDocReference getInstallmentDoc() {
        return installmentDoc;
    }

    public void setInstallmentDoc(MobileFileOrDocReference installmentDoc) {
        this.installmentDoc = installmentDoc;
    }

    public String getInstallmentCode() {
        return installmentCode;
    }

    public void setInstallmentCode(String installmentCode) {
        this.installmentCode = installmentCode;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public BigDecimal getNetValue() {
        return netValue;
    }

    public void setNetValue(BigDecimal netValue) {
        this.netValue = netValue;
    }

    public BigDecimal getPaidValue() {
        return paidValue;
    }

    public void setPaidValue(BigDecimal paidValue) {
        this.paidValue = paidValue;
    }

    public BigDecimal getRemaining() {
        return remaining;
    }

    public void setRemaining(BigDecimal remaining) {
        this.remaining = remaining;
    }

}
