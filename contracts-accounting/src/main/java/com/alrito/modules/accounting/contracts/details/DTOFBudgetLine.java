package com.alrito.modules.accounting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFBudgetLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData account;
	private com.alrito.common.flatobjects.EntityReferenceData accountsChart;
	private java.math.BigDecimal changePercentage2;
	private java.math.BigDecimal changePercentage3;
	private java.math.BigDecimal changePercentage4;
	private java.math.BigDecimal changePercentage5;
	private java.math.BigDecimal changePercentage6;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions dimensions;
	private com.alrito.common.flatobjects.EntityReferenceData entityDimension;
	private com.alrito.common.flatobjects.EntityReferenceData fiscalPeriod;
	private com.alrito.common.flatobjects.EntityReferenceData fiscalYear;
	private com.alrito.common.flatobjects.EntityReferenceData ref1;
	private com.alrito.common.flatobjects.EntityReferenceData ref2;
	private com.alrito.common.flatobjects.EntityReferenceData ref3;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;
	private com.alrito.common.flatobjects.EntityReferenceData toFiscalPeriod;
	private java.math.BigDecimal valueOfYear1;
	private java.math.BigDecimal valueOfYear2;
	private java.math.BigDecimal valueOfYear3;
	private java.math.BigDecimal valueOfYear4;
	private java.math.BigDecimal valueOfYear5;
	private java.math.BigDecimal valueOfYear6;

	public com.alrito.common.flatobjects.EntityReferenceData getAccount() {
		return account;
	}

	public void setAccount(com.alrito.common.flatobjects.EntityReferenceData account) {
		this.account = account;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getAccountsChart() {
		return accountsChart;
	}

	public void setAccountsChart(com.alrito.common.flatobjects.EntityReferenceData accountsChart) {
		this.accountsChart = accountsChart;
	}

	public java.math.BigDecimal getChangePercentage2() {
		return changePercentage2;
	}

	public void setChangePercentage2(java.math.BigDecimal changePercentage2) {
		this.changePercentage2 = changePercentage2;
	}

	public java.math.BigDecimal getChangePercentage3() {
		return changePercentage3;
	}

	public void setChangePercentage3(java.math.BigDecimal changePercentage3) {
		this.changePercentage3 = changePercentage3;
	}

	public java.math.BigDecimal getChangePercentage4() {
		return changePercentage4;
	}

	public void setChangePercentage4(java.math.BigDecimal changePercentage4) {
		this.changePercentage4 = changePercentage4;
	}

	public java.math.BigDecimal getChangePercentage5() {
		return changePercentage5;
	}

	public void setChangePercentage5(java.math.BigDecimal changePercentage5) {
		this.changePercentage5 = changePercentage5;
	}

	public java.math.BigDecimal getChangePercentage6() {
		return changePercentage6;
	}

	public void setChangePercentage6(java.math.BigDecimal changePercentage6) {
		this.changePercentage6 = changePercentage6;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions getDimensions() {
		return dimensions;
	}

	public void setDimensions(com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions dimensions) {
		this.dimensions = dimensions;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEntityDimension() {
		return entityDimension;
	}

	public void setEntityDimension(com.alrito.common.flatobjects.EntityReferenceData entityDimension) {
		this.entityDimension = entityDimension;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFiscalPeriod() {
		return fiscalPeriod;
	}

	public void setFiscalPeriod(com.alrito.common.flatobjects.EntityReferenceData fiscalPeriod) {
		this.fiscalPeriod = fiscalPeriod;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFiscalYear() {
		return fiscalYear;
	}

	public void setFiscalYear(com.alrito.common.flatobjects.EntityReferenceData fiscalYear) {
		this.fiscalYear = fiscalYear;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef1() {
		return ref1;
	}

	public void setRef1(com.alrito.common.flatobjects.EntityReferenceData ref1) {
		this.ref1 = ref1;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef2() {
		return ref2;
	}

	public void setRef2(com.alrito.common.flatobjects.EntityReferenceData ref2) {
		this.ref2 = ref2;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef3() {
		return ref3;
	}

	public void setRef3(com.alrito.common.flatobjects.EntityReferenceData ref3) {
		this.ref3 = ref3;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getToFiscalPeriod() {
		return toFiscalPeriod;
	}

	public void setToFiscalPeriod(com.alrito.common.flatobjects.EntityReferenceData toFiscalPeriod) {
		this.toFiscalPeriod = toFiscalPeriod;
	}

	public java.math.BigDecimal getValueOfYear1() {
		return valueOfYear1;
	}

	public void setValueOfYear1(java.math.BigDecimal valueOfYear1) {
		this.valueOfYear1 = valueOfYear1;
	}

	public java.math.BigDecimal getValueOfYear2() {
		return valueOfYear2;
	}

	public void setValueOfYear2(java.math.BigDecimal valueOfYear2) {
		this.valueOfYear2 = valueOfYear2;
	}

	public java.math.BigDecimal getValueOfYear3() {
		return valueOfYear3;
	}

	public void setValueOfYear3(java.math.BigDecimal valueOfYear3) {
		this.valueOfYear3 = valueOfYear3;
	}

	public java.math.BigDecimal getValueOfYear4() {
		return valueOfYear4;
	}

	public void setValueOfYear4(java.math.BigDecimal valueOfYear4) {
		this.valueOfYear4 = valueOfYear4;
	}

	public java.math.BigDecimal getValueOfYear5() {
		return valueOfYear5;
	}

	public void setValueOfYear5(java.math.BigDecimal valueOfYear5) {
		this.valueOfYear5 = valueOfYear5;
	}

	public java.math.BigDecimal getValueOfYear6() {
		return valueOfYear6;
	}

	public void setValueOfYear6(java.math.BigDecimal valueOfYear6) {
		this.valueOfYear6 = valueOfYear6;
	}

	public static java.util.function.BiConsumer<com.alrito.modules.accounting.contracts.details.DTOFBudgetLine, java.math.BigDecimal> calcValueOfYearSetter(java.lang.String year) {
		if (year == null)
			return null;
		return switch (year) {
		case "1" -> DTOFBudgetLine::setValueOfYear1;
		case "2" -> DTOFBudgetLine::setValueOfYear2;
		case "3" -> DTOFBudgetLine::setValueOfYear3;
		case "4" -> DTOFBudgetLine::setValueOfYear4;
		case "5" -> DTOFBudgetLine::setValueOfYear5;
		case "6" -> DTOFBudgetLine::setValueOfYear6;
		default -> null;
		};
	}

	public void updateLineBalance(java.math.BigDecimal balance, java.lang.Boolean calcCredDebit, java.lang.String year) {
		// With credit/debit values the balance's sign is turned so that a credit balance counts positive.
		java.math.BigDecimal value = com.alrito.common.utilities.ObjectChecker.toZeroIfNull(balance);
		if (Boolean.TRUE.equals(calcCredDebit))
			value = value.negate();
		java.util.function.BiConsumer<DTOFBudgetLine, java.math.BigDecimal> setter = calcValueOfYearSetter(year);
		if (setter != null)
			setter.accept(this, value);
	}
}
