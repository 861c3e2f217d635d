/*
 * Server-side handlers for a form that edits a purchase price list's elements, tied together by
 * two form fields: the selected price list and the editPPLDetails grid. Choosing a price list
 * copies its type to the form. The CollectElements action then loads every element of that list
 * into the grid, one row each. The grid's element search is limited to that same list, and picking
 * an element fills the row from it. Entering a markup value or percentage recomputes the sales
 * price of every row from its pricing cost.
 */
package com.alrito.frm.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.frm.contracts.FRMPPriceListElementWS;
import com.alrito.modules.frm.contracts.details.DTOFRMEditPPriceListLine;
import com.alrito.modules.frm.contracts.entities.DTOFRMPPriceListElement;
import com.alrito.modules.frm.contracts.entities.DTOFRMPurchasePriceList;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = { "FRMEditPurchasePriceList" })
public class FRMEditPurchasePriceListPostActions {

	@PostActor("purchasePriceList")
	public ListOfGenericValues postPurchasePriceList(ActionContext actionContext) {

		ListOfGenericValues result = new ListOfGenericValues();

		// The value just entered in the purchasePriceList field; when the field is cleared an
		// empty result is returned and the form keeps its other values.
		EntityReferenceData priceListEntryRef = (EntityReferenceData) actionContext.fieldValue();
		if (priceListEntryRef == null) {
			return result;
		}

		// Resolves the reference to the full price list DTO, of which only the price list type is
		// pushed back to the form.
		DTOFRMPurchasePriceList priceListEntry = ActionContextUtils.getReference(actionContext, priceListEntryRef);

		result.addValue("priceListType", priceListEntry.getPriceListType());

		return result;
	}

	@GUIAction(id = "CollectElements", contextFields = "purchasePriceList")
	public GUIActionResult collectElements(ActionContext actionContext, EntityReferenceData purchasePriceList) {

		GUIActionResult result = new GUIActionResult();

		// Matches elements whose owning price list id equals the chosen one; getId is called
		// directly, so the action expects the purchasePriceList context field to be set.
		DTOCriteriaBuilder.DTOExpressionBuilder criteriaBuilder = DTOCriteriaBuilder.create()
				.field("purchasePriceList.id").equal(purchasePriceList.getId());

		// The client is looked up by entity name, and the cast relies on that name being served by
		// an FRMPPriceListElementWS.
		FRMPPriceListElementWS srv = (FRMPPriceListElementWS) ServiceUtility
				.getServiceClient("FRMPPriceListElement");

		ListResult<DTOFRMPPriceListElement> elementsList = srv
				.listPageMatching(new ListPageMatchingRequest("FRMPPriceListElement", criteriaBuilder.build()));

		// Each matching element becomes one grid line, in the order the service returns them.
		List<DTOFRMEditPPriceListLine> convert = CollectionsUtility.convert(elementsList.getList(), e -> {
			DTOFRMEditPPriceListLine dto = new DTOFRMEditPPriceListLine();
			// The reference carries the element's id, code and both names, with the two other
			// descriptor slots left as empty strings.
			dto.setGenPurchaseElement(new EntityReferenceData("FRMPPriceListElement", e.getId(), e.getCode(),
					"", "", e.getName1(), e.getName2()));
			dto.setPriceListLine(e.getPriceListLine());
			dto.setCountry(e.getCountry());
			dto.setCustomer(e.getCustomer());
			return dto;
		});

		// processCollection flattens the lines under the editPPLDetails prefix, so the grid is
		// refreshed with exactly the collected elements.
		result.addUpdatedValues("editPPLDetails",
				FlatObjectUtilies.processCollection(convert, "editPPLDetails"));

		return result;
	}

