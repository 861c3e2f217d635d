/*
 * Maps an invoice payment line between its DTO and a mobile form that holds the amount,
 * authorization number and payment method reference. The constructor reads these after the
 * superclass mapping, and copyToDTOLine writes them back the same way.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain;

import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileDetailLine;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.modules.supplychain.contracts.details.DTOInvoicePaymentLine;

import java.math.BigDecimal;

public class MobileSalesDocPaymentLine extends MobileDetailLine<DTOInvoicePaymentLine> {

	private BigDecimal amount;
	private String authorizationNumber;
	private MobileFileOrDocReference paymentMethod;

	public MobileSalesDocPaymentLine() {

	}

	/**
	 * The payment method is always wrapped in a new reference object, even when the DTO holds
	 * none.
	 */
	public MobileSalesDocPaymentLine(DTOInvoicePaymentLine line) {
		super(line);
		setPaymentMethod(new MobileFileOrDocReference(line.getPaymentMethod()));
		setAmount(line.getPaymentValue());
		setAuthorizationNumber(line.getAuthorizationNumber());
	}

	@Override
	public void copyToDTOLine(DTOInvoicePaymentLine line) {
		super.copyToDTOLine(line);
		line.setAuthorizationNumber(authorizationNumber);
		line.setPaymentValue(amount);
		// toEntityRef turns the mobile reference back into the DTO's reference type.
		line.setPaymentMethod(toEntityRef(paymentMethod));
		// The DTO id is replaced only when namaId is non-null. Otherwise it keeps whatever the
		// superclass copy set.
		if (getNamaId() != null) {
			line.setId(getNamaId());
		}
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public MobileFileOrDocReference getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(MobileFileOrDocReference paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public String getAuthorizationNumber() {
		return authorizationNumber;
	}

	public void setAuthorizationNumber(String authorizationNumber) {
		this.authorizationNumber = authorizationNumber;
	}
}
