/*
 * Serves the screen actions for raw-material change documents. The select, unselect and invert
 * actions rewrite the `selected` flag of the detail grid. `CollectComponents` builds a BOM filter
 * from the header's range and raw-material fields and fetches the matching BOMs from the BOM
 * service. It then adds one change line for each BOM component that uses the raw material,
 * skipping duplicates, and sends the whole grid back as `details`. `UpdateItemsInBOMS` passes the
 * stored document's id to the manufacturing utility service, which applies the changes to the
 * BOMs.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.ServiceResponse;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIActions;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.manufacturing.contracts.BOMWS;
import com.alrito.modules.manufacturing.contracts.common.ManufacturingUtilityWs;
import com.alrito.modules.manufacturing.contracts.details.DTOBOMMaterialLine;
import com.alrito.modules.manufacturing.contracts.details.DTORawMaterialChangeLine;
import com.alrito.modules.manufacturing.contracts.entities.DTOBOM;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = "RawMaterialChangeDoc")
public class RowMaterialChangeDocPostActions {

	/**
	 * Both actions share this method, and the field id tells them apart; any id other than
	 * "SelectAll" clears the flag. The update targets the column path without a row index, unlike
	 * invertSelection.
	 */
	@GUIActions({ @GUIAction(id = "SelectAll"), @GUIAction(id = "UnselectAll") })
	public GUIActionResult selectOrDeselectAllLines(ActionContext context) {
		GUIActionResult result = new GUIActionResult();
		if (ObjectChecker.areEqual(context.getFieldId(), "SelectAll")) {
			result.addUpdatedValues("details.selected", true);
		} else {
			result.addUpdatedValues("details.selected", false);
		}

		return result;
	}

	/**
	 * Each row is updated by its own index, so rows keep their position. A null flag counts as
	 * unselected: for example, [true, null, false] becomes [false, true, true].
	 */
	@GUIAction(id = "InvertSelection", contextFields = "details")
	public GUIActionResult invertSelection(ActionContext context,
			List<DTORawMaterialChangeLine> details) {
		GUIActionResult result = new GUIActionResult();

		if(ObjectChecker.isNotEmptyOrNull(details)) {
			for (int i = 0; i < details.size(); i++) {
				DTORawMaterialChangeLine line = details.get(i);
				Boolean currentSelection = line.getSelected();
				Boolean newSelection = ObjectChecker.isFalseOrNull(currentSelection);
				result.addUpdatedValuesAtRow("details.selected", newSelection, i);
			}
		}
		return result;
	}
	
	
	
/**
 * Every argument is optional, and a null or empty one adds no condition. The code bounds are
 * inclusive on both ends. With only a raw material given, the filter matches every BOM whose
 * detail lines reference it.
 */
