/*
 * Builds the detail grids of quality control and quality assurance documents and requests as the
 * user fills header fields, and supplies the search filters, suggestions and enable rules behind
 * those grids. Each grid is a flat list: a master row carries an item, quantities and a check
 * list, and the question rows after it point back to it through masterRowId.
 * constructQuestionLines builds those question rows whatever the source. Rows can come from a
 * production execution, a production order, a supply chain document such as an initial receipt, a
 * request or a previous quality document. GUI actions then turn saved documents into stock
 * transfer requests, or turn a request into a control document shown in a popup.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.HasIDUtil;
import com.alrito.common.SequentialUUID;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.MultiKeyHash;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderComponentLine;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderRoutingLine;
import com.alrito.modules.manufacturing.contracts.details.DTOProdExecutionLine;
import com.alrito.modules.manufacturing.contracts.details.GeneratedDTOAbstractOperationLine;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductDelivery;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductionExecution;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductionOrder;
import com.alrito.modules.manufacturing.enums.ProdOrderStatus;
import com.alrito.modules.supplychain.contracts.QualityControlDocWS;
import com.alrito.modules.supplychain.contracts.StockTransferReqWS;
import com.alrito.modules.supplychain.contracts.details.DTOAbsQualityLine;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOInitialReceiptLine;
import com.alrito.modules.supplychain.contracts.details.DTOQualityAssuranceLine;
import com.alrito.modules.supplychain.contracts.details.DTOQualityAssuranceReqLine;
import com.alrito.modules.supplychain.contracts.details.DTOQualityCheckListLine;
import com.alrito.modules.supplychain.contracts.details.DTOQualityControlLine;
import com.alrito.modules.supplychain.contracts.details.DTOQualityControlReqLine;
import com.alrito.modules.supplychain.contracts.details.DTOStockTransferReqLine;
import com.alrito.modules.supplychain.contracts.entities.DTOBasicSCDocument;
import com.alrito.modules.supplychain.contracts.entities.DTOInitialReceipt;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.entities.DTOQualityCheckList;
import com.alrito.modules.supplychain.contracts.entities.DTOQualityControlDoc;
import com.alrito.modules.supplychain.contracts.entities.DTOQualityControlReq;
import com.alrito.modules.supplychain.contracts.entities.DTOStockTransferReq;
import com.alrito.modules.supplychain.contracts.entities.IDTOQualityDoc;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;
import com.alrito.specialserialization.ReflectionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Each method carries a framework annotation naming the field or action it serves. Several
 * annotations list their own entity types, which include QualityAssuranceDoc, QualityAssuranceReq
 * and ProductionSampleDoc besides the two named here.
 */
@ActionsClass(entityTypes = { "QualityControlDoc", "QualityControlReq" })
public class QualityControlPostActions {

