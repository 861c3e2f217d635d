/*
 * Maps one payment schedule installment between its DTO and a mobile form: the remaining, paid and
 * payment values, the installment code, the payment date as a string and a reference to the
 * installment document. The DTO constructor reads these after the superclass mapping.
 * copyToDTOLine writes each one back, parsing the date and turning the reference into an entity
 * reference, then lets a non-null namaId replace the DTO id.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain;

import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileDetailLine;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.modules.supplychain.contracts.details.DTOPaymentScheduleLine;

import java.math.BigDecimal;

public class MobileSalesDocScheduleLines extends MobileDetailLine<DTOPaymentScheduleLine> {
	/**
	 * The amounts are kept as BigDecimal and copied straight through in both directions, with no
	 * rounding or arithmetic here.
	 */
	private BigDecimal remaining;
	private String installmentCode;
	private BigDecimal paidValue;
	private String paymentDate;
	private BigDecimal paymentValue;
	private MobileFileOrDocReference installmentDoc;

	public MobileSalesDocScheduleLines() {

	}

	public MobileSalesDocScheduleLines(DTOPaymentScheduleLine line) {
		super(line);
		setRemaining(line.getRemaining());
		setInstallmentCode(line.getInstallmentCode());
		setPaidValue(line.getPaidValue());
		setPaymentValue(line.getPaymentValue());
		// The date travels as a string. Formatting and parsing both go through MobileBaseEntity
		// helpers, so the two directions share one conversion pair.
		setPaymentDate(MobileBaseEntity.convertDateToString(line.getPaymentDate()));
		// Always builds a reference wrapper, even when the DTO has no installment document.
		setInstallmentDoc(new MobileFileOrDocReference(line.getInstallmentDoc()));

	}

	@Override
	public void copyToDTOLine(DTOPaymentScheduleLine line) {
		super.copyToDTOLine(line);
		line.setRemaining(getRemaining());
		line.setInstallmentCode(getInstallmentCode());
		line.setPaidValue(getPaidValue());
		line.setPaymentValue(getPaymentValue());
		line.setPaymentDate(MobileBaseEntity.convertStringToDate(getPaymentDate()));
		line.setInstallmentDoc(toEntityRef(getInstallmentDoc()));
		if (getNamaId() != null) {
			line.setId(getNamaId());
		}
	}

	public BigDecimal getRemaining() {
		return remaining;
	}

	public void setRemaining(BigDecimal remaining) {
		this.remaining = remaining;
	}

	public String getInstallmentCode() {
		return installmentCode;
	}

	public void setInstallmentCode(String installmentCode) {
		this.installmentCode = installmentCode;
	}

	public BigDecimal getPaidValue() {
		return paidValue;
	}

	public void setPaidValue(BigDecimal paidValue) {
		this.paidValue = paidValue;
	}

	public String getPaymentDate() {
		return paymentDate;
	}

	public void setPaymentDate(String paymentDate) {
		this.paymentDate = paymentDate;
	}

	public BigDecimal getPaymentValue() {
		return paymentValue;
	}

	public void setPaymentValue(BigDecimal paymentValue) {
		this.paymentValue = paymentValue;
	}

	public MobileFileOrDocReference getInstallmentDoc() {
		return installmentDoc;
	}

	public void setInstallmentDoc(MobileFileOrDocReference installmentDoc) {
		this.installmentDoc = installmentDoc;
	}
}
