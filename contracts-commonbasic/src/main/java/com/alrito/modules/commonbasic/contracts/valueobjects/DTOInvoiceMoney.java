package com.alrito.modules.commonbasic.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.MoneyEffectType;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOInvoiceMoney implements Serializable {

	private BigDecimal afterDiscount1;
	private BigDecimal afterDiscount2;
	private BigDecimal afterDiscount3;
	private BigDecimal afterDiscount4;
	private BigDecimal afterDiscount5;
	private BigDecimal afterDiscount6;
	private BigDecimal afterDiscount7;
	private BigDecimal afterDiscount8;
	private BigDecimal afterHTaxValue;
	private BigDecimal afterTaxValue;
	private BigDecimal cashAmount;
	private EntityReferenceData currency;
	private BigDecimal currencyRate;
	private BigDecimal discount1Total;
	private BigDecimal discount2Total;
	private BigDecimal discount3Total;
	private BigDecimal discount4Total;
	private BigDecimal discount5Total;
	private BigDecimal discount6Total;
	private BigDecimal discount7Total;
	private BigDecimal discount8Total;
	private DTOMoneyEffectDetails headerDiscount;
	private EntityReferenceData localCurrency;
	private BigDecimal netValue;
	private BigDecimal paidCash;
	private BigDecimal remaining;
	private BigDecimal remainingAfterLastSave;
	private BigDecimal remainingCash;
	private EntityReferenceData service1Fees;
	private EntityReferenceData service2Fees;
	private EntityReferenceData service3Fees;
	private EntityReferenceData service4Fees;
	private BigDecimal tax1Total;
	private BigDecimal tax2Total;
	private BigDecimal tax3Per;
	private BigDecimal tax3Total;
	private BigDecimal tax4Per;
	private BigDecimal tax4Total;
	private BigDecimal total;
	private BigDecimal totalPaid;
	private BigDecimal totalPaymentMethods;
	private BigDecimal vouchersPayments;

	public BigDecimal getAfterDiscount1() {
		return afterDiscount1;
	}

	public void setAfterDiscount1(BigDecimal afterDiscount1) {
		this.afterDiscount1 = afterDiscount1;
	}

	public BigDecimal getAfterDiscount2() {
		return afterDiscount2;
	}

	public void setAfterDiscount2(BigDecimal afterDiscount2) {
		this.afterDiscount2 = afterDiscount2;
	}

	public BigDecimal getAfterDiscount3() {
		return afterDiscount3;
	}

	public void setAfterDiscount3(BigDecimal afterDiscount3) {
		this.afterDiscount3 = afterDiscount3;
	}

	public BigDecimal getAfterDiscount4() {
		return afterDiscount4;
	}

	public void setAfterDiscount4(BigDecimal afterDiscount4) {
		this.afterDiscount4 = afterDiscount4;
	}

	public BigDecimal getAfterDiscount5() {
		return afterDiscount5;
	}

	public void setAfterDiscount5(BigDecimal afterDiscount5) {
		this.afterDiscount5 = afterDiscount5;
	}

	public BigDecimal getAfterDiscount6() {
		return afterDiscount6;
	}

	public void setAfterDiscount6(BigDecimal afterDiscount6) {
		this.afterDiscount6 = afterDiscount6;
	}

	public BigDecimal getAfterDiscount7() {
		return afterDiscount7;
	}

	public void setAfterDiscount7(BigDecimal afterDiscount7) {
		this.afterDiscount7 = afterDiscount7;
	}

	public BigDecimal getAfterDiscount8() {
		return afterDiscount8;
	}

	public void setAfterDiscount8(BigDecimal afterDiscount8) {
		this.afterDiscount8 = afterDiscount8;
	}

	public BigDecimal getAfterHTaxValue() {
		return afterHTaxValue;
	}

	public void setAfterHTaxValue(BigDecimal afterHTaxValue) {
		this.afterHTaxValue = afterHTaxValue;
	}

	public BigDecimal getAfterTaxValue() {
		return afterTaxValue;
	}

	public void setAfterTaxValue(BigDecimal afterTaxValue) {
		this.afterTaxValue = afterTaxValue;
	}

	public BigDecimal getCashAmount() {
		return cashAmount;
	}

	public void setCashAmount(BigDecimal cashAmount) {
		this.cashAmount = cashAmount;
	}

	public EntityReferenceData getCurrency() {
		return currency;
	}

	public void setCurrency(EntityReferenceData currency) {
		this.currency = currency;
	}

	public BigDecimal getCurrencyRate() {
		return currencyRate;
	}

	public void setCurrencyRate(BigDecimal currencyRate) {
		this.currencyRate = currencyRate;
	}

	public BigDecimal getDiscount1Total() {
		return discount1Total;
	}

	public void setDiscount1Total(BigDecimal discount1Total) {
		this.discount1Total = discount1Total;
	}

	public BigDecimal getDiscount2Total() {
		return discount2Total;
	}

	public void setDiscount2Total(BigDecimal discount2Total) {
		this.discount2Total = discount2Total;
	}

	public BigDecimal getDiscount3Total() {
		return discount3Total;
	}

	public void setDiscount3Total(BigDecimal discount3Total) {
		this.discount3Total = discount3Total;
	}

	public BigDecimal getDiscount4Total() {
		return discount4Total;
	}

	public void setDiscount4Total(BigDecimal discount4Total) {
		this.discount4Total = discount4Total;
	}

	public BigDecimal getDiscount5Total() {
		return discount5Total;
	}

	public void setDiscount5Total(BigDecimal discount5Total) {
		this.discount5Total = discount5Total;
	}

	public BigDecimal getDiscount6Total() {
		return discount6Total;
	}

	public void setDiscount6Total(BigDecimal discount6Total) {
		this.discount6Total = discount6Total;
	}

	public BigDecimal getDiscount7Total() {
		return discount7Total;
	}

	public void setDiscount7Total(BigDecimal discount7Total) {
		this.discount7Total = discount7Total;
	}

	public BigDecimal getDiscount8Total() {
		return discount8Total;
	}

	public void setDiscount8Total(BigDecimal discount8Total) {
		this.discount8Total = discount8Total;
	}

	public DTOMoneyEffectDetails getHeaderDiscount() {
		return headerDiscount;
	}

	public void setHeaderDiscount(DTOMoneyEffectDetails headerDiscount) {
		this.headerDiscount = headerDiscount;
	}

	public EntityReferenceData getLocalCurrency() {
		return localCurrency;
	}

	public void setLocalCurrency(EntityReferenceData localCurrency) {
		this.localCurrency = localCurrency;
	}

	public BigDecimal getNetValue() {
		return netValue;
	}

	public void setNetValue(BigDecimal netValue) {
		this.netValue = netValue;
	}

	public BigDecimal getPaidCash() {
		return paidCash;
	}

	public void setPaidCash(BigDecimal paidCash) {
		this.paidCash = paidCash;
	}

	public BigDecimal getRemaining() {
		return remaining;
	}

	public void setRemaining(BigDecimal remaining) {
		this.remaining = remaining;
	}

	public BigDecimal getRemainingAfterLastSave() {
		return remainingAfterLastSave;
	}

	public void setRemainingAfterLastSave(BigDecimal remainingAfterLastSave) {
		this.remainingAfterLastSave = remainingAfterLastSave;
	}

	public BigDecimal getRemainingCash() {
		return remainingCash;
	}

	public void setRemainingCash(BigDecimal remainingCash) {
		this.remainingCash = remainingCash;
	}

	public EntityReferenceData getService1Fees() {
		return service1Fees;
	}

	public void setService1Fees(EntityReferenceData service1Fees) {
		this.service1Fees = service1Fees;
	}

	public EntityReferenceData getService2Fees() {
		return service2Fees;
	}

	public void setService2Fees(EntityReferenceData service2Fees) {
		this.service2Fees = service2Fees;
	}

	public EntityReferenceData getService3Fees() {
		return service3Fees;
	}

	public void setService3Fees(EntityReferenceData service3Fees) {
		this.service3Fees = service3Fees;
	}

	public EntityReferenceData getService4Fees() {
		return service4Fees;
	}

	public void setService4Fees(EntityReferenceData service4Fees) {
		this.service4Fees = service4Fees;
	}

	public BigDecimal getTax1Total() {
		return tax1Total;
	}

	public void setTax1Total(BigDecimal tax1Total) {
		this.tax1Total = tax1Total;
	}

	public BigDecimal getTax2Total() {
		return tax2Total;
	}

	public void setTax2Total(BigDecimal tax2Total) {
		this.tax2Total = tax2Total;
	}

	public BigDecimal getTax3Per() {
		return tax3Per;
	}

	public void setTax3Per(BigDecimal tax3Per) {
		this.tax3Per = tax3Per;
	}

	public BigDecimal getTax3Total() {
		return tax3Total;
	}

	public void setTax3Total(BigDecimal tax3Total) {
		this.tax3Total = tax3Total;
	}

	public BigDecimal getTax4Per() {
		return tax4Per;
	}

	public void setTax4Per(BigDecimal tax4Per) {
		this.tax4Per = tax4Per;
	}

	public BigDecimal getTax4Total() {
		return tax4Total;
	}

	public void setTax4Total(BigDecimal tax4Total) {
		this.tax4Total = tax4Total;
	}

	public BigDecimal getTotal() {
		return total;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}

	public BigDecimal getTotalPaid() {
		return totalPaid;
	}

	public void setTotalPaid(BigDecimal totalPaid) {
		this.totalPaid = totalPaid;
	}

	public BigDecimal getTotalPaymentMethods() {
		return totalPaymentMethods;
	}

	public void setTotalPaymentMethods(BigDecimal totalPaymentMethods) {
		this.totalPaymentMethods = totalPaymentMethods;
	}

	public BigDecimal getVouchersPayments() {
		return vouchersPayments;
	}

	public void setVouchersPayments(BigDecimal vouchersPayments) {
		this.vouchersPayments = vouchersPayments;
	}

	public void resetAccumualtingValues() {
		// Zeroes the sums that the lines add up, so that a pass over the lines rebuilds them.
		updateNulls();
		setTotal(BigDecimal.ZERO);
		setNetValue(BigDecimal.ZERO);
		setAfterTaxValue(BigDecimal.ZERO);
		setAfterHTaxValue(BigDecimal.ZERO);
		setAfterDiscount1(BigDecimal.ZERO);
		setAfterDiscount2(BigDecimal.ZERO);
		setAfterDiscount3(BigDecimal.ZERO);
		setAfterDiscount4(BigDecimal.ZERO);
		setAfterDiscount5(BigDecimal.ZERO);
		setAfterDiscount6(BigDecimal.ZERO);
		setAfterDiscount7(BigDecimal.ZERO);
		setAfterDiscount8(BigDecimal.ZERO);
		setDiscount1Total(BigDecimal.ZERO);
		setDiscount2Total(BigDecimal.ZERO);
		setDiscount3Total(BigDecimal.ZERO);
		setDiscount4Total(BigDecimal.ZERO);
		setDiscount5Total(BigDecimal.ZERO);
		setDiscount6Total(BigDecimal.ZERO);
		setDiscount7Total(BigDecimal.ZERO);
		setDiscount8Total(BigDecimal.ZERO);
		setTax1Total(BigDecimal.ZERO);
		setTax2Total(BigDecimal.ZERO);
		setTax3Total(BigDecimal.ZERO);
		setTax4Total(BigDecimal.ZERO);
		getHeaderDiscount().setValue(BigDecimal.ZERO);
		getHeaderDiscount().setAfterValue(BigDecimal.ZERO);
	}

	public void setAccumulatingData(BigDecimal total, BigDecimal afterDiscount1, BigDecimal afterDiscount2, BigDecimal afterDiscount3, BigDecimal afterDiscount4, BigDecimal afterDiscount5, BigDecimal afterDiscount6, BigDecimal afterDiscount7, BigDecimal afterDiscount8, BigDecimal headerDiscountValue, BigDecimal headerDiscountAfterValue, BigDecimal netValue, BigDecimal afterTaxValue, BigDecimal afterHTaxValue, BigDecimal discount1Total, BigDecimal discount2Total, BigDecimal discount3Total, BigDecimal discount4Total, BigDecimal discount5Total, BigDecimal discount6Total, BigDecimal discount7Total, BigDecimal discount8Total, BigDecimal tax1Total, BigDecimal tax2Total, BigDecimal tax3Total, BigDecimal tax4Total) {
		// Takes the sums of the lines' money fields as the invoice sums, in the order the callers pass them.
		updateNulls();
		setTotal(total);
		setAfterDiscount1(afterDiscount1);
		setAfterDiscount2(afterDiscount2);
		setAfterDiscount3(afterDiscount3);
		setAfterDiscount4(afterDiscount4);
		setAfterDiscount5(afterDiscount5);
		setAfterDiscount6(afterDiscount6);
		setAfterDiscount7(afterDiscount7);
		setAfterDiscount8(afterDiscount8);
		getHeaderDiscount().setValue(headerDiscountValue);
		getHeaderDiscount().setAfterValue(headerDiscountAfterValue);
		setNetValue(netValue);
		setAfterTaxValue(afterTaxValue);
		setAfterHTaxValue(afterHTaxValue);
		setDiscount1Total(discount1Total);
		setDiscount2Total(discount2Total);
		setDiscount3Total(discount3Total);
		setDiscount4Total(discount4Total);
		setDiscount5Total(discount5Total);
		setDiscount6Total(discount6Total);
		setDiscount7Total(discount7Total);
		setDiscount8Total(discount8Total);
		setTax1Total(tax1Total);
		setTax2Total(tax2Total);
		setTax3Total(tax3Total);
		setTax4Total(tax4Total);
	}

	public void updateAccumulatingField(BigDecimal afterValue, BigDecimal effectValue, MoneyEffectType effectType) {
		// Adds one line effect to the invoice sums: its amount to the effect's total and the line
		// total after it to the matching after-value.
		updateNulls();
		switch (effectType) {
		case Discount1:
			setDiscount1Total(getDiscount1Total().add(effectValue));
			setAfterDiscount1(getAfterDiscount1().add(afterValue));
			break;
		case Discount2:
			setDiscount2Total(getDiscount2Total().add(effectValue));
			setAfterDiscount2(getAfterDiscount2().add(afterValue));
			break;
		case Discount3:
			setDiscount3Total(getDiscount3Total().add(effectValue));
			setAfterDiscount3(getAfterDiscount3().add(afterValue));
			break;
		case Discount4:
			setDiscount4Total(getDiscount4Total().add(effectValue));
			setAfterDiscount4(getAfterDiscount4().add(afterValue));
			break;
		case Discount5:
			setDiscount5Total(getDiscount5Total().add(effectValue));
			setAfterDiscount5(getAfterDiscount5().add(afterValue));
			break;
		case Discount6:
			setDiscount6Total(getDiscount6Total().add(effectValue));
			setAfterDiscount6(getAfterDiscount6().add(afterValue));
			break;
		case Discount7:
			setDiscount7Total(getDiscount7Total().add(effectValue));
			setAfterDiscount7(getAfterDiscount7().add(afterValue));
			break;
		case Discount8:
			setDiscount8Total(getDiscount8Total().add(effectValue));
			setAfterDiscount8(getAfterDiscount8().add(afterValue));
			break;
		case Tax1:
			setTax1Total(getTax1Total().add(effectValue));
			break;
		case Tax2:
			setTax2Total(getTax2Total().add(effectValue));
			setAfterTaxValue(getAfterTaxValue().add(afterValue));
			break;
		case Tax3:
			setTax3Total(getTax3Total().add(effectValue));
			break;
		case Tax4:
			setTax4Total(getTax4Total().add(effectValue));
			setAfterHTaxValue(getAfterHTaxValue().add(afterValue));
			break;
		case HeaderDiscount:
			getHeaderDiscount().setValue(getHeaderDiscount().getValue().add(effectValue));
			getHeaderDiscount().setAfterValue(getHeaderDiscount().getAfterValue().add(afterValue));
			break;
		default:
			break;
		}
	}

	public void updateInvoiceMoney() {
		// Paid is the cash part plus the payment methods and vouchers; what is left of the net value
		// stays to pay, and the cash handed over beyond the cash part is given back.
		updateNulls();
		setTotalPaid(getCashAmount().add(getTotalPaymentMethods()).add(getVouchersPayments()));
		setRemaining(getNetValue().subtract(getTotalPaid()));
		setRemainingCash(getPaidCash().subtract(getCashAmount()));
	}

	public void updateNulls() {
		if (getAfterDiscount1() == null)
			setAfterDiscount1(BigDecimal.ZERO);
		if (getAfterDiscount2() == null)
			setAfterDiscount2(BigDecimal.ZERO);
		if (getAfterDiscount3() == null)
			setAfterDiscount3(BigDecimal.ZERO);
		if (getAfterDiscount4() == null)
			setAfterDiscount4(BigDecimal.ZERO);
		if (getAfterDiscount5() == null)
			setAfterDiscount5(BigDecimal.ZERO);
		if (getAfterDiscount6() == null)
			setAfterDiscount6(BigDecimal.ZERO);
		if (getAfterDiscount7() == null)
			setAfterDiscount7(BigDecimal.ZERO);
		if (getAfterDiscount8() == null)
			setAfterDiscount8(BigDecimal.ZERO);
		if (getAfterHTaxValue() == null)
			setAfterHTaxValue(BigDecimal.ZERO);
		if (getAfterTaxValue() == null)
			setAfterTaxValue(BigDecimal.ZERO);
		if (getCashAmount() == null)
			setCashAmount(BigDecimal.ZERO);
		if (getCurrencyRate() == null)
			setCurrencyRate(BigDecimal.ZERO);
		if (getDiscount1Total() == null)
			setDiscount1Total(BigDecimal.ZERO);
		if (getDiscount2Total() == null)
			setDiscount2Total(BigDecimal.ZERO);
		if (getDiscount3Total() == null)
			setDiscount3Total(BigDecimal.ZERO);
		if (getDiscount4Total() == null)
			setDiscount4Total(BigDecimal.ZERO);
		if (getDiscount5Total() == null)
			setDiscount5Total(BigDecimal.ZERO);
		if (getDiscount6Total() == null)
			setDiscount6Total(BigDecimal.ZERO);
		if (getDiscount7Total() == null)
			setDiscount7Total(BigDecimal.ZERO);
		if (getDiscount8Total() == null)
			setDiscount8Total(BigDecimal.ZERO);
		if (getHeaderDiscount() == null)
			setHeaderDiscount(new DTOMoneyEffectDetails());
		getHeaderDiscount().updateNulls();
		if (getNetValue() == null)
			setNetValue(BigDecimal.ZERO);
		if (getPaidCash() == null)
			setPaidCash(BigDecimal.ZERO);
		if (getRemaining() == null)
			setRemaining(BigDecimal.ZERO);
		if (getRemainingAfterLastSave() == null)
			setRemainingAfterLastSave(BigDecimal.ZERO);
		if (getRemainingCash() == null)
			setRemainingCash(BigDecimal.ZERO);
		if (getTax1Total() == null)
			setTax1Total(BigDecimal.ZERO);
		if (getTax2Total() == null)
			setTax2Total(BigDecimal.ZERO);
		if (getTax3Per() == null)
			setTax3Per(BigDecimal.ZERO);
		if (getTax3Total() == null)
			setTax3Total(BigDecimal.ZERO);
		if (getTax4Per() == null)
			setTax4Per(BigDecimal.ZERO);
		if (getTax4Total() == null)
			setTax4Total(BigDecimal.ZERO);
		if (getTotal() == null)
			setTotal(BigDecimal.ZERO);
		if (getTotalPaid() == null)
			setTotalPaid(BigDecimal.ZERO);
		if (getTotalPaymentMethods() == null)
			setTotalPaymentMethods(BigDecimal.ZERO);
		if (getVouchersPayments() == null)
			setVouchersPayments(BigDecimal.ZERO);
	}
}
