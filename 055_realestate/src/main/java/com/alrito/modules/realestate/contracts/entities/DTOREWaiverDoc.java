/*
 * Waiver-document DTO that exposes its generated properties through the contract-style fetch
 * accessors and changes some answers depending on the caller. When the requesting entity type is
 * "PaymentVoucher" or "PaymentOrder", the document presents itself as a single payable: no
 * installment lines, a money value built from the waiver commission, and the owner as subsidiary.
 * Any other caller type falls through to the superclass behaviour. The three caller-aware
 * overrides share the same type check and must keep it identical to stay consistent with each
 * other.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.realestate.contracts.details.DTOAbsInstallmentInfoLine;
import com.alrito.modules.realestate.contracts.details.DTOAbsREFeesLine;
import com.alrito.modules.realestate.contracts.details.DTOAbsTermsConditions;
import com.alrito.modules.realestate.contracts.details.DTOREPaymentLine;
import com.alrito.modules.realestate.contracts.details.DTOREWaiverDocInstallmentLine;
import com.alrito.modules.realestate.contracts.valueobjects.DTOInstallmentInfo;
import com.alrito.modules.realestate.contracts.valueobjects.DTORESalesDocPrice;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOREWaiverDoc extends GeneratedDTOREWaiverDoc implements Serializable {

	@Override
	public List<? extends DTOAbsTermsConditions> fetchlines() {
		return getLines();
	}

	@Override
	public DTOInstallmentInfo fetchInstallment() {
		return getInstallmentInfo();
	}

	@Override
	public DTORESalesDocPrice fetchPrice() {
		return getPrice();
	}

	@Override
	public List<? extends DTOAbsREFeesLine> fetchFeesLines() {
		return getOtherFeesLines();
	}

	/**
	 * For payment vouchers and orders this returns a new empty list, so those callers see no
	 * installments to iterate; every other caller type gets the superclass result.
	 */
	@Override
	public List<? extends IDTOInstallmentLine> fetchInstallmentLines(String callFromEntityType) {
		if (ObjectChecker.isAnyEqualToFirst(callFromEntityType, "PaymentVoucher", "PaymentOrder")) {
			return new ArrayList<>();
		} else
			return super.fetchInstallmentLines(callFromEntityType);
	}

	@Override
	public List<? extends DTOREPaymentLine> fetchInstallmentLines() {
		return getDetails();
	}

	@Override
	public List<? extends DTOAbsInstallmentInfoLine> fetcInstallmentInfoLines() {
		return getInstallmentInfoLines();
	}

	@Override
	public IDTOInstallmentLine createPaymentScheduleLine() {
		return new DTOREWaiverDocInstallmentLine();
	}

	/**
	 * For payment vouchers and orders, net and remaining both equal the waiver commission, in the
	 * document currency at a fixed rate of 1. For example, a commission of 500 gives net 500 and
	 * remaining 500. A null commission leaves both values null.
	 */
	@Override
	public DTOInvoiceMoney fetchMoney(String callFromEntityType) {
		if (ObjectChecker.isAnyEqualToFirst(callFromEntityType, "PaymentVoucher", "PaymentOrder")) {
			DTOInvoiceMoney invoiceMoney = new DTOInvoiceMoney();
			invoiceMoney.setNetValue(getWaiverCommisionValue());
			invoiceMoney.setRemaining(getWaiverCommisionValue());
			invoiceMoney.setCurrency(getCurrency());
			invoiceMoney.setCurrencyRate(BigDecimal.ONE);
			return invoiceMoney;
		}else
			return super.fetchMoney(callFromEntityType);
	}
	/**
	 * For payment vouchers and orders the owner reference serves as the subsidiary; other callers
	 * get the superclass result.
	 */
	@Override
	public EntityReferenceData fetchSubsidiary(String callFromEntityType) {
		if (ObjectChecker.isAnyEqualToFirst(callFromEntityType, "PaymentVoucher", "PaymentOrder")) {
			return getOwner();
		}else
			return super.fetchSubsidiary(callFromEntityType);
	}
	
}