private DTOCriteria buildBomCriteria(
			EntityReferenceData fromBom,
			EntityReferenceData toBom,
			EntityReferenceData fromManufacturedItem,
			EntityReferenceData toManufacturedItem,
			EntityReferenceData rawMaterial
		) {
	
	// The chain starts from `dummy()` so that each clause below can be appended with `and()`,
	// whichever of them happen to be present.
	DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();

	if(ObjectChecker.isNotEmptyOrNull(fromBom)) {
		criteria = criteria
				.and()
				.field("code")
				.greaterThanOrEqual(fromBom.getCode());

	}
	if(ObjectChecker.isNotEmptyOrNull(toBom)) {
		criteria = criteria
				.and()
				.field("code")
				.lessThanOrEqual(toBom.getCode());

	}
	
	if(ObjectChecker.isNotEmptyOrNull(fromManufacturedItem)) {
		criteria = criteria
				.and()
				.field("invItem.code")
				.greaterThanOrEqual(fromManufacturedItem.getCode());

	}
	if(ObjectChecker.isNotEmptyOrNull(toManufacturedItem)) {
		criteria = criteria
				.and()
				.field("invItem.code")
				.lessThanOrEqual(toManufacturedItem.getCode());

	}
	
	// The raw material is matched by id on the BOM detail item, while the BOM and
	// manufactured-item ranges compare codes.
	if(ObjectChecker.isNotEmptyOrNull(rawMaterial)) {
		criteria = criteria
			.and()
			.field("details.item")
			.equal(rawMaterial.getId());
	}
	
	return criteria.build();
}
	
	
	/**
	 * Raw material is the one required input, because it drives both the BOM filter and the
	 * component match. Without it, the action fails and the grid is left unchanged.
	 */
	@GUIAction(id = "CollectComponents", contextFields = {"details", "toBom", "fromBom", "toManufacturedItem", "fromManufacturedItem", "rawMaterial", "altRawMaterial"})
	public GUIActionResult collectComponents(
			ActionContext context,
			List<DTORawMaterialChangeLine> details,
			EntityReferenceData toBom,
			EntityReferenceData fromBom,
			EntityReferenceData toManufacturedItem,
			EntityReferenceData fromManufacturedItem,
			EntityReferenceData rawMaterial,
			EntityReferenceData altRawMaterial
		) {
		GUIActionResult result = new GUIActionResult();
		
		if(ObjectChecker.isEmptyOrNull(rawMaterial))
			return result.failure(NaMaText.text("يجب إدخال الخامة", "Raw material is required"));
		
		// The argument order here matches `collectBOMs`, which reorders the arguments for
		// `buildBomCriteria`.
		List<DTOBOM> boms = collectBOMs(toBom, fromBom, toManufacturedItem, fromManufacturedItem, rawMaterial);
		
		List<DTORawMaterialChangeLine> newLines = getComponentChangeLines(details, boms, rawMaterial, altRawMaterial);
		

		// The lines are flattened under the "details" prefix and empty rows are dropped. The
		// result then replaces the whole grid, not individual rows.
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(newLines, "details");
		flatLines.removeEmptyLines();
		
		result.addUpdatedValues("details", flatLines);
		
		return result;
	}

	private List<DTOBOM> collectBOMs(
			EntityReferenceData toBom,
			EntityReferenceData fromBom,
			EntityReferenceData toManufacturedItem,
			EntityReferenceData fromManufacturedItem,
			EntityReferenceData rawMaterial
		) {
		var criteria = buildBomCriteria(fromBom, toBom, fromManufacturedItem, toManufacturedItem, rawMaterial);
		
		
		// The cast assumes the "BOM" service client implements BOMWS.
		BOMWS ws = (BOMWS) ServiceUtility.getServiceClient("BOM");
		ListResult<DTOBOM> dtopvRequestListResult = ws.listPageMatching(new ListPageMatchingRequest("BOM", criteria));
		
		return dtopvRequestListResult.getList();
	}

	/**
	 * Existing grid lines are copied first, so running the action again keeps earlier lines and
	 * their edits. Lines are treated as duplicates when they have the same BOM and raw material.
	 * Because new lines are added to the same list that is checked, a BOM that lists the material
	 * on two components still yields one line.
	 */
	private List<DTORawMaterialChangeLine> getComponentChangeLines(
			List<DTORawMaterialChangeLine> details, 
			List<DTOBOM> boms, EntityReferenceData rawMaterial,
			EntityReferenceData altRawMaterial) {
		
		List<DTORawMaterialChangeLine> resultLines = new ArrayList<>();
		
		
		if(ObjectChecker.isNotEmptyOrNull(details))
			resultLines.addAll(details);
			
		for (DTOBOM bom : boms) {
			
			for (DTOBOMMaterialLine comp : bom.getDetails()) {
				
				if(ObjectChecker.isEmptyOrNull(comp.getItem()))
					continue;

				// The query already filtered BOMs by raw material, but each BOM's other components
				// still pass through this loop and must be skipped here.
				if(ObjectChecker.areNotEqual(comp.getItem(), rawMaterial))
					continue;
				
				DTORawMaterialChangeLine newLine = new DTORawMaterialChangeLine();
				
				newLine.setBom(bom.toRef());
				newLine.setRawMaterial(comp.getItem());
				newLine.setMaterialClassification(comp.getMaterialClassification());
				// Every new line takes the header's alternative material, which may be null.
				newLine.setAltMaterial(altRawMaterial);
				
				boolean notRepeated = resultLines.stream()
						.noneMatch(line -> 
								ObjectChecker.areEqual(line.getBom(), newLine.getBom()) 
								&& ObjectChecker.areEqual(line.getRawMaterial(), newLine.getRawMaterial()));
				
				if(notRepeated)
					resultLines.add(newLine);
				
			}
		}
		
		return resultLines;
	}

	/**
	 * The service receives only the document id and works from the stored document, not from the
	 * values on screen.
	 */
	@GUIAction(id = "UpdateItemsInBOMS", mustBeSaved = true)
	public GUIActionResult updateSelectedItemsInBoms(ActionContext context) {
		
		ManufacturingUtilityWs ws = ServiceUtility.getUtilityServiceClient(ManufacturingUtilityWs.class, "manufacturing");
		ServiceResponse response = ws.updateMaterialInBOMs(new ByIdRequest("RawMaterialChangeDoc", context.getEntityId()));
		
		// The service's Arabic and English messages are passed through unchanged to the user.
		if (response.getResult().isFailed())
			return new GUIActionResult().failure(NaMaText.text(response.getResult().getArabicMessage(), response.getResult().getEnglishMessage()));
		
		return GUIActionResult.success();
	}

}
