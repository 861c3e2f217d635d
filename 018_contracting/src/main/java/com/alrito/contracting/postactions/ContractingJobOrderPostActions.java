/*
 * Handles job-order form events. It filters project and contract searches by customer and project,
 * and copies customer, project and term lines from a chosen project contract. It also fills a term
 * line from the contract term picked by code and recomputes term quantities when measures or the
 * unit change. A quantity is the product of quantity, count and the dimensions the unit does not
 * ignore, scaled by a factor from the supply chain configuration. Term lookups prefer the line's
 * own contract over the header contract.
 */
package com.alrito.contracting.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.contracting.contracts.details.DTOProjContractTermLine;
import com.alrito.modules.contracting.contracts.entities.DTOContractingUOM;
import com.alrito.modules.contracting.contracts.entities.DTOProjectContract;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

@ActionsClass(entityTypes = { "ContractingJobOrder" })
public class ContractingJobOrderPostActions {

	// When the unit changes, only the unit-aware totalQty is recomputed and returned, and
	// calculatedQty is not sent.
	@PostActor(value = "terms.contractingUOM", contextFields = { "terms.count", "terms.height", "terms.width",
			"terms.length", "terms.quantity" })
	public ListOfGenericValues postContractingUOM(ActionContext ac, BigDecimal count, BigDecimal height,
			BigDecimal width, BigDecimal lenght, BigDecimal qty) {
		ListOfGenericValues genericValues = new ListOfGenericValues();

		EntityReferenceData uom = ac.fieldValue();
		BigDecimal totalQty = calcQty(ac, uom, height, width, lenght, qty, count, false);

		genericValues.addValue("terms.totalQty", totalQty);
		return genericValues;
	}

	@SearcherContext(fieldId = "project", contextFields = { "customer" })
	public DTOCriteria filterProject(ActionContext ac, EntityReferenceData customer) {
		// Limits the project search to the chosen customer, and returns null when no customer is
		// set.
		if (ObjectChecker.isNotEmptyOrNull(customer)) {
			return DTOCriteriaBuilder.create().field("customer").equal(customer.getId()).build();
		}
		return null;
	}

	@PostActors(value = { @PostActor(value = "terms.height", contextFields = { "terms.height", "terms.width",
			"terms.length", "terms.quantity", "terms.count", "terms.contractingUOM" }),
			@PostActor(value = "terms.width", contextFields = { "terms.height", "terms.width", "terms.length",
					"terms.quantity", "terms.count", "terms.contractingUOM" }),
			@PostActor(value = "terms.length", contextFields = { "terms.height", "terms.width", "terms.length",
					"terms.quantity", "terms.count", "terms.contractingUOM" }),
			@PostActor(value = "terms.count", contextFields = { "terms.height", "terms.width", "terms.length",
					"terms.quantity", "terms.count", "terms.contractingUOM" }) })
	public ListOfGenericValues postMeasures(ActionContext ac, BigDecimal height, BigDecimal width, BigDecimal length,
			BigDecimal qty, BigDecimal count, EntityReferenceData uom) {
		ListOfGenericValues genericValues = new ListOfGenericValues();

		// calculatedQty ignores the unit's ignore flags while totalQty honours them. Both still
		// get the configured factor, because the factor lookup uses the original unit reference.
		BigDecimal withoutUOM = calcQty(ac, uom, height, width, length, qty, count, true);
		BigDecimal withUOM = calcQty(ac, uom, height, width, length, qty, count, false);

		genericValues.addValue("terms.calculatedQty", withoutUOM);
		genericValues.addValue("terms.totalQty", withUOM);

		return genericValues;

	}

