/*
 * Limits the pickers on a periodic monthly sales offer. The coupon group picker shows only groups
 * for discount coupons. The coupon book picker and the credit-note term and book pickers show
 * active documents of the matching type.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = { "PeriodicMonthlySalesOffer" })
public class PeriodicMonthlySalesOfferPostActions {

	@SearcherContext(fieldId = "discountCouponGroup")
	public DTOCriteria filterDiscountCouponGroup(ActionContext context) {
		return DTOCriteriaBuilder.create().field("forType").equal("DiscountCoupon").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "discountCouponBook") ,
			@SearcherContext(fieldId = "creditNoteTerm") ,
			@SearcherContext(fieldId = "creditNoteBook") })
	public DTOCriteria filterDiscountCouponAndCreditNote(ActionContext context) {
		String fieldId = context.getFieldId();
		// Only discountCouponBook selects DiscountCoupon. Both creditNoteTerm and creditNoteBook
		// fall through to CreditNote, so any new field registered on this method would also be
		// filtered as CreditNote.
		boolean isDiscountCoupon = ObjectChecker.areEqual(fieldId, "discountCouponBook");
		String docType = isDiscountCoupon ? "DiscountCoupon" : "CreditNote";
		return DTOCriteriaBuilder.create().field("documentType").equal(docType).and()
				.field("inActive").equal("false").build();
	}

}
