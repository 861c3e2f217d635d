/*
 * Form logic for a service item bill of materials: each handler reacts to one field or grid event
 * and returns a ListOfGenericValues of field paths and new values rather than editing the record
 * itself. Picking the service item fills the code, names and finished quantity. The resource line
 * handlers share calcTotalCost, so changing the period value, its unit or the resource count
 * recomputes resources.cost, taking the other two inputs from context fields. Searchers limit the
 * service item to service-type items and material items to stock items. The directCost flag
 * decides which of the resources grid and standardCost is editable.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.supplychain.contracts.InvItemWS;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.entities.DTOResource;
import com.alrito.modules.supplychain.enums.ItemType;
import com.alrito.modules.supplychain.enums.ItemUnitType;

import java.math.BigDecimal;

@ActionsClass(entityTypes = "ServiceItemBOM")
public class ServiceItemBOMPostActions {

	/**
	 * On choosing the service item, copies its code and names into the header and defaults the
	 * finished quantity to one unit of the item's primary base unit; if the reference cannot be
	 * resolved to an item, the unit is cleared and the quantity set to zero.
	 */
	@PostActor("serviceItem")
	public ListOfGenericValues postServiceItem(ActionContext actionContext) {
		EntityReferenceData tempItemRef = (EntityReferenceData) actionContext.fieldValue();
		ListOfGenericValues providesValues = new ListOfGenericValues();
		updateCodeAndName(tempItemRef, providesValues);
		DTOInvItem selectedItem = (DTOInvItem) ActionContextUtils.getReference(tempItemRef, InvItemWS.class);
		if (ObjectChecker.isNotEmptyOrNull(selectedItem)) {
			providesValues.addValue("finshedQty.uom", selectedItem.getPrimaryUOM().getBaseUnit());
			providesValues.addValue("finshedQty.value", BigDecimal.ONE);
		} else {
			providesValues.addValue("finshedQty.uom", null);
			providesValues.addValue("finshedQty.value", BigDecimal.ZERO);
		}
		return providesValues;
	}

	/**
	 * All three keys are written on every call, so clearing the item resets them to empty strings;
	 * when a reference is present each name is followed by a trailing space.
	 */
	private ListOfGenericValues updateCodeAndName(EntityReferenceData tempItemRef, ListOfGenericValues providesValues) {
		String code = "";
		String name1 = "";
		String name2 = "";
		if (ObjectChecker.isNotEmptyOrNull(tempItemRef)) {
			code += tempItemRef.getCode();
			name1 += tempItemRef.getName1() + " ";
			name2 += tempItemRef.getName2() + " ";
		}
		providesValues.addValue("code", code);
		providesValues.addValue("name1", name1);
		providesValues.addValue("name2", name2);
		return providesValues;
	}

	/**
	 * Defaults the line's period unit to the resource's own rate type and copies the header
	 * calculationType onto the line; clearing the resource only clears the unit.
	 */
	@PostActor(value = "resources.resource" , contextFields = {"calculationType"})
	public ListOfGenericValues postResource(ActionContext actionContext, String calculationType) {
		ListOfGenericValues providesValues = new ListOfGenericValues();
		EntityReferenceData resourceRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(resourceRef))
			providesValues.addValue("resources.resourcePeriod.uom", null);
		else {
			DTOResource resource = ActionContextUtils.getReference(actionContext, resourceRef);
			providesValues.addValue("resources.resourcePeriod.uom", resource.getRateType().toString());
			providesValues.addValue("resources.calculationType", calculationType);
		}
		return providesValues;
	}

	/**
	 * Each of the three cost handlers takes the field that changed from actionContext.fieldValue()
	 * and the other two inputs from its context fields; here a null or zero period value sets the
	 * cost to zero without resolving the resource.
	 */
	@PostActor(value = "resources.resourcePeriod.value",
			contextFields = {"resources.resource", "resources.resourcePeriod.uom","resources.resourcesCount"})
	public ListOfGenericValues postResourcePeriodVal(ActionContext actionContext, EntityReferenceData resourceRef,
			String lineRateType , Integer resourcesCount) {
		ListOfGenericValues providesValues = new ListOfGenericValues();
		BigDecimal lineRateVal = (BigDecimal) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrZero(lineRateVal)) {
			calcTotalCost(actionContext, resourceRef, lineRateVal, lineRateType ,resourcesCount,providesValues);
		} else {
			providesValues.addValue("resources.cost", BigDecimal.ZERO);
		}
		return providesValues;
	}

	/**
	 * Triggered by the period unit: an empty unit string zeroes the cost, while a zero period
	 * value arriving as a context field is still passed on to calcTotalCost.
	 */
	@PostActor(value = "resources.resourcePeriod.uom",
			contextFields = {"resources.resource", "resources.resourcePeriod.value","resources.resourcesCount"})
	public ListOfGenericValues postResourcePeriodUOM(ActionContext actionContext, EntityReferenceData resourceRef,
			BigDecimal lineRateVaue , Integer resourcesCount) {
		ListOfGenericValues providesValues = new ListOfGenericValues();
		String lineRateType = (String) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(lineRateType)) {
			calcTotalCost(actionContext, resourceRef, lineRateVaue, lineRateType ,resourcesCount,providesValues);
		} else {
			providesValues.addValue("resources.cost", BigDecimal.ZERO);
		}
		return providesValues;
	}

	/**
	 * Triggered by the resource count: a null or zero count gives zero cost without looking up the
	 * resource.
	 */
	@PostActor(value = "resources.resourcesCount",
			contextFields = {"resources.resource", "resources.resourcePeriod.value", "resources.resourcePeriod.uom"})
	public ListOfGenericValues postResourceCount(ActionContext actionContext, EntityReferenceData resourceRef,
			BigDecimal lineRateVaue , String lineRateType) {
		ListOfGenericValues providesValues = new ListOfGenericValues();
		Integer resourcesCount = (Integer) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrZero(resourcesCount)) {
			providesValues.addValue("resources.cost", BigDecimal.ZERO);
		}else {
			calcTotalCost(actionContext, resourceRef, lineRateVaue, lineRateType ,resourcesCount,providesValues);
		}
		return providesValues;
	}

	/**
	 * Cost is the line period converted by NaMaMath.calcTimeRate against the resource's rate type,
	 * times the resource rate on the context's value date, times the resource count; for example a
	 * conversion result of 2, a rate of 50 and a count of 3 gives 2 × 50 × 3 = 300.
	 */
	private void calcTotalCost(ActionContext actionContext, EntityReferenceData resourceRef, BigDecimal lineRateVaue,
			String lineRateType , Integer resourcesCount, ListOfGenericValues providesValues) {
		DTOResource resource = ActionContextUtils.getReference(actionContext, resourceRef);
		// An unresolvable resource yields zero cost instead of failing on the rate lookup below.
		if (resource == null) {
			providesValues.addValue("resources.cost", BigDecimal.ZERO);
			return;
		}
		String resourceRateType = resource.getRateType();
		BigDecimal resourceRateValue = resource.calcRate(null, actionContext.getValueDate());
		BigDecimal costPerUnit = NaMaMath.calcTimeRate(resourceRateType, lineRateVaue, lineRateType);
		BigDecimal cost = costPerUnit.multiply(resourceRateValue).multiply(NaMaMath.toBigDecimal(resourcesCount));
		providesValues.addValue("resources.cost" , cost);
	}

	/**
	 * Only items whose itemType equals the Service value are offered for serviceItem.
	 */
	@SearcherContext(fieldId = "serviceItem")
	public DTOCriteria filterServiceItem(ActionContext context) {
		DTOCriteria criteria = DTOCriteriaBuilder.create()
				.field("itemType").equal(ItemType.Service.toString())
				.build();
		return criteria;
	}

	/**
	 * Material lines may only pick items whose itemType equals the Stock value.
	 */
	@SearcherContexts(value = { @SearcherContext(fieldId = "materials.item") })
	public DTOCriteria filterFinishedItem(ActionContext context) {
		DTOCriteria criteria = DTOCriteriaBuilder.create()
				.field("itemType").equal(ItemType.Stock.toString())
				.build();
		return criteria;
	}

	/**
	 * Suggests units of the line's item, passing the text typed so far and the Primary unit type
	 * to the shared inventory helper.
	 */
	@SuggestionProvider(fieldId = "materials.materialQty.uom", contextFields = { "materials.item" })
	public SuggestionList filterMaterialItemUOM(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, (String) context.getFieldValue(),
				ItemUnitType.Primary.toString(), context);
	}

	/**
	 * Both the material line's service-product unit and the finished quantity unit take their
	 * suggestions from the header service item, not from a line item.
	 */
	@SuggestionProviders(value = {
			@SuggestionProvider(fieldId = "materials.serviceProdQty.uom", contextFields = { "serviceItem" }),
			@SuggestionProvider(fieldId = "finshedQty.uom", contextFields = { "serviceItem" }) })
	public SuggestionList filterServiceProductUOM(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, (String) context.getFieldValue(),
				ItemUnitType.Primary.toString(), context);
	}

	/**
	 * When a materials line is inserted, the service-product quantity unit and value from the
	 * context are copied onto it; each is written only when non-empty, so an empty value leaves
	 * the new line's field untouched.
	 */
	@GridActor(fieldId = "materials", actions = GridAction.InsertLine, contextFields = {"materials.serviceProdQty.uom", "materials.serviceProdQty.value"})
	public ListOfGenericValues postMaterialsInsert(ActionContext actionContext, EntityReferenceData qtyUOMRef,
			BigDecimal qtyValue) {
		ListOfGenericValues providesValues = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(qtyUOMRef)) {
			providesValues.addValue("materials.serviceProdQty.uom", qtyUOMRef);
		}
		if (ObjectChecker.isNotEmptyOrNull(qtyValue)) {
			providesValues.addValue("materials.serviceProdQty.value", qtyValue);
		}
		return providesValues;
	}

	/**
	 * Turning directCost on empties the resources grid and turning it off zeroes standardCost, so
	 * only the field the prevalidators below leave enabled keeps a value; fieldsToPrevalidate
	 * names those two fields.
	 */
	@PostActor(value = "directCost" , fieldsToPrevalidate = {"resources","standardCost"})
	public ListOfGenericValues postDirectCostAction(ActionContext actionContext) {
		Boolean isDirectCost = (Boolean) actionContext.fieldValue();
		ListOfGenericValues providesValues = new ListOfGenericValues();
		if(ObjectChecker.isTrue(isDirectCost)) {
			providesValues.addValue("resources", new FlatObjectList());
		}else {
			providesValues.addValue("standardCost", BigDecimal.ZERO);
		}
		return providesValues;
	}

	/**
	 * The resources grid is editable only while directCost is not true, the reverse of
	 * standardCost below, so exactly one of the two cost sources is open at a time.
	 */
	@PreValidator(value = {"resources"} , contextFields = "directCost")
	public WidgetState prevalidateResource(ActionContext actionContext , Boolean isDirectCost) {
		if(ObjectChecker.isTrue(isDirectCost))
			return WidgetState.Disabled;
		return WidgetState.Enabled;
	}

	@PreValidator(value = {"standardCost"} , contextFields = "directCost")
	public WidgetState prevalidateStandardCost(ActionContext actionContext ,  Boolean isDirectCost) {
		if(ObjectChecker.isTrue(isDirectCost))
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}

}
