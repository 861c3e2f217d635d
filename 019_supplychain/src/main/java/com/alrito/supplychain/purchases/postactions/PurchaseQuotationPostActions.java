/*
 * When the request field changes on a purchase quotation or an executive budget item request, the
 * details grid is rebuilt from the selected purchase quotation request. The request's lines are
 * converted into quotation lines by QuotationUtility, flattened, and written back under "details".
 */
package com.alrito.supplychain.purchases.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.supplychain.contracts.PurchaseQuotationRequestWS;
import com.alrito.modules.supplychain.contracts.details.DTOPurchaseQuotationLine;
import com.alrito.modules.supplychain.contracts.details.DTOPurchaseQuotationReqLine;
import com.alrito.modules.supplychain.contracts.entities.DTOPurchaseQuotationRequest;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.QuotationUtility;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = { "PurchaseQuotation", "ExecutiveBudgetItemRequest", "PurchaseQuotationRequest" })
public class PurchaseQuotationPostActions {

	// Excluded for PurchaseQuotationRequest itself, which has no request field pointing at another
	// request.
	@PostActor(excludeEntities = "PurchaseQuotationRequest", value = "request")
	public ListOfGenericValues postPurhaseReq(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The raw field value is cast to a reference, so this post-actor expects the request field
		// to hold an entity reference.
		EntityReferenceData purchaseQuotReqRef = (EntityReferenceData) context.fieldValue();
		List<DTOPurchaseQuotationLine> quotationLines = new ArrayList<DTOPurchaseQuotationLine>();
		FlatObjectList purchaseQuotLines = new FlatObjectList();

		if (ObjectChecker.isNotEmptyOrNull(purchaseQuotReqRef)) {
			// Get Reference
			DTOPurchaseQuotationRequest quotReq = (DTOPurchaseQuotationRequest) ActionContextUtils.getReference(
					purchaseQuotReqRef, PurchaseQuotationRequestWS.class);
			// The request is fetched through PurchaseQuotationRequestWS, and each of its detail
			// lines becomes one quotation line.
			List<DTOPurchaseQuotationReqLine> quotReqLines = quotReq.getDetails();
			// Convert to Quotation Lines
			quotationLines = QuotationUtility.convertToQuotationLines(quotReqLines);
		} else {
			purchaseQuotLines.setActualClassName(DTOPurchaseQuotationLine.class.getName());
		}
		// With no request selected, quotationLines is still the empty list, so details is replaced
		// by an empty collection and the grid is cleared.
		purchaseQuotLines = FlatObjectUtilies.processCollection(quotationLines, "details");
		GenericValue fieldGenericValue = new GenericValue("details", purchaseQuotLines);
		values.addValue(fieldGenericValue);
		return values;
	}
}
