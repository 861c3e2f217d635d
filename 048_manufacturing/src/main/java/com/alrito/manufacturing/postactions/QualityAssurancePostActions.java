/*
 * Builds and grades the question grid of quality assurance documents and requests, and turns
 * answer cells on or off according to each row's answer type. fillQuestionList branches on the
 * source document's entity type. Production orders gather their committed deliveries and merge
 * lines by item and dimensions. Requests are copied line by line into this document's line class.
 * Other supply chain documents go through QualityControlPostActions, and a production order's
 * routing check lists can then be added as header and question rows. Several static helpers pick
 * the line class from the context's entity type, so they also serve the quality control entity
 * types.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.manufacturing.contracts.ProductDeliveryWS;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderRoutingLine;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductDelivery;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductionExecution;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductionOrder;
import com.alrito.modules.supplychain.contracts.details.DTOAbsQualityLine;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOQualityAssuranceLine;
import com.alrito.modules.supplychain.contracts.details.DTOQualityAssuranceReqLine;
import com.alrito.modules.supplychain.contracts.details.DTOQualityCheckListLine;
import com.alrito.modules.supplychain.contracts.details.DTOQualityControlLine;
import com.alrito.modules.supplychain.contracts.details.DTOQualityControlReqLine;
import com.alrito.modules.supplychain.contracts.entities.DTOBasicSCDocument;
import com.alrito.modules.supplychain.contracts.entities.DTOQualityCheckList;
import com.alrito.modules.supplychain.contracts.entities.IDTOQualityDoc;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.enums.AnswerType;
import com.alrito.modules.supplychain.enums.CheckResult;
import com.alrito.modules.supplychain.enums.LargeNumOperator;
import com.alrito.modules.supplychain.enums.LeastNumOperator;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;
import com.alrito.specialserialization.ReflectionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class-level entity types cover the assurance document and request; some methods below set
 * their own entityTypes, which also name the quality control types.
 */
@ActionsClass(entityTypes = { "QualityAssuranceDoc", "QualityAssuranceReq" })
public class QualityAssurancePostActions {

	// One method serves both fromDoc and operationSeq changes, so changing the operation rebuilds
	// the whole grid from the source document, and the three answer fields are prevalidated again
	// afterwards.
	@PostActors({ @PostActor(value = "fromDoc", fieldsToPrevalidate = { "details.answer", "details.dateAnswer",
			"details.numberAnswer" }, contextFields = { "fromDoc", "operationSeq",
					"qualityCheckList" }), @PostActor(value = "operationSeq", fieldsToPrevalidate = { "details.answer",
							"details.dateAnswer", "details.numberAnswer" }, contextFields = { "fromDoc",
									"operationSeq", "qualityCheckList" }) })
	public ListOfGenericValues fillQuestionList(ActionContext context, EntityReferenceData fromDoc, int opSeq,
			EntityReferenceData list) {
		// The result stays empty when no source document is set or a quality check list is already
		// chosen, which leaves the grid as it is.
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(fromDoc) && ObjectChecker.isEmptyOrNull(list)) {
			List<DTOAbsQualityLine> details = new ArrayList<>();
			DTOProductionOrder reference = null;
			DTOProductDelivery dtoprodDelivery = null;

			// A production order is also not matched by the checks below, so it reaches the final
			// else branch too, where lines are added only if its loaded entity is a
			// DTOBasicSCDocument.
			if (ObjectChecker.areEqual(fromDoc.getEntityType(), "ProductionOrder")) {
				reference = fillByDeliveredQties(context, fromDoc, details, list);

			}

			if (ObjectChecker.areEqual(fromDoc.getEntityType(), "QualityAssuranceReq")) {
				// The request path replaces details and also writes qualityEngineer, operationSeq
				// and request into values; reference stays null, so no routing questions are added
				// for it.
				details = fillQualityDocumentFromRequest(context, fromDoc, values, list);
			} else if (ObjectChecker.areEqual(fromDoc.getEntityType(), "ProductionExecution")) {
				// A production execution adds no lines of its own; only its production order is
				// loaded, so the grid can hold just routing question rows.
				DTOProductionExecution execution = ActionContextUtils.getReference(context, fromDoc);
				EntityReferenceData pOrder = execution.getFromDoc();
				reference = ActionContextUtils.getReference(context, pOrder);
			} else {
				BaseEntityDTO bscFromDoc = ActionContextUtils.getReference(context, fromDoc);
				if (bscFromDoc instanceof DTOBasicSCDocument) {
					// The detail lines are read by calling getDetails through reflection on the
					// loaded document.
					List<DTOBasicSCDocumentLine> basicLines = ReflectionUtils.callMethod(bscFromDoc, "getDetails");
					// For a product delivery an extra line built from its header quantity, dates,
					// item and dimensions is appended, so the delivered product itself gets
					// questions beside the detail lines.
					if (ObjectChecker.areEqual(fromDoc.getEntityType(), "ProductDelivery")) {
						DTOBasicSCDocumentLine headerData = new DTOBasicSCDocumentLine();
						dtoprodDelivery = ActionContextUtils.getReference(context, fromDoc);
						headerData.setQuantity(dtoprodDelivery.getQuantity());
						headerData.setProductionDate(dtoprodDelivery.getProductionDate());
						headerData.setExpiryDate(dtoprodDelivery.getExpiryDate());
						DTOInvItemRef item = new DTOInvItemRef();
						item.setItem(dtoprodDelivery.getInvItem());
						headerData.setItem(item);
						headerData.setQuantity(dtoprodDelivery.getQuantity());
						headerData.setSpecificDimensions(dtoprodDelivery.getSpecificDimensions());
						basicLines.add(headerData);
					}
					// The supply chain lines, including any added header line, are converted into
					// quality lines appended to details.
					QualityControlPostActions.convertFromInitialReceiptLines(details, basicLines, context, list);
				}
			}

			Boolean useCheckList = ActionContextUtils.getTermCachedField(context,
					"termConfig.useRoutingDetailsForProductionOrder");
			// reference is set only for production orders and executions, and
			// fillProdOrderQuestions does nothing when it is null; true selects each routing
			// line's assurance list rather than its control list.
			if (ObjectChecker.isFalse(useCheckList)) {
				fillProdOrderQuestions(context, opSeq, details, reference, true);
			}

			// The whole details list is flattened under the key details, so the client grid
			// receives the complete new set of rows.
			FlatObjectList processCollection = FlatObjectUtilies.processCollection(details, "details");
			values.addValue("details", processCollection);
		}

