/*
 * Builds purchase quotation lines from quotation request lines, one output line per input line and
 * in the same order. For each request line a new quotation line and new nested item, quantity and
 * dimension objects are created. Three private helpers then copy the item reference, the prime
 * quantity and the specific dimensions into them. Each helper copies a source value only when
 * isNotEmptyOrNull accepts it, so absent values keep the new object's defaults, and each helper
 * always attaches its nested object to the line.
 */
package com.alrito.supplychain.inventory.postactions;

import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;

import com.alrito.modules.supplychain.contracts.details.DTOPurchaseQuotationLine;
import com.alrito.modules.supplychain.contracts.details.DTOPurchaseQuotationReqLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;

import java.util.ArrayList;
import java.util.List;

public class QuotationUtility {

	/**
	 * The list must not be null, and an empty list gives an empty result. Only the item, the prime
	 * quantity and the dimensions are carried over from each request line.
	 */
	public static List<DTOPurchaseQuotationLine> convertToQuotationLines(List<DTOPurchaseQuotationReqLine> quotReqLines) {
		List<DTOPurchaseQuotationLine> quotationLines = new ArrayList<DTOPurchaseQuotationLine>();

		for (DTOPurchaseQuotationReqLine quotReqLine : quotReqLines) {
			// All nested objects are created inside the loop, so no two quotation lines share an
			// item, quantity or dimension instance.
			DTOPurchaseQuotationLine quotationLine = new DTOPurchaseQuotationLine();
			DTOInvItemRef dtoInvItemRef = new DTOInvItemRef();
			DTOItemSpecificDimensions dtoItemSpecificDimensions = new DTOItemSpecificDimensions();
			DTOUserQuantity dtoUserQuantity = new DTOUserQuantity();
			DTORawQuantity dtoRawQuantity = new DTORawQuantity();
			DTOQuantity dtoQuantity = new DTOQuantity();

			copyItemToQuotLine(quotReqLine, quotationLine, dtoInvItemRef);
			copyQuantityToQuotLine(quotReqLine, quotationLine, dtoUserQuantity, dtoRawQuantity, dtoQuantity);
			copySpeceficDimensionsToQuotLine(quotReqLine, quotationLine, dtoItemSpecificDimensions);

			quotationLines.add(quotationLine);
		}

		return quotationLines;
	}

	private static void copySpeceficDimensionsToQuotLine(DTOPurchaseQuotationReqLine quotReqLine,
			DTOPurchaseQuotationLine quotationLine, DTOItemSpecificDimensions dtoItemSpecificDimensions) {
		// When the request line has no dimensions, the quotation line still receives an empty
		// dimensions object rather than null.
		if (isNotEmptyOrNull(quotReqLine.getSpecificDimensions())) {
			if (isNotEmptyOrNull(quotReqLine.getSpecificDimensions().getColor())) {
				dtoItemSpecificDimensions.setColor(quotReqLine.getSpecificDimensions().getColor());
			}
			if (isNotEmptyOrNull(quotReqLine.getSpecificDimensions().getSize())) {
				dtoItemSpecificDimensions.setSize(quotReqLine.getSpecificDimensions().getSize());
			}
			if (isNotEmptyOrNull(quotReqLine.getSpecificDimensions().getLotId())) {
				dtoItemSpecificDimensions.setLotId(quotReqLine.getSpecificDimensions().getLotId());
			}
			if (isNotEmptyOrNull(quotReqLine.getSpecificDimensions().getRevisionId())) {
				dtoItemSpecificDimensions.setRevisionId(quotReqLine.getSpecificDimensions().getRevisionId());
			}
			if (isNotEmptyOrNull(quotReqLine.getSpecificDimensions().getSerialNumber())) {
				dtoItemSpecificDimensions.setSerialNumber(quotReqLine.getSpecificDimensions().getSerialNumber());
			}
			if (isNotEmptyOrNull(quotReqLine.getSpecificDimensions().getActivePerc())) {
				dtoItemSpecificDimensions.setActivePerc(quotReqLine.getSpecificDimensions().getActivePerc());
			}
			if (isNotEmptyOrNull(quotReqLine.getSpecificDimensions().getInactivePerc())) {
				dtoItemSpecificDimensions.setInactivePerc(quotReqLine.getSpecificDimensions().getInactivePerc());
			}
			if (isNotEmptyOrNull(quotReqLine.getSpecificDimensions().getSubItem())) {
				dtoItemSpecificDimensions.setSubItem(quotReqLine.getSpecificDimensions().getSubItem());
			}
		}
		quotationLine.setSpecificDimensions(dtoItemSpecificDimensions);
	}

	private static void copyQuantityToQuotLine(DTOPurchaseQuotationReqLine quotReqLine,
			DTOPurchaseQuotationLine quotationLine, DTOUserQuantity dtoUserQuantity, DTORawQuantity dtoRawQuantity,
			DTOQuantity dtoQuantity) {

		// Only the prime quantity's unit and value are copied. The request line's quantity, its
		// inner quantity and its prime quantity must be non-null, because they are read without
		// checks.
		if (isNotEmptyOrNull(quotReqLine.getQuantity().getQuantity().getPrimeQty().getUom())) {
			dtoRawQuantity.setUom(quotReqLine.getQuantity().getQuantity().getPrimeQty().getUom());
		}
		if (isNotEmptyOrNull(quotReqLine.getQuantity().getQuantity().getPrimeQty().getValue())) {
			dtoRawQuantity.setValue(quotReqLine.getQuantity().getQuantity().getPrimeQty().getValue());
		}

		// The raw quantity is nested as the prime quantity inside the quantity, which is nested
		// inside the user quantity, following the same path that is read from the source.
		dtoQuantity.setPrimeQty(dtoRawQuantity);
		dtoUserQuantity.setQuantity(dtoQuantity);

		quotationLine.setQuantity(dtoUserQuantity);
	}

	private static void copyItemToQuotLine(DTOPurchaseQuotationReqLine quotReqLine,
			DTOPurchaseQuotationLine quotationLine, DTOInvItemRef dtoInvItemRef) {
		// The request line's item holder must be non-null. The reference and the item code are
		// checked and copied independently, so either one can be set without the other.
		if (isNotEmptyOrNull(quotReqLine.getItem().getItem())) {
			dtoInvItemRef.setItem(quotReqLine.getItem().getItem());
		}
		if (isNotEmptyOrNull(quotReqLine.getItem().getItemCode())) {

			dtoInvItemRef.setItemCode(quotReqLine.getItem().getItemCode());
		}
		quotationLine.setItem(dtoInvItemRef);
	}

}