	@SearcherContext(fieldId = "editPPLDetails.genPurchaseElement", contextFields = "purchasePriceList")
	public DTOCriteria filterPurchasePriceList(ActionContext context, EntityReferenceData purchasePriceList) {
		// With no price list chosen the id stays null and the criteria compares against null
		// instead of failing.
		String theId = null;
		if (purchasePriceList != null) {
			theId = purchasePriceList.getId();
		}
		// Uses the same filter as CollectElements, so a row's element can only be picked from the
		// chosen price list.
		return DTOCriteriaBuilder.create().field("purchasePriceList.id").equal(theId).build();
	}

	@PostActor("editPPLDetails.genPurchaseElement")
	public ListOfGenericValues postPurchaseElement(ActionContext actionContext) {
		ListOfGenericValues result = new ListOfGenericValues();
		// The element just picked in a grid row; clearing it returns no values and leaves the
		// row's other cells as they were.
		EntityReferenceData purchaseElementRef = (EntityReferenceData) actionContext.fieldValue();
		if (purchaseElementRef == null) {
			return result;
		}
		DTOFRMPPriceListElement purchaseElement = ActionContextUtils.getReference(actionContext,
				purchaseElementRef);
		// The editPPLDetails prefix addresses the row being edited; these four values are sent
		// whether or not the element has a price list line.
		result.addValue("editPPLDetails.customer", purchaseElement.getCustomer());
		result.addValue("editPPLDetails.country", purchaseElement.getCountry());
		result.addValue("editPPLDetails.priceListType", purchaseElement.getPriceListType());
		result.addValue("editPPLDetails.remark", purchaseElement.getRemarks());
		// Without a price list line, none of the line-level values are sent, so those cells in the
		// row keep their previous content.
		if (purchaseElement.getPriceListLine() != null) {
			result.addValue("editPPLDetails.priceListLine.lineCode",
					purchaseElement.getPriceListLine().getLineCode());
			result.addValue("editPPLDetails.priceListLine.commodity",
					purchaseElement.getPriceListLine().getCommodity());
			result.addValue("editPPLDetails.priceListLine.container",
					purchaseElement.getPriceListLine().getContainer());
			result.addValue("editPPLDetails.priceListLine.purchasePrice",
					purchaseElement.getPriceListLine().getPurchasePrice());
			result.addValue("editPPLDetails.priceListLine.pricingCost",
					purchaseElement.getPriceListLine().getPricingCost());
			result.addValue("editPPLDetails.priceListLine.totalPricingCost",
					purchaseElement.getPriceListLine().getTotalPricingCost());
			result.addValue("editPPLDetails.priceListLine.salesPrice",
					purchaseElement.getPriceListLine().getSalesPrice());
			result.addValue("editPPLDetails.priceListLine.totalSalesPrice",
					purchaseElement.getPriceListLine().getTotalSalesPrice());
			result.addValue("editPPLDetails.priceListLine.currency",
					purchaseElement.getPriceListLine().getCurrency());
			result.addValue("editPPLDetails.priceListLine.rate", purchaseElement.getPriceListLine().getRate());
			result.addValue("editPPLDetails.priceListLine.estimatedTime",
					purchaseElement.getPriceListLine().getEstimatedTime());
			result.addValue("editPPLDetails.priceListLine.frequency",
					purchaseElement.getPriceListLine().getFrequency());
			result.addValue("editPPLDetails.priceListLine.frmValidFrom",
					purchaseElement.getPriceListLine().getFrmValidFrom());
			result.addValue("editPPLDetails.priceListLine.frmValidTo",
					purchaseElement.getPriceListLine().getFrmValidTo());
			result.addValue("editPPLDetails.priceListLine.serviceProvider",
					purchaseElement.getPriceListLine().getServiceProvider());
			result.addValue("editPPLDetails.priceListLine.frmServiceItem",
					purchaseElement.getPriceListLine().getFrmServiceItem());
			result.addValue("editPPLDetails.priceListLine.gateInPort",
					purchaseElement.getPriceListLine().getGateInPort());
			result.addValue("editPPLDetails.priceListLine.gateOutPort",
					purchaseElement.getPriceListLine().getGateOutPort());
			result.addValue("editPPLDetails.priceListLine.portOfLoading",
					purchaseElement.getPriceListLine().getPortOfLoading());
			result.addValue("editPPLDetails.priceListLine.portOfDischarge",
					purchaseElement.getPriceListLine().getPortOfDischarge());
			result.addValue("editPPLDetails.priceListLine.loadingPoint",
					purchaseElement.getPriceListLine().getLoadingPoint());
			// Quantity is sent as separate value and unit fields, and only when present, so a
			// missing quantity leaves both cells untouched.
			if (purchaseElement.getPriceListLine().getQty() != null) {
				result.addValue("editPPLDetails.priceListLine.qty.value",
						purchaseElement.getPriceListLine().getQty().getValue());
				result.addValue("editPPLDetails.priceListLine.qty.uom",
						purchaseElement.getPriceListLine().getQty().getUom());
			}
		}

		return result;
	}

