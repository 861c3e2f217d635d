/*
 * Server-side GUI actions for price list, offer and discount screens that copy header-chosen
 * values onto each detail line and send the lines back to the client. Each multi-field action
 * receives the current line list, header values and the Boolean answers to the questions its
 * annotation declares, then hands them to updateLines. updateLines changes the lines in place,
 * only for the answers that are true. The action then flattens the list with
 * FlatObjectUtilies.processCollection under the same field name it arrived as.
 * updateDetailsFromTimeToTime is simpler: it overwrites the time range on every line without
 * asking anything, and the class keeps no state between calls.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIActions;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOPriceListOfferLine;
import com.alrito.modules.supplychain.contracts.details.DTOItemDiscountLine;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.Date;
import java.util.List;

/**
 * The class-level list names the four entity types these actions serve, and each method annotation
 * narrows it. updateDetailsFromTimeToTime applies only to SalesOffers. updateDetails is split into
 * two declarations by entity type. The invoice discount, invoice offer and free item actions give
 * no entityTypes or excludeEntities at all.
 */
@ActionsClass(entityTypes = { "SalesPriceList", "PurchasePriceList", "SalesOffers", "VendorDiscount" })

public class PriceListAndOffersGUIActionsPostActions {

	// Sets fromTime and toTime on every line unconditionally, so a null header value is written
	// onto every line as null. For example, with three lines and a header range of 08:00 to 12:00,
	// all three lines end with that same range, whatever they held before. The lines are changed
	// in place, and the same list is flattened back under "details". A null list throws
	// NullPointerException in the enhanced for loop, while an empty list returns an empty
	// collection.
	@SuppressWarnings("unchecked")
	@GUIAction(entityTypes = { "SalesOffers" }, id = "updateDetailsFromTimeToTime",
					contextFields = {"details", "fromTime", "toTime" })

	public GUIActionResult updateDetailsFromTimeToTime(ActionContext actionContext, List<DTOItemDiscountLine> details,
					Date fromTime, Date toTime) {
		// A fresh result per call; the only value put into it is the updated "details" collection.
		GUIActionResult result = new GUIActionResult();
		for (DTOItemDiscountLine line : details) {
			line.setFromTime(fromTime);
			line.setToTime(toTime);
		}

		// The field name passed to processCollection matches the key given to addUpdatedValues and
		// the incoming context field, so the client receives the collection under the name it
		// sent.
		result.addUpdatedValues("details", FlatObjectUtilies.processCollection(details, "details"));

		return result;
	}