		return values;
	}

	// Loads the production order, asks the ProductDelivery service for its deliveries whose
	// commitedBefore flag is true, and pools each delivery's lines plus one header line per
	// delivery. The pooled lines are merged and then converted into details, and the order is
	// returned so the caller can add routing questions.
	static DTOProductionOrder fillByDeliveredQties(ActionContext context, EntityReferenceData fromDoc,
			List<DTOAbsQualityLine> details, EntityReferenceData list) {
		DTOProductionOrder reference;
		reference = ActionContextUtils.getReference(context, fromDoc);
		ProductDeliveryWS deliveryWS = (ProductDeliveryWS) ServiceUtility
				.getServiceClient("ProductDelivery");
		DTOCriteria criteria = DTOCriteriaBuilder.create().field("productionOrder").equal(reference.getId()).and()
				.field("commitedBefore").equal(true).build();
		ListResult<DTOProductDelivery> listPageMatching = deliveryWS
				.listPageMatching(new ListPageMatchingRequest("ProductDelivery", criteria));
		List<DTOBasicSCDocumentLine> basicLines = new ArrayList<>();
		for (DTOProductDelivery delivery : listPageMatching.getList()) {
			List<? extends DTOBasicSCDocumentLine> lines = delivery.getDetails();
			basicLines.addAll(lines);
			// The header line carries the delivery's own quantity, dates, item and dimensions, so
			// the finished product is counted together with any detail lines of the same key.
			DTOBasicSCDocumentLine headerData = new DTOBasicSCDocumentLine();
			headerData.setQuantity(delivery.getQuantity());
			headerData.setProductionDate(delivery.getProductionDate());
			headerData.setExpiryDate(delivery.getExpiryDate());
			DTOInvItemRef item = new DTOInvItemRef();
			item.setItem(delivery.getInvItem());
			headerData.setItem(item);
			headerData.setSpecificDimensions(delivery.getSpecificDimensions());
			basicLines.add(headerData);
		}
		// Merging here means two deliveries of the same item and dimensions yield one question
		// block with their summed quantity.
		basicLines = collectSimilarLines(basicLines);
		QualityControlPostActions.convertFromInitialReceiptLines(details, basicLines, context, list);
		return reference;
	}

	// Merges lines with the same item and dimensions into one line holding the summed prime quantity
	private static List<DTOBasicSCDocumentLine> collectSimilarLines(List<DTOBasicSCDocumentLine> basicLines) {
		// Output order follows HashMap iteration, not the order of the input lines.
		List<DTOBasicSCDocumentLine> lines = new ArrayList<>();
		HashMap<String, List<DTOBasicSCDocumentLine>> map = new HashMap<>();
		for (DTOBasicSCDocumentLine line : basicLines) {
			String key = generateKey(line);
			// The first line seen for a key creates its group list.
			if (ObjectChecker.isEmptyOrNull(map.get(key)))
				map.put(key, new ArrayList<>());
			map.get(key).add(line);
		}

		for (Map.Entry<String, List<DTOBasicSCDocumentLine>> entry : map.entrySet()) {
			// The first line of each group is reused and changed in place; the other lines of the
			// group are dropped. For example, two lines of item A without dimensions holding 3 and
			// 5 become one line holding 8.
			DTOBasicSCDocumentLine dtoBasicSCDocumentLine = entry.getValue().get(0);
			dtoBasicSCDocumentLine.getQuantity().getQuantity().getPrimeQty()
					.setValue(calcValueFromLines(entry.getValue()));
			lines.add(dtoBasicSCDocumentLine);
		}

		return lines;
	}

	// The key joins the item code and ten dimension values with '#', each missing value becoming
	// an empty string. For example, item A1 with only colour RED gives "A1#RED" followed by nine
	// more '#'.
	private static String generateKey(DTOBasicSCDocumentLine line) {
		// Every line needs an item reference with its item set, or the key cannot be built.
		String itemCode = line.getItem().getItem().getCode();
		String colorCode = "";
		String sizeCode = "";
		String measuresCode = "";
		String revCode = "";
		String lotIdCode = "";
		String serialCode = "";
		String boxCode = "";
		String activePercentage = "";
		String inactivePercentage = "";
		String subItemId = "";
		if (ObjectChecker.isNotEmptyOrNull(line.getSpecificDimensions())) {
			if (ObjectChecker.isNotEmptyOrNull(line.getSpecificDimensions().getColor()))
				colorCode = line.getSpecificDimensions().getColor();
			if (ObjectChecker.isNotEmptyOrNull(line.getSpecificDimensions().getSize()))
				sizeCode = line.getSpecificDimensions().getSize();
			if (ObjectChecker.isNotEmptyOrNull(line.getSpecificDimensions().getMeasures()))
				measuresCode = line.getSpecificDimensions().getMeasures();
			if (ObjectChecker.isNotEmptyOrNull(line.getSpecificDimensions().getRevisionId()))
				revCode = line.getSpecificDimensions().getRevisionId();
			if (ObjectChecker.isNotEmptyOrNull(line.getSpecificDimensions().getLotId()))
				lotIdCode = line.getSpecificDimensions().getLotId();
			if (ObjectChecker.isNotEmptyOrNull(line.getSpecificDimensions().getSerialNumber()))
				serialCode = line.getSpecificDimensions().getSerialNumber();
			if (ObjectChecker.isNotEmptyOrNull(line.getSpecificDimensions().getBox()))
				boxCode = line.getSpecificDimensions().getBox();
			if (ObjectChecker.isNotEmptyOrNull(line.getSpecificDimensions().getActivePerc()))
				activePercentage = line.getSpecificDimensions().getActivePerc();
			if (ObjectChecker.isNotEmptyOrNull(line.getSpecificDimensions().getInactivePerc()))
				inactivePercentage = line.getSpecificDimensions().getInactivePerc();
			// The sub item is keyed by its id, unlike the other dimensions, which are plain
			// strings.
			if (ObjectChecker.isNotEmptyOrNull(line.getSpecificDimensions().getSubItem()))
				subItemId = line.getSpecificDimensions().getSubItem().getId();
		}

		return itemCode + "#" + colorCode + "#" + sizeCode + "#" + measuresCode + "#" + revCode + "#" + lotIdCode + "#"
				+ serialCode + "#" + boxCode + "#" + activePercentage + "#" + inactivePercentage + "#" + subItemId;
	}

	// Sums the prime quantity values from zero; each line needs the full quantity chain, and
	// BigDecimal.add fails on a null value.
	private static BigDecimal calcValueFromLines(List<DTOBasicSCDocumentLine> list) {
		BigDecimal value = BigDecimal.ZERO;
		for (DTOBasicSCDocumentLine dtoBasicSCDocumentLine : list) {
			value = value.add(dtoBasicSCDocumentLine.getQuantity().getQuantity().getPrimeQty().getValue());
		}
		return value;
	}

	// Maps the four quality entity types to their line classes; any other entity type returns
	// null.
	private static Class<DTOAbsQualityLine> calcLinesClass(ActionContext context) {
		Class linesClass = null;
		switch (context.getEntityType()) {
		case "QualityAssuranceDoc":
			linesClass = DTOQualityAssuranceLine.class;
			break;
		case "QualityAssuranceReq":
			linesClass = DTOQualityAssuranceReqLine.class;
			break;
		case "QualityControlDoc":
			linesClass = DTOQualityControlLine.class;
			break;

		case "QualityControlReq":
			linesClass = DTOQualityControlReqLine.class;
			break;
		}
		return linesClass;
	}

	@SuppressWarnings("unchecked")
	public static List<DTOAbsQualityLine> fillQualityDocumentFromRequest(ActionContext context,
			EntityReferenceData request, ListOfGenericValues values, EntityReferenceData list) {
		// The context's entity type must be one of the four handled by calcLinesClass, because a
		// null class fails at getName below.
		Class<DTOAbsQualityLine> linesClass = calcLinesClass(context);
		// The loaded request is used only through IDTOQualityDoc, so any quality document type can
		// act as the source.
		Object oReq = ActionContextUtils.getReference(context, request);
		@SuppressWarnings("rawtypes")
		IDTOQualityDoc req = (IDTOQualityDoc) oReq;
		// Header fields of the request are copied into the form alongside the lines.
		values.addValue("qualityEngineer", req.getQualityEngineer());
		values.addValue("operationSeq", req.getOperationSeq());
		values.addValue("request", request);

		// Each request line is flattened, relabelled with this document's line class name and
		// rebuilt, so the new line keeps the field values but has the target type.
		List<DTOAbsQualityLine> details = CollectionsUtility.convert(req.fetchDetails(),
				new Converter<DTOAbsQualityLine, DTOAbsQualityLine>() {
					@Override
					public DTOAbsQualityLine convert(DTOAbsQualityLine object) {
						FlatObject flatObject = FlatObjectUtilies.createFlatObject(object);
						flatObject.setActualClassName(linesClass.getName());
						return FlatObjectUtilies.toRealObject(flatObject);
					}
				});
		// The source and converted lists are passed with a sequential UUID provider to
		// CollectionsUtility.fixMasterRowIds before the lines are flattened.
		CollectionsUtility.fixMasterRowIds(req.fetchDetails(), details, SequentialUUID.idProvider());
		FlatObjectList processCollection = FlatObjectUtilies.processCollection(details, "details");
		values.addValue("details", processCollection);
		return details;
	}

	// When the request field changes, the form gets the request's engineer, operation, reference
	// and converted lines; the returned list of lines is not needed here.
	@PostActor(value = "request", contextFields = { "request", "qualityCheckList" })
	public ListOfGenericValues postRequest(ActionContext context, EntityReferenceData request,
			EntityReferenceData list) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		fillQualityDocumentFromRequest(context, request, genericValues, list);
		return genericValues;
	}

	// With a positive opSeq only that operation's check list is used; otherwise every routing line
	// of the order adds its own block. For example, opSeq 20 uses the routing line with sequence
	// 20, and when no line matches the list is null and nothing is added. assurance picks
	// getAssuranceList over getList.
	public static void fillProdOrderQuestions(ActionContext context, int opSeq, List<DTOAbsQualityLine> details,
			DTOProductionOrder reference, boolean assurance) {
		if (ObjectChecker.isNotEmptyOrNull(reference)) {
			if (opSeq > 0) {
				constructListLines(context, opSeq, details, fetchOperationList(opSeq, reference, assurance));
			} else {
				List<DTOOrderRoutingLine> routings = reference.getRoutings();
				EntityReferenceData list;
				for (DTOOrderRoutingLine dtoOrderRoutingLine : routings) {
					list = null;
					if (assurance) {
						list = dtoOrderRoutingLine.getAssuranceList();
					} else {
						list = dtoOrderRoutingLine.getList();
					}
					constructListLines(context, dtoOrderRoutingLine.getOperationSeq(), details, list);
				}
			}
		}
	}

	// Builds assurance lines straight from the order's own quality check list, one per check, with
	// no header row, operation sequence or row style.
	public List<DTOQualityAssuranceLine> fillLinesFromProductionOrderCheckList(ActionContext context,
			EntityReferenceData fromDoc) {
		DTOProductionOrder reference = ActionContextUtils.getReference(context, fromDoc);
		EntityReferenceData qualityCheckList = reference.getQualityCheckList();
		List<DTOQualityAssuranceLine> details = new ArrayList<>();
		if (ObjectChecker.isNotEmptyOrNull(qualityCheckList)) {
			DTOQualityCheckList dtoQualityCheckList = ActionContextUtils.getReference(context, qualityCheckList);
			List<DTOQualityCheckListLine> list = dtoQualityCheckList.getChecks();
			DTOQualityAssuranceLine checkListLine;
			for (DTOQualityCheckListLine dtoQualityCheckListLine : list) {
				checkListLine = new DTOQualityAssuranceLine();
				checkListLine.setQuestion(dtoQualityCheckListLine.getQuestion());
				checkListLine.setQuestionClassification(dtoQualityCheckListLine.getQuestionClassification());
				checkListLine.setAnswerType(dtoQualityCheckListLine.getAnswerType());
				checkListLine.setReference(dtoQualityCheckListLine.getReference());
				checkListLine.setTechnicalSpecifications(dtoQualityCheckListLine.getTechnicalSpecifications());
				checkListLine.setLargestNumber(dtoQualityCheckListLine.getLargestNumber());
				checkListLine.setLargestOperator(dtoQualityCheckListLine.getLargestOperator());
				checkListLine.setLeastNumber(dtoQualityCheckListLine.getLeastNumber());
				checkListLine.setLeastOperator(dtoQualityCheckListLine.getLeastOperator());
				checkListLine.setChoices(dtoQualityCheckListLine.getChoices());
				details.add(checkListLine);
			}
		}

		return details;
	}

	// Appends one block per check list: a header row carrying the operation sequence, then one row
	// per check. The line class comes from the context's entity type; for any other type creator
	// stays null and a non-empty list fails at create.
	@SuppressWarnings("unchecked")
	private static void constructListLines(ActionContext context, int opSeq, List<DTOAbsQualityLine> details,
			EntityReferenceData qualityCheckList) {
		DTOAbsQualityLine checkListLine;
		ObjectCreator<? extends DTOAbsQualityLine> creator = null;
		if (ObjectChecker.areEqual(context.getEntityType(), "QualityControlReq")) {
			creator = ObjectCreatorUtil.creator(DTOQualityControlReqLine.class);
		}
		if (ObjectChecker.areEqual(context.getEntityType(), "QualityControlDoc")) {
			creator = ObjectCreatorUtil.creator(DTOQualityControlLine.class);
		}
		if (ObjectChecker.areEqual(context.getEntityType(), "QualityAssuranceReq")) {
			creator = ObjectCreatorUtil.creator(DTOQualityAssuranceReqLine.class);
		}
		if (ObjectChecker.areEqual(context.getEntityType(), "QualityAssuranceDoc")) {
			creator = ObjectCreatorUtil.creator(DTOQualityAssuranceLine.class);
		}
		if (ObjectChecker.isNotEmptyOrNull(qualityCheckList)) {

			// The header row gets an empty answer type, so preValidAnswer and the other answer
			// prevalidators keep its answer cells disabled.
			checkListLine = creator.create();
			checkListLine.setOperationSeq(opSeq);
			checkListLine.setAnswerType("");
			checkListLine.setNamaStyle("dataGridL3Row");
			details.add(checkListLine);
			DTOQualityCheckList dtoQualityCheckList = ActionContextUtils.getReference(context, qualityCheckList);
			List<DTOQualityCheckListLine> list = dtoQualityCheckList.getChecks();
			for (DTOQualityCheckListLine dtoQualityCheckListLine : list) {
				// Question rows get no operation sequence, which is what lets preValidAnswer
				// enable their answer cell while the header row stays disabled.
				checkListLine = creator.create();
				checkListLine.setQuestion(dtoQualityCheckListLine.getQuestion());
				checkListLine.setQuestionClassification(dtoQualityCheckListLine.getQuestionClassification());
				checkListLine.setAnswerType(dtoQualityCheckListLine.getAnswerType());
				checkListLine.setLargestNumber(dtoQualityCheckListLine.getLargestNumber());
				checkListLine.setLargestOperator(dtoQualityCheckListLine.getLargestOperator());
				checkListLine.setLeastNumber(dtoQualityCheckListLine.getLeastNumber());
				checkListLine.setLeastOperator(dtoQualityCheckListLine.getLeastOperator());
				checkListLine.setReference(dtoQualityCheckListLine.getReference());
				// dataGridL1Row marks question rows and dataGridL3Row marks the operation header
				// row.
				checkListLine.setNamaStyle("dataGridL1Row");
				checkListLine.setTechnicalSpecifications(dtoQualityCheckListLine.getTechnicalSpecifications());
				checkListLine.setChoices(dtoQualityCheckListLine.getChoices());
				details.add(checkListLine);

			}
		}
	}

	// Returns the list of the first routing line whose sequence equals opSeq, or null when none
	// matches.
	private static EntityReferenceData fetchOperationList(int opSeq, DTOProductionOrder reference, boolean assurance) {
		List<DTOOrderRoutingLine> routings = reference.getRoutings();
		for (DTOOrderRoutingLine dtoOrderRoutingLine : routings) {
			if (dtoOrderRoutingLine.getOperationSeq() == opSeq) {
				if (assurance)
					return dtoOrderRoutingLine.getAssuranceList();
				return dtoOrderRoutingLine.getList();
			}
		}
		return null;
	}

	// Offers the current answer first and then each comma-separated choice as written, without
	// trimming. For example, choices "Yes,No" with the current value "Maybe" give Maybe, Yes and
	// No.
	@SuggestionProvider(fieldId = "details.answer", contextFields = { "details.choices" })
	public SuggestionList suggestDescription(ActionContext context, String choices) {
		SuggestionList list = new SuggestionList();
		if (ObjectChecker.isNotEmptyOrNull(choices) && ObjectChecker.isNotEmptyOrNull(context)) {
			list.addItem(context.fieldValueStr());
			String[] split = choices.split(",");
			for (String item : split) {
				list.addItem(item);
			}
		}
		return list;
	}

	// The details.reference cell is disabled in every case, so the reference copied from the check
	// list is not edited here.
	@PreValidator("details.reference")
	public WidgetState prevalidateRejectedQty(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	@PreValidator(entityTypes = { "QualityAssuranceDoc",
			"QualityControlDoc" }, value = "details.answer", contextFields = { "details.answerType",
					"details.operationSeq" })
	public WidgetState preValidAnswer(ActionContext actionContext, String type, Integer opSeq) {
		// The answer cell is enabled only when the answer type is set, the operation sequence is
		// empty or zero, and the type is Text, Average or MultipleChoices; operation header rows
		// therefore stay locked.
		if (ObjectChecker.isNotEmptyOrNull(type) && ObjectChecker.isEmptyOrZero(opSeq)
				&& ObjectChecker.isAnyEqualToFirst(type, AnswerType.Text, AnswerType.Average,
						AnswerType.MultipleChoices))
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}

	@PreValidator(entityTypes = { "QualityAssuranceDoc",
			"QualityControlDoc" }, value = "details.dateAnswer", contextFields = { "details.answerType" })
	public WidgetState preValidDateAnswer(ActionContext actionContext, String type) {
		// Only Date rows can take a date answer.
		if (ObjectChecker.isAnyEqualToFirst(type, AnswerType.Date))
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}

	@PreValidator(entityTypes = { "QualityAssuranceDoc",
			"QualityControlDoc" }, value = "details.numberAnswer", contextFields = { "details.answerType" })
	public WidgetState preValidNumAnswer(ActionContext actionContext, String type) {
		// Average rows enable both the number cell and the text answer, and postAnswer overwrites
		// numberAnswer from the text.
		if (ObjectChecker.isAnyEqualToFirst(type, AnswerType.Number, AnswerType.Percentage, AnswerType.Average))
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}

	// For Average the answer is two numbers separated by a comma, and numberAnswer gets their
	// mean at the percentage scale, e.g. "4,7" gives 5.5. Spaces around a number are ignored, a
	// single value or a part that is no number sets nothing, and parts after the second are ignored.
	@PostActor(entityTypes = { "QualityAssuranceDoc",
			"QualityControlDoc" }, value = "details.answer", contextFields = { "details.answerType" })
	public ListOfGenericValues postAnswer(ActionContext actionContext, String type) {
		ListOfGenericValues values = new ListOfGenericValues();
		String answer = actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(answer)
				&& ObjectChecker.isAnyEqualToFirst(type,  AnswerType.Average)) {
			String[] split = answer.split(",");
			if (split.length < 2)
				return values;
			BigDecimal firstNum = ObjectChecker.tryParseDecimal(split[0]);
			BigDecimal scndNum = ObjectChecker.tryParseDecimal(split[1]);
			if (ObjectChecker.isAnyEmptyOrNull(firstNum, scndNum))
				return values;
			BigDecimal avg = NaMaMath.divide(firstNum.add(scndNum), BigDecimal.valueOf(2),
					ActionContextUtils.getPercentageSacle());
			values.addValue("details.numberAnswer", avg);

		}

		return values;
	}

	// Runs whenever numberAnswer changes and grades the selected line, read from the flattened row
	// in the form.
	@PostActor(entityTypes = { "QualityAssuranceDoc", "QualityControlDoc",
			"QualityAssuranceReq", "QualityControlReq" }, value = "details.numberAnswer", contextFields = {
					"____SELECTED_LINE___details", "details.answerType", "qualityCheckList" })
	public ListOfGenericValues postCheckResult(ActionContext actionContext, FlatObject flatLine, String type,
			EntityReferenceData qualityCheckList) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Only Number and Average answers are graded; for other types, Percentage among them,
		// nothing is returned and checkResult is left as it is.
		if (ObjectChecker.NOTisAnyEqualToFirst(type, AnswerType.Average, AnswerType.Number))
			return values;
		DTOAbsQualityLine line = FlatObjectUtilies.toRealObject(flatLine);
		// With neither operator set, the result is cleared to null rather than approved.
		if (ObjectChecker.areAllEmptyOrNull(line.getLeastOperator(), line.getLargestOperator())) {
			line.setCheckResult(null);
		} else {
			// Both bounds must pass for Approved. For example, with least GreaterThanOrEqual 5 and
			// largest LessThan 10, an answer of 7 is Approved and 10 is Rejected.
			line.setCheckResult(
					largestOperatorApproved(line) && leastOperatorApproved(line) ? CheckResult.Approved.name()
							: CheckResult.Rejected.name());

		}

		values.addValue("details.checkResult", line.getCheckResult());

		return values;
	}

	// An empty operator imposes no upper bound; an operator other than the two handled values
	// always fails.
	private static boolean largestOperatorApproved(DTOAbsQualityLine line) {
		if (ObjectChecker.isEmptyOrNull(line.getLargestOperator()))
			return true;
		if (ObjectChecker.areEqual(line.getLargestOperator(), LargeNumOperator.LessThan)
				&& NaMaMath.isLessThan(line.getNumberAnswer(), line.getLargestNumber()))
			return true;
		if (ObjectChecker.areEqual(line.getLargestOperator(), LargeNumOperator.LessThanOrEqual)
				&& NaMaMath.isLessThanOrEqual(line.getNumberAnswer(), line.getLargestNumber()))
			return true;
		return false;
	}

	// An empty operator imposes no lower bound; an operator other than GreaterThan or
	// GreaterThanOrEqual always fails.
	private static boolean leastOperatorApproved(DTOAbsQualityLine line) {
		if (ObjectChecker.isEmptyOrNull(line.getLeastOperator()))
			return true;
		if (ObjectChecker.areEqual(line.getLeastOperator(), LeastNumOperator.GreaterThan)
				&& NaMaMath.isGreaterThan(line.getNumberAnswer(), line.getLeastNumber()))
			return true;
		if (ObjectChecker.areEqual(line.getLeastOperator(), LeastNumOperator.GreaterThanOrEqual)
				&& NaMaMath.isGreaterThanOrEquals(line.getNumberAnswer(), line.getLeastNumber()))
			return true;
		return false;
	}

}
