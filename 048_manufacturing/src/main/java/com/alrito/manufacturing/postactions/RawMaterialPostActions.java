/*
 * Fills in header fields and detail lines of raw material issue and return documents, and their
 * request variants, when the user picks a production order, a source document, a term, an
 * operation sequence or a finished product quantity. Each post actor returns a ListOfGenericValues
 * of field paths and values, and each searcher context returns criteria that narrow a lookup.
 * Detail lines come from production order components, another production material document, a
 * product delivery, a production execution converted by the manufacturing utility service, or a
 * generic supply chain document handled by BasicSCDocumentPostActions. Shared helpers copy
 * non-empty specific dimensions and build lines of the class chosen from the entity type. Several
 * branches depend on flags in the "manufacturing" module configuration or the term configuration.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.manufacturing.contracts.common.DTOManufacturingConfiguration;
import com.alrito.modules.manufacturing.contracts.common.ManufacturingUtilityWs;
import com.alrito.modules.manufacturing.contracts.details.DTOMaterialIssueLine;
import com.alrito.modules.manufacturing.contracts.details.DTOMaterialIssueReqLine;
import com.alrito.modules.manufacturing.contracts.details.DTOMaterialReturnLine;
import com.alrito.modules.manufacturing.contracts.details.DTOMaterialReturnReqLine;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderComponentLine;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderRoutingLine;
import com.alrito.modules.manufacturing.contracts.details.DTOProdExecutionLine;
import com.alrito.modules.manufacturing.contracts.details.DTOProductDeliveryLine;
import com.alrito.modules.manufacturing.contracts.details.IProductionMaterialLine;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductDelivery;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductionExecution;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductionOrder;
import com.alrito.modules.manufacturing.contracts.entities.IProductionMaterialDoc;
import com.alrito.modules.manufacturing.contracts.valueobjects.DTORMCalcRemainingQty;
import com.alrito.modules.manufacturing.contracts.valueobjects.DTORawMaterialFromExeReq;
import com.alrito.modules.manufacturing.enums.IssueType;
import com.alrito.modules.manufacturing.enums.ProdOrderStatus;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.entities.DTOBasicSCDocument;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCreateSCDocFromDocResult;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Several methods narrow these types further in their own annotations, and the helpers that pick a
 * detail line class only know the four RawMaterial issue, return and request types.
 */
@ActionsClass(entityTypes = {"RawMaterialIssue", "RawMaterialReturn", "ContractingMaterialIssue",
		"ContractingMaterialIssueReq", "ContractingMaterialReturn", "ContractorMaterialIssue",
		"ContractorMaterialIssueRequest", "ContractorMaterialReturn", "RawMaterialIssueReq", "RawMaterialReturnReq",
		"CRTNMaterialIssue"})
public class RawMaterialPostActions {

	// Limits the production order lookup by status: only InProgress orders normally, and
	// InProgress or Initial orders when the configuration allows raw material documents on orders
	// that have not started.
	@SearcherContext(entityTypes = {"RawMaterialIssueReq", "RawMaterialReturnReq"}, fieldId = "productionOrder")
	public DTOCriteria filterProductionOrder(ActionContext actionContext) {
		DTOManufacturingConfiguration config = ActionContextUtils
				.fetchModuleConfig("manufacturing", DTOManufacturingConfiguration.class);
		// A missing configuration is treated the same as the flag being false, so only InProgress
		// orders are offered.
		if (config == null || ObjectChecker.isFalseOrNull(config.getUseRawMaterialDocsWithInitialOrder())) {
			return DTOCriteriaBuilder.create().field("status").equal(ProdOrderStatus.InProgress).build();
		}
		return DTOCriteriaBuilder.create().field("status")
				.in(new ProdOrderStatus[]{ProdOrderStatus.InProgress, ProdOrderStatus.Initial}).build();
	}

