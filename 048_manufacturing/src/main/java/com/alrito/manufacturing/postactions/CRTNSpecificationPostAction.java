/*
 * Supplies the searcher filters and post actors for the CRTNSpecification form. Filters limit
 * pickers: molds by mold type, carton specs to crease specifications, corrugating types by carton
 * type and factor, child carton lines by customer and parent state, and every item-class field of
 * the three production stages through a shared inventory helper. Post actors run when a field
 * changes and return values that fill other fields: the starch level from the chosen type, and the
 * corrugating factor from the chosen corrugating type. The last two work together, because the
 * factor filled by postCorrugatingType is also a context field that narrows filterCorrugatingType.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.manufacturing.contracts.entities.DTOCRTNCorrugatingType;
import com.alrito.modules.manufacturing.contracts.entities.DTOCRTNType;
import com.alrito.modules.manufacturing.enums.CRTNManufacturingType;
import com.alrito.modules.manufacturing.enums.MFGMoldType;
import com.alrito.modules.manufacturing.enums.SpecificationType;
import com.alrito.supplychain.inventory.postactions.InvItemPostActions;

@ActionsClass(entityTypes = "CRTNSpecification")
public class CRTNSpecificationPostAction {

	/**
	 * The printing-mold picker lists only molds whose type is PrintingMold. The crease-mold filter
	 * below follows the same pattern with CreaseMold.
	 */
	@SearcherContext(fieldId = "printingMold")
	public static DTOCriteria filterPrintingMold(ActionContext context) {
		return DTOCriteriaBuilder.create().field("type").equal(MFGMoldType.PrintingMold).build();
	}

	@SearcherContext(fieldId = "creaseMold")
	public static DTOCriteria filterCreaseMold(ActionContext context) {
		return DTOCriteriaBuilder.create().field("type").equal(MFGMoldType.CreaseMold).build();
	}

	/**
	 * Only specifications of type Creases can be picked as this spec's cartonSpecs.
	 */
	@SearcherContext(fieldId = "cartonSpecs")
	public static DTOCriteria filterCartonSpecs(ActionContext context) {
		return DTOCriteriaBuilder.create().field("specificationType").equal(SpecificationType.Creases).build();
	}

	/**
	 * The new value of "type" arrives as a reference and is loaded into a full DTOCRTNType, so its
	 * starch level can be read.
	 */
	@PostActor("type")
	public ListOfGenericValues postType(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOCRTNType type = ActionContextUtils.getReference(context, (EntityReferenceData) context.getFieldValue());
		// If the type cannot be resolved or has no starch level, the list is returned empty and no
		// starchLevel value is sent.
		if (type != null && ObjectChecker.isNotEmptyOrNull(type.getStarchLevel())) {
			values.addValue("starchLevel", type.getStarchLevel());
		}
		return values;
	}

	/**
	 * The corrugating-type picker narrows by whichever of carton type and corrugating factor is
	 * filled; either one can be empty.
	 */
	@SearcherContext(fieldId = "firstProductionStage.corrugatingType", contextFields = { "type", "firstProductionStage.corrugatingFactor" })
	public static DTOCriteria filterCorrugatingType(ActionContext context, EntityReferenceData typeRef, EntityReferenceData factor) {
		// dummy() starts the expression, so each optional condition can be appended with and()
		// whether or not an earlier one was added.
		DTOCriteriaBuilder.DTOExpressionBuilder expressionBuilder = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isNotEmptyOrNull(typeRef)) {
			expressionBuilder = expressionBuilder.and().field("cartonType").equal(typeRef.getId());
		}
		// Example: type set and factor empty gives only cartonType = type id; with both empty, the
		// criteria carries only the dummy start.
		if (ObjectChecker.isNotEmptyOrNull(factor)) {
			expressionBuilder = expressionBuilder.and().field("corrugatingFactor").equal(factor.getId());
		}
		return expressionBuilder.build();
	}

	/**
	 * The filter picks specs that may become children of this spec, depending on its
	 * manufacturingType.
	 */
	@SearcherContext(fieldId = "childCartonLines.cartonSpecs", contextFields = { "id", "manufacturingType", "customer" })
	public static DTOCriteria filterSubSeparatorsAndCartonAssembliesCartonSpecs(ActionContext context, String id, String manufacturingType, EntityReferenceData customerRef) {
		// An empty customer yields null, so the filter then compares customer to null.
		String customerRefId = ObjectChecker.isEmptyOrNull(customerRef) ? null : customerRef.getId();
		// Base rules for every case: not this spec itself, same customer, and no
		// manufacturingParentSpecification yet.
		DTOCriteriaBuilder.DTOExpressionBuilder expressionBuilder = DTOCriteriaBuilder.create().field("id").notEqual(id).and().field("customer").equal(customerRefId).and().field("manufacturingParentSpecification")
				.isNull();
		// An AssembledCarton may only take NormalCarton children, and an AssembledSeparator only
		// SmallSeparator children.
		if (ObjectChecker.areEqual(manufacturingType, CRTNManufacturingType.AssembledCarton)) {
			expressionBuilder = expressionBuilder.and().field("manufacturingType").equal(CRTNManufacturingType.NormalCarton);
		} else if (ObjectChecker.areEqual(manufacturingType, CRTNManufacturingType.AssembledSeparator)) {
			expressionBuilder = expressionBuilder.and().field("manufacturingType").equal(CRTNManufacturingType.SmallSeparator);
		} else {
			// For any other type, this repeats the id exclusion, so no type restriction is added.
			expressionBuilder = expressionBuilder.and().field("id").notEqual(id);
		}
		return expressionBuilder.build();
	}

	// to make them all share the same one method
	@SearcherContexts({ @SearcherContext(fieldId = { "firstProductionStage.itemClass1", "firstProductionStage.itemClass2", "firstProductionStage.itemClass3", "firstProductionStage.itemClass4",
			"firstProductionStage.itemClass5", "firstProductionStage.itemClass6", "firstProductionStage.itemClass7", "firstProductionStage.itemClass8", "firstProductionStage.itemClass9",
			"firstProductionStage.itemClass10" }, contextFields = { "firstProductionStage.section", "firstProductionStage.itemClass1", "firstProductionStage.itemClass2", "firstProductionStage.itemClass3",
					"firstProductionStage.itemClass4", "firstProductionStage.itemClass5", "firstProductionStage.itemClass6", "firstProductionStage.itemClass7", "firstProductionStage.itemClass8",
					"firstProductionStage.itemClass9", "firstProductionStage.itemClass10" }),
			@SearcherContext(fieldId = { "secondProductionStage.itemClass1", "secondProductionStage.itemClass2", "secondProductionStage.itemClass3", "secondProductionStage.itemClass4",
					"secondProductionStage.itemClass5", "secondProductionStage.itemClass6", "secondProductionStage.itemClass7", "secondProductionStage.itemClass8", "secondProductionStage.itemClass9",
					"secondProductionStage.itemClass10" }, contextFields = { "secondProductionStage.section", "secondProductionStage.itemClass1", "secondProductionStage.itemClass2", "secondProductionStage.itemClass3",
							"secondProductionStage.itemClass4", "secondProductionStage.itemClass5", "secondProductionStage.itemClass6", "secondProductionStage.itemClass7", "secondProductionStage.itemClass8",
							"secondProductionStage.itemClass9", "secondProductionStage.itemClass10" }),
			@SearcherContext(fieldId = { "thirdProductionStage.itemClass1", "thirdProductionStage.itemClass2", "thirdProductionStage.itemClass3", "thirdProductionStage.itemClass4", "thirdProductionStage.itemClass5",
					"thirdProductionStage.itemClass6", "thirdProductionStage.itemClass7", "thirdProductionStage.itemClass8", "thirdProductionStage.itemClass9", "thirdProductionStage.itemClass10" }, contextFields = { "thirdProductionStage.section",
							"thirdProductionStage.itemClass1", "thirdProductionStage.itemClass2", "thirdProductionStage.itemClass3", "thirdProductionStage.itemClass4", "thirdProductionStage.itemClass5",
							"thirdProductionStage.itemClass6", "thirdProductionStage.itemClass7", "thirdProductionStage.itemClass8", "thirdProductionStage.itemClass9", "thirdProductionStage.itemClass10" }) })
	public DTOCriteria filterItemClassBasedOnParentAndSection(ActionContext context, EntityReferenceData section, EntityReferenceData c1, EntityReferenceData c2, EntityReferenceData c3, EntityReferenceData c4,
			EntityReferenceData c5, EntityReferenceData c6, EntityReferenceData c7, EntityReferenceData c8, EntityReferenceData c9, EntityReferenceData c10) {
		// Each of the three @SearcherContext entries binds all ten item-class pickers of one
		// stage. That stage's section and its ten class fields, in parameter order, form the
		// context, and the filtering itself is done by InvItemPostActions.filterItemClass.
		return InvItemPostActions.filterItemClass(context, section, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10);
	}

	/**
	 * Fires when the first stage's corrugating type changes.
	 */
	@PostActor("firstProductionStage.corrugatingType")
	public ListOfGenericValues postCorrugatingType(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The selected reference is loaded as a DTOCRTNCorrugatingType to read its factor.
		DTOCRTNCorrugatingType corrugatingType = ActionContextUtils.getReference(context, (EntityReferenceData) context.getFieldValue());
		// The factor is filled only when it is present. That factor then becomes a context field
		// of filterCorrugatingType for later picks.
		if (corrugatingType != null && ObjectChecker.isNotEmptyOrNull(corrugatingType.getCorrugatingFactor())) {
			values.addValue("firstProductionStage.corrugatingFactor", corrugatingType.getCorrugatingFactor());
		}
		return values;
	}

}