	// Runs when fromDoc changes and rebuilds details from that source. The arguments come from the
	// productionOrder, operationSeq and qualityCheckList context fields, so opSeq narrows routing
	// operations and list, when set, replaces the check list each source would choose. A
	// QualityControlReq replaces any rows gathered so far. Any other supply chain document is
	// converted line by line.
	@PostActor(value = "fromDoc",
			fieldsToPrevalidate = { "productionOrder", "details.item.item", "details.acceptedQty",
					"details.rejectedQty", "details.question", "details.answer", "details.dateAnswer",
					"details.numberAnswer" },
			contextFields = { "productionOrder", "operationSeq", "qualityCheckList" })
	public ListOfGenericValues postFromDoc(ActionContext actionContext, EntityReferenceData productionOrder,
	                                       int opSeq,
	                                       EntityReferenceData list) {
		ListOfGenericValues values = new ListOfGenericValues();
		// fieldValue is the newly chosen fromDoc. When it is empty, the method returns an empty
		// result.
		EntityReferenceData reference = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(reference)) {
			List<DTOAbsQualityLine> lines = new ArrayList<>();
			if (ObjectChecker.areEqual(reference.getEntityType(), "ProductionExecution")) {
				DTOProductionExecution execution = ActionContextUtils.getReference(actionContext, reference);
				// Only an execution whose own fromDoc is a production order sets the header order.
				// That same reference is then passed on, so only execution lines belonging to that
				// order are converted.
				EntityReferenceData fromDoc = execution.getFromDoc();
				if (ObjectChecker.areEqual(fromDoc.getEntityType(), "ProductionOrder")) {
					values.addValue("productionOrder", fromDoc);
				}
				convertFromProdExecutionLines(lines, execution, actionContext, fromDoc, opSeq, list);
			}
			// When this term setting is false or null, a production order source is filled from
			// delivered quantities. When it is true, that branch is skipped.
			Boolean useCheckList = (Boolean) ActionContextUtils
					.getTermCachedField(actionContext, "termConfig.useRoutingDetailsForProductionOrder");
			if (ObjectChecker.areEqual(reference.getEntityType(), "ProductionOrder") &&
			    ObjectChecker.isFalseOrNull(useCheckList)) {
				QualityAssurancePostActions.fillByDeliveredQties(actionContext, reference, lines, list);
			}
			// A request supplies its own rows, so lines is replaced rather than appended to, and
			// the header order is taken from the request.
			if (ObjectChecker.areEqual(reference.getEntityType(), "QualityControlReq")) {
				DTOQualityControlReq req = ActionContextUtils.getReference(actionContext, reference);
				values.addValue("productionOrder", req.getProductionOrder());
				lines = QualityAssurancePostActions.fillQualityDocumentFromRequest(
						actionContext, reference, values, list);
			} else {
				// Every reference other than a request comes here, including the execution and
				// order handled above. It is fetched again and converted only if it is a supply
				// chain document, and in that case the header order is cleared.
				BaseEntityDTO fromDoc = ActionContextUtils.getReference(actionContext, reference);
				if (fromDoc instanceof DTOBasicSCDocument) {
					// getDetails is called by reflection because only the base document type is
					// known here. The result is typed by its base line class.
					List<DTOBasicSCDocumentLine> details = (List) ReflectionUtils
							.callMethod(fromDoc, "getDetails");
					// A product delivery keeps its product on the header, so a line is built from
					// the header quantity, dates, item and dimensions and added to details. That
					// lets the delivered product get a quality row like any other line.
					if (ObjectChecker.areEqual(fromDoc.getEntityType(), "ProductDelivery")) {
						DTOBasicSCDocumentLine headerData = new DTOBasicSCDocumentLine();
						DTOProductDelivery dtoprodDelivery = ActionContextUtils.getReference(
								actionContext, reference);
						headerData.setQuantity(dtoprodDelivery.getQuantity());
						headerData.setProductionDate(dtoprodDelivery.getProductionDate());
						headerData.setExpiryDate(dtoprodDelivery.getExpiryDate());
						DTOInvItemRef item = new DTOInvItemRef();
						item.setItem(dtoprodDelivery.getInvItem());
						item.setItemCode(dtoprodDelivery.getInvItem().getCode());
						headerData.setItem(item);
						headerData.setSpecificDimensions(dtoprodDelivery.getSpecificDimensions());
						details.add(headerData);
					}
					convertFromInitialReceiptLines(lines, details, actionContext, list);
					values.addValue("productionOrder", null);
				}
			}
			// Runs after every branch, so rows built from any source are handed to
			// setQualityCheckList with list.
			CollectionsUtility.setInDetails(lines, DTOAbsQualityLine::setQualityCheckList, list);
			// The rows are flattened under the details path, so the whole grid is returned as one
			// value.
			FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(lines,
					"details");
			values.addValue(new GenericValue("details", flatObjectList));
		}
		return values;
	}

	@SearcherContext(fieldId = "qualityCheckList", entityTypes = { "QualityControlDoc", "QualityAssuranceDoc" },
			contextFields = { "fromDoc" })
	public DTOCriteria filterQualityCheckList(ActionContext actionContext, EntityReferenceData fromDoc) {
		// With no source, or a source that is not a production order, no criteria are returned.
		if (ObjectChecker.isEmptyOrNull(fromDoc) || ObjectChecker.areNotEqual(fromDoc.getEntityType(),
				"ProductionOrder")) {
			return null;
		}
		// The routings are read from the order that fromDoc references. An order with no routings
		// gets criteria with no conditions.
		DTOProductionOrder doc = ActionContextUtils.getReference(actionContext, fromDoc);
		if (ObjectChecker.isEmptyOrNull(doc.getRoutings())) {
			return DTOCriteriaBuilder.create().build();
		}
		List<EntityReferenceData> entityReferenceDataList = new ArrayList<>();
		// Control documents and requests use each routing's control list, and other types use its
		// assurance list. Nulls are dropped and ids deduplicated. Example: routings with lists A,
		// A and none give ids [A] and the criteria id in [A].
		if (ObjectChecker.isAnyEqualToFirst(actionContext.getEntityType(),
				"QualityControlDoc", "QualityControlReq")) {
			entityReferenceDataList = doc.getRoutings().stream().filter(Objects::nonNull).map(
					GeneratedDTOAbstractOperationLine::getList).collect(Collectors.toList());
		} else {
			entityReferenceDataList = doc.getRoutings().stream().filter(Objects::nonNull).map(
					GeneratedDTOAbstractOperationLine::getAssuranceList).collect(Collectors.toList());
		}
		List<String> idsList =
				entityReferenceDataList.stream().filter(Objects::nonNull).map(EntityReferenceData::getId)
						.distinct()
						.collect(
								Collectors.toList());
		// If no routing names a list, null is returned, as for a missing source.
		if (ObjectChecker.isEmptyOrNull(idsList)) {
			return null;
		}
		return DTOCriteriaBuilder.create().field("id").in(idsList).build();
	}

	// When the check list changes, the grid is rebuilt from fromDoc with that list. A production
	// order yields one master row for the whole order, followed by the list's question rows. A
	// supply chain document goes through convertFromInitialReceiptLines, where the chosen list
	// overrides each item's own. A missing list or source, or any other source type, returns an
	// empty result.
	@PostActor(value = "qualityCheckList",
			entityTypes = {
					"QualityControlDoc",
					"QualityAssuranceDoc" },
			contextFields = { "fromDoc" })
	public ListOfGenericValues postQualityCheckList(ActionContext actionContext,
	                                                EntityReferenceData fromDocRef) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData checkListRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(checkListRef)) {
			return values;
		}
		if (ObjectChecker.isEmptyOrNull(fromDocRef)) {
			return values;
		}
		List<DTOAbsQualityLine> lines = new ArrayList<>();
		BaseEntityDTO fromDoc = ActionContextUtils.getReference(actionContext, fromDocRef);
		if (fromDoc instanceof DTOProductionOrder) {
			DTOProductionOrder order = (DTOProductionOrder) fromDoc;
			DTOQualityControlLine controlLine = new DTOQualityControlLine();
			lines.add(controlLine);
			controlLine.setQualityCheckList(checkListRef);
			controlLine.setNamaStyle("dataGridL3Row");
			controlLine.setId(SequentialUUID.guiUUID());
			DTOInvItemRef itemRef = new DTOInvItemRef();
			itemRef.setItem(order.getInvItem());
			itemRef.setItemCode(order.getInvItem().getCode());
			controlLine.setItem(itemRef);
			// The order quantity becomes the default, the accepted and the prime quantity. Because
			// accepted starts equal to the default, the whole order counts as accepted until
			// rejections are entered.
			BigDecimal quantity = order.getQuantity().getValue();
			controlLine.setDefaultQty(quantity);
			controlLine.setAcceptedQty(quantity);
			DTOUserQuantity userQuantity = new DTOUserQuantity();
			userQuantity.setQuantity(new DTOQuantity());
			userQuantity.getQuantity().setPrimeQty(order.getQuantity());
			controlLine.setQuantity(userQuantity);
			// The master's id is set before this call so the question rows can point at it.
			constructQuestionLines(lines, actionContext, checkListRef, controlLine.getId());
		} else if (fromDoc instanceof DTOBasicSCDocument) {
			DTOBasicSCDocument scDoc = (DTOBasicSCDocument) fromDoc;
			List<? extends DTOBasicSCDocumentLine> receiptLines = scDoc.fetchLines();
			convertFromInitialReceiptLines(lines, receiptLines, actionContext, checkListRef);
		} else {
			return values;
		}
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(lines,
				"details");
		values.addValue(new GenericValue("details", flatObjectList));
		return values;
	}

	// Copies a previous quality document into the grid for a re-check. Control documents also take
	// the production order, and both types take fromDoc and the four refs. Each copy keeps the
	// question, limits, quantities, result, list and engineer. The old answers move to the
	// previous-answer fields, so the new answer fields start empty.
	@PostActor(value = "previousDoc", entityTypes = {
			"QualityControlDoc",
			"QualityAssuranceDoc" })
	public <T extends BaseEntityDTO & IDTOQualityDoc> ListOfGenericValues postPreviousDoc(
			ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		T doc = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		if (ObjectChecker.isEmptyOrNull(doc)) {
			return values;
		}
		// fetchDetails gives the previous document's rows. Exactly one copy is built per row, in
		// the same order.
		List<? extends DTOAbsQualityLine> details = doc.fetchDetails();
		List<DTOAbsQualityLine> lines = new ArrayList<>();
		ObjectCreator<? extends DTOAbsQualityLine> creator = null;
		if (ObjectChecker.areEqual(context.getEntityType(), "QualityControlDoc")) {
			creator = ObjectCreatorUtil.creator(DTOQualityControlLine.class);
			values.addValue("productionOrder", doc.fetchProductionOrder());
			values.addValue("fromDoc", doc.getFromDoc());
			values.addValue("ref1", doc.getRef1());
			values.addValue("ref2", doc.getRef2());
			values.addValue("ref3", doc.getRef3());
			values.addValue("ref4", doc.getRef4());
		}
		if (ObjectChecker.areEqual(context.getEntityType(), "QualityAssuranceDoc")) {
			creator = ObjectCreatorUtil.creator(DTOQualityAssuranceLine.class);
			values.addValue("fromDoc", doc.getFromDoc());
			values.addValue("ref1", doc.getRef1());
			values.addValue("ref2", doc.getRef2());
			values.addValue("ref3", doc.getRef3());
			values.addValue("ref4", doc.getRef4());
		}
		// Every copy gets a fresh id, so links to parent rows cannot be copied directly. The loop
		// below maps them by index.
		for (DTOAbsQualityLine line : details) {
			DTOAbsQualityLine qualityLine = creator.create();
			qualityLine.setOperationSeq(line.getOperationSeq());
			qualityLine.setItem(line.getItem());
			qualityLine.setQuantity(line.getQuantity());
			qualityLine.setQuestion(line.getQuestion());
			qualityLine.setLargestNumber(line.getLargestNumber());
			qualityLine.setLargestOperator(line.getLargestOperator());
			qualityLine.setLeastNumber(line.getLeastNumber());
			qualityLine.setLeastOperator(line.getLeastOperator());
			qualityLine.setAnswerType(line.getAnswerType());
			qualityLine.setPreviousAnswer(line.getAnswer());
			qualityLine.setDatePreviousAnswer(line.getDateAnswer());
			qualityLine.setNumberPreviousAnswer(line.getNumberAnswer());
			qualityLine.setAcceptedQty(line.getAcceptedQty());
			qualityLine.setChoices(line.getChoices());
			qualityLine.setRejectedQty(line.getRejectedQty());
			qualityLine.setCheckResult(line.getCheckResult());
			qualityLine.setQualityCheckList(line.getQualityCheckList());
			qualityLine.setQualityEngineer(line.getQualityEngineer());
			qualityLine.setId(SequentialUUID.guiUUID());
			lines.add(qualityLine);
		}
		// Parent links are remapped by position: the old parent id is looked up in details, and
		// the copy at that index supplies the new id. Example: details [master with id a, question
		// with master a] copied as x and y give the question copy master x. A parent id that is
		// not found leaves the copy unlinked.
		for (int i = 0; i < lines.size(); i++) {
			if (ObjectChecker.isEmptyOrNull(details.get(i).getMasterRowId())) {
				continue;
			}
			int parentIndex = HasIDUtil.indexOf(details.get(i).getMasterRowId(), details);
			if (parentIndex >= 0) {
				lines.get(i).setMasterRowId(lines.get(parentIndex).getId());
			}
		}
		values.addValue("details", FlatObjectUtilies
				.processCollection(lines, "details"));
		return values;
	}

	@PostActor(value = "request",
			fieldsToPrevalidate = { "productionOrder", "details.item.item", "details.acceptedQty",
					"details.rejectedQty", "details.question", "details.answer", "details.dateAnswer",
					"details.numberAnswer" },
			entityTypes = { "QualityControlDoc", "QualityControlReq" }, contextFields = {
					"request", "qualityCheckList" })
	public ListOfGenericValues postRequest(ActionContext context, EntityReferenceData request,
	                                       EntityReferenceData checkList) {
		// When a request is chosen, the header order comes from it. The helper receives values and
		// the check list so it can add the rows to the same result; its returned list is not used
		// here.
		ListOfGenericValues values = new ListOfGenericValues();
		DTOQualityControlReq dtoRequest = ActionContextUtils.getReference(context, request);
		if (ObjectChecker.isNotEmptyOrNull(dtoRequest)) {
			values.addValue("productionOrder", dtoRequest.getProductionOrder());
		}
		QualityAssurancePostActions.fillQualityDocumentFromRequest(context, request, values, checkList);
		return values;
	}
	@SearcherContexts({
			@SearcherContext(entityTypes = { "QualityControlDoc",
					"QualityControlReq" }, fieldId = "productionOrder", contextFields = "fromDoc"),
			@SearcherContext(
					entityTypes = { "ProductionSampleDoc" },
					fieldId = "productionOrder",
					contextFields = "fromDoc" ),
			@SearcherContext(
					entityTypes = { "ProductionSampleDoc" },
					fieldId = "details.order",
					contextFields = "details.productionExe" )})
	public DTOCriteria filtering(ActionContext context, EntityReferenceData fromDoc) {
		// Order choices are limited to orders in progress. When fromDoc is set, it is fetched as a
		// production execution and the choices are narrowed to the ids it lists. Example:
		// ordersIds "a_#_b" gives status InProgress and id in [a, b].
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().field("status").equal(ProdOrderStatus.InProgress.toString());
		List<String> productionIds = new ArrayList<>();
		if(ObjectChecker.isNotEmptyOrNull(fromDoc)){
			DTOProductionExecution productionExcution =  ActionContextUtils.getReference(context, fromDoc);
			productionIds = convertToListOfStrings(productionExcution);
			criteria = criteria.and().field("id").in(productionIds);
		}
		return criteria.build();
	}
	
	@SearcherContext(entityTypes = { "QualityControlDoc",
			"QualityAssuranceDoc" }, fieldId = "previousDoc")
	public DTOCriteria filterRequiredCheckControl(ActionContext context) {
		// Offers only documents that require a follow-up check and have no next check document
		// yet.
		return DTOCriteriaBuilder.create().field("requiredCheckControl").equal(true).and()
				.field("nextCheckDoc.id").isNull().build();
	}

	@SearcherContexts({
			@SearcherContext(entityTypes = { "QualityControlDoc" }, fieldId = "request"),
			@SearcherContext(entityTypes = { "QualityAssuranceDoc" }, fieldId = "request") })
	public DTOCriteria filterQualityControlReq(ActionContext context) {
		// A request can be chosen only while no control document is linked to it.
		return DTOCriteriaBuilder.create().field("qualityControlDoc").isNull().build();
	}

	
	// Splits the execution's order ids on the _#_ separator. Example: "o1_#_o2" gives [o1, o2].
	// String.split drops trailing empty parts, so "o1_#_" gives [o1].
	private List<String> convertToListOfStrings(DTOProductionExecution productionExcution) {
		String ids = productionExcution.getOrdersIds();
		String[] list = ids.split("_#_");
		List<String> listing = new ArrayList<String>();
		for(int i = 0 ; i<list.length ; i++) {
			listing.add(list[i]);
		}
		return listing;
	}

	// Keeps accepted plus rejected equal to the default quantity: editing accepted sets rejected
	// to default minus accepted. Example: default 10 and accepted 7 give rejected 3. The result is
	// not bounded, so accepted 12 gives rejected -2. Nothing is written when either value is
	// empty.
	@PostActor(value = "details.acceptedQty",
			contextFields = { "details.defaultQty" })
	public ListOfGenericValues postSubtract(ActionContext context, BigDecimal defaltQty) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal acceptedQty = (BigDecimal) context.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(acceptedQty) && ObjectChecker.isNotEmptyOrNull(defaltQty)) {
			genericValues.addValue("details.rejectedQty", defaltQty.subtract(acceptedQty));
		}
		return genericValues;
	}

	@PreValidator(value = "productionOrder", contextFields = { "fromDoc" })
	public WidgetState preValidatePO(ActionContext context, EntityReferenceData fromDoc) {
		// The order field is enabled only when the source is a production execution, whose order
		// ids bound the choices in filtering. For any other source, or none, it is disabled.
		if (fromDoc != null && ObjectChecker.areEqual(fromDoc.getEntityType(), "ProductionExecution")) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	// Mirror of postSubtract for the rejected field. Example: default 10 and rejected 4 give
	// accepted 6.
	@PostActor(value = "details.rejectedQty",
			contextFields = { "details.defaultQty" })
	public ListOfGenericValues postSubtract2(ActionContext context, BigDecimal defaltQty) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal regectedQty = (BigDecimal) context.fieldValue();
		if (!ObjectChecker.isEmptyOrNull(regectedQty) && ObjectChecker.isNotEmptyOrNull(defaltQty)) {
			genericValues.addValue("details.acceptedQty", defaltQty.subtract(regectedQty));
		}
		return genericValues;
	}

	// For each execution line of prodOrder, finds the routing whose sequence equals the line's
	// toOperation and builds a check list group for it. An opSeq of zero or empty takes every such
	// operation; otherwise only the matching one is taken. Example: lines moving to operations 20
	// and 30 with opSeq 30 give one group, for 30. Several lines reaching the same operation each
	// build their own group.
	private void convertFromProdExecutionLines(List<DTOAbsQualityLine> lines, DTOProductionExecution execution,
	                                           ActionContext actionContext,
	                                           EntityReferenceData prodOrder, int opSeq,
	                                           EntityReferenceData list) {
		List<DTOProdExecutionLine> details = execution.getDetails();
		for (DTOProdExecutionLine line : details) {
			EntityReferenceData productionOrder = line.getProductionOrder();
			if (!ObjectChecker.areEqual(prodOrder, productionOrder)) {
				continue;
			}
			Integer toOperation = line.getToOperation();
			// The order is fetched once per execution line that belongs to prodOrder.
			DTOProductionOrder order = ActionContextUtils.getReference(actionContext, productionOrder);
			List<DTOOrderRoutingLine> operations = order.getRoutings();
			for (DTOOrderRoutingLine routingLine : operations) {
				if (!ObjectChecker.areEqual(toOperation, routingLine.getOperationSeq())) {
					continue;
				}
				if (ObjectChecker.isEmptyOrZero(opSeq) ||
				    ObjectChecker.areEqual(opSeq, routingLine.getOperationSeq())) {
					constructCheckListLineGroup(lines, actionContext, order, routingLine, list);
				}
			}
		}
	}

	// Builds one master row plus question rows for a routing operation. An explicit list wins over
	// the routing's own list, and with neither nothing is added. The master takes the order item
	// and the order quantity as default, accepted and prime quantity. Its L3 row style sets it
	// apart from the L1 question rows.
	private void constructCheckListLineGroup(List<DTOAbsQualityLine> lines, ActionContext actionContext,
	                                         DTOProductionOrder order, DTOOrderRoutingLine routingLine,
	                                         EntityReferenceData list) {
		EntityReferenceData qualityCheckList = routingLine.getList();
		if (ObjectChecker.isNotEmptyOrNull(list)) {
			qualityCheckList = list;
		}
		if (ObjectChecker.isNotEmptyOrNull(qualityCheckList)) {
			DTOQualityControlLine controlLine = new DTOQualityControlLine();
			lines.add(controlLine);
			controlLine.setOperationSeq(routingLine.getOperationSeq());
			controlLine.setNamaStyle("dataGridL3Row".toString());
			controlLine.setId(SequentialUUID.guiUUID());
			DTOInvItemRef dtoInvItemRef = new DTOInvItemRef();
			dtoInvItemRef.setItem(order.getInvItem());
			dtoInvItemRef.setItemCode(order.getInvItem().getCode());
			controlLine.setItem(dtoInvItemRef);
			BigDecimal quantity = order.getQuantity().getValue();
			controlLine.setDefaultQty(quantity);
			controlLine.setAcceptedQty(quantity);
			controlLine.setQualityCheckList(qualityCheckList);
			controlLine.setQuantity(new DTOUserQuantity());
			controlLine.getQuantity().setQuantity(new DTOQuantity());
			controlLine.getQuantity().getQuantity().setPrimeQty(order.getQuantity());
			constructQuestionLines(lines, actionContext, qualityCheckList, controlLine.getId());
		}
	}

	// Turns supply chain lines into master rows, each followed by question rows. The check list is
	// list when given. Otherwise assurance types use the item's assurance list and control types
	// its control list. The row class follows the entity type. QualityAssuranceReq rows get no
	// questions, because constructQuestionLines builds none for that type.
	public static <T extends DTOBasicSCDocumentLine> void convertFromInitialReceiptLines(
			List<? extends DTOAbsQualityLine> lines, List<T> details, ActionContext actionContext,
			EntityReferenceData list) {
		// Merging runs first and removes merged lines from details. The loop then sees one line
		// per item and dimension set, carrying the summed quantities.
		collectSimilarLinesIfNeeded(details);
		for (DTOBasicSCDocumentLine dtoInitialReceiptLine : details) {
			EntityReferenceData item = dtoInitialReceiptLine.getItem().getItem();
			EntityReferenceData qualityCheckListRef = list;
			// The item is fetched only when no explicit list was given, and a line whose item
			// cannot be found is skipped.
			if (qualityCheckListRef == null) {
				DTOInvItem dtoInvItem = ActionContextUtils.getReference(actionContext, item);
				if(dtoInvItem == null){
					continue;
				}
				if (ObjectChecker.isAnyEqualToFirst(actionContext.getEntityType(),
						"QualityAssuranceDoc", "QualityAssuranceReq")) {
					qualityCheckListRef = dtoInvItem.getAssuranceCheckList();
				}
				else if (ObjectChecker.isAnyEqualToFirst(actionContext.getEntityType(),
						"QualityControlDoc", "QualityControlReq")) {
					qualityCheckListRef = dtoInvItem.getQualityCheckList();
				}
			}
			// A line with no check list from either source gets no row at all.
			if (ObjectChecker.isEmptyOrNull(qualityCheckListRef)) {
				continue;
			}
			Object qualityLine = null;
			if (ObjectChecker.isAnyEqualToFirst(actionContext.getEntityType(),
					"QualityControlDoc")) {
				qualityLine = new DTOQualityControlLine();
				((List) lines).add((DTOQualityControlLine) qualityLine);
			}
			if (ObjectChecker.areEqual(actionContext.getEntityType(), "QualityAssuranceDoc")) {
				qualityLine = new DTOQualityAssuranceLine();
				((List) lines).add((DTOQualityAssuranceLine) qualityLine);
			}
			if (ObjectChecker.areEqual(actionContext.getEntityType(), "QualityAssuranceReq")) {
				qualityLine = new DTOQualityAssuranceReqLine();
				((List) lines).add((DTOQualityAssuranceReqLine) qualityLine);
			}
			if (ObjectChecker.areEqual(actionContext.getEntityType(), "QualityControlReq")) {
				qualityLine = new DTOQualityControlReqLine();
				((List) lines).add((DTOQualityControlReqLine) qualityLine);
			}
			// Accepted and default quantity both take the line's prime quantity value, so every
			// received unit starts accepted. The line's full quantity object is set on the row as
			// well.
			DTOInvItemRef invItem = new DTOInvItemRef();
			invItem.setItem(item);
			invItem.setItemCode(item.getCode());
			((DTOAbsQualityLine) qualityLine).setItem(invItem);
			((DTOAbsQualityLine) qualityLine).setNamaStyle("dataGridL3Row".toString());
			((DTOAbsQualityLine) qualityLine).setId(SequentialUUID.guiUUID());
			((DTOAbsQualityLine) qualityLine).setAcceptedQty(
					dtoInitialReceiptLine.getQuantity().getQuantity().getPrimeQty().getValue());
			((DTOAbsQualityLine) qualityLine).setQuantity(dtoInitialReceiptLine.getQuantity());
			((DTOAbsQualityLine) qualityLine).setDefaultQty(
					dtoInitialReceiptLine.getQuantity().getQuantity().getPrimeQty().getValue());
			((DTOAbsQualityLine) qualityLine).setSpecificDimensions(
					dtoInitialReceiptLine.getSpecificDimensions());
			((DTOAbsQualityLine) qualityLine).setProductionDate(dtoInitialReceiptLine.getProductionDate());
			((DTOAbsQualityLine) qualityLine).setExpiryDate(dtoInitialReceiptLine.getExpiryDate());
			((DTOAbsQualityLine) qualityLine).setRetestDate(dtoInitialReceiptLine.getRetestDate());
			// The master row is added before its questions, so each group stays together in lines.
			constructQuestionLines(lines, actionContext, qualityCheckListRef, ((DTOAbsQualityLine) qualityLine).getId());
		}
	}

	// Merges lines with the same item and dimensions into the first such line, when configured
	private static <T extends DTOBasicSCDocumentLine> void collectSimilarLinesIfNeeded(List<T> details) {
		DTOSupplyChainConfigurations config = ActionContextUtils.fetchModuleConfig("supplychain",
				DTOSupplyChainConfigurations.class);
		// Merging happens only when the supply chain configuration turns it on.
		if (ObjectChecker.isFalse(config.getCollectSimilarLinesOfQualityContDoc())) return;
		Map<MultiKeyHash, DTOBasicSCDocumentLine> uniqueMap = new HashMap<>();
		for (int i = 0; i < details.size(); i++) {
			DTOBasicSCDocumentLine line = details.get(i);
			// The key is the item followed by each non-empty dimension in a fixed order, so lines
			// match only when they share the item and the same filled dimensions with equal
			// values. Example: X lot 5 qty 3, X lot 5 qty 4 and X with no lot become two lines: X
			// lot 5 qty 7, and X without lot.
			List<Object> keys = new ArrayList<>();
			EntityReferenceData item = line.getItem().getItem();
			keys.add(item);
			DTOItemSpecificDimensions dimensions = line.getSpecificDimensions();
			if (dimensions != null) {
				if (ObjectChecker
						.isNotEmptyOrNull(dimensions.getRevisionId()))
					keys.add(dimensions.getRevisionId());
				if (ObjectChecker
						.isNotEmptyOrNull(dimensions.getBox()))
					keys.add(dimensions.getBox());
				if (ObjectChecker
						.isNotEmptyOrNull(dimensions.getColor()))
					keys.add(dimensions.getColor());
				if (ObjectChecker
						.isNotEmptyOrNull(dimensions.getSize()))
					keys.add(dimensions.getSize());
				if (ObjectChecker
						.isNotEmptyOrNull(dimensions.getSerialNumber()))
					keys.add(dimensions.getSerialNumber());
				if (ObjectChecker
						.isNotEmptyOrNull(dimensions.getSecondSerial()))
					keys.add(dimensions.getSecondSerial());
				if (ObjectChecker
						.isNotEmptyOrNull(dimensions.getMeasures()))
					keys.add(dimensions.getMeasures());
				if (ObjectChecker
						.isNotEmptyOrNull(dimensions.getLotId()))
					keys.add(dimensions.getLotId());
				if (ObjectChecker
						.isNotEmptyOrNull(dimensions.getActivePerc()))
					keys.add(dimensions.getActivePerc());
				if (ObjectChecker
						.isNotEmptyOrNull(dimensions.getInactivePerc()))
					keys.add(dimensions.getInactivePerc());
				if (ObjectChecker
						.isNotEmptyOrNull(dimensions.getSubItem()))
					keys.add(dimensions.getSubItem());
			}
			// The key list is wrapped as the single element of the MultiKeyHash.
			MultiKeyHash key = new MultiKeyHash(new Object[]{keys});
			DTOBasicSCDocumentLine oldLine = uniqueMap.get(key);
			// A duplicate is removed from details in place, and i steps back so the line shifted
			// into this index is not skipped. Its quantity is added to the first line with the
			// same key.
			if (oldLine != null) {
				details.remove(i);
				i--;
				addToLine(oldLine, line);
			} else {
				uniqueMap.put(key, line);
			}
		}
	}

	// Adds line's quantity into oldLine. If the new quantity is missing, nothing changes. If the
	// old one is missing, the new object is taken over as is. Otherwise prime and base values are
	// summed, with null counted as zero. Example: prime 3 and 4 give 7; base 6 and 8 give 14.
	private static void addToLine(DTOBasicSCDocumentLine oldLine, DTOBasicSCDocumentLine line) {
		DTOUserQuantity quantity = line.getQuantity();
		if(quantity == null) return;
		// updateNulls is called on both quantities before their nested prime and base quantities
		// are read.
		line.updateNulls();
		DTOUserQuantity oldQuantity = oldLine.getQuantity();
		if(oldQuantity == null) {
			oldLine.setQuantity(quantity);
			return;
		}
		oldQuantity.updateNulls();
		BigDecimal oldPrimeValue = NaMaMath.zeroIfNull(oldQuantity.getQuantity().getPrimeQty().getValue());
		BigDecimal primeValue = NaMaMath.zeroIfNull(quantity.getQuantity().getPrimeQty().getValue());
		oldQuantity.getQuantity().getPrimeQty().setValue(oldPrimeValue.add(primeValue));
		BigDecimal oldBaseValue = NaMaMath.zeroIfNull(oldQuantity.getBaseQty().getValue());
		BigDecimal baseValue = NaMaMath.zeroIfNull(quantity.getBaseQty().getValue());
		oldQuantity.getBaseQty().setValue(oldBaseValue.add(baseValue));
	}

	// Appends one question row per check with a non-empty question to the end of lines, each
	// linked to masterId. Control documents and requests get control rows and assurance documents
	// get assurance rows. Rows copy the question, classification, answer type, choices and limits.
	// The default answer, reference and specifications are copied only when set.
	private static void constructQuestionLines(List<? extends DTOAbsQualityLine> lines,
	                                           ActionContext actionContext,
	                                           EntityReferenceData qualityCheckListRef, String masterId) {
		DTOQualityCheckList dtoQualityCheckList = ActionContextUtils.getReference(actionContext,
				qualityCheckListRef);
		List<DTOQualityCheckListLine> checks = dtoQualityCheckList.getChecks();
		for (DTOQualityCheckListLine dtoQualityCheckListLine : checks) {
			if (ObjectChecker.isNotEmptyOrNull(dtoQualityCheckListLine.getQuestion())) {
				Object qualityLine = null;
				if (ObjectChecker.isAnyEqualToFirst(actionContext.getEntityType(),
						"QualityControlDoc", "QualityControlReq")) {
					qualityLine = new DTOQualityControlLine();
					((List) lines).add((DTOQualityControlLine) qualityLine);
				}
				if (ObjectChecker.areEqual(actionContext.getEntityType(), "QualityAssuranceDoc")) {
					qualityLine = new DTOQualityAssuranceLine();
					((List) lines).add((DTOQualityAssuranceLine) qualityLine);
				}
				// Any other entity type, QualityAssuranceReq included, gets no question rows.
				if (qualityLine == null) {
					continue;
				}
				((DTOAbsQualityLine) qualityLine).setQuestion(dtoQualityCheckListLine.getQuestion());
				((DTOAbsQualityLine) qualityLine).setQuestionClassification(
						dtoQualityCheckListLine.getQuestionClassification());
				((DTOAbsQualityLine) qualityLine).setAnswerType(dtoQualityCheckListLine.getAnswerType());
				((DTOAbsQualityLine) qualityLine).setMasterRowId(masterId);
				((DTOAbsQualityLine) qualityLine).setChoices(dtoQualityCheckListLine.getChoices());
				((DTOAbsQualityLine) qualityLine).setLargestNumber(
						dtoQualityCheckListLine.getLargestNumber());
				((DTOAbsQualityLine) qualityLine).setLargestOperator(
						dtoQualityCheckListLine.getLargestOperator());
				((DTOAbsQualityLine) qualityLine).setLeastNumber(
						dtoQualityCheckListLine.getLeastNumber());
				((DTOAbsQualityLine) qualityLine).setLeastOperator(
						dtoQualityCheckListLine.getLeastOperator());
				if (ObjectChecker.isNotEmptyOrNull(dtoQualityCheckListLine.getDefaultAnswer())) {
					((DTOAbsQualityLine) qualityLine).setAnswer(dtoQualityCheckListLine.getDefaultAnswer());
				}
				if (ObjectChecker.isNotEmptyOrNull(dtoQualityCheckListLine.getReference())) {
					((DTOAbsQualityLine) qualityLine).setReference(dtoQualityCheckListLine.getReference());
				}
				if (ObjectChecker.isNotEmptyOrNull(dtoQualityCheckListLine.getTechnicalSpecifications())) {
					((DTOAbsQualityLine) qualityLine).setTechnicalSpecifications(
							dtoQualityCheckListLine.getTechnicalSpecifications());
				}
				((DTOAbsQualityLine) qualityLine).setNamaStyle("dataGridL1Row".toString());
			}
		}
	}

	// When the production order changes, rebuilds details from the argument named productionOrder,
	// which is tested as a source document. An initial receipt is converted line by line. A
	// production execution is restricted to the chosen order and opSeq. details is returned even
	// when no rows were built.
	@PostActor(value = "productionOrder",
			fieldsToPrevalidate = { "details.item.item", "details.acceptedQty", "details.rejectedQty",
					"details.question", "details.answer", "details.dateAnswer", "details.numberAnswer" },
			contextFields = { "fromDoc", "operationSeq", "qualityCheckList" })
	public ListOfGenericValues postPO(ActionContext actionContext, EntityReferenceData productionOrder,
	                                  int opSeq, EntityReferenceData list) {
		ListOfGenericValues values = new ListOfGenericValues();
		List<DTOAbsQualityLine> lines = new ArrayList<>();
		EntityReferenceData reference = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(reference) && ObjectChecker.isNotEmptyOrNull(productionOrder)) {
			if (ObjectChecker.areEqual(productionOrder.getEntityType(), "InitialReceipt")) {
				DTOInitialReceipt initialReceipt = ActionContextUtils.getReference(actionContext, productionOrder);
				List<DTOInitialReceiptLine> details = initialReceipt.getDetails();
				convertFromInitialReceiptLines(lines, details, actionContext, list);
			}
			if (ObjectChecker.areEqual(productionOrder.getEntityType(), "ProductionExecution")) {
				DTOProductionExecution execution = ActionContextUtils.getReference(actionContext, productionOrder);
				convertFromProdExecutionLines(lines, execution, actionContext, reference, opSeq, list);
			}
		}
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(lines, "details");
		values.addValue(new GenericValue("details", flatObjectList));
		return values;
	}

	// Answer suggestions come from the row's own choices when they are present. Otherwise the
	// nearest row above that has an item, the group master, gives an item. That item's control
	// check list is searched for the row's question, and each matching check supplies its choices.
	@SuggestionProvider(fieldId = "details.answer",
			contextFields = { "details.choices", "details", "details.question" })
	public SuggestionList suggestAnswer(ActionContext actionContext, String chocies,
	                                    List<DTOQualityControlLine> details, String qusetion) {
		SuggestionList list = new SuggestionList();
		if (ObjectChecker.isNotEmptyOrNull(chocies)) {
			splitChoicesToSuggList(list, chocies);
		} else {
			EntityReferenceData item = fetchPreviousItem(details, actionContext.getObjectIndex());
			if (ObjectChecker.isNotEmptyOrNull(item)) {
				DTOInvItem dtoInvItem = ActionContextUtils.getReference(actionContext, item);
				EntityReferenceData qualityCheckList = dtoInvItem.getQualityCheckList();
				if (ObjectChecker.isNotEmptyOrNull(qualityCheckList)) {
					DTOQualityCheckList checkList = ActionContextUtils
							.getReference(actionContext, qualityCheckList);
					List<DTOQualityCheckListLine> checks = checkList.getChecks();
					for (DTOQualityCheckListLine dtoQualityCheckListLine : checks) {
						if (ObjectChecker.areEqual(dtoQualityCheckListLine.getQuestion(), qusetion)) {
							String choices = dtoQualityCheckListLine.getChoices();
							if (ObjectChecker.isNotEmptyOrNull(choices)) {
								splitChoicesToSuggList(list, choices);
							}
						}
					}
				}
			}
		}
		return list;
	}

	// Splits on commas without trimming. Example: "Yes, No" suggests "Yes" and " No".
	private void splitChoicesToSuggList(SuggestionList list, String choices) {
		String[] split = choices.split(",");
		for (String code : split) {
			list.addItem(code);
		}
	}

	@PreValidator(value = "details.item.item", contextFields = "details.question")
	public WidgetState prevalidateItem(ActionContext actionContext, String question) {
		// The item is editable only on rows without a question, that is, master rows. The two
		// quantity rules below follow the same pattern.
		if (ObjectChecker.isEmptyOrNull(question)) return WidgetState.Enabled;
		return WidgetState.Disabled;
	}

	@PreValidator(value = "details.acceptedQty", contextFields = "details.question")
	public WidgetState prevalidateAcceptedQty(ActionContext actionContext, String question) {
		if (ObjectChecker.isEmptyOrNull(question)) return WidgetState.Enabled;
		return WidgetState.Disabled;
	}

	@PreValidator(value = "details.rejectedQty", contextFields = "details.question")
	public WidgetState prevalidateRejectedQty(ActionContext actionContext, String question) {
		if (ObjectChecker.isEmptyOrNull(question)) return WidgetState.Enabled;
		return WidgetState.Disabled;
	}

	@PreValidator(value = "details.question", contextFields = "details.item.item")
	public WidgetState prevalidateQuestion(ActionContext actionContext, EntityReferenceData item) {
		// The question is editable only on rows without an item. Together with the rules above,
		// this keeps each row either a master row or a question row.
		if (ObjectChecker.isEmptyOrNull(item)) return WidgetState.Enabled;
		return WidgetState.Disabled;
	}

	// Offers every question on the control check list of the item held by the nearest row above,
	// the group master.
	@SuggestionProvider(fieldId = "details.question",
			contextFields = "details")
	public SuggestionList suggestQuestion(ActionContext actionContext,
	                                      List<DTOQualityControlLine> details) {
		SuggestionList list = new SuggestionList();
		EntityReferenceData item = fetchPreviousItem(details, actionContext.getObjectIndex());
		if (ObjectChecker.isNotEmptyOrNull(item)) {
			DTOInvItem dtoInvItem = ActionContextUtils.getReference(actionContext, item);
			EntityReferenceData qualityCheckList = dtoInvItem.getQualityCheckList();
			if (ObjectChecker.isNotEmptyOrNull(qualityCheckList)) {
				DTOQualityCheckList checkList = ActionContextUtils
						.getReference(actionContext, qualityCheckList);
				List<DTOQualityCheckListLine> checks = checkList.getChecks();
				for (DTOQualityCheckListLine dtoQualityCheckListLine : checks) {
					list.addItem(dtoQualityCheckListLine.getQuestion());
				}
			}
		}
		return list;
	}

	// Walks upward from the row above objectIndex and returns the first item found. Example:
	// objectIndex 3, with questions on rows 2 and 1 and an item on row 0, returns row 0's item. If
	// no row has an item, the result is null.
	private EntityReferenceData fetchPreviousItem(List<DTOQualityControlLine> details, Integer objectIndex) {
		for (int i = objectIndex - 1; i >= 0; i--) {
			if (ObjectChecker.isNotEmptyOrNull(details.get(i).getItem())) {
				return details.get(i).getItem().getItem();
			}
		}
		return null;
	}

	// Item suggestions depend on the source. An initial receipt offers the items of its lines. A
	// production execution offers the components each line consumes at its fromOperation. In both
	// cases only items with a control check list are offered.
	@SuggestionProvider(fieldId = "details.item.item",
			contextFields = "fromDoc")
	public SuggestionList suggestItems(ActionContext actionContext, EntityReferenceData fromDoc) {
		SuggestionList list = new SuggestionList();
		if (ObjectChecker.isNotEmptyOrNull(fromDoc)) {
			if (ObjectChecker.areEqual(fromDoc.getEntityType(), "InitialReceipt")) {
				DTOInitialReceipt initialReceipt = ActionContextUtils.getReference(actionContext, fromDoc);
				List<DTOInitialReceiptLine> details = initialReceipt.getDetails();
				for (DTOInitialReceiptLine dtoInitialReceiptLine : details) {
					DTOInvItemRef item = dtoInitialReceiptLine.getItem();
					DTOInvItem dtoInvItem = ActionContextUtils.getReference(actionContext, item.getItem());
					if (ObjectChecker.isNotEmptyOrNull(dtoInvItem.getQualityCheckList())) {
						list.addItem(new SuggestionProvidedItem(item.getItemCode(), item.getItemName1(),
								item.getItemName2()));
					}

				}
			}
			if (ObjectChecker.areEqual(fromDoc.getEntityType(), "ProductionExecution")) {
				DTOProductionExecution execution = ActionContextUtils.getReference(actionContext, fromDoc);
				List<DTOProdExecutionLine> details = execution.getDetails();
				for (DTOProdExecutionLine dtoProdExecutionLine : details) {
					Integer fromOperation = dtoProdExecutionLine.getFromOperation();
					EntityReferenceData productionOrder = dtoProdExecutionLine.getProductionOrder();
					DTOProductionOrder dtoProductionOrder = ActionContextUtils
							.getReference(actionContext, productionOrder);
					List<DTOOrderComponentLine> components = dtoProductionOrder.getComponents();
					for (DTOOrderComponentLine dtoOrderComponentLine : components) {
						if (ObjectChecker.areEqual(dtoOrderComponentLine.getOperationSeq(), fromOperation)) {
							EntityReferenceData item = dtoOrderComponentLine.getItem();
							DTOInvItem dtoInvItem = ActionContextUtils.getReference(actionContext, item);
							if (ObjectChecker.isNotEmptyOrNull(dtoInvItem.getQualityCheckList())) {
								list.addItem(new SuggestionProvidedItem(item.getCode(), item.getName1(),
										item.getName2()));
							}
						}
					}
				}
			}
		}
		return list;
	}

	@PreValidator("details.reference")
	public WidgetState prevalidateRef(ActionContext actionContext) {
		// The reference is copied from the check list and cannot be edited.
		return WidgetState.Disabled;
	}

	@SuggestionProviders({ @SuggestionProvider(
			entityTypes = { "QualityControlDoc",
					"QualityControlReq"},
			fieldId = "operationSeq",
			contextFields = "productionOrder"),
			@SuggestionProvider(
					entityTypes = { "QualityAssuranceDoc"},
					fieldId = "operationSeq",
					contextFields = "fromDoc") })
	public SuggestionList suggestProdSeq(ActionContext actionContext, EntityReferenceData order) {
		// Offers the routing operations of an order. Control types pass the header order.
		// Assurance documents pass fromDoc, which is fetched as a production order.
		SuggestionList list = new SuggestionList();
		if (ObjectChecker.isNotEmptyOrNull(order)) {
			DTOProductionOrder dtoProductionOrder = ActionContextUtils.getReference(actionContext, order);
			for (DTOOrderRoutingLine line : dtoProductionOrder.getRoutings()) {
				list.addItem(line.toSuggestion());
			}
		}
		return list;
	}

	// Opens a new, unsaved stock transfer request in a popup, linked to this document, with one
	// line per item row carrying its accepted quantity. It returns a failure with a resource
	// message when the record has not been committed.
	@GUIAction(entityTypes = { "QualityAssuranceDoc",
			"QualityControlDoc" },
			id = "stckTransferForAccepted",
			contextFields = { "details", "id", "code", "valueDate", "commitedBefore" },
			mustBeSaved = true)
	public GUIActionResult stckTransferForAccepted(ActionContext actionContext,
	                                               List<? extends DTOAbsQualityLine> details,
	                                               String id, String code, Date valueDate,
	                                               Boolean commitedBefore) {
		if (ObjectChecker.isFalse(commitedBefore))
			return GUIActionResult.create().failure(NaMaText.resource("recordMustCommited"));
		// The request comes from the service's createNew, so it starts with whatever values that
		// call fills in.
		StockTransferReqWS webservice = (StockTransferReqWS) ServiceUtility
				.getServiceClient("StockTransferReq");
		DTOStockTransferReq transfer = webservice
				.createNew(new CreateNewRequest("StockTransferReq")).getData();
		transfer.setFromDoc(new EntityReferenceData(actionContext.getEntityType(), id, code, valueDate));
		transfer.setDetails(createTransferLines(details, true));
		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(transfer));
	}

	// Only rows with an item, the masters, become transfer lines. Each takes the row's item,
	// dates, dimensions and quantity, and its prime value is then set to the accepted or rejected
	// quantity. Lines whose value is zero or empty are dropped. Example: accepted 8 and rejected 2
	// give 8 in one transfer and 2 in the other; rejected 0 leaves the row out of the rejected
	// transfer.
	private List<DTOStockTransferReqLine> createTransferLines(List<? extends DTOAbsQualityLine> details,
	                                                          boolean accepted) {
		List<DTOStockTransferReqLine> lines = new ArrayList<>();
		for (DTOAbsQualityLine line : details) {
			if (ObjectChecker.isNotEmptyOrNull(line.getItem())) {
				DTOStockTransferReqLine transferLine = new DTOStockTransferReqLine();
				transferLine.setItem(line.getItem());
				transferLine.getItem().setItemCode(line.getItem().getItemCode());
				transferLine.setProductionDate(line.getProductionDate());
				transferLine.setExpiryDate(line.getExpiryDate());
				transferLine.setRetestDate(line.getRetestDate());
				transferLine.setSpecificDimensions(line.getSpecificDimensions());
				transferLine.setQuantity(line.getQuantity());
				BigDecimal val = BigDecimal.ZERO;
				if (accepted) {
					val = line.getAcceptedQty();
				} else {
					val = line.getRejectedQty();
				}
				transferLine.getQuantity().getQuantity().getPrimeQty().setValue(val);
				if (!ObjectChecker.isNotEmptyOrZero(val))
					continue;
				lines.add(transferLine);

			}
		}
		return lines;
	}

	// Same flow as stckTransferForAccepted, using rejected quantities.
	@GUIAction(entityTypes = { "QualityAssuranceDoc",
			"QualityControlDoc" },
			id = "stckTransferForRejected",
			mustBeSaved = true,
			contextFields = { "details", "fromDoc", "commitedBefore", "id", "code", "valueDate" })
	public GUIActionResult stckTransferForRejected(ActionContext actionContext,
	                                               List<? extends DTOAbsQualityLine> details,
	                                               EntityReferenceData fromDoc, Boolean commitedBefore,
	                                               String id, String code, Date valuDate) {
		if (ObjectChecker.isFalse(commitedBefore))
			return GUIActionResult.create().failure(NaMaText.resource("recordMustCommited"));
		StockTransferReqWS webservice = (StockTransferReqWS) ServiceUtility
				.getServiceClient("StockTransferReq");
		DTOStockTransferReq transfer = webservice
				.createNew(new CreateNewRequest("StockTransferReq")).getData();
		transfer.setDetails(createTransferLines(details, false));
		transfer.setFromDoc(new EntityReferenceData(actionContext.getEntityType(), id, code, valuDate));
		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(transfer));
	}

	// From a committed request, opens a new control document in a popup. It is linked back to the
	// request and carries the request's engineer, order, operation and source, plus a copy of
	// every detail row with a fresh id.
	@GUIAction(entityTypes = { "QualityControlReq" },
			id = "createQCDoc",
			contextFields = { "details", "id", "code", "qualityEngineer", "productionOrder", "operationSeq",
					"valueDate", "fromDoc", "commitedBefore" },
			mustBeSaved = true)
	public GUIActionResult createQCDoc(ActionContext actionContext,
	                                   List<? extends DTOAbsQualityLine> details, String id, String code,
	                                   EntityReferenceData eng, EntityReferenceData order, Integer opSeq,
	                                   Date valueDate, EntityReferenceData fromDoc, Boolean commitedBefore) {
		if (ObjectChecker.isFalse(commitedBefore))
			return GUIActionResult.create().failure(NaMaText.resource("recordMustCommited"));
		QualityControlDocWS webservice = (QualityControlDocWS) ServiceUtility
				.getServiceClient("QualityControlDoc");
		DTOQualityControlDoc doc = webservice
				.createNew(new CreateNewRequest("QualityControlDoc")).getData();
		doc.setRequest(new EntityReferenceData("QualityControlReq", id, code, valueDate));
		doc.setQualityEngineer(eng);
		doc.setProductionOrder(order);
		doc.setOperationSeq(opSeq);
		doc.setFromDoc(fromDoc);
		// Each line copies every answer and quantity field except masterRowId. Parent links are
		// rebuilt below.
		List<DTOQualityControlLine> lines = CollectionsUtility.convert(details,
				new Converter<DTOAbsQualityLine, DTOQualityControlLine>() {

					@Override
					public DTOQualityControlLine convert(DTOAbsQualityLine object) {
						DTOQualityControlLine controlLine = new DTOQualityControlLine();
						controlLine.setId(SequentialUUID.guiUUID());
						controlLine.setOperationSeq(object.getOperationSeq());
						controlLine.setItem(object.getItem());
						controlLine.setQuestion(object.getQuestion());
						controlLine.setQuestionClassification(object.getQuestionClassification());
						controlLine.setAnswerType(object.getAnswerType());
						controlLine.setAnswer(object.getAnswer());
						controlLine.setDateAnswer(object.getDateAnswer());
						controlLine.setNumberAnswer(object.getNumberAnswer());
						controlLine.setReference(object.getReference());
						controlLine.setQuantity(object.getQuantity());
						controlLine.setAcceptedQty(object.getAcceptedQty());
						controlLine.setRejectedQty(object.getRejectedQty());
						controlLine.setCheckResult(object.getCheckResult());
						controlLine.setRemark(object.getRemark());
						controlLine.setTechnicalSpecifications(object.getTechnicalSpecifications());
						controlLine.setQualityEngineer(object.getQualityEngineer());
						controlLine.setChoices(object.getChoices());
						return controlLine;
					}
				});
		// Parent links are mapped by index as in postPreviousDoc. This relies on convert returning
		// one line per detail, in the same order.
		for (int i = 0; i < lines.size(); i++) {
			if (ObjectChecker.isEmptyOrNull(details.get(i).getMasterRowId())) {
				continue;
			}
			int parentIndex = HasIDUtil.indexOf(details.get(i).getMasterRowId(), details);
			if (parentIndex >= 0) {
				lines.get(i).setMasterRowId(lines.get(parentIndex).getId());
			}
		}
		doc.setDetails(lines);
		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(doc));
	}

	// Choosing an item on a row appends question rows for its check list, linked to that row. The
	// header list wins. Otherwise assurance types use the item's assurance list and the other
	// types its control list. The new rows go to the end of the grid, and the whole grid is
	// returned.
	@PostActor(
			entityTypes = { "QualityAssuranceDoc", "QualityAssuranceReq",
					"QualityControlDoc", "QualityControlReq" },
			value = "details.item.item",
			contextFields = { "qualityCheckList", "details" })
	public ListOfGenericValues postItem(ActionContext actionContext, EntityReferenceData list,
	                                    List<? extends DTOAbsQualityLine> lines) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData itemRef = (EntityReferenceData) actionContext.fieldValue();
		// objectIndex is the edited row, and its id becomes the masterRowId of the new questions.
		Integer objectIndex = actionContext.getObjectIndex();
		if (ObjectChecker.isNotEmptyOrNull(itemRef)) {
			DTOInvItem invItem = ActionContextUtils.getReference(actionContext, itemRef);
			if (ObjectChecker.isEmptyOrNull(list)) {
				if (ObjectChecker.isAnyEqualToFirst(actionContext.getEntityType(), "QualityAssuranceDoc",
						"QualityAssuranceReq")) {
					list = invItem.getAssuranceCheckList();
				} else {
					list = invItem.getQualityCheckList();
				}
			}
			if (ObjectChecker.isNotEmptyOrNull(list)) {
				constructQuestionLines(lines, actionContext, list, lines.get(objectIndex).getId());
			}
			FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(lines, "details");
			values.addValue(new GenericValue("details", flatObjectList));
		}
		return values;
	}
}