	// On choosing a production order for an issue or issue request, copies the order's item,
	// warehouse and specific dimensions, then builds detail lines from the order's Manual
	// components, filtered by material classification when one is set. Lines already entered are
	// kept when doNotCalcRMIFromProductionOrder is on.
	@PostActor(entityTypes = {"RawMaterialIssue",
			"RawMaterialIssueReq"}, value = "productionOrder", contextFields = {"materialClassification", "details"})
	public ListOfGenericValues postProductionOrderInIssue(ActionContext actionContext,
			EntityReferenceData material, List<DTOBasicSCDocumentLine> currentDetails) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData po = (EntityReferenceData) actionContext.fieldValue();
		// Clearing the order returns an empty list, so no field values are sent back.
		if (ObjectChecker.isEmptyOrNull(po)) {
			return values;
		}
		DTOProductionOrder order = ActionContextUtils.getReference(actionContext, po);
		values.addValue("invItem", order.getInvItem());
		DTOItemSpecificDimensions specificDimensions = order.getSpecificDimensions();
		// The warehouse is sent as the header "warehouse" here, and again as
		// "specificDimensions.warehouse" by the fill call below when it is not empty.
		values.addValue("warehouse", order.getSpecificDimensions().getWarehouse());
		fillSpecDimentionfromProdOrderExcution(values, specificDimensions, true);
		DTOManufacturingConfiguration dtoManufacturingConfiguration = ActionContextUtils
				.fetchModuleConfig("manufacturing", DTOManufacturingConfiguration.class);
		// All three conditions must hold to skip line generation: a blank grid, as judged by
		// isDetailsEmpty, still gets lines even when the flag is on.
		if (dtoManufacturingConfiguration != null
				&& ObjectChecker.isTrue(dtoManufacturingConfiguration.getDoNotCalcRMIFromProductionOrder())
				&& !isDetailsEmpty(currentDetails)) {
			return values;
		}
		List<DTOOrderComponentLine> details = order.getComponents();
		// Without a material filter this is the same list object returned by getComponents, so the
		// removal of non-Manual lines in convertLines acts on that list itself; with a filter it
		// acts on the new filtered list.
		List<DTOOrderComponentLine> orderMaterialLines = details;
		// Example: with material classification X set, only components whose classification equals
		// X are kept; with none set, all components go on to convertLines.
		if (ObjectChecker.isNotEmptyOrNull(material)) {
			orderMaterialLines = details.stream()
					.filter(l -> ObjectChecker.areEqual(material, l.getMaterialClassification()))
					.collect(Collectors.toList());
		}
		List<DTOMaterialIssueLine> docDetails = convertLines(orderMaterialLines);
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(docDetails, "details");
		// When this term flag is true, the locally built lines are discarded and replaced by the
		// service result; the request carries only the document id and the production order, so
		// the material classification filter is not applied to those lines.
		Boolean copyRemainingQtyConsideringPreviouslyIssued = (Boolean) ActionContextUtils
				.getTermCachedField(actionContext, "termConfig.copyRemainingQtyConsideringPreviouslyIssued");
		if (ObjectChecker.isTrue(copyRemainingQtyConsideringPreviouslyIssued)) {
			ManufacturingUtilityWs ws = ServiceUtility.getUtilityServiceClient(ManufacturingUtilityWs.class, "manufacturing");
			DTORMCalcRemainingQty dtoReq = new DTORMCalcRemainingQty();
			dtoReq.setId(actionContext.getEntityId());
			dtoReq.setProductionOrder(po);
			ListResult<DTOMaterialIssueLine> listResult = ws
					.fetchOrderRemainingMaterialsConsideringPreviouslyIssued(new SendRequest<>(dtoReq));
			flatObjectList = FlatObjectUtilies.processCollection(listResult.getList(), "details");
		}
		// The lines are sent as one "details" value holding the flattened collection built under
		// the "details" path.
		values.addValue(new GenericValue("details", flatObjectList));
		return values;
	}

	// Treats the grid as empty when the list is null or empty, or when it holds exactly one line
	// whose item reference or inner item is empty. Example: one blank row gives true; two rows
	// give false even if both are blank.
	private boolean isDetailsEmpty(List<DTOBasicSCDocumentLine> currentDetails) {
		if (ObjectChecker.isEmptyOrNull(currentDetails)) {
			return true;
		}

		if (currentDetails.size() > 1) {
			return false;
		}

		if (currentDetails.get(0).getItem() != null
				&& !ObjectChecker.isEmptyOrNull(currentDetails.get(0).getItem().getItem())) {
			return false;
		}
		return true;
	}

	// Removes every component whose issue type is not Manual from the given list, then maps the
	// rest to issue lines. Walking backwards keeps indexes valid while removing: for [Manual,
	// Auto, Manual], index 2 stays, index 1 is removed, index 0 stays, leaving two lines.
	private List<DTOMaterialIssueLine> convertLines(List<DTOOrderComponentLine> details) {
		for (int i = details.size() - 1; i >= 0; i--) {
			DTOOrderComponentLine line = details.get(i);
			if (ObjectChecker.areNotEqual(line.getIssueType(), IssueType.Manual)) {
				details.remove(i);
			}
		}
		// Each issue line copies item, dates, classification, dimensions, classes and the quantity
		// from fetchQuantity; no line id is assigned here, unlike convertRetLines.
		return CollectionsUtility.convert(details, object -> {
			DTOMaterialIssueLine line = new DTOMaterialIssueLine();
			line.setOperationSeq(object.getOperationSeq());
			line.setItem(DTOInvItemRef.fromItem(object.getItem()));
			line.setExpiryDate(object.getExpiryDate());
			line.setProductionDate(object.getProductionDate());
			line.setMaterialClassification(object.getMaterialClassification());
			line.setRetestDate(object.getRetestDate());
			line.setSpecificDimensions(object.getSpecificDimensions());
			line.setQuantity(object.fetchQuantity());
			line.setItemClass1(object.getItemClass1());
			line.setItemClass2(object.getItemClass2());
			return line;
		});
	}

	// Copies the material classification from the chosen term's configuration into the header;
	// that field is then a context field for postProductionOrderInIssue, where it filters the
	// components.
	@PostActor(entityTypes = "RawMaterialIssue", value = "term")
	public ListOfGenericValues postRawMatIssueTerm(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData term = (EntityReferenceData) actionContext.fieldValue();
		// An empty term leaves the classification untouched, since no value is returned.
		if (ObjectChecker.isEmptyOrNull(term)) {
			return values;
		}
		values.addValue("materialClassification",
				ActionContextUtils.getTermCachedField(actionContext, term, "termConfig.materialClassification"));
		return values;
	}

	// Return counterpart of postProductionOrderInIssue: it sets no header "warehouse", applies no
	// material or issue type filter, and so turns every order component into a return line.
	@PostActor(entityTypes = {"RawMaterialReturn",
			"RawMaterialReturnReq"}, value = "productionOrder", contextFields = {"details"})
	public ListOfGenericValues postProductionOrderInReturn(ActionContext actionContext,
			List<DTOBasicSCDocumentLine> currentDetails) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData po = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(po)) {
			DTOProductionOrder order = ActionContextUtils.getReference(actionContext, po);
			values.addValue("invItem", order.getInvItem());
			DTOItemSpecificDimensions specificDimensions = order.getSpecificDimensions();
			// Example: for RawMaterialReturn the flag is true and warehouse and locator dimensions
			// are copied; for RawMaterialReturnReq it is false and both are left out.
			boolean addWareHouse = ObjectChecker.areNotEqual(actionContext.getEntityType(), "RawMaterialReturnReq");
			fillSpecDimentionfromProdOrderExcution(values, specificDimensions, addWareHouse);
			DTOManufacturingConfiguration dtoManufacturingConfiguration = ActionContextUtils
					.fetchModuleConfig("manufacturing", DTOManufacturingConfiguration.class);
			// Same skip rule as for issues: existing non-blank lines are kept only when the
			// configuration flag is on.
			if (dtoManufacturingConfiguration != null
					&& ObjectChecker.isTrue(dtoManufacturingConfiguration.getDoNotCalcRMIFromProductionOrder())
					&& !isDetailsEmpty(currentDetails)) {
				return values;
			}
			List<DTOOrderComponentLine> details = order.getComponents();
			List<DTOMaterialReturnLine> docDetails = convertRetLines(actionContext, details);
			FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(docDetails, "details");
			values.addValue(new GenericValue("details", flatObjectList));
		}
		return values;
	}

	// Adds one "specificDimensions.<name>" value for each dimension that is not empty; empty
	// dimensions produce no entry at all. Warehouse and locator are both gated by addWareHouse.
	// The dimensions object is dereferenced directly, so callers must pass a non-null one.
	public static void fillSpecDimentionfromProdOrderExcution(ListOfGenericValues values,
			DTOItemSpecificDimensions specificDimensions, boolean addWareHouse) {
		if (ObjectChecker.isNotEmptyOrNull(specificDimensions.getBox())) {
			values.addValue("specificDimensions.box", specificDimensions.getBox());
		}
		if (ObjectChecker.isNotEmptyOrNull(specificDimensions.getColor())) {
			values.addValue("specificDimensions.color", specificDimensions.getColor());
		}
		if (ObjectChecker.isNotEmptyOrNull(specificDimensions.getLocator()) && addWareHouse) {
			values.addValue("specificDimensions.locator", specificDimensions.getLocator());
		}
		if (ObjectChecker.isNotEmptyOrNull(specificDimensions.getLotId())) {
			values.addValue("specificDimensions.lotId", specificDimensions.getLotId());
		}
		if (ObjectChecker.isNotEmptyOrNull(specificDimensions.getMeasures())) {
			values.addValue("specificDimensions.measures", specificDimensions.getMeasures());
		}
		if (ObjectChecker.isNotEmptyOrNull(specificDimensions.getRevisionId())) {
			values.addValue("specificDimensions.revisionId", specificDimensions.getRevisionId());
		}
		if (ObjectChecker.isNotEmptyOrNull(specificDimensions.getSecondSerial())) {
			values.addValue("specificDimensions.secondSerial", specificDimensions.getSecondSerial());
		}
		if (ObjectChecker.isNotEmptyOrNull(specificDimensions.getSerialNumber())) {
			values.addValue("specificDimensions.serialNumber", specificDimensions.getSerialNumber());

		}
		if (ObjectChecker.isNotEmptyOrNull(specificDimensions.getSize())) {
			values.addValue("specificDimensions.size", specificDimensions.getSize());
		}
		if (ObjectChecker.isNotEmptyOrNull(specificDimensions.getActivePerc())) {
			values.addValue("specificDimensions.activePerc", specificDimensions.getActivePerc());
		}
		if (ObjectChecker.isNotEmptyOrNull(specificDimensions.getInactivePerc())) {
			values.addValue("specificDimensions.inactivePerc", specificDimensions.getInactivePerc());
		}
		if (ObjectChecker.isNotEmptyOrNull(specificDimensions.getSubItem())) {
			values.addValue("specificDimensions.subItem", specificDimensions.getSubItem());
		}
		if (ObjectChecker.isNotEmptyOrNull(specificDimensions.getWarehouse()) && addWareHouse) {
			values.addValue("specificDimensions.warehouse", specificDimensions.getWarehouse());
		}
	}

	// Maps every component to a return line with a new GUI id, its operation sequence, item,
	// dimensions and quantity. The configuration is fetched once per line, and unless
	// copyWarehouseFromPOrderToRMR is true, warehouse and locator are cleared on the line's
	// dimensions object.
	private List<DTOMaterialReturnLine> convertRetLines(ActionContext actionContext,
			List<DTOOrderComponentLine> details) {
		List<DTOMaterialReturnLine> docDetails = CollectionsUtility.convert(details,
				new Converter<DTOOrderComponentLine, DTOMaterialReturnLine>() {
					@Override
					public DTOMaterialReturnLine convert(DTOOrderComponentLine object) {
						DTOMaterialReturnLine line = new DTOMaterialReturnLine();
						line.setId(SequentialUUID.guiUUID());
						line.setOperationSeq(object.getOperationSeq());
						line.setItem(DTOInvItemRef.fromItem(object.getItem()));
						line.setSpecificDimensions(object.getSpecificDimensions());
						DTOManufacturingConfiguration dtoManufacturingConfiguration = ActionContextUtils
								.fetchModuleConfig("manufacturing", DTOManufacturingConfiguration.class);
						// With no stored configuration, a freshly constructed one is used, so the
						// flag takes that object's default value.
						if (dtoManufacturingConfiguration == null) {
							// set default behavior
							dtoManufacturingConfiguration = new DTOManufacturingConfiguration();
						}
						if (ObjectChecker.isFalseOrNull(dtoManufacturingConfiguration.getCopyWarehouseFromPOrderToRMR())) {
							line.getSpecificDimensions().setWarehouse(null);
							line.getSpecificDimensions().setLocator(null);
						}
						line.setQuantity(object.fetchQuantity());
						return line;
					}
				});
		return docDetails;
	}

	// Restricts the source document lookup.
	@SearcherContext(fieldId = "fromDoc", contextFields = {"productionOrder", "term", "customer", "supplier",
			"subsidiary"})

	public DTOCriteria filterFromDoc(ActionContext context, EntityReferenceData productionOrderRef,
			EntityReferenceData term, EntityReferenceData customerRef, EntityReferenceData supplierRef,
			EntityReferenceData subsidiary) {
		// The first argument is compared with each of the following type names. Other types, or a
		// raw material type with no production order chosen, fall through to the generic supply
		// chain filter.
		if (ObjectChecker.isAnyEqualToFirst(context.getFilteredTypeForSearcherContext(),
				"RawMaterialIssue", "RawMaterialReturn", "RawMaterialIssueReq", "RawMaterialReturnReq")
				&& !ObjectChecker.isEmptyOrNull(productionOrderRef)) {
			// Example: with production order P chosen on a RawMaterialReturn, only documents whose
			// productionOrder equals P's id are offered.
			return DTOCriteriaBuilder.create().field("productionOrder").equal(productionOrderRef.getId()).build();
		}
		return BasicSCDocumentPostActions.filterFromDoc(context, term, customerRef, supplierRef, subsidiary, null);
	}

	// Offers one suggestion per routing line of the chosen production order; with no order the
	// list is empty.
	@SuggestionProvider(fieldId = "details.operationSeq", contextFields = "productionOrder")
	public SuggestionList suggestResOpSeq(ActionContext actionContext, EntityReferenceData prodOrder) {
		SuggestionList list = new SuggestionList();
		if (ObjectChecker.isNotEmptyOrNull(prodOrder)) {
			DTOProductionOrder dtoProductionOrder = ActionContextUtils.getReference(actionContext, prodOrder);
			for (DTOOrderRoutingLine line : dtoProductionOrder.getRoutings()) {
				list.addItem(line.toSuggestion());
			}
		}
		return list;
	}

	// Fills a return or return request from its source document. Branches are tested in order, so
	// a source that is a production material document is handled by the first branch even if it
	// also matches a later test.
	@PostActor(entityTypes = {"RawMaterialReturn",
			"RawMaterialReturnReq"}, value = "fromDoc", contextFields = {"term", "warehouse", "code", "id",
			"entityType", "customer", "operationSeq"})
	public ListOfGenericValues postRetFromDoc(ActionContext actionContext, EntityReferenceData term,
			EntityReferenceData warehouse, String code, String id, String entityType, EntityReferenceData customer,
			Integer operationSeq) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData fromDoc = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(fromDoc)) {
			// Clearing the source resets the origin document and source line ids through the
			// shared supply chain helper.
			return BasicSCDocumentPostActions.setOriginDocAndSourceLineIdToNull(values);
		}
		Object actualFromDoc = ActionContextUtils.getReference(actionContext, fromDoc);
		if (actualFromDoc instanceof IProductionMaterialDoc) {
			Class<? extends IProductionMaterialLine> detailClass = fetchContextDetailLineClass(actionContext);
			copyMaterialDocFromMaterialDoc((IProductionMaterialDoc) actualFromDoc, detailClass, values, operationSeq);
		} else if (ObjectChecker.areEqual(fromDoc.getEntityType(), "ProductionExecution")) {
			DTOProductionExecution productionExecution = ActionContextUtils.getReference(actionContext, fromDoc);
			DTOItemSpecificDimensions specificDimensions = productionExecution.getSpecificDimensions();
			// A production execution source only supplies specific dimensions here; no detail
			// lines are built for returns from an execution.
			fillSpecDimentionfromProdOrderExcution(values, specificDimensions, true);
		} else if (actualFromDoc instanceof DTOBasicSCDocument) {
			// The generic helper receives the same values list, so it can add entries of its own
			// before the details from its result are added.
			DTOCreateSCDocFromDocResult response = BasicSCDocumentPostActions.createDocFromDoc(actionContext, term,
					warehouse, code, id, entityType, values, customer);
			values.addValue("details", response.getDetails());
		}
		return values;
	}

	// Copies work center, production order and warehouse from the source document, then its lines,
	// then its specific dimensions, all into the same values list.
	private void copyMaterialDocFromMaterialDoc(IProductionMaterialDoc actualFromDoc,
			Class<? extends IProductionMaterialLine> detailClass, ListOfGenericValues values, Integer operationSeq) {
		values.addValue("workCenter", actualFromDoc.getWorkCenter());
		values.addValue("productionOrder", actualFromDoc.getProductionOrder());
		values.addValue("warehouse", actualFromDoc.getWarehouse());
		copyDetailsOfFromDoc(actualFromDoc, detailClass, values, operationSeq);
		fillSpecDimentionfromProdOrderExcution(values, actualFromDoc.getSpecificDimensions(), true);
	}

	// Converts all source lines to the target class, then keeps only lines with the given
	// operation sequence. Example: operationSeq 20 keeps lines whose sequence is 20; null or zero
	// keeps every line.
	private void copyDetailsOfFromDoc(IProductionMaterialDoc actualFromDoc,
			Class<? extends IProductionMaterialLine> detailClass, ListOfGenericValues values, Integer operationSeq) {
		List<IProductionMaterialLine> details = actualFromDoc.fetchDetails();
		// either convert without operationSeq..
		List<? extends IProductionMaterialLine> returnLines = convertMaterialLines(details, detailClass);

		if (ObjectChecker.isNotEmptyOrZero(operationSeq)) {
			// ..or, if operationSeq is not empty, take only lines of that specific operation
			returnLines = returnLines.stream()
					.filter(ObjectChecker.equalsPredicate(operationSeq, IProductionMaterialLine::getOperationSeq))
					.collect(Collectors.toList());
		}
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(returnLines, "details");
		values.addValue(new GenericValue("details", flatObjectList));
	}

	// Creates one instance of the target line class per source line and copies item, dimensions,
	// operation, quantity, dates and generic dimensions.
	private <T extends IProductionMaterialLine> List<T> convertMaterialLines(
			List<? extends IProductionMaterialLine> details, Class<T> klass) {
		ObjectCreator<T> creator = ObjectCreatorUtil.creator(klass);
		return CollectionsUtility.convert(details, object -> {
			T returnLine = creator.create();
			returnLine.setSourceLineId(object.getSourceLineId());
			returnLine.setItem(object.getItem());
			returnLine.setSpecificDimensions(object.getSpecificDimensions());
			returnLine.setOperationSeq(object.getOperationSeq());
			returnLine.setOperation(object.getOperation());
			returnLine.setQuantity(object.getQuantity());
			returnLine.setProductionDate(object.getProductionDate());
			returnLine.setExpiryDate(object.getExpiryDate());
			returnLine.setRetestDate(object.getRetestDate());
			returnLine.setGenericDimensions(object.getGenericDimensions());
			// This overrides the sourceLineId copied earlier, so each new line ends up pointing at
			// the id of the line it was copied from.
			returnLine.setSourceLineId(object.getId());
			return returnLine;
		});
	}

	// When the finished product quantity changes on an issue whose source is a production
	// execution, rebuilds the lines for that quantity. Passing 0 as the operation sequence means
	// no operation filter is applied.
	@PostActor(entityTypes = "RawMaterialIssue", value = "issueForFinishedProductQty", contextFields = {"fromDoc"})
	public ListOfGenericValues postDoneProductQtyPaidForIt(ActionContext context, EntityReferenceData fromDoc) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Picks the request line class only for RawMaterialIssueReq; every other entity type gets
		// issue lines.
		Class<?> aDetailClass = context.getEntityType().equals("RawMaterialIssueReq") ? DTOMaterialIssueReqLine.class
				: DTOMaterialIssueLine.class;
		@SuppressWarnings("unchecked")
		Class<IProductionMaterialLine> detailClass = (Class<IProductionMaterialLine>) aDetailClass;
		BigDecimal issueForFinishedProductQty = (BigDecimal) context.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(fromDoc)
				&& ObjectChecker.areEqual(fromDoc.getEntityType(), "ProductionExecution")) {
			postExecutionLinesConsiderQty(context, issueForFinishedProductQty, values, fromDoc, detailClass, 0);
		}
		return values;
	}

	// Fills an issue or issue request from its source document, testing in order: production
	// material document, product delivery, production execution, then generic supply chain
	// document.
	@PostActor(entityTypes = {"RawMaterialIssue",
			"RawMaterialIssueReq"}, value = "fromDoc", contextFields = {"term", "warehouse", "code", "id", "entityType",
			"customer", "issueForFinishedProductQty", "operationSeq"})
	public ListOfGenericValues postIssueFromDoc(ActionContext actionContext, EntityReferenceData term,
			EntityReferenceData warehouse, String code, String id, String entityType, EntityReferenceData customer,
			BigDecimal issueForFinishedProductQty, Integer operationSeq) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData fromDoc = (EntityReferenceData) actionContext.fieldValue();
		// The line class comes from the entity type before the empty check, so it is ready for
		// each branch below.
		Class<IProductionMaterialLine> detailClass = fetchContextDetailLineClass(actionContext);
		if (ObjectChecker.isEmptyOrNull(fromDoc)) {
			return BasicSCDocumentPostActions.setOriginDocAndSourceLineIdToNull(values);
		}
		Object actualFromDoc = ActionContextUtils.getReference(actionContext, fromDoc);
		if (actualFromDoc instanceof IProductionMaterialDoc) {
			copyMaterialDocFromMaterialDoc((IProductionMaterialDoc) actualFromDoc, detailClass, values, operationSeq);
		} else if (ObjectChecker.areEqual(fromDoc.getEntityType(), "ProductDelivery")) {
			DTOProductDelivery delivery = ActionContextUtils.getReference(actionContext, fromDoc);
			values.addValue("productionOrder", delivery.getProductionOrder());
			values.addValue("warehouse", delivery.getWarehouse());
			List<DTOProductDeliveryLine> details = delivery.getDetails();
			ObjectCreator<? extends IProductionMaterialLine> creator = ObjectCreatorUtil.creator(detailClass);
			List<IProductionMaterialLine> returnLines = CollectionsUtility.convert(details, object -> {
				IProductionMaterialLine returnLine = creator.create();
				returnLine.setItem(object.getItem());
				returnLine.setSpecificDimensions(object.getSpecificDimensions());
				returnLine.setQuantity(object.getQuantity());
				returnLine.setProductionDate(object.getProductionDate());
				returnLine.setExpiryDate(object.getExpiryDate());
				returnLine.setGenericDimensions(object.getGenericDimensions());
				return returnLine;
			});
			FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(returnLines, "details");
			values.addValue(new GenericValue("details", flatObjectList));
			fillSpecDimentionfromProdOrderExcution(values, delivery.getSpecificDimensions(), true);
		} else if (ObjectChecker.areEqual(fromDoc.getEntityType(), "ProductionExecution")) {
			postExecutionLinesConsiderQty(actionContext, issueForFinishedProductQty, values, fromDoc, detailClass,
					operationSeq);
		} else if (actualFromDoc instanceof DTOBasicSCDocument) {
			DTOCreateSCDocFromDocResult response = BasicSCDocumentPostActions.createDocFromDoc(actionContext, term,
					warehouse, code, id, entityType, values, customer);
			values.addValue("details", response.getDetails());
		}
		return values;
	}

	// When the operation sequence changes and the source is a production material document,
	// reloads the lines of that operation only. For any other source, or a null or zero sequence,
	// an empty list is returned and no details value is sent.
	@PostActor(value = "operationSeq", contextFields = {"fromDoc"}, entityTypes = {"RawMaterialIssueReq",
			"RawMaterialIssue", "RawMaterialReturnReq", "RawMaterialReturn"})
	public ListOfGenericValues postOperationSeq(ActionContext context, EntityReferenceData fromDoc) {
		Object actualFromDoc = ActionContextUtils.getReference(context, fromDoc);
		if (!(actualFromDoc instanceof IProductionMaterialDoc)) {
			return new ListOfGenericValues();
		}
		Integer operationSeq = (Integer) context.fieldValue();
		if (ObjectChecker.isEmptyOrZero((Integer) context.fieldValue())) {
			return new ListOfGenericValues();
		}
		ListOfGenericValues values = new ListOfGenericValues();
		copyDetailsOfFromDoc((IProductionMaterialDoc) actualFromDoc, fetchContextDetailLineClass(context), values,
				operationSeq);
		return values;
	}

	// Maps each of the four raw material issue and return entity types, requests included, to its
	// detail line class; any other type yields null. The cast is unchecked and relies on each
	// class implementing IProductionMaterialLine.
	private <T extends IProductionMaterialLine> Class<T> fetchContextDetailLineClass(ActionContext context) {
		String entityType = context.getEntityType();
		return switch (entityType) {
			case "RawMaterialIssueReq" -> (Class<T>) DTOMaterialIssueReqLine.class;
			case "RawMaterialIssue" -> (Class<T>) DTOMaterialIssueLine.class;
			case "RawMaterialReturnReq" -> (Class<T>) DTOMaterialReturnReqLine.class;
			case "RawMaterialReturn" -> (Class<T>) DTOMaterialReturnLine.class;
			default -> null;
		};
	}

	// Loads the execution, sets the production order from the execution's fromDoc and copies its
	// dimensions, then sends the execution lines to the utility service, which returns issue
	// lines. These are converted to the target class, filtered by operation sequence when one is
	// given, and sent as "details".
	private void postExecutionLinesConsiderQty(ActionContext actionContext, BigDecimal issueForFinishedProductQty,
			ListOfGenericValues values, EntityReferenceData fromDoc, Class<IProductionMaterialLine> detailClass, Integer operationSeq) {
		DTOProductionExecution execution = ActionContextUtils.getReference(actionContext, fromDoc);
		values.addValue("productionOrder", execution.getFromDoc());
		DTOItemSpecificDimensions specificDimensions = execution.getSpecificDimensions();
		fillSpecDimentionfromProdOrderExcution(values, specificDimensions, true);
		List<DTOProdExecutionLine> details = execution.getDetails();
		// Example: a quantity of 50 sets the quantity value of every execution line to 50 before
		// the request; null or zero leaves each line's own quantity.
		if (ObjectChecker.isNotEmptyOrZero(issueForFinishedProductQty)) {
			for (DTOProdExecutionLine line : details) {
				line.getQuantity().setValue(issueForFinishedProductQty);
			}
		}
		ManufacturingUtilityWs utilityService = ServiceUtility.getUtilityServiceClient(ManufacturingUtilityWs.class, "manufacturing");
		DTORawMaterialFromExeReq exeReq = new DTORawMaterialFromExeReq();
		exeReq.setLines(details);
		ListResult<DTOMaterialIssueLine> rmLinesFromExe = utilityService
				.constructRMLinesFromExe(new SendRequest<>(exeReq));
		// The service always answers with issue lines, so they are copied into the line class of
		// the current document.
		List<IProductionMaterialLine> returnLines = convertMaterialLines(rmLinesFromExe.getList(), detailClass);
		if (ObjectChecker.isNotEmptyOrZero(operationSeq)) {
			returnLines = returnLines.stream()
					.filter(ObjectChecker.equalsPredicate(operationSeq, IProductionMaterialLine::getOperationSeq))
					.collect(Collectors.toList());
		}
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(returnLines, "details");
		values.addValue(new GenericValue("details", flatObjectList));
		fillSpecDimentionfromProdOrderExcution(values, execution.getSpecificDimensions(), true);
	}

	// Limits work centers to those of the chosen production order. The builder starts from dummy()
	// so that and() can be chained; with no order, only that starting expression is built.
	@SearcherContext(fieldId = "workCenter", contextFields = {"productionOrder"})
	public DTOCriteria filterWorkCenter(ActionContext actionContext, EntityReferenceData orderRef) {
		DTOCriteriaBuilder.DTOExpressionBuilder bulider = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isNotEmptyOrNull(orderRef)) {
			DTOProductionOrder order = ActionContextUtils.getReference(actionContext, orderRef);
			// The order's work center ids are stored as one string joined by "_#_": "WC1_#_WC2"
			// becomes ["WC1", "WC2"]. The string must be non-null because it is split directly.
			String[] workCenterIds = order.getWorkCenterIDs().split("_#_");
			bulider = bulider.and().field("id").in(workCenterIds);
		}
		return bulider.build();
	}

	// Inserting a grid line on these documents returns no values, so nothing is filled into the
	// new line.
	@GridActor(entityTypes = {"RawMaterialIssue", "RawMaterialReturn", "ProductDelivery", "ContractingMaterialIssue",
			"ContractingMaterialIssueReq",
			"ProductReturn"}, fieldId = "details", actions = GridAction.InsertLine, contextFields = "warehouse")
	public ListOfGenericValues insertLine(ActionContext actionContext, EntityReferenceData ware) {
		return new ListOfGenericValues();
	}

}
