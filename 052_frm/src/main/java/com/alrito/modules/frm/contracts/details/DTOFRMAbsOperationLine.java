/*
 * Abstract operation line DTO that stubs the amount and purchase-element hooks and adds two
 * filters testing the line's price list line against an optional service provider or currency.
 */
package com.alrito.modules.frm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOFRMAbsOperationLine extends GeneratedDTOFRMAbsOperationLine implements Serializable {

	/**
	 * Both amounts always read as zero, and the update methods below discard their argument.
	 */
	@Override
	public BigDecimal fetchAmountENSCDD() {
		return BigDecimal.ZERO;
	}

	@Override
	public BigDecimal fetchAmountISPS() {
		return BigDecimal.ZERO;
	}

	@Override
	protected EntityReferenceData fetchGenPurchaseElement() {
		return null;
	}

	@Override
	public void updateAmountENSCDD(BigDecimal amountENSCDD) {
		
	}

	@Override
	public void updateAmountISPS(BigDecimal amountISPS) {
		
	}

	/**
	 * A null or empty filter matches every line; otherwise the filter must equal the service
	 * provider of getPriceListLine(), which then must not be null.
	 */
	public boolean serviceProviderMatched(EntityReferenceData serviceProvider) {
		if (ObjectChecker.isEmptyOrNull(serviceProvider))
			return true;
		return ObjectChecker.areEqual(serviceProvider, getPriceListLine().getServiceProvider());
	}
	
	/**
	 * Same rule for currency: null or empty passes, otherwise it must equal the price list line's
	 * currency.
	 */
	public boolean currencyMatched(EntityReferenceData currency) {
		if (ObjectChecker.isEmptyOrNull(currency))
			return true;
		return ObjectChecker.areEqual(currency, getPriceListLine().getCurrency());
	}


}