	// Starts at one and multiplies in quantity and count, then height, width and length unless the
	// unit flags that dimension as ignored, and finally the configured factor. Empty or zero
	// values are skipped rather than zeroing the result. For example, qty 2, count 3, height 4 and
	// width 5 with width ignored gives 2*3*4 = 24 times the factor, and all-empty input gives one
	// times the factor.
	public BigDecimal calcQty(ActionContext ac, EntityReferenceData uom, BigDecimal height, BigDecimal width,
			BigDecimal length, BigDecimal qty, BigDecimal count, boolean doNotConsiderUOM) {
		DTOContractingUOM uomDTO = ActionContextUtils.getReference(ac, uom);
		// A missing unit, or a call asking to disregard it, is replaced by a new unit object, so
		// the dimension checks read that object's flags instead of the stored unit's.
		if (uomDTO == null || doNotConsiderUOM) {
			uomDTO = new DTOContractingUOM();
		}
		BigDecimal result = BigDecimal.ONE;
		if (ObjectChecker.isNotEmptyOrZero(qty)) {
			result = result.multiply(qty);
		}
		if (ObjectChecker.isNotEmptyOrZero(count)) {
			result = result.multiply(count);
		}

		if (ObjectChecker.isFalseOrNull(uomDTO.getIgnoreHeight()) && ObjectChecker.isNotEmptyOrZero(height)) {
			result = result.multiply(height);
		}
		if (ObjectChecker.isFalseOrNull(uomDTO.getIgnoreWidth()) && ObjectChecker.isNotEmptyOrZero(width)) {
			result = result.multiply(width);
		}
		if (ObjectChecker.isFalseOrNull(uomDTO.getIgnoreLength()) && ObjectChecker.isNotEmptyOrZero(length)) {
			result = result.multiply(length);
		}

		BigDecimal factor = BigDecimal.ONE;
		// Any exception while reading the configuration or computing the factor is caught and
		// ignored, leaving the factor at one. The factor depends on the entity type and the unit
		// reference.
		try {
			DTOSupplyChainConfigurations config = ActionContextUtils
					.fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
			if (config != null) {
				factor = config.calcMeasuresFactorForEntityType(ac.getEntityType(), uom);
			}
		} catch (Exception e) {
		};

		result = result.multiply(factor);

		return result;
	}

	@PostActor(value = "contract", contextFields = { "dontCopyDetails" })
	public ListOfGenericValues postContract(ActionContext ac, Boolean dontCopyDetails) {
		ListOfGenericValues genericValues = new ListOfGenericValues();

		EntityReferenceData ref = ac.fieldValue();
		if (ObjectChecker.isEmptyOrNull(ref)) {
			return genericValues;
		}
		DTOProjectContract dtoProjectContract = ActionContextUtils.getReference(ac, ref);
		genericValues.addValue("customer", dtoProjectContract.getCustomer());
		genericValues.addValue("project", dtoProjectContract.getProject());
		if (ObjectChecker.isFalseOrNull(dontCopyDetails)) {
			copyDetailsFromContract(genericValues, dtoProjectContract);
		}
		return genericValues;
	}

	// Each copy gets a new id from SequentialUUID.guiUUID() and is then filled by cloneFrom from
	// the contract line. The copies are flattened under the terms prefix.
	public void copyDetailsFromContract(ListOfGenericValues genericValues, DTOProjectContract dtoProjectContract) {
		List<DTOProjContractTermLine> termLines = dtoProjectContract.getTerms();
		List<DTOProjContractTermLine> lines = new ArrayList<DTOProjContractTermLine>();
		for (DTOProjContractTermLine line : termLines) {
			DTOProjContractTermLine l = new DTOProjContractTermLine();
			l.setId(SequentialUUID.guiUUID());
			l.cloneFrom(line, true);
			lines.add(l);
		}

		FlatObjectList list = FlatObjectUtilies.processCollection(lines, "terms");
		genericValues.addValue("terms", list);

	}

	@PostActor(value = "terms.termCode", contextFields = { "contract", "terms.contract" })
	public ListOfGenericValues postTermCode(ActionContext ac, EntityReferenceData headerContract,
			EntityReferenceData lineContract) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		String code = ac.fieldValue();
		if (ObjectChecker.isEmptyOrNull(code)
				|| ObjectChecker.areAllEmptyOrNull(lineContract, headerContract)) {
			return genericValues;
		}

