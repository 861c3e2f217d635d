/*
 * Prices a service line: it chains up to four discounts off the actual value, applies up to four
 * tax percentages to the fully discounted amount, and adds them into the net value. Every public
 * method but the tax sum first runs updateNulls, so later steps never meet a null number or
 * discount object. The per-discount and per-tax helpers each set one field, while updatePrices
 * rebuilds the whole chain; after changing discounts, call updatePrices before any tax helper,
 * since those read discount 4's after-value.
 */
package com.alrito.modules.ecpa.contracts.valueobjects;

import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCPAServicePrice extends GeneratedDTOCPAServicePrice implements Serializable {

	/**
	 * Each numeric field goes through ObjectChecker.toZeroIfNull; each discount slot gets a new
	 * DTOMoneyEffectDetails when null and is then normalised by its own updateNulls.
	 */
	public void updateNulls() {
		setActualVal(ObjectChecker.toZeroIfNull(getActualVal()));
		setCalculatedVal(ObjectChecker.toZeroIfNull(getCalculatedVal()));
		setNetValue(ObjectChecker.toZeroIfNull(getNetValue()));
		setTaxValue(ObjectChecker.toZeroIfNull(getTaxValue()));
		setTaxPercentage(ObjectChecker.toZeroIfNull(getTaxPercentage()));
		setTaxValue2(ObjectChecker.toZeroIfNull(getTaxValue2()));
		setTaxPercentage2(ObjectChecker.toZeroIfNull(getTaxPercentage2()));
		setTaxValue3(ObjectChecker.toZeroIfNull(getTaxValue3()));
		setTaxPercentage3(ObjectChecker.toZeroIfNull(getTaxPercentage3()));
		setTaxValue4(ObjectChecker.toZeroIfNull(getTaxValue4()));
		setTaxPercentage4(ObjectChecker.toZeroIfNull(getTaxPercentage4()));
		if (getDiscount1() == null) {
			setDiscount1(new DTOMoneyEffectDetails());
		}
		getDiscount1().updateNulls();
		if (getDiscount2() == null) {
			setDiscount2(new DTOMoneyEffectDetails());
		}
		getDiscount2().updateNulls();
		if (getDiscount3() == null) {
			setDiscount3(new DTOMoneyEffectDetails());
		}
		getDiscount3().updateNulls();
		if (getDiscount4() == null) {
			setDiscount4(new DTOMoneyEffectDetails());
		}
		getDiscount4().updateNulls();
	}

	public void updateDiscount1ValueFromPercentage(BigDecimal percentage) {
		updateNulls();
		getDiscount1().setValue(NaMaMath.calcPercentageValue(getActualVal(), percentage));
	}

	/**
	 * The base is actual value minus discount 1's value, computed afresh rather than read from
	 * discount 1's after-value, so it holds even before updatePrices runs; only the value is set,
	 * leaving percentage and after-value for updatePrices.
	 */
	public void updateDiscount2ValueFromPercentage(BigDecimal percentage) {
		updateNulls();
		getDiscount2().setValue(
		        NaMaMath.calcPercentageValue(getActualVal().subtract(getDiscount1().getValue()), percentage));
	}

	public void updateDiscount3ValueFromPercentage(BigDecimal percentage) {
		updateNulls();
		getDiscount3()
		        .setValue(NaMaMath.calcPercentageValue(
		                getActualVal().subtract(getDiscount1().getValue()).subtract(getDiscount2().getValue()), percentage));
	}

	public void updateDiscount4ValueFromPercentage(BigDecimal percentage) {
		updateNulls();
		getDiscount4()
		        .setValue(NaMaMath
		                .calcPercentageValue(getActualVal().subtract(getDiscount1().getValue()).subtract(getDiscount2().getValue())
		                        .subtract(getDiscount3().getValue()), percentage));
	}

	/**
	 * Stores only the percentage that the given value is of discount 4's after-value; the tax
	 * value field is left as it was, and updatePrices later rebuilds it from this percentage.
	 */
	public void updateTaxPercentage1FromValue(BigDecimal value) {
		updateNulls();
		setTaxPercentage(NaMaMath.calcPercentage(getDiscount4().getAfterValue(), value));
	}

	/**
	 * Bases the tax on discount 4's after-value, which only updatePrices refreshes, so a stale
	 * after-value gives a stale tax.
	 */
	public void updateTaxValue1FromPercentage(BigDecimal value) {
		updateNulls();
		setTaxValue(NaMaMath.calcPercentageValue(getDiscount4().getAfterValue(), value));
	}

	public void updateTaxPercentage2FromValue(BigDecimal value) {
		updateNulls();
		setTaxPercentage2(NaMaMath.calcPercentage(getDiscount4().getAfterValue(), value));
	}

	public void updateTaxValue2FromPercentage(BigDecimal value) {
		updateNulls();
		setTaxValue2(NaMaMath.calcPercentageValue(getDiscount4().getAfterValue(), value));
	}

	public void updateTaxPercentage3FromValue(BigDecimal value) {
		updateNulls();
		setTaxPercentage3(NaMaMath.calcPercentage(getDiscount4().getAfterValue(), value));
	}

	public void updateTaxValue3FromPercentage(BigDecimal value) {
		updateNulls();
		setTaxValue3(NaMaMath.calcPercentageValue(getDiscount4().getAfterValue(), value));
	}

	public void updateTaxPercentage4FromValue(BigDecimal value) {
		updateNulls();
		setTaxPercentage4(NaMaMath.calcPercentage(getDiscount4().getAfterValue(), value));
	}

	public void updateTaxValue4FromPercentage(BigDecimal value) {
		updateNulls();
		setTaxValue4(NaMaMath.calcPercentageValue(getDiscount4().getAfterValue(), value));
	}

	/**
	 * Order matters: each discount's percentage and after-value use the previous step's
	 * after-value, starting from actual value. Example: actual 100, discount 1 value 10, discount
	 * 2 value 9, others 0 give after-values 90, 81, 81, 81; taxes are then taken on 81 and net
	 * value is 81 plus their total.
	 */
	public void updatePrices() {
		updateNulls();
		getDiscount1().setPercentage(NaMaMath.calcPercentage(getActualVal(), getDiscount1().getValue()));
		getDiscount1().setAfterValue(getActualVal().subtract(getDiscount1().getValue()));
		getDiscount2().setPercentage(NaMaMath.calcPercentage(getDiscount1().getAfterValue(), getDiscount2().getValue()));
		getDiscount2().setAfterValue(getDiscount1().getAfterValue().subtract(getDiscount2().getValue()));
		getDiscount3().setPercentage(NaMaMath.calcPercentage(getDiscount2().getAfterValue(), getDiscount3().getValue()));
		getDiscount3().setAfterValue(getDiscount2().getAfterValue().subtract(getDiscount3().getValue()));
		getDiscount4().setPercentage(NaMaMath.calcPercentage(getDiscount3().getAfterValue(), getDiscount4().getValue()));
		getDiscount4().setAfterValue(getDiscount3().getAfterValue().subtract(getDiscount4().getValue()));
		// Tax values are rebuilt from the stored percentages here, overwriting any tax value set
		// directly beforehand.
		setTaxValue(NaMaMath.calcPercentageValue(getDiscount4().getAfterValue(), getTaxPercentage()));
		setTaxValue2(NaMaMath.calcPercentageValue(getDiscount4().getAfterValue(), getTaxPercentage2()));
		setTaxValue3(NaMaMath.calcPercentageValue(getDiscount4().getAfterValue(), getTaxPercentage3()));
		setTaxValue4(NaMaMath.calcPercentageValue(getDiscount4().getAfterValue(), getTaxPercentage4()));
		setNetValue(getDiscount4().getAfterValue().add(calctTotalTaxValue()));
	}

	/**
	 * Sums the four stored tax values without calling updateNulls; inside updatePrices all four
	 * have just been set.
	 */
	public BigDecimal calctTotalTaxValue() {
		return NaMaMath.add(getTaxValue(), getTaxValue2(), getTaxValue3(), getTaxValue4());
	}
}
