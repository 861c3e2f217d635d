/*
 * Holds one static helper for contracting term lines; it takes a term line plus reference,
 * discount, cost, price and tax inputs and returns the same term line instance it was given.
 */
package com.alrito.contracting.utilities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrTermLine;
import com.alrito.modules.contracting.contracts.valueobjects.DTOContractingPriceListSysLine;

import java.math.BigDecimal;

public class ContractingPriceUtils {

	public static DTOAbsContrTermLine getUpdatedContractingListPrice(DTOAbsContrTermLine updatedLine, EntityReferenceData standardTerm, EntityReferenceData termCategory, DTOContractingPriceListSysLine contractSysLine, BigDecimal discountValue, BigDecimal unitCost, BigDecimal unitPrice , BigDecimal tax1 , BigDecimal tax2) {
		return updatedLine;
	}
}
