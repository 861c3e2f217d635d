/*
 * Provides the server-side GUI handlers for the purchase price list screen, which hold purchase
 * lines in six detail grids: ocean freight, custom clearance, trucking, genset, courier and
 * others. The priceListType field drives the screen: the pre-validators show only the grid that
 * matches it, and the markup post-actors reprice only that grid. The CreateSalesQuotation and
 * UpdateSalesQuotation actions share createUpdateSalesQuotation, which copies the selected lines
 * of the active grid into a sales price list and prices them with that document's markup. Other
 * handlers duplicate selected lines, clear copied identifiers on inserted rows, fill a line's
 * country from its port, and call a utility service.
 */
package com.alrito.frm.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.GridActors;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.CurrencyUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.entities.DTOShippingPort;
import com.alrito.modules.frm.contracts.FRMSalesPriceListWS;
import com.alrito.modules.frm.contracts.FRMUtilityWS;
import com.alrito.modules.frm.contracts.details.DTOFRMAbsPriceListLine;
import com.alrito.modules.frm.contracts.details.DTOFRMAbsPurchaseListLine;
import com.alrito.modules.frm.contracts.details.DTOFRMPPLCustomClearanceLine;
import com.alrito.modules.frm.contracts.details.DTOFRMPPLGensetLine;
import com.alrito.modules.frm.contracts.details.DTOFRMPPLOceanFreightLine;
import com.alrito.modules.frm.contracts.details.DTOFRMPPLOthersLine;
import com.alrito.modules.frm.contracts.details.DTOFRMPPLTruckingLine;
import com.alrito.modules.frm.contracts.details.DTOFRMSPLCustomClearanceLine;
import com.alrito.modules.frm.contracts.details.DTOFRMSPLGensetLine;
import com.alrito.modules.frm.contracts.details.DTOFRMSPLOceanFreightLine;
import com.alrito.modules.frm.contracts.details.DTOFRMSPLOthersLine;
import com.alrito.modules.frm.contracts.details.DTOFRMSPLTruckingLine;
import com.alrito.modules.frm.contracts.entities.DTOFRMSalesPriceList;
import com.alrito.modules.frm.contracts.valueobjects.DTOFRMMark;
import com.alrito.modules.frm.enums.FRMPriceListType;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.SimpleXMLMarshaller;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = { "FRMPurchasePriceList" })
public class FRMPurchasePriceListPostActions {

    // Restricts lookups on elementMasterGroup to records whose forType is "FRMPPriceListElement",
    // so only groups meant for purchase price list elements can be chosen.
    @SearcherContext(fieldId = "elementMasterGroup")
    public DTOCriteria filterElementMasterGroup(ActionContext context) {
	return DTOCriteriaBuilder.create().field("forType").equal("FRMPPriceListElement").build();
    }

    // Returns no values. The fieldsToPrevalidate list asks for the six grid pre-validators to run
    // again when priceListType changes, so the grids can switch between hidden, disabled and
    // enabled.
    @PostActor(value = "priceListType", fieldsToPrevalidate = { "oceanFreightDetails", "customClearanceDetails",
	    "truckingDetails", "gensetDetails", "courierDetails", "othersDetails" })
    public ListOfGenericValues postPriceListType(ActionContext actionContext) {
	return new ListOfGenericValues();
    }

    @PreValidator(value = "oceanFreightDetails", contextFields = "priceListType")
    public WidgetState oceanFreightPreValidator(ActionContext context, String priceListType) {
	return gridPreValidator(FRMPriceListType.OceanFreight, priceListType);
    }

    @PreValidator(value = "customClearanceDetails", contextFields = "priceListType")
    public WidgetState customClearancePreValidator(ActionContext context, String priceListType) {
	return gridPreValidator(FRMPriceListType.CustomClearance, priceListType);
    }

    @PreValidator(value = "truckingDetails", contextFields = "priceListType")
    public WidgetState truckingPreValidator(ActionContext context, String priceListType) {
	return gridPreValidator(FRMPriceListType.Trucking, priceListType);
    }

