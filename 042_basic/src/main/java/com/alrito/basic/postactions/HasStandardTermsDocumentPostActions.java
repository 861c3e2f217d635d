/*
 * When a standard term is picked on a terms line of any listed sales, rental, real estate or
 * purchase document, this sets that line's planned end date. The date is the document's value date
 * plus the term's initial work period. The three post actors cover the three grid names used
 * across these documents, and the result goes to the sibling field on the same line.
 */
package com.alrito.basic.postactions;

import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.TimePeriodUtils;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.entities.DTOSalesStandardTerm;

import java.math.BigDecimal;

@ActionsClass(entityTypes = { "SalesOrder" //
		, "CouponsSalesOrder" //
		, "SalesInvoice" //
		, "SalesQuotation" //
		, "SalesReplacement" //
		, "SalesReplacementReq" //
		, "SISalesInvoice" //
		, "CRTNSalesInvoice" //
		, "SISalesApproval" //
		, "SIProformaSalesInvoice" //
		, "SISalesOrder" //
		, "RARentalInvoice" //
		, "RARentalRequest" //
		, "REInitialSalesContract" //
		, "REWaiverDoc" //
		, "RESalesOffer" //
		, "REOpeningSales" //
		, "RESalesDoc" //
		, "RECancelContract" //
		, "RERentContract" //
		, "REOpeningRentContract" //
		, "RERentInstallmentLedger" //
		, "RERentOffer" //
		, "ProformaSalesInvoice" //
		, "RERentOfferCancel" //
		, "PurchaseInvoice" //
		, "REPurchaseContract" //
})
public class HasStandardTermsDocumentPostActions {

	@PostActors({ //
			@PostActor("termsLines.standardTerm"), //
			@PostActor("termLines.standardTerm"), //
			@PostActor("terms.standardTerm") //
	})
	public ListOfGenericValues postStandardTerm(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOSalesStandardTerm standardTerm = (DTOSalesStandardTerm) ActionContextUtils.getReference(context,
				(EntityReferenceData) context.fieldValue());
		// Starting from an empty period means a missing term, or a term with no initial work
		// period, still gives a date. The defaults below make it zero months, so the planned end
		// date equals the value date. When the term has its own period, that same object receives
		// the defaults.
		DTOTimePeriod period = new DTOTimePeriod();
		if (standardTerm != null && standardTerm.getInitialTermWorkPeriod() != null) {
			period = standardTerm.getInitialTermWorkPeriod();
		}
		if (ObjectChecker.isEmptyOrNull(period.getUom())) {
			period.setUom(TimePeriodType.Month.name());
		}
		if (period.getValue() == null) {
			period.setValue(BigDecimal.ZERO);
		}
		// The target id is derived from the posted field id, keeping the grid prefix. For example,
		// "termLines.standardTerm" becomes "termLines.termPlannedEndDate".
		String fieldId = context.getFieldId().replace("standardTerm", "termPlannedEndDate");
		// TimePeriodType.valueOf throws IllegalArgumentException if the stored unit is not exactly
		// the name of an enum constant.
		return values.addValue(fieldId, TimePeriodUtils.addTimePeriodToDate(context.getValueDate(),
				TimePeriodType.valueOf(period.getUom()), period.getValue()));
	}

}
