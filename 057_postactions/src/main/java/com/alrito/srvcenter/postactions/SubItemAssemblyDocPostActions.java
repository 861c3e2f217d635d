/*
 * Serves the GUI actions of the SubItemAssemblyDocument entity. postQty rebuilds the details list
 * whenever the assembly quantity, item or unit changes, making one line per whole unit, each with
 * a primary quantity of one. postBom copies the item and the issue and receipt warehouses from the
 * chosen assembly BOM into the header. The chassis and engine serial fields share
 * suggestSerialForItem. It takes the matching item from the BOM and asks InvTransCommon for that
 * item's lot ids.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.common.utilities.StringUtils;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.srvcenter.contracts.details.DTOSIAssemblyDocumentLine;
import com.alrito.modules.supplychain.contracts.entities.DTOAssemblyBOM;
import com.alrito.modules.supplychain.contracts.entities.GeneratedDTOAssemblyBOM;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.InvTransCommon;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

@ActionsClass(entityTypes = "SubItemAssemblyDocument")
public class SubItemAssemblyDocPostActions {

	@PostActors(value = { @PostActor(value = "assemblyQty.value", contextFields = { "assemblyQty.value",
			"itemSpecificDimensions", "assemblyItem", "assemblyQty.uom", "details" }),
			@PostActor(value = "assemblyItem", contextFields = { "assemblyQty.value",
					"itemSpecificDimensions", "assemblyItem", "assemblyQty.uom", "details" }),

			@PostActor(value = "assemblyQty.uom", contextFields = { "assemblyQty.value",
					"itemSpecificDimensions", "assemblyItem", "assemblyQty.uom", "details" }) })
	public ListOfGenericValues postQty(ActionContext ctx, BigDecimal qty, FlatObject specDims,
			EntityReferenceData itemRef, EntityReferenceData uomRef, List<DTOSIAssemblyDocumentLine> lines) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The copy is taken before lines.clear() so the creator still holds the old line objects
		// once the list itself is emptied and refilled.
		ObjectCreator<DTOSIAssemblyDocumentLine> creator = CollectionsUtility.getFirstOrCreateNewCreator(new ArrayList<>(lines),  DTOSIAssemblyDocumentLine::new);
		lines.clear();
		// A null quantity counts as zero, so the loop never runs and details comes back empty.
		qty = NaMaMath.zeroIfNull(qty);
		// intValue drops the fraction. A quantity of 3.7 gives three lines, and zero or a negative
		// value gives none.
		for (int i = 0; i < qty.intValue(); i++) {
			DTOSIAssemblyDocumentLine line = creator.create();
			lines.add(line);
			// A line that already has an id keeps it, so only new lines get a fresh GUI UUID.
			line.setId(ObjectChecker.getFirstNotNullObj(line.getId(), SequentialUUID.guiUUID()));
			line.setItem(DTOInvItemRef.fromItem(itemRef));
			DTOUserQuantity quantity = new DTOUserQuantity();
			quantity.updateNulls();
			// A new quantity object replaces any old one, with its nulls filled before the primary
			// quantity is set.
			line.setQuantity(quantity);
			// Every line stands for exactly one unit in the header's unit, so the line count
			// equals the truncated header quantity.
			line.updatePrimaryQty(BigDecimal.ONE, uomRef);
			// The header's item-specific dimensions are converted once per line, so each line gets
			// them.
			line.setSpecificDimensions((DTOItemSpecificDimensions) FlatObjectUtilies.toRealObject(specDims));
		}
		values.addValue("details",
				FlatObjectUtilies.processCollection(lines, "details"));
		return values;
	}

	@PostActor(value = "assemblyBOM")
	public ListOfGenericValues postBom(ActionContext ctx) {
		ListOfGenericValues values = new ListOfGenericValues();
		BaseEntityDTO dto = ActionContextUtils.getReference(ctx, (EntityReferenceData) ctx.fieldValue());
		// An instanceof test is false for null as well as for any other type, so a missing or
		// non-BOM reference returns an empty result and changes nothing.
		if (!(dto instanceof DTOAssemblyBOM bom))
			return values;
		values.addValue("assemblyItem", bom.getInvItem());
		// The BOM's issue warehouse goes into the nested dimensions warehouse, while its receipt
		// warehouse fills the top-level receiptWarehouse field.
		values.addValue("itemSpecificDimensions.warehouse",
				bom.getIssueWarehouse());
		values.addValue("receiptWarehouse", bom.getReceiptWarehouse());
		return values;
	}

	@SuggestionProvider(fieldId = "details.chassisNumber2", contextFields = { "assemblyBOM", "details.specificDimensions",
			"details.genericDimensions", "warehouse", "locator", "details.quantity.quantity.primeQty.uom" })
	public SuggestionList suggestChassisSerials(ActionContext context, EntityReferenceData bomRef,
			FlatObject itemSpecificDimensions, FlatObject genericDimensions, EntityReferenceData hdrWarehouse,
			EntityReferenceData hdrLocator, EntityReferenceData uom) {
		// Differs from suggestEngineSerials only in the getter that picks the BOM item to suggest
		// for.
		return suggestSerialForItem(context, bomRef, itemSpecificDimensions, genericDimensions, hdrWarehouse, hdrLocator,
				uom, GeneratedDTOAssemblyBOM::getChassisItem);
	}

	@SuggestionProvider(fieldId = "details.engineNumber2", contextFields = { "assemblyBOM", "details.specificDimensions",
			"details.genericDimensions", "warehouse", "locator", "details.quantity.quantity.primeQty.uom" })
	public SuggestionList suggestEngineSerials(ActionContext context, EntityReferenceData bomRef,
			FlatObject itemSpecificDimensions, FlatObject genericDimensions, EntityReferenceData hdrWarehouse,
			EntityReferenceData hdrLocator, EntityReferenceData uom) {
		return suggestSerialForItem(context, bomRef, itemSpecificDimensions, genericDimensions, hdrWarehouse, hdrLocator,
				uom, GeneratedDTOAssemblyBOM::getEngineItem);
	}

	private static SuggestionList suggestSerialForItem(ActionContext context, EntityReferenceData bomRef,
			FlatObject itemSpecificDimensions, FlatObject genericDimensions, EntityReferenceData hdrWarehouse,
			EntityReferenceData hdrLocator, EntityReferenceData uom,
			Function<DTOAssemblyBOM, EntityReferenceData> itemGetter) {
		DTOAssemblyBOM dto = ActionContextUtils.getReference(context, bomRef);
		SuggestionList list = new SuggestionList();
		// With no BOM or no matching item there is nothing to look up, so an empty suggestion list
		// is returned.
		if (dto == null)
			return list;
		EntityReferenceData itemRef = itemGetter.apply(dto);
		if (itemRef == null)
			return list;
		// the serial fields are suggested from the item's lot ids
		String fieldId = context.getFieldId();
		// The field id is rewritten so the property sent is the lot id. For example,
		// "details.chassisNumber2" becomes "details.lotId", and substringAfterLast below turns
		// that into "lotId".
		if (fieldId.contains("chassisNumber2")) {
			fieldId = fieldId.replace("chassisNumber2", "lotId");
		}
		if (fieldId.contains("engineNumber2")) {
			fieldId = fieldId.replace("engineNumber2", "lotId");
		}
		// The current typed text goes along as context.fieldValueStr(), with the line's
		// dimensions, the header warehouse and locator, and the line's unit as filters.
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, context.fieldValueStr(),
				StringUtils.substringAfterLast(fieldId, "."), genericDimensions, itemSpecificDimensions, hdrWarehouse,
				hdrLocator, uom, context);
	}

}