    @PreValidator(value = "gensetDetails", contextFields = "priceListType")
    public WidgetState gensetPreValidator(ActionContext context, String priceListType) {
	return gridPreValidator(FRMPriceListType.Genset, priceListType);
    }

    @PreValidator(value = "courierDetails", contextFields = "priceListType")
    public WidgetState courierPreValidator(ActionContext context, String priceListType) {
	return gridPreValidator(FRMPriceListType.Courier, priceListType);
    }

    @PreValidator(value = "othersDetails", contextFields = "priceListType")
    public WidgetState otherPreValidator(ActionContext context, String priceListType) {
	return gridPreValidator(FRMPriceListType.Other, priceListType);
    }

    // Shared by the six grid pre-validators. With no type chosen, every grid is disabled. Once a
    // type is chosen, only the grid whose type matches is enabled and the others are hidden. For
    // example, with "Trucking" selected, truckingDetails is enabled and oceanFreightDetails is
    // invisible.
    private WidgetState gridPreValidator(FRMPriceListType gridType, String priceListType) {
	if (ObjectChecker.isEmptyOrNull(priceListType)) {
	    return WidgetState.Disabled;
	}
	if (ObjectChecker.areEqual(gridType, priceListType)) {
	    return WidgetState.Enabled;
	}
	return WidgetState.Invisible;
    }

    @PreValidators({ @PreValidator("oceanFreightDetails.purchaseElement"),
	    @PreValidator("customClearanceDetails.purchaseElement"), @PreValidator("truckingDetails.purchaseElement"),
	    @PreValidator("gensetDetails.purchaseElement"), @PreValidator("courierDetails.purchaseElement"),
	    @PreValidator("othersDetails.purchaseElement") })
    public WidgetState preValidatePurchaseElement(ActionContext actionContext) {
	// The purchase element column is read-only in all six grids, whatever the price list type.
	return WidgetState.Disabled;
    }

    @GUIAction(id = "CreateSalesQuotation", contextFields = { "priceListType", "serviceProvider", "currency",
	    "frmValidFrom", "frmValidTo", "oceanFreightDetails", "customClearanceDetails", "truckingDetails",
	    "gensetDetails", "othersDetails" })
    public GUIActionResult createSalesQuotation(ActionContext actionContext, String priceListType,
	    EntityReferenceData serviceProvider, EntityReferenceData currency, Date frmValidFrom, Date frmValidTo,
	    List<DTOFRMPPLOceanFreightLine> srcOFLines, List<DTOFRMPPLCustomClearanceLine> srcCCLines,
	    List<DTOFRMPPLTruckingLine> srcTRLines, List<DTOFRMPPLGensetLine> srcGSLines,
	    List<DTOFRMPPLOthersLine> srcORLines) {
	// create new FRMSPriceList Document
	FRMSalesPriceListWS ws = (FRMSalesPriceListWS) ServiceUtility.getServiceClient("FRMSalesPriceList");
	DTOFRMSalesPriceList doc = (ws.createNew(new CreateNewRequest("FRMSalesPriceList"))
		.getData());
	// The purchase list's service provider becomes the customer of the sales price list. Currency
	// and the validity dates carry over unchanged.
	doc.setCustomer(serviceProvider);
	doc.setCurrency(currency);
	doc.setFrmValidFrom(frmValidFrom);
	doc.setFrmValidTo(frmValidTo);

	return createUpdateSalesQuotation(priceListType, srcOFLines, srcCCLines, srcTRLines, srcGSLines, srcORLines,
		doc);
    }

