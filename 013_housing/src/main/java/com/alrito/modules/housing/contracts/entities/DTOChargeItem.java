/*
 * Resolves a charge item's date-dependent price from its inherited price list, defaulting to zero
 * when no price applies.
 */
package com.alrito.modules.housing.contracts.entities;

import com.alrito.common.flatobjects.DateFieldUtils;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;
import com.alrito.modules.housing.contracts.details.DTOChargeItemPrice;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOChargeItem extends GeneratedDTOChargeItem implements Serializable, DTOHasSubsidiaryAccounts {

	/**
	 * Gives zero when ObjectChecker.isEmptyOrNull flags the price list or when no entry's from/to
	 * range holds valueDate under DateFieldUtils.isDateBetween; otherwise the first match in list
	 * order wins, so overlapping ranges favor earlier entries. Example: entries [Jan–Mar at 10,
	 * Apr–Dec at 12] with a May date give 12.
	 */
	public BigDecimal calcItemPrice(Date valueDate) {
		if(ObjectChecker.isEmptyOrNull(getPriceList())) {
			return BigDecimal.ZERO;
		}else {
			DTOChargeItemPrice dtoChargeItemPrice=getPriceList().stream()
					.filter(e->DateFieldUtils.isDateBetween(valueDate,e.getFromDate(),e.getToDate()))
					.findFirst()
					.orElse(null);
			if(dtoChargeItemPrice!=null) {
				return dtoChargeItemPrice.getPrice();
			}else {
				return BigDecimal.ZERO;
			}
		}
	}
	
}