		DTOProjectContract dtoProjectContract = getFirstNotEmptyProjectContract(ac, headerContract, lineContract);

		List<DTOProjContractTermLine> list = dtoProjectContract.getTerms();

		// An unknown code yields a blank term line, so each field below is sent with that blank
		// line's values.
		DTOProjContractTermLine projectLine = fetchLineFrom(code, list);

		fillTermLineFrom(projectLine, genericValues);

		return genericValues;
	}

	// Writes all the term's fields back to the form. text1 to text5 are sent without the terms
	// prefix, unlike every other value here.
	private void fillTermLineFrom(DTOProjContractTermLine line, ListOfGenericValues genericValues) {
		genericValues.addValue("terms.discountValue", line.getDiscountValue());
		genericValues.addValue("terms.discountPercent", line.getDiscountPercent());
		genericValues.addValue("terms.priceBeforeDiscount", line.getPriceBeforeDiscount());
		genericValues.addValue("terms.count", line.getCount());
		genericValues.addValue("terms.currentLevel", line.getCurrentLevel());
		genericValues.addValue("terms.workArea", line.getWorkArea());
		genericValues.addValue("terms.width", line.getWidth());
		genericValues.addValue("terms.height", line.getHeight());
		genericValues.addValue("terms.uom", line.getUom());
		genericValues.addValue("terms.contractingUOM", line.getContractingUOM());
		genericValues.addValue("terms.unitPrice", line.getUnitPrice());
		genericValues.addValue("terms.unitCost", line.getUnitCost());
		genericValues.addValue("terms.totalPrice", line.getTotalPrice());
		genericValues.addValue("terms.totalCost", line.getTotalCost());
		genericValues.addValue("terms.ref1", line.getRef1());
		genericValues.addValue("terms.ref2", line.getRef2());
		genericValues.addValue("terms.ref3", line.getRef3());
		genericValues.addValue("text5", line.getText5());
		genericValues.addValue("text4", line.getText4());
		genericValues.addValue("text3", line.getText3());
		genericValues.addValue("text2", line.getText2());
		genericValues.addValue("text1", line.getText1());
		genericValues.addValue("terms.termCategory", line.getTermCategory());
		genericValues.addValue("terms.tax2Percent", line.getTax2Percent());
		genericValues.addValue("terms.tax2Value", line.getTax2Value());
		genericValues.addValue("terms.tax1Percent", line.getTax1Percent());
		genericValues.addValue("terms.tax1Value", line.getTax1Value());
		genericValues.addValue("terms.standardTerm", line.getStandardTerm());
		genericValues.addValue("terms.remarks", line.getRemarks());
		genericValues.addValue("terms.quantity", line.getQuantity());
		genericValues.addValue("terms.quantityFromExtract", line.getQuantityFromExtract());
		genericValues.addValue("terms.quantityFromExecution", line.getQuantityFromExecution());
		genericValues.addValue("terms.quantityFromCostExecution", line.getQuantityFromCostExecution());
		genericValues.addValue("terms.prevAchievedPhase", line.getPrevAchievedPhase());
		genericValues.addValue("terms.phasesGroup", line.getPhasesGroup());
		// Phase quantities are converted to flat objects before being sent, whereas the other
		// values go as they are.
		genericValues.addValue("terms.phaseQty5", FlatObjectUtilies.createFlatObject(line.getPhaseQty5()));
		genericValues.addValue("terms.phaseQty4", FlatObjectUtilies.createFlatObject(line.getPhaseQty4()));
		genericValues.addValue("terms.phaseQty3", FlatObjectUtilies.createFlatObject(line.getPhaseQty3()));
		genericValues.addValue("terms.phaseQty2", FlatObjectUtilies.createFlatObject(line.getPhaseQty2()));
		genericValues.addValue("terms.phaseQty1", FlatObjectUtilies.createFlatObject(line.getPhaseQty1()));
		genericValues.addValue("terms.permittedPercentage", line.getPermittedPercentage());
		genericValues.addValue("terms.length", line.getLength());

	}

	// Returns the first line whose code equals the given code, or a new empty line when none
	// matches, so callers never receive null.
	private DTOProjContractTermLine fetchLineFrom(String code, List<DTOProjContractTermLine> list) {
		for (DTOProjContractTermLine line : list) {
			if (ObjectChecker.areEqual(line.getTermCode(), code)) {
				return line;
			}
		}
		return new DTOProjContractTermLine();
	}

	@SuggestionProvider(fieldId = "terms.termCode", contextFields = { "contract", "terms.contract" })
	public SuggestionList listTermCode(ActionContext ac, EntityReferenceData projectContract,
			EntityReferenceData contract) {
		SuggestionList list = new SuggestionList();
		if (ObjectChecker.areAllEmptyOrNull(contract, projectContract)) {

			return list;
		}

		DTOProjectContract dtoProjectContract = getFirstNotEmptyProjectContract(ac, projectContract, contract);

		return fetchTermCode(dtoProjectContract);
	}

	public DTOProjectContract getFirstNotEmptyProjectContract(ActionContext ac, EntityReferenceData headerContract,
			EntityReferenceData lineContract) {
		// The line contract takes precedence over the header contract, so callers must pass the
		// header reference first and the line reference second.
		EntityReferenceData targetedContract = ObjectChecker.getFirstNotEmptyObj(lineContract,
				headerContract);

		return ActionContextUtils.getReference(ac, targetedContract);
	}

	// Each term becomes an item keyed by its code. Both labels join the code, the category name
	// and the standard term name with " - ", skipping any part that is empty. For example, code A1
	// with category Walls and no standard term gives "A1 - Walls".
	private SuggestionList fetchTermCode(DTOProjectContract dtoProjectContract) {
		SuggestionList termCodeLines = new SuggestionList();
		List<DTOProjContractTermLine> list = dtoProjectContract.getTerms();
		for (DTOProjContractTermLine line : list) {
			StringJoiner name1 = new StringJoiner(" - ");
			StringJoiner name2 = new StringJoiner(" - ");
			name1.add(line.getTermCode());
			name2.add(line.getTermCode());

			if (ObjectChecker.isNotEmptyOrNull(line.getTermCategory())) {
				name1.add(line.getTermCategory().getName1());
				name2.add(line.getTermCategory().getName2());
			}

			if (ObjectChecker.isNotEmptyOrNull(line.getStandardTerm())) {
				name1.add(line.getStandardTerm().getName1());
				name2.add(line.getStandardTerm().getName2());
			}
			termCodeLines.addItem(new SuggestionProvidedItem(line.getTermCode(), name1.toString(), name2.toString()));
		}
		return termCodeLines;
	}

	@SearcherContexts(value = { @SearcherContext(fieldId = "terms.contract", contextFields = { "contract", "customer",
			"project" }),
			@SearcherContext(fieldId = "contract", contextFields = { "contract", "customer", "project" }) })
	public DTOCriteria filterContract(ActionContext ac, EntityReferenceData contract, EntityReferenceData customer,
			EntityReferenceData project) {
		// Starts from a dummy expression so that every later clause can be attached with and().
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isNotEmptyOrNull(customer)) {
			criteria = criteria.and().field("customer").equal(customer.getId());
		}

		if (ObjectChecker.isNotEmptyOrNull(project)) {
			criteria = criteria.and().field("project").equal(project.getId());
		}

		// Only the line-level contract search is narrowed, to the header contract itself and to
		// contracts whose contractAddendum points to it. The header contract search is filtered by
		// customer and project only.
		if (ObjectChecker.areEqual("terms.contract", ac.getFieldId())) {
			if (ObjectChecker.isNotEmptyOrNull(contract) && ObjectChecker.isNotEmptyOrNull(contract.getId())) {
				criteria = criteria.and().openBraket().field("contractAddendum").equal(contract.getId()).or()
						.field("id").equal(contract.getId()).closeBraket();
			}
		}
		return criteria.build();
	}

}