	@PostActor(value = "markup.value", contextFields = "editPPLDetails")
	public ListOfGenericValues postMarkupValue(ActionContext actionContext,
			List<DTOFRMEditPPriceListLine> details) {

		ListOfGenericValues result = new ListOfGenericValues();

		// A cleared markup field counts as zero, which makes each eligible sales price equal to
		// its pricing cost.
		BigDecimal markupValue = (BigDecimal) actionContext.fieldValue();
		markupValue = ObjectChecker.toZeroIfNull(markupValue);

		List<DTOFRMEditPPriceListLine> newDetails = new ArrayList<>();

		// details is the whole grid; each line's DTO is changed in place and every line, changed
		// or not, is sent back so no row is lost.
		for (DTOFRMEditPPriceListLine detail : details) {
			if (ObjectChecker.isNotEmptyOrNull(detail.getPriceListLine())) {
				// Lines with no price list line or with a missing or zero pricing cost keep their
				// sales price. Example: cost 100 and markup 15 give a sales price of 115.
				if (ObjectChecker.isNotEmptyOrZero(detail.getPriceListLine().getPricingCost())) {
					detail.getPriceListLine().setSalesPrice(detail.getPriceListLine().getPricingCost().add(markupValue));
				}
			}
			newDetails.add(detail);
		}

		// The full grid replaces the editPPLDetails value, not just the rows that changed.
		result.addValue("editPPLDetails", FlatObjectUtilies.processCollection(newDetails, "editPPLDetails"));

		return result;
	}

	@PostActor(value = "markup.percentage", contextFields = "editPPLDetails")
	public ListOfGenericValues postMarkupPercentage(ActionContext actionContext,
			List<DTOFRMEditPPriceListLine> details) {

		ListOfGenericValues result = new ListOfGenericValues();

		BigDecimal markupPercentage = (BigDecimal) actionContext.fieldValue();
		// A cleared percentage counts as zero before it is passed to the percentage calculation.
		markupPercentage = ObjectChecker.toZeroIfNull(markupPercentage);

		List<DTOFRMEditPPriceListLine> newDetails = new ArrayList<>();

		// Same traversal and skip rules as the markup value handler: every row is returned and
		// only rows with a nonzero pricing cost are repriced.
		for (DTOFRMEditPPriceListLine detail : details) {
			if (ObjectChecker.isNotEmptyOrNull(detail.getPriceListLine())) {
				if (ObjectChecker.isNotEmptyOrZero(detail.getPriceListLine().getPricingCost())) {
					// The computed percentage amount is added on top of the pricing cost, so the
					// sales price is derived from cost each time and repeated entries do not
					// compound.
					detail.getPriceListLine()
							.setSalesPrice(detail.getPriceListLine().getPricingCost()
									.add(NaMaMath.calcPercentageValue(detail.getPriceListLine().getPricingCost(),
											markupPercentage)));
				}
			}
			newDetails.add(detail);
		}

		result.addValue("editPPLDetails", FlatObjectUtilies.processCollection(newDetails, "editPPLDetails"));

		return result;
	}
}