    @GUIAction(id = "UpdateSalesQuotation", //
	    questions = "SalesPriceList", //
	    questionsMetadata = @GUIFields(fields = @GuiField(id = "SalesPriceList", type = FieldType.Reference, referenceEntityType = "FRMSalesPriceList", enabled = true, calculated = false)), //
	    contextFields = { "priceListType", "oceanFreightDetails", "customClearanceDetails", "truckingDetails",
		    "gensetDetails", "othersDetails" })
    public GUIActionResult updateSalesQuotation(ActionContext actionContext, String priceListType,
	    List<DTOFRMPPLOceanFreightLine> srcOFLines, List<DTOFRMPPLCustomClearanceLine> srcCCLines,
	    List<DTOFRMPPLTruckingLine> srcTRLines, List<DTOFRMPPLGensetLine> srcGSLines,
	    List<DTOFRMPPLOthersLine> srcORLines, EntityReferenceData salesPriceListRef) {
	// get sales price list.
	DTOFRMSalesPriceList doc = ActionContextUtils.getReference(actionContext, salesPriceListRef);

	// Handles the case where the question was left blank or the reference does not resolve, so
	// createUpdateSalesQuotation is never given a null document.
	if (ObjectChecker.isEmptyOrNull(doc)) {
	    return new GUIActionResult().failure(NaMaText.resource("No Price List Selected To Update"));
	}

	return createUpdateSalesQuotation(priceListType, srcOFLines, srcCCLines, srcTRLines, srcGSLines, srcORLines,
		doc);
    }

    @GUIAction(id = "DuplicateSelectedRecord", contextFields = { "oceanFreightDetails", "customClearanceDetails",
	    "truckingDetails", "gensetDetails", "othersDetails" })
    public GUIActionResult duplicateSelectedRecord(ActionContext actionContext, //
	    List<DTOFRMPPLOceanFreightLine> srcOFLines, //
	    List<DTOFRMPPLCustomClearanceLine> srcCCLines, //
	    List<DTOFRMPPLTruckingLine> srcTRLines, //
	    List<DTOFRMPPLGensetLine> srcGSLines, //
	    List<DTOFRMPPLOthersLine> srcORLines) {
	// Sends back all five grids handled here, each rebuilt from cloneSelectedLines. The client
	// therefore receives every existing row plus one copy of each selected row. courierDetails is
	// not part of this action's context and is not returned.
	ListOfGenericValues values = new ListOfGenericValues();

	values.addValue("oceanFreightDetails", FlatObjectUtilies
		.processCollection(cloneSelectedLines(srcOFLines), "oceanFreightDetails"));

	values.addValue("customClearanceDetails", FlatObjectUtilies
		.processCollection(cloneSelectedLines(srcCCLines), "customClearanceDetails"));

	values.addValue("truckingDetails", FlatObjectUtilies
		.processCollection(cloneSelectedLines(srcTRLines), "truckingDetails"));

	values.addValue("gensetDetails",
		FlatObjectUtilies.processCollection(cloneSelectedLines(srcGSLines), "gensetDetails"));

	values.addValue("othersDetails",
		FlatObjectUtilies.processCollection(cloneSelectedLines(srcORLines), "othersDetails"));

	return new GUIActionResult().updateList(values);
    }

    // Keeps the source order. Each source line is added, and a selected line is followed at once
    // by its clone. So a grid [A, B(selected), C] becomes [A, B, B', C].
    private List<DTOFRMAbsPurchaseListLine> cloneSelectedLines(List<? extends DTOFRMAbsPurchaseListLine> srcLines) {
	List<DTOFRMAbsPurchaseListLine> newLines = new ArrayList<DTOFRMAbsPurchaseListLine>();
	for (DTOFRMAbsPurchaseListLine line : srcLines) {
	    newLines.add(line);
	    // The line code is cleared on every source line that has a price list line, including
	    // lines that are not selected. This runs before cloning, so a clone never inherits a line
	    // code.
	    if (ObjectChecker.isNotEmptyOrNull(line.getPriceListLine())) {
		line.getPriceListLine().setLineCode(null);
	    }

	    if (ObjectChecker.isNotEmptyOrNull(line.getPriceListLine())
		    && ObjectChecker.isTrue(line.getPriceListLine().getSelected())) {
		// We should not change the original line
		DTOFRMAbsPurchaseListLine newline = SimpleXMLMarshaller.getInstance()
			.clone(line);

		// A fresh GUI id makes the client treat the clone as a new row. Attachment and generated
		// purchase element are cleared so the copy does not point at the source row's linked
		// records.
		newline.setId(SequentialUUID.guiUUID());
		newline.setAttachment(null);
		newline.setGenPurchaseElement(null);

		newline.getPriceListLine().setLineCode(null);
		newLines.add(newline);
	    }
	}
	return newLines;
    }