	// Two declarations share the id "updateDetails" and this one method. The first excludes
	// PurchasePriceList and VendorDiscount, which leaves SalesPriceList and SalesOffers of the
	// class's entity types. The second names exactly those two excluded types. Their only
	// difference is the fifth context field: "supplier" in the second where the first has
	// "customer". The fourteen Boolean questions are identical, including updateCustomer. The
	// method parameters follow contextFields and then questions in declaration order, so any
	// change to either list must keep the signature in the same order.
	@GUIActions(value = { @GUIAction(excludeEntities = { "PurchasePriceList", "VendorDiscount" },
					id = "updateDetails",
					contextFields = { "details", "fromDate", "toDate",
									"customer", "invoiceClassification", "priceClassifier1",
									"priceClassifier2", "priceClassifier3", "priceClassifier4",
									"priceClassifier5" },
					questions = { "updateFromDate", "updateToDate", "updateAnalysisSet",
									"updateLegalEntity", "updateBranch", "updateDepartment",
									"updateSector", "updateCustomer", "updateInvoiceClassification",
									"updatePriceClassifier1", "updatePriceClassifier2",
									"updatePriceClassifier3", "updatePriceClassifier4",
									"updatePriceClassifier5"
									},
					questionsMetadata = @GUIFields(fields = { @GuiField(id = "updateFromDate", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateToDate", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateAnalysisSet", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateLegalEntity", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateBranch", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateDepartment", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateSector", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateCustomer", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateInvoiceClassification", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updatePriceClassifier1", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updatePriceClassifier2", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updatePriceClassifier3", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updatePriceClassifier4", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updatePriceClassifier5", type = FieldType.Boolean, enabled = true, calculated = false)
									})),

	@GUIAction(entityTypes = { "PurchasePriceList", "VendorDiscount" },
					id = "updateDetails",
					contextFields = { "details", "fromDate", "toDate",
									"supplier", "invoiceClassification", "priceClassifier1",
									"priceClassifier2", "priceClassifier3", "priceClassifier4",
									"priceClassifier5" },
					questions = { "updateFromDate", "updateToDate", "updateAnalysisSet",
									"updateLegalEntity", "updateBranch", "updateDepartment",
									"updateSector", "updateCustomer", "updateInvoiceClassification",
									"updatePriceClassifier1", "updatePriceClassifier2",
									"updatePriceClassifier3", "updatePriceClassifier4",
									"updatePriceClassifier5"
									},
					questionsMetadata = @GUIFields(fields = { @GuiField(id = "updateFromDate", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateToDate", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateAnalysisSet", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateLegalEntity", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateBranch", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateDepartment", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateSector", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateCustomer", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateInvoiceClassification", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updatePriceClassifier1", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updatePriceClassifier2", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updatePriceClassifier3", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updatePriceClassifier4", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updatePriceClassifier5", type = FieldType.Boolean, enabled = true, calculated = false)
									}))
	})
	
	@SuppressWarnings("unchecked")
	public <T extends IDTOPriceListOfferLine> GUIActionResult updateDetails(ActionContext actionContext, List<T> details,
					Date fromDate,Date toDate,EntityReferenceData customer,EntityReferenceData invoiceClassification,EntityReferenceData priceClassifier1,
					EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
					EntityReferenceData priceClassifier5, Boolean updateFromDate, Boolean updateToDate, Boolean updateAnalysisSet, 
					Boolean updateLegalEntity, Boolean updateBranch, Boolean updateDepartment, Boolean updateSector, Boolean updateCustomer, 
					Boolean updateInvoiceClassification, Boolean updatePriceClassifier1, Boolean updatePriceClassifier2, Boolean updatePriceClassifier3, 
					Boolean updatePriceClassifier4, Boolean updatePriceClassifier5) {
		// The result carries only the rewritten detail collection, and no other fields are touched
		// by this action.
		GUIActionResult result = new GUIActionResult();
		
		// updateLines returns the same list it was given, after changing its elements. Reassigning
		// details therefore changes no reference, but it keeps the flow readable and would still
		// be correct if updateLines ever returned a new list.
		details = updateLines(actionContext, details, fromDate, toDate, customer, invoiceClassification, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, updateFromDate, updateToDate, updateAnalysisSet, updateLegalEntity, updateBranch, updateDepartment, updateSector, updateCustomer, updateInvoiceClassification, updatePriceClassifier1, updatePriceClassifier2, updatePriceClassifier3, updatePriceClassifier4, updatePriceClassifier5);
			

		// Flattening must come after updateLines, because processCollection works on the lines as
		// they are at the time of the call. Flattening earlier would send the old values.
		result.addUpdatedValues("details", FlatObjectUtilies.processCollection(details, "details"));

		return result;
	}

	// Shared worker for all four multi-field actions. Each line is checked against every flag
	// independently, and a flag that is not true leaves that field exactly as the line already had
	// it. For example, with updateFromDate true, updateToDate false and every other flag null,
	// each line receives the header fromDate and keeps its own toDate. Two lines that began with
	// different toDates still differ afterwards.
	private <T extends IDTOPriceListOfferLine> List<T> updateLines(ActionContext actionContext, List<T> details, Date fromDate, Date toDate,
					EntityReferenceData customer, EntityReferenceData invoiceClassification, EntityReferenceData priceClassifier1,
					EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5,
					Boolean updateFromDate, Boolean updateToDate, Boolean updateAnalysisSet, Boolean updateLegalEntity, Boolean updateBranch,
					Boolean updateDepartment, Boolean updateSector, Boolean updateCustomer, Boolean updateInvoiceClassification,
					Boolean updatePriceClassifier1, Boolean updatePriceClassifier2, Boolean updatePriceClassifier3, Boolean updatePriceClassifier4,
					Boolean updatePriceClassifier5) {
		// The loop variable is typed to the bound IDTOPriceListOfferLine, so the same calls work
		// for every T the public actions pass. A null list throws NullPointerException, and an
		// empty list is returned unchanged.
		for (IDTOPriceListOfferLine line : details) {
			// Each flag goes through ObjectChecker.isTrue rather than being used directly in the
			// condition, so the Boolean wrapper is never auto-unboxed in this method.
			if (ObjectChecker.isTrue(updateFromDate))
				line.setFromDate(fromDate);
			if (ObjectChecker.isTrue(updateToDate))
				line.setToDate(toDate);
			// The legal entity, branch, analysis set, department and sector values do not come
			// from parameters. They are read from actionContext on each pass of the loop, so the
			// answers for these five only choose whether the context values replace the line's own
			// values.
			if (ObjectChecker.isTrue(updateLegalEntity))
				line.updateLegalEntity(actionContext.getLegalEntity());
			if (ObjectChecker.isTrue(updateBranch))
				line.updateBranch(actionContext.getBranch());
			if (ObjectChecker.isTrue(updateAnalysisSet))
				line.updateAnalysisSet(actionContext.getAnalysisSet());
			if (ObjectChecker.isTrue(updateDepartment))
				line.updateDepartment(actionContext.getDepartment());
			if (ObjectChecker.isTrue(updateSector))
				line.updateSector(actionContext.getSector());
			// One answer, updateCustomer, drives two writes. setCustomer and then setSupplier both
			// receive the same customer argument. For example, if the header reference is R and
			// the answer is true, both the customer and the supplier on every line become R. If
			// the answer is false, neither changes.
			if (ObjectChecker.isTrue(updateCustomer))
				line.setCustomer(customer);
			if (ObjectChecker.isTrue(updateCustomer))
				line.setSupplier(customer);
			// The invoice classification and the five price classifiers are copied straight from
			// the matching header parameter whenever their answer is true. A true answer with a
			// null header value writes null onto the line.
			if (ObjectChecker.isTrue(updateInvoiceClassification))
				line.setInvoiceClassification(invoiceClassification);
			if (ObjectChecker.isTrue(updatePriceClassifier1))
				line.setPriceClassifier1(priceClassifier1);
			if (ObjectChecker.isTrue(updatePriceClassifier2))
				line.setPriceClassifier2(priceClassifier2);
			if (ObjectChecker.isTrue(updatePriceClassifier3))
				line.setPriceClassifier3(priceClassifier3);
			if (ObjectChecker.isTrue(updatePriceClassifier4))
				line.setPriceClassifier4(priceClassifier4);
			if (ObjectChecker.isTrue(updatePriceClassifier5))
				line.setPriceClassifier5(priceClassifier5);
		}
		// The caller's own list object is returned, with its elements already changed in place.
		return details;
	}
	
	// This action declares no entity types, so it is limited only by the class-level list. Its
	// context fields match the first updateDetails declaration, except that the collection is
	// "invDiscountLines". The parameter order again follows contextFields and then questions.
	@SuppressWarnings("unchecked")
	@GUIAction(id = "updateInvoiceDiscounts",
					contextFields = { "invDiscountLines", "fromDate", "toDate",
									"customer", "invoiceClassification", "priceClassifier1",
									"priceClassifier2", "priceClassifier3", "priceClassifier4",
									"priceClassifier5" },
					questions = { "updateFromDate", "updateToDate", "updateAnalysisSet",
									"updateLegalEntity", "updateBranch", "updateDepartment",
									"updateSector", "updateCustomer", "updateInvoiceClassification",
									"updatePriceClassifier1", "updatePriceClassifier2",
									"updatePriceClassifier3", "updatePriceClassifier4",
									"updatePriceClassifier5"
									},
					questionsMetadata = @GUIFields(fields = { @GuiField(id = "updateFromDate", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateToDate", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateAnalysisSet", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateLegalEntity", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateBranch", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateDepartment", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateSector", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateCustomer", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateInvoiceClassification", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updatePriceClassifier1", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updatePriceClassifier2", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updatePriceClassifier3", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updatePriceClassifier4", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updatePriceClassifier5", type = FieldType.Boolean, enabled = true, calculated = false)
									}))
	
	public <T extends IDTOPriceListOfferLine> GUIActionResult updateInvoiceDiscounts(ActionContext actionContext, List<T> invDiscountLines,
					Date fromDate,Date toDate,EntityReferenceData customer,EntityReferenceData invoiceClassification,EntityReferenceData priceClassifier1,
					EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
					EntityReferenceData priceClassifier5, Boolean updateFromDate, Boolean updateToDate, Boolean updateAnalysisSet, 
					Boolean updateLegalEntity, Boolean updateBranch, Boolean updateDepartment, Boolean updateSector, Boolean updateCustomer, 
					Boolean updateInvoiceClassification, Boolean updatePriceClassifier1, Boolean updatePriceClassifier2, Boolean updatePriceClassifier3, 
					Boolean updatePriceClassifier4, Boolean updatePriceClassifier5) {
		// The result holds only the rewritten invoice discount lines.
		GUIActionResult result = new GUIActionResult();
		
		// The update itself is the same as in updateDetails; only the collection differs.
		invDiscountLines = updateLines(actionContext, invDiscountLines, fromDate, toDate, customer, invoiceClassification, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, updateFromDate, updateToDate, updateAnalysisSet, updateLegalEntity, updateBranch, updateDepartment, updateSector, updateCustomer, updateInvoiceClassification, updatePriceClassifier1, updatePriceClassifier2, updatePriceClassifier3, updatePriceClassifier4, updatePriceClassifier5);
		
		// The key and the processCollection field name are both "invDiscountLines", which is the
		// same name as the incoming context field, so the flattened lines go back to the
		// collection they came from.
		result.addUpdatedValues("invDiscountLines",
						FlatObjectUtilies.processCollection(invDiscountLines, "invDiscountLines"));

		return result;
	}
	
	// This action has the same shape as updateInvoiceDiscounts but works on the "invOffersLines"
	// collection. It uses the same fourteen Boolean questions and the customer-based context
	// fields, with no entity-type restriction beyond the class.
	@SuppressWarnings("unchecked")
	@GUIAction(id = "updateInvoiceOffers",
					contextFields = { "invOffersLines", "fromDate", "toDate",
									"customer", "invoiceClassification", "priceClassifier1",
									"priceClassifier2", "priceClassifier3", "priceClassifier4",
									"priceClassifier5" },
					questions = { "updateFromDate", "updateToDate", "updateAnalysisSet",
									"updateLegalEntity", "updateBranch", "updateDepartment",
									"updateSector", "updateCustomer", "updateInvoiceClassification",
									"updatePriceClassifier1", "updatePriceClassifier2",
									"updatePriceClassifier3", "updatePriceClassifier4",
									"updatePriceClassifier5"
									},
					questionsMetadata = @GUIFields(fields = { @GuiField(id = "updateFromDate", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateToDate", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateAnalysisSet", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateLegalEntity", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateBranch", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateDepartment", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateSector", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateCustomer", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateInvoiceClassification", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updatePriceClassifier1", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updatePriceClassifier2", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updatePriceClassifier3", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updatePriceClassifier4", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updatePriceClassifier5", type = FieldType.Boolean, enabled = true, calculated = false)
									}))
	
	public <T extends IDTOPriceListOfferLine> GUIActionResult updateInvoiceOffers(ActionContext actionContext, List<T> invOffersLines,
					Date fromDate,Date toDate,EntityReferenceData customer,EntityReferenceData invoiceClassification,EntityReferenceData priceClassifier1,
					EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
					EntityReferenceData priceClassifier5, Boolean updateFromDate, Boolean updateToDate, Boolean updateAnalysisSet, 
					Boolean updateLegalEntity, Boolean updateBranch, Boolean updateDepartment, Boolean updateSector, Boolean updateCustomer, 
					Boolean updateInvoiceClassification, Boolean updatePriceClassifier1, Boolean updatePriceClassifier2, Boolean updatePriceClassifier3, 
					Boolean updatePriceClassifier4, Boolean updatePriceClassifier5) {
		// The result holds only the rewritten invoice offer lines.
		GUIActionResult result = new GUIActionResult();
			
		// The lines are changed in place by the shared worker according to the answers, and the
		// returned reference is the same list.
		invOffersLines = updateLines(actionContext, invOffersLines, fromDate, toDate, customer, invoiceClassification, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, updateFromDate, updateToDate, updateAnalysisSet, updateLegalEntity, updateBranch, updateDepartment, updateSector, updateCustomer, updateInvoiceClassification, updatePriceClassifier1, updatePriceClassifier2, updatePriceClassifier3, updatePriceClassifier4, updatePriceClassifier5);
			

		// The result is written back under "invOffersLines", which matches the incoming context
		// field name.
		result.addUpdatedValues("invOffersLines",
						FlatObjectUtilies.processCollection(invOffersLines, "invOffersLines"));

		return result;
	}
	
	// This action has the same shape as the other invoice actions, but its context field is
	// "freeItems" while the Java parameter is named freeItemsLines. The parameter is matched by
	// its position after actionContext, and the result key is "freeItems".
	@SuppressWarnings("unchecked")
	@GUIAction(id = "updateFreeItems",
					contextFields = { "freeItems", "fromDate", "toDate",
									"customer", "invoiceClassification", "priceClassifier1",
									"priceClassifier2", "priceClassifier3", "priceClassifier4",
									"priceClassifier5" },
					questions = { "updateFromDate", "updateToDate", "updateAnalysisSet",
									"updateLegalEntity", "updateBranch", "updateDepartment",
									"updateSector", "updateCustomer", "updateInvoiceClassification",
									"updatePriceClassifier1", "updatePriceClassifier2",
									"updatePriceClassifier3", "updatePriceClassifier4",
									"updatePriceClassifier5"
									},
					questionsMetadata = @GUIFields(fields = { @GuiField(id = "updateFromDate", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateToDate", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateAnalysisSet", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateLegalEntity", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateBranch", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateDepartment", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateSector", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateCustomer", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updateInvoiceClassification", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updatePriceClassifier1", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updatePriceClassifier2", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updatePriceClassifier3", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updatePriceClassifier4", type = FieldType.Boolean, enabled = true, calculated = false),
									@GuiField(id = "updatePriceClassifier5", type = FieldType.Boolean, enabled = true, calculated = false)
									}))
	
	public <T extends IDTOPriceListOfferLine> GUIActionResult updateFreeItems(ActionContext actionContext, List<T> freeItemsLines,
					Date fromDate,Date toDate,EntityReferenceData customer,EntityReferenceData invoiceClassification,EntityReferenceData priceClassifier1,
					EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
					EntityReferenceData priceClassifier5, Boolean updateFromDate, Boolean updateToDate, Boolean updateAnalysisSet, 
					Boolean updateLegalEntity, Boolean updateBranch, Boolean updateDepartment, Boolean updateSector, Boolean updateCustomer, 
					Boolean updateInvoiceClassification, Boolean updatePriceClassifier1, Boolean updatePriceClassifier2, Boolean updatePriceClassifier3, 
					Boolean updatePriceClassifier4, Boolean updatePriceClassifier5) {
		// The result holds only the rewritten free item lines.
		GUIActionResult result = new GUIActionResult();
		
		// Here too the shared worker changes the lines in place, and only the fields whose answer
		// is true are overwritten.
		freeItemsLines = updateLines(actionContext, freeItemsLines, fromDate, toDate, customer, invoiceClassification, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, updateFromDate, updateToDate, updateAnalysisSet, updateLegalEntity, updateBranch, updateDepartment, updateSector, updateCustomer, updateInvoiceClassification, updatePriceClassifier1, updatePriceClassifier2, updatePriceClassifier3, updatePriceClassifier4, updatePriceClassifier5);
			

		// The key is "freeItems" rather than the parameter name, so the collection is returned
		// under the context field name the action declared.
		result.addUpdatedValues("freeItems",
						FlatObjectUtilies.processCollection(freeItemsLines, "freeItems"));

		return result;
	}

}
