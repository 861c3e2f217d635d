/*
 * Lets fine documents be read as condition documents and as subsidiary-and-money holders.
 * Subclasses supply the fine lines. conditionLines groups them by term code and wraps each group
 * in a view that reads the payment method, condition, payment value and percent from the document,
 * and sums the fine values of its own group. fetchMoney packs the fine totals into an invoice
 * money value.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOConditionDoc;
import com.alrito.common.flatobjects.IDTOConditionLine;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAndMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.contracting.contracts.details.DTOAbsFineLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsFineDocument extends GeneratedDTOAbsFineDocument
		implements Serializable, IDTOConditionDoc, DTOHasSubsidiaryAndMoney {

	/**
	 * Called afresh on every conditionLines call, so the term grouping reflects the current fines.
	 */
	public abstract List<? extends DTOAbsFineLine> fetchFines();

	@Override
	@SuppressWarnings("unchecked")
	public <T extends IDTOConditionLine> List<T> conditionLines() {
		// one condition line per term code, built from the fines of that term
		Map<String, ? extends List<? extends DTOAbsFineLine>> groupedLines = CollectionsUtility
				.mapList(fetchFines(), DTOAbsFineLine::getTermCode);
		// Kept so the anonymous lines read the document's fields when they are called, not when
		// they are built.
		var doc = this;
		List<T> addedLines = (List<T>) new ArrayList();
		for (var aEntry : groupedLines.entrySet()) {
			addedLines.add((T) (new IDTOConditionLine() {

				@Override
				public String getPaymentMethod() {
					return doc.getPaymentMethod();
				}

				@Override
				public EntityReferenceData getContractingCondition() {
					return doc.getContractingCondition();
				}

				@Override
				public BigDecimal getRemainingValue() {
					if (ObjectChecker.isEmptyOrNull(aEntry.getValue())) {
						return BigDecimal.ZERO;
					}
					// All fines of the group count here. For fines of 100 and 50 under
					// one term, remaining is 150, as is due.
					return aEntry.getValue().stream().map(DTOAbsFineLine::getFineValue).reduce(BigDecimal.ZERO, BigDecimal::add);
				}

				@Override
				public BigDecimal getPaymentValue() {
					return doc.getPaymentValue();
				}

				@Override
				public BigDecimal getPaymentPercent() {
					return doc.getPaymentPercent();
				}

				@Override
				public String getTermCode() {
					return aEntry.getKey();
				}

				@Override
				public BigDecimal getDueValue() {
					// Sums the group with no empty check; for example, fines of 100 and 50 under
					// one term give a due value of 150.
					return aEntry.getValue().stream().map(DTOAbsFineLine::getFineValue).reduce(BigDecimal.ZERO, BigDecimal::add);
				}

			}));
		}
		return addedLines;
	}

	@Override
	public DTOInvoiceMoney fetchMoney() {
		// A blank value is returned only when a payment value is set and the total fines are
		// empty. In every other case, including both being missing, the fields below are filled.
		if (ObjectChecker.isNotEmptyOrNull(getPaymentValue()) && ObjectChecker.isEmptyOrNull(getTotalFines())) {
			return new DTOInvoiceMoney();
		}
		DTOInvoiceMoney dtoMoney = new DTOInvoiceMoney();
		dtoMoney.setRemaining(getRemainingValue());
		dtoMoney.setCurrency(getCurrency());
		dtoMoney.setNetValue(getTotalFines());
		// A rate of one means the fine totals are not converted.
		dtoMoney.setCurrencyRate(BigDecimal.ONE);
		return dtoMoney;
	}

}
