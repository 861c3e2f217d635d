/*
 * Builds the line grids behind the size/color collection and assortment screens, mostly by
 * crossing a set of colors with a set of sizes into one line per pair. Both GUI actions and the
 * item-collection post actor turn their result lines into a flat list with
 * FlatObjectUtilies.processCollection under the "details" key, so the screen receives them as the
 * details grid. The item-collection post actor first strips blank rows from the incoming grid,
 * then appends the chosen collection's color/size pairs after the surviving rows.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.supplychain.contracts.details.DTOItemAssortmentLine;
import com.alrito.modules.supplychain.contracts.details.DTOItemCollectionColorLine;
import com.alrito.modules.supplychain.contracts.details.DTOItemCollectionSizeLine;
import com.alrito.modules.supplychain.contracts.details.DTOSizeColorCollectionLine;
import com.alrito.modules.supplychain.contracts.details.GeneratedDTOItemAssortmentLine;
import com.alrito.modules.supplychain.contracts.entities.DTOItemSizeColorCollection;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = { "ItemSizeColorCollection", "ItemAssortment" })
public class ItemSizeColorPoActions {

	@GUIAction(id = "GenerateItemColorSize", contextFields = { "colorLines", "sizeLines" })
	public GUIActionResult generateItemSizeColor(ActionContext actionContext,
			List<DTOItemCollectionColorLine> colorLines, List<DTOItemCollectionSizeLine> sizeLines) {
		GUIActionResult result = new GUIActionResult();
		List<DTOSizeColorCollectionLine> itemSizeColor = new ArrayList<>();
		// Colors form the outer loop, so 2 colors and 3 sizes give 6 lines ordered c1/s1, c1/s2,
		// c1/s3, c2/s1, and so on; an empty list on either side yields no lines. These lines get
		// no id or quantity.
		for (int i = 0; i < colorLines.size(); i++) {
			for (int j = 0; j < sizeLines.size(); j++) {
				DTOSizeColorCollectionLine itemSizeColorLine = new DTOSizeColorCollectionLine();
				itemSizeColorLine.setColor(colorLines.get(i).getColor());
				itemSizeColorLine.setSize(sizeLines.get(j).getSize());
				itemSizeColor.add(itemSizeColorLine);
			}
		}
		result.addUpdatedValues("details",
				FlatObjectUtilies.processCollection(itemSizeColor, "details"));
		return result;
	}

	@PostActor(value = "details.quantity", sums = "details.quantity")
	public ListOfGenericValues postQuantity(ActionContext context, BigDecimal totalQuantity) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The current line's quantity is added to the total that the annotation supplies from the
		// summed details.quantity values.
		BigDecimal quantity = context.fieldValue();
		values.addValue("totalQantity", totalQuantity.add(quantity));
		return values;
	}

	@PostActors({
			@PostActor(value = "itemCollection", contextFields = {"details"}),
			@PostActor(value = "itemCollection2", contextFields = {"details"}),
			@PostActor(value = "itemCollection3", contextFields = {"details"}),
			@PostActor(value = "itemCollection4", contextFields = {"details"})
	})
	public ListOfGenericValues postItemCollection(ActionContext context, List<DTOItemAssortmentLine> itemAssortmentDetails) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData itemCollectionRef = context.fieldValue();
		// This mutates the caller's list in place before it is copied, so blank rows are dropped
		// even when no collection is selected and nothing is returned.
		deleteEmptyItemAssrtLines(itemAssortmentDetails);
		List<DTOItemAssortmentLine> itemAssortmentLines = new ArrayList<>(itemAssortmentDetails);

		// When the reference is empty the returned values stay empty and the details field is left
		// untouched.
		if (ObjectChecker.isNotEmptyOrNull(itemCollectionRef)) {
			DTOItemSizeColorCollection itemCollection = ActionContextUtils.getReference(context, itemCollectionRef);
			itemAssortmentLines.addAll(fetchItemCollectionLines(itemCollection));
			values.addValue("details", FlatObjectUtilies.processCollection(itemAssortmentLines, "details"));
		}
		return values;
	}

	private void deleteEmptyItemAssrtLines(List<DTOItemAssortmentLine> itemAssortmentDetails) {
		// Walks backwards so each removal only shifts rows already checked; going forwards over
		// [A, blank, blank] would skip the second blank after removing the first.
		for (int i = itemAssortmentDetails.size() - 1; i >= 0; i--) {
			DTOItemAssortmentLine line = itemAssortmentDetails.get(i);
			// A row counts as blank only when color, quantity, revision and size are all empty; a
			// row with just a quantity is kept.
			if (ObjectChecker.areAllEmptyOrNull(line.getColor(), line.getQuantity(), line.getRevision(), line.getSize())) {
				itemAssortmentDetails.remove(i);
			}
		}
	}

	private List<DTOItemAssortmentLine> fetchItemCollectionLines(DTOItemSizeColorCollection itemCollection) {
		List<DTOItemAssortmentLine> itemAssortmentLines = new ArrayList<>();
		for (DTOSizeColorCollectionLine line : itemCollection.getDetails()) {
			// Only color and size are copied; quantity, revision and id stay unset on the new
			// lines.
			DTOItemAssortmentLine assortmentLine = new DTOItemAssortmentLine();
			assortmentLine.setColor(line.getColor());
			assortmentLine.setSize(line.getSize());
			itemAssortmentLines.add(assortmentLine);
		}
		return itemAssortmentLines;
	}

	@GUIAction(entityTypes = "ItemAssortment", id = "createAssortmentFromLinesData", contextFields = { "details", "crossJoinItemColorsAndSizes", "defaultQty" })
	public GUIActionResult createAssortmentFromLinesDate(
			ActionContext actionContext,
			List<DTOItemAssortmentLine> details,
			boolean crossJoinItemColorsAndSizes,
			BigDecimal defaultQty) {
		GUIActionResult result = new GUIActionResult();

		if (ObjectChecker.isFalseOrNull(crossJoinItemColorsAndSizes)) {
			return result;
		}

		// distinct() depends on EntityReferenceData equality, so repeated sizes across existing
		// lines collapse to one.
		List<EntityReferenceData> sizes = details.stream()
				.map(GeneratedDTOItemAssortmentLine::getSize)
				.filter(ObjectChecker::isNotEmptyOrNull)
				.distinct()
				.collect(Collectors.toList());
		List<EntityReferenceData> colors = details.stream()
				.map(GeneratedDTOItemAssortmentLine::getColor)
				.filter(ObjectChecker::isNotEmptyOrNull)
				.distinct()
				.collect(Collectors.toList());

		// The combined check runs first so a grid with neither colors nor sizes gets one message
		// instead of the sizes-only one.
		if (ObjectChecker.areAllEmptyOrNull(colors, sizes)) {
			return result.failure(NaMaText.resource("youMustAddColorsAndSizesToMakeAssortment"));
		}
		if (ObjectChecker.isEmptyOrNull(sizes)) {
			return result.failure(NaMaText.resource("youMustAddSizesToMakeAssortment"));
		}
		if (ObjectChecker.isEmptyOrNull(colors)) {
			return result.failure(NaMaText.resource("youMustAddColorsToMakeAssortment"));
		}

		List<DTOItemAssortmentLine> lines = new ArrayList<>();
		// Sizes are the outer loop here, the reverse of generateItemSizeColor; 2 sizes and 3
		// colors give 6 lines, each with a fresh GUI id and the default quantity.
		for (EntityReferenceData size : sizes) {
			for (EntityReferenceData color : colors) {
				DTOItemAssortmentLine line = new DTOItemAssortmentLine();
				lines.add(line);
				line.setId(SequentialUUID.guiUUID());
				line.setColor(color);
				line.setSize(size);
				line.setQuantity(defaultQty);
			}
		}

		// The new list holds only the generated combinations; the original detail rows are not
		// carried into it.
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(lines, "details");
		result.addUpdatedValues("details", flatObjectList);

		return result;

	}
}
