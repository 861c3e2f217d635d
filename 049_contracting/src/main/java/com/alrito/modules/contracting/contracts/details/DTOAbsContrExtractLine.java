/*
 * Lets a contract extract line take part in invoicing by implementing IDTOInvoiceLine over the
 * generated DTO. Quantity reads and writes paidQty, the subject code is termCode, and tax totals
 * come from the line's own price.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.MoneyEffectType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.SimpleEntry;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxConfiguration;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbsContrExtractLine extends GeneratedDTOAbsContrExtractLine
		implements Serializable, IDTOInvoiceLine {

	@Override
	public BigDecimal unitQuantity() {
		return getPaidQty();
	}

	/**
	 * Returns null, so the line has no subjected reference.
	 */
	@Override
	public EntityReferenceData subjectedMF() {
		return null;
	}

	@Override
	public Boolean isFreeLine() {
		return false;
	}

	@Override
	public void updateQtyVal(BigDecimal qty) {
		setPaidQty(qty);
	}

	/**
	 * The body is empty, so the given unit of measure is dropped and nothing changes.
	 */
	@Override
	public void setPrimQtyUom(EntityReferenceData uom) {

	}

	@Override
	public String subjectDFCode() {
		return getTermCode();
	}

	/**
	 * Flags only the four tax effect types, Tax1 to Tax4, as having a custom total, using
	 * ObjectChecker.isAnyEqualToFirst with effectType as the first argument.
	 */
	@Override
	public boolean customTotalFor(MoneyEffectType effectType) {
		return ObjectChecker.isAnyEqualToFirst(effectType, MoneyEffectType.Tax1, MoneyEffectType.Tax2, MoneyEffectType.Tax3, MoneyEffectType.Tax4);

	}

	/**
	 * Ignores effectType, the running total, the effect list, mainPrice and the tax configuration,
	 * and returns the amount of the line's price. For example, a price of 150 gives 150 whatever
	 * currentTotal is. A missing price object gives zero.
	 */
	@Override
	public BigDecimal totalFor(MoneyEffectType effectType, BigDecimal currentTotal, List<SimpleEntry<MoneyEffectType, DTOMoneyEffectDetails>> effects, BigDecimal mainPrice,
			DTOTaxConfiguration taxConfiguration) {
		return getPrice() == null ? BigDecimal.ZERO : getPrice().getPrice();
	}

	@Override
	public String calcMasterRowId() {
		return null;
	}

}