    // Only the grid named by priceListType is copied. The other four lists are ignored even when
    // they have selected rows. If the type matches none of these five branches, or the matching
    // list is empty, the document is left unchanged and tabId stays null, so the popup opens on
    // its default tab.
    private GUIActionResult createUpdateSalesQuotation(String priceListType, List<DTOFRMPPLOceanFreightLine> srcOFLines,
	    List<DTOFRMPPLCustomClearanceLine> srcCCLines, List<DTOFRMPPLTruckingLine> srcTRLines,
	    List<DTOFRMPPLGensetLine> srcGSLines, List<DTOFRMPPLOthersLine> srcORLines, DTOFRMSalesPriceList doc) {
	String tabId = null;
	if (ObjectChecker.areEqual(priceListType, FRMPriceListType.OceanFreight)) {
	    if (ObjectChecker.isNotEmptyOrNull(srcOFLines)) {
		// Passes the document's own ocean freight markup and current detail list.
		// copySelectedDetails appends to that list and returns it, or a new list if it was null,
		// and the result is written back.
		doc.setOceanFreightDetails(copySelectedDetails(doc.getOceanFreightMarkup(),
			doc.getOceanFreightDetails(), srcOFLines, DTOFRMSPLOceanFreightLine::new));
		tabId = "OceanFreight";
	    }
	} else if (ObjectChecker.areEqual(priceListType, FRMPriceListType.CustomClearance)) {
	    if (ObjectChecker.isNotEmptyOrNull(srcCCLines)) {
		doc.setCustomClearanceDetails(copySelectedDetails(doc.getCustomClearanceMarkup(),
			doc.getCustomClearanceDetails(), srcCCLines, DTOFRMSPLCustomClearanceLine::new));
		tabId = "CustomClearance";
	    }
	} else if (ObjectChecker.areEqual(priceListType, FRMPriceListType.Trucking)) {
	    if (ObjectChecker.isNotEmptyOrNull(srcTRLines)) {
		doc.setTruckingDetails(copySelectedDetails(doc.getTruckingMarkup(), doc.getTruckingDetails(),
			srcTRLines, DTOFRMSPLTruckingLine::new));
		tabId = "Trucking";
	    }
	} else if (ObjectChecker.areEqual(priceListType, FRMPriceListType.Genset)) {
	    if (ObjectChecker.isNotEmptyOrNull(srcGSLines)) {
		doc.setGensetDetails(copySelectedDetails(doc.getGensetMarkup(), doc.getGensetDetails(), srcGSLines,
			DTOFRMSPLGensetLine::new));
		tabId = "Genset";
	    }
	} else if (ObjectChecker.areEqual(priceListType, FRMPriceListType.Other)) {
	    if (ObjectChecker.isNotEmptyOrNull(srcORLines)) {
		doc.setOthersDetails(copySelectedDetails(doc.getOthersMarkup(), doc.getOthersDetails(), srcORLines,
			DTOFRMSPLOthersLine::new));
		tabId = "Other";
	    }
	}
	// open new sales price list
	return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(doc)).tabId(tabId);
    }

    // Builds one sales line per selected purchase line, using the given constructor, and appends
    // it to target. Unselected lines and lines with no price list line are skipped. A null src
    // returns target unchanged, and a null target is replaced by an empty list first.
    private <T extends DTOFRMAbsPriceListLine> List<T> copySelectedDetails(DTOFRMMark markup, List<T> target,
	    List<? extends DTOFRMAbsPurchaseListLine> src, ObjectCreator<T> constructor) {
	if (target == null) {
	    target = new ArrayList<>();
	}
	if (src == null) {
	    return target;
	}
	for (DTOFRMAbsPurchaseListLine l : src) {
	    if (ObjectChecker.isNotEmptyOrNull(l.getPriceListLine())
		    && ObjectChecker.isTrue(l.getPriceListLine().getSelected())) {
		T copy = constructor.create();
		copy.copyFrom(l);
		// Markup applies only when the copied line has a non-zero pricing cost and a markup
		// exists. An absolute value takes precedence over a percentage. For example, a cost of 100
		// with a markup value of 15 gives a sales price of 115, and the percentage is never read.
		if (ObjectChecker.isNotEmptyOrZero(copy.getPriceListLine().getPricingCost())
		        && ObjectChecker.isNotEmptyOrNull(markup)) {
		    if (ObjectChecker.isNotEmptyOrZero(markup.getValue())) {
			copy.getPriceListLine().setSalesPrice(
				copy.getPriceListLine().getPricingCost().add(markup.getValue()));
		    } else if (ObjectChecker.isNotEmptyOrZero(markup.getPercentage())) {
			// The percentage amount is computed at the line currency's precision, so the rounding
			// follows that currency rather than a fixed scale.
			copy.getPriceListLine().setSalesPrice(copy.getPriceListLine().getPricingCost()
				.add(NaMaMath.calcPercentageValue(copy.getPriceListLine().getPricingCost(),
					markup.getPercentage(),
					CurrencyUtils.getCurrencyPrecision(
					        copy.getPriceListLine().getCurrency())

				)));
		    }
		}
		// The quantity is checked on the source line, but the total is taken from the copy. The
		// total uses whatever sales price the copy has at this point, whether computed above or
		// brought over by copyFrom. For example, a sales price of 115 with a quantity value of 3
		// gives a total of 345.
		if (ObjectChecker.isNotEmptyOrNull(l.getPriceListLine().getQty())) {
		    copy.getPriceListLine().setTotalSalesPrice(copy.getPriceListLine().getSalesPrice()
			    .multiply(copy.getPriceListLine().getQty().getValue()));
		}
		target.add(copy);
	    }
	}

	return target;
    }

    @GridActors({ @GridActor(actions = { GridAction.InsertLine }, fieldId = "oceanFreightDetails"),
	    @GridActor(actions = { GridAction.InsertLine }, fieldId = "customClearanceDetails"),
	    @GridActor(actions = { GridAction.InsertLine }, fieldId = "truckingDetails"),
	    @GridActor(actions = { GridAction.InsertLine }, fieldId = "gensetDetails"),
	    @GridActor(actions = { GridAction.InsertLine }, fieldId = "courierDetails"),
	    @GridActor(actions = { GridAction.InsertLine }, fieldId = "othersDetails") })
    public ListOfGenericValues postDuplicateLine(ActionContext actionContext) {
	ListOfGenericValues values = new ListOfGenericValues();
	// Applies when a row is inserted in any of the six grids. The field id is the grid id, so the
	// keys look like "gensetDetails.priceListLine.lineCode". The new row therefore starts without
	// a line code and without a generated purchase element.
	values.addValue(actionContext.getFieldId() + ".priceListLine.lineCode", null);
	values.addValue(actionContext.getFieldId() + ".genPurchaseElement", null);
	return values;
    }

    @PostActors({ @PostActor("oceanFreightDetails.priceListLine.portOfDischarge"),
	    @PostActor("customClearanceDetails.priceListLine.portOfDischarge"),
	    @PostActor("truckingDetails.priceListLine.portOfDischarge"),
	    @PostActor("gensetDetails.priceListLine.portOfDischarge"),
	    @PostActor("othersDetails.priceListLine.portOfDischarge") })
    public ListOfGenericValues postPortOfDischarge(ActionContext actionContext) {
	ListOfGenericValues values = new ListOfGenericValues();
	// Clearing the port sends back no values, so the line's country keeps its previous value.
	EntityReferenceData portRef = (EntityReferenceData) actionContext.fieldValue();
	if (ObjectChecker.isEmptyOrNull(portRef)) {
	    return values;
	}
	DTOShippingPort port = ActionContextUtils.getReference(actionContext, portRef);
	// Derives the sibling field by text replacement on the field id. For example,
	// "truckingDetails.priceListLine.portOfDischarge" becomes "truckingDetails.country", which
	// receives the loaded port's country.
	values.addValue(actionContext.getFieldId().replace("priceListLine.portOfDischarge", "country"),
		port.getCountry());
	return values;
    }

    @PostActor(value = "markup.value", //
	    contextFields = { "oceanFreightDetails", "customClearanceDetails", "truckingDetails", "gensetDetails",
		    "courierDetails", "othersDetails", "priceListType" })
    public ListOfGenericValues postMarkupValue(ActionContext actionContext //
	    , List<DTOFRMAbsPurchaseListLine> oceanFreightLine //
	    , List<DTOFRMAbsPurchaseListLine> customClearanceLine //
	    , List<DTOFRMAbsPurchaseListLine> truckingDetailLine //
	    , List<DTOFRMAbsPurchaseListLine> gensetDetailLine //
	    , List<DTOFRMAbsPurchaseListLine> courierDetailLine //
	    , List<DTOFRMAbsPurchaseListLine> othersDetailLine //
	    , String listType) {
	ListOfGenericValues values = new ListOfGenericValues();
	// A cleared markup counts as zero, so each line with a cost gets a sales price equal to its
	// cost.
	BigDecimal markupValue = ObjectChecker.toZeroIfNull((BigDecimal) actionContext.fieldValue());
	List<DTOFRMAbsPurchaseListLine> lines = new ArrayList<>();
	StringBuilder detailsId = new StringBuilder();
	// The contextFields are passed to the list parameters by position, so the parameter names do
	// not need to match the grid ids. fetchDetailsByType picks the active grid and writes its id
	// into detailsId.
	List<DTOFRMAbsPurchaseListLine> details = fetchDetailsByType(listType, detailsId, oceanFreightLine,
		customClearanceLine, truckingDetailLine, gensetDetailLine, courierDetailLine, othersDetailLine);
	// Edits the purchase lines in place and sends back the whole grid, rows left untouched
	// included. Lines without a price list line or with a zero or empty cost keep their sales
	// price. For example, a cost of 200 with a markup of 25 gives 225.
	for (DTOFRMAbsPurchaseListLine line : details) {
	    if (ObjectChecker.isNotEmptyOrNull(line.getPriceListLine())
		    && ObjectChecker.isNotEmptyOrZero(line.getPriceListLine().getPricingCost())) {
		line.getPriceListLine().setSalesPrice(line.getPriceListLine().getPricingCost().add(markupValue));
	    }
	    lines.add(line);
	}
	values.addValue(detailsId.toString(), FlatObjectUtilies.processCollection(lines, detailsId.toString()));
	return values;
    }

    @PostActor(value = "markup.percentage", //
	    contextFields = { "oceanFreightDetails", "customClearanceDetails", "truckingDetails", "gensetDetails",
		    "courierDetails", "othersDetails", "priceListType" })
    public ListOfGenericValues postMarkupPercentage(ActionContext actionContext //
	    , List<DTOFRMAbsPurchaseListLine> oceanFreightLine //
	    , List<DTOFRMAbsPurchaseListLine> customClearanceLine //
	    , List<DTOFRMAbsPurchaseListLine> truckingDetailLine //
	    , List<DTOFRMAbsPurchaseListLine> gensetDetailLine //
	    , List<DTOFRMAbsPurchaseListLine> courierDetailLine //
	    , List<DTOFRMAbsPurchaseListLine> othersDetailLine //
	    , String listType) {
	ListOfGenericValues values = new ListOfGenericValues();
	// As with the value markup, a cleared percentage counts as zero, which leaves each sales price
	// equal to its cost.
	BigDecimal markupPercentage = (BigDecimal) actionContext.fieldValue();
	markupPercentage = ObjectChecker.toZeroIfNull(markupPercentage);
	List<DTOFRMAbsPurchaseListLine> lines = new ArrayList<>();
	StringBuilder detailsId = new StringBuilder();
	List<DTOFRMAbsPurchaseListLine> details = fetchDetailsByType(listType, detailsId, oceanFreightLine,
		customClearanceLine, truckingDetailLine, gensetDetailLine, courierDetailLine, othersDetailLine);
	for (DTOFRMAbsPurchaseListLine line : details) {
	    if (ObjectChecker.isNotEmptyOrNull(line.getPriceListLine())
		    && ObjectChecker.isNotEmptyOrZero(line.getPriceListLine().getPricingCost())) {
		// This call passes no currency precision, unlike the one in copySelectedDetails, so
		// rounding is left to the NaMaMath overload that takes two arguments.
		line.getPriceListLine().setSalesPrice(line.getPriceListLine().getPricingCost()
			.add(NaMaMath.calcPercentageValue(line.getPriceListLine().getPricingCost(), markupPercentage)));
	    }
	    lines.add(line);
	}
	values.addValue(detailsId.toString(), FlatObjectUtilies.processCollection(lines, detailsId.toString()));
	return values;
    }

    // Returns the list for the grid that matches listType and appends that grid's id to detailsId,
    // which serves as a second output. Courier is handled here, unlike in
    // createUpdateSalesQuotation. For an unmatched or empty type, it returns an empty list and
    // leaves detailsId empty, so the caller sends an empty collection under an empty key.
    private List<DTOFRMAbsPurchaseListLine> fetchDetailsByType(String listType, StringBuilder detailsId,
	    List<DTOFRMAbsPurchaseListLine> oceanFreightLines, List<DTOFRMAbsPurchaseListLine> customClearanceLine,
	    List<DTOFRMAbsPurchaseListLine> truckingDetailLine, List<DTOFRMAbsPurchaseListLine> gensetDetailLine,
	    List<DTOFRMAbsPurchaseListLine> courierDetailLine, List<DTOFRMAbsPurchaseListLine> othersDetailLine) {
	List<DTOFRMAbsPurchaseListLine> purchaseDetails = new ArrayList<DTOFRMAbsPurchaseListLine>();
	if (ObjectChecker.areEqual(FRMPriceListType.OceanFreight, listType)) {
	    purchaseDetails = oceanFreightLines;
	    detailsId.append("oceanFreightDetails");
	} else if (ObjectChecker.areEqual(FRMPriceListType.CustomClearance, listType)) {
	    purchaseDetails = customClearanceLine;
	    detailsId.append("customClearanceDetails");
	} else if (ObjectChecker.areEqual(FRMPriceListType.Trucking, listType)) {
	    purchaseDetails = truckingDetailLine;
	    detailsId.append("truckingDetails");
	} else if (ObjectChecker.areEqual(FRMPriceListType.Genset, listType)) {
	    purchaseDetails = gensetDetailLine;
	    detailsId.append("gensetDetails");
	} else if (ObjectChecker.areEqual(FRMPriceListType.Other, listType)) {
	    purchaseDetails = othersDetailLine;
	    detailsId.append("othersDetails");
	} else if (ObjectChecker.areEqual(FRMPriceListType.Courier, listType)) {
	    purchaseDetails = courierDetailLine;
	    detailsId.append("courierDetails");
	}
	return purchaseDetails;
    }

    // mustBeSaved makes the record be saved before the action runs, so the service works from the
    // stored lines identified by id.
    @GUIAction(id = "copyValidFromAndValidToFromLinesToGenPurchaseElementAndFRMSPriceListRelatedToIt",//
	    contextFields = { "id" },//
	    mustBeSaved=true)
    public GUIActionResult copyValidFromAndValidToFromLinesToGenPurchaseElementAndFRMSPriceListRelatedToIt(
	    ActionContext context,//
	    String id) {

	// Gets the FRMUtilityWS client registered under "frm". The dates are copied on the server, and
	// the empty result leaves the screen's values unchanged.
	FRMUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(FRMUtilityWS.class, "frm");

	utilityWS.copyValidFromAndValidToFromLinesToGenPurchaseElement(new SendRequest(id));
	return new GUIActionResult();
    }

}
