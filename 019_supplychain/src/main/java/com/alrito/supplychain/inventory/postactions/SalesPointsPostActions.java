/*
 * Handles the detail-line fields of the two entity types named on the class. When details.item
 * changes, the item post-action either blanks the dimension and unit fields or fills them from the
 * loaded item record. The suggestion providers all pass a per-field property key to
 * InvTransCommon.suggestPropertyListOfItem, and the item searcher offers only sellable items. The
 * prevalidators enable quantity, unit and points once an item is present, enable either the expiry
 * date or the period depending on the expiry type, and leave dimension editability to
 * InvTransCommon.canEditDimensionProperty. The expiry-type post-action copies the header toDate
 * into the line when a specific date is chosen.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.supplychain.contracts.InvItemWS;
import com.alrito.modules.supplychain.contracts.details.DTOItemRevision;
import com.alrito.modules.supplychain.contracts.details.DTOSizesAndColors;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.enums.ItemUnitType;
import com.alrito.modules.supplychain.enums.PointsExpiryType;

import java.math.BigDecimal;
import java.util.Date;

@ActionsClass(entityTypes = { "SalesPoints", "SalesPriceInPoints" })
public class SalesPointsPostActions {

	// Most fields in fieldsToPrevalidate have prevalidators below that read details.item, so their
	// enabled state depends on the value this action sets or clears.
	@PostActor(value = "details.item", fieldsToPrevalidate = { "details.qty.uom", "details.itemDimensions.color",
			"details.itemDimensions.size", "details.itemDimensions.measures", "details.itemDimensions.revisionId",
			"details.qty.value", "details.points" })
	public ListOfGenericValues itemPostAction(ActionContext context) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData currentItemRef = context.fieldValue();
		// With no item, revision, color, size, box and lot are blanked with empty strings and the
		// unit is set to null; quantity, points and measures are left untouched.
		if (ObjectChecker.isEmptyOrNull(currentItemRef)) {
			listOfGenericValues.addValue("details.itemDimensions.color", "");
			listOfGenericValues.addValue("details.itemDimensions.revisionId", "");
			listOfGenericValues.addValue("details.itemDimensions.size", "");
			listOfGenericValues.addValue("details.itemDimensions.box", "");
			listOfGenericValues.addValue("details.itemDimensions.lotId", "");
			listOfGenericValues.addValue("details.qty.uom", null);
		} else {
			// Box and lot are only written in the empty branch, so picking a new item keeps
			// whatever box and lot values the line already had.
			updateLine(listOfGenericValues, currentItemRef);
		}
		return listOfGenericValues;
	}

	private void updateLine(ListOfGenericValues listOfGenericValues, EntityReferenceData currentItemRef) {
		// The reference is resolved through the InvItemWS service into a full item record, and the
		// unit written is the base unit of that item's primary unit of measure.
		DTOInvItem invItem = (DTOInvItem) ActionContextUtils.getReference(currentItemRef, InvItemWS.class);
		listOfGenericValues.addValue("details.qty.uom", invItem.getPrimaryUOM().getBaseUnit());
		listOfGenericValues.addValue("details.itemDimensions.color", getColorOfItem(invItem));
		listOfGenericValues.addValue("details.itemDimensions.size", getSizeOfItem(invItem));
		listOfGenericValues.addValue("details.itemDimensions.revisionId", getRevisionIdOfItem(invItem));
	}

	// Returns the first revision's id only when the item is flagged as having revisions and its
	// revision list is non-empty; otherwise it returns "" so the field is blanked. For example,
	// revisions [R1, R2] give R1.
	private String getRevisionIdOfItem(DTOInvItem invItem) {
		if (invItem.getHasRevisions() && ObjectChecker.isNotEmptyOrNull(invItem.getRevisions())) {
			return invItem.getRevisions().get(0).getRevisionId();
		} else {
			return "";
		}
	}

	// Uses the same first sizes-and-colors entry as the color lookup, but gated by the size flag.
	private String getSizeOfItem(DTOInvItem invItem) {
		if (invItem.getHasSize() && ObjectChecker.isNotEmptyOrNull(invItem.getSizesAndColors())) {
			return invItem.getSizesAndColors().get(0).getSize();
		} else {
			return "";
		}
	}

	// Color and size are gated independently, so an item flagged for size but not color gets entry
	// 0's size and an empty color.
	private String getColorOfItem(DTOInvItem invItem) {
		if (invItem.getHasColor() && ObjectChecker.isNotEmptyOrNull(invItem.getSizesAndColors())) {
			return invItem.getSizesAndColors().get(0).getColor();
		} else {
			return "";
		}
	}

	// toDate is the header context field passed in as a parameter; for any expiry type other than
	// SpecficDate, the returned list is empty and the expiry and period fields keep their values.
	@PostActor(value = "details.expiryType", contextFields = { "toDate" }, fieldsToPrevalidate = {
			"details.expiryDate", "details.period" })
	public ListOfGenericValues postExpiryTypeAction(ActionContext context, Date toDate) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		String expiryType = context.fieldValue();
		if (ObjectChecker.areEqual(expiryType, PointsExpiryType.SpecficDate)) {
			// For a specific date, the expiry date defaults to the header toDate and the period is
			// reset to an empty unit with a value of zero.
			listOfGenericValues.addValue("details.expiryDate", toDate);
			listOfGenericValues.addValue("details.period.uom", "");
			listOfGenericValues.addValue("details.period.value", BigDecimal.ZERO);
		}
		return listOfGenericValues;
	}

	// Each provider below passes the entity type, the chosen item, the text currently in the
	// field, and a property key that selects which item property list to suggest from.
	@SuggestionProvider(fieldId = "details.itemDimensions.revisionId", contextFields = { "details.item" })
	public SuggestionList suggestItemRevesion(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, context.getFieldValue(),
				"revisionId", context);
	}

	@SuggestionProvider(fieldId = "details.itemDimensions.color", contextFields = { "details.item" })
	public SuggestionList suggestColor(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, context.getFieldValue(),
				"color", context);
	}

	@SuggestionProvider(fieldId = "details.itemDimensions.size", contextFields = { "details.item" })
	public SuggestionList suggestSize(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, context.getFieldValue(),
				"size", context);
	}

	// The unit key is the name of the Primary unit type rather than a literal, so unit suggestions
	// come from the item's primary units.
	@SuggestionProvider(fieldId = "details.qty.uom", contextFields = { "details.item" })
	public SuggestionList suggestPrimaryUOM(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, context.getFieldValue(),
				ItemUnitType.Primary.toString(), context);
	}

	@SuggestionProvider(fieldId = "details.itemDimensions.measures", contextFields = { "details.item" })
	public SuggestionList suggestItemMeasures(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, context.getFieldValue(),
				"measures", context);
	}

	@SearcherContext(fieldId = "details.item")
	public DTOCriteria suggestInvItem(ActionContext context) {
		// The filter compares the item's sellable field with the string form of true.
		DTOCriteriaBuilder.DTOExpressionBuilder expressionBuilder = DTOCriteriaBuilder.create().field("sellable")
				.equal(Boolean.toString(true));
		return expressionBuilder.build();
	}

	@PreValidators({ @PreValidator(value = "details.qty.uom", contextFields = { "details.item" }),
			@PreValidator(value = "details.qty.value", contextFields = { "details.item" }),
			@PreValidator(value = "details.points", contextFields = { "details.item" }) })

	public WidgetState prevalidateItemDetails(ActionContext actionContext, EntityReferenceData itemRef) {
		// Quantity, unit and points stay disabled until a line has an item.
		if (ObjectChecker.isEmptyOrNull(itemRef)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}

	@PreValidator(value = "details.expiryDate", contextFields = { "details.expiryType" })
	public WidgetState prevalidateExpiryDate(ActionContext actionContext, String expiryType) {
		// A null or any other expiry type disables the date; together with the period prevalidator
		// below, SpecficDate enables only the date and Period enables only the period.
		if (ObjectChecker.areEqual(expiryType, PointsExpiryType.SpecficDate)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	@PreValidator(value = "details.period", contextFields = { "details.expiryType" })
	public WidgetState prevalidateDuration(ActionContext actionContext, String expiryType) {
		if (ObjectChecker.areEqual(expiryType, PointsExpiryType.Period)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	@PreValidators({
			@PreValidator(value = "details.itemDimensions.revisionId", contextFields = { "details.item" }),
			@PreValidator(value = "details.itemDimensions.color", contextFields = { "details.item" }),
			@PreValidator(value = "details.itemDimensions.lotId", contextFields = { "details.item" }),
			@PreValidator(value = "details.itemDimensions.serialNumber", contextFields = { "details.item" }),
			@PreValidator(value = "details.itemDimensions.size", contextFields = { "details.item" }) })
	public WidgetState prevalidateSpecificDimensions(ActionContext actionContext, EntityReferenceData itemRef) {
		// Passes null as the third argument; measures are not in this group, while lot and serial
		// number are, even though the item post-action never fills them.
		if (!InvTransCommon.canEditDimensionProperty(actionContext.getEntityType(), actionContext.getFieldId(), null,
				itemRef)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}
}
