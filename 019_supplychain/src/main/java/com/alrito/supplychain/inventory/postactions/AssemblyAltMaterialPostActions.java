/*
 * Fills the five alternative-material grids of an AssemblyAltMaterial from the lines of a chosen
 * assembly BOM. When the assemblyBOM field changes, postAssemblyBom resolves the reference and
 * passes it to addGridsFromAssemblyBom. That method routes each BOM line to a grid by its material
 * classification's grid name and builds a row carrying the line's item. It can also keep only
 * items found among given assembly document lines. The rows are either set directly on the object
 * being created in the context, or returned as flattened values keyed by grid field id.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.Pair;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.supplychain.contracts.details.DTOAbsAssemblyAltMaterialGrid;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyAltMaterialGrid1;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyAltMaterialGrid2;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyAltMaterialGrid3;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyAltMaterialGrid4;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyAltMaterialGrid5;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyBOMLine;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyDocumentLine;
import com.alrito.modules.supplychain.contracts.entities.DTOAssemblyAltMaterial;
import com.alrito.modules.supplychain.contracts.entities.DTOAssemblyBOM;
import com.alrito.modules.supplychain.contracts.entities.DTOMaterialClassification;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;
import com.alrito.modules.supplychain.enums.MaterialClassificationGrid;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ActionsClass(entityTypes = {"AssemblyAltMaterial"})
public class AssemblyAltMaterialPostActions {

    @PostActor("assemblyBOM")
    public ListOfGenericValues postAssemblyBom(ActionContext context) {
	// The empty list makes shouldAddLine accept every row, so no item filtering happens from this
	// hook.
	return addGridsFromAssemblyBom(context, (EntityReferenceData) context.fieldValue(), new ArrayList<>());
    }

    // Returns empty values and touches no grid when the reference resolves to null or the BOM has
    // no details. Otherwise, if the context holds a created DTOAssemblyAltMaterial, the values
    // also stay empty and the grids are set on that object instead.
    public static ListOfGenericValues addGridsFromAssemblyBom(ActionContext context,
	    EntityReferenceData assemblyBomRef, List<DTOAssemblyDocumentLine> lines) {
	ListOfGenericValues values = new ListOfGenericValues();
	DTOAssemblyBOM assemblyBom = ActionContextUtils.getReference(context, assemblyBomRef);
	if (assemblyBom == null)
	    return values;

	if (ObjectChecker.isEmptyOrNull(assemblyBom.getDetails()))
	    return values;

	List<DTOAssemblyAltMaterialGrid1> lines1 = new ArrayList<>();
	List<DTOAssemblyAltMaterialGrid2> lines2 = new ArrayList<>();
	List<DTOAssemblyAltMaterialGrid3> lines3 = new ArrayList<>();
	List<DTOAssemblyAltMaterialGrid4> lines4 = new ArrayList<>();
	List<DTOAssemblyAltMaterialGrid5> lines5 = new ArrayList<>();

	// Keyed by the enum constant name. Each entry pairs a row factory with the list the row goes
	// into, so a single lookup picks both the row type and its target grid.
	Map<String, Pair<ObjectCreator<DTOAbsAssemblyAltMaterialGrid>, List<? extends DTOAbsAssemblyAltMaterialGrid>>> map = new HashMap<>();

	map.put(MaterialClassificationGrid.Grid1.name(),
		new Pair<ObjectCreator<DTOAbsAssemblyAltMaterialGrid>, List<? extends DTOAbsAssemblyAltMaterialGrid>>(
			DTOAssemblyAltMaterialGrid1::new, lines1));

	map.put(MaterialClassificationGrid.Grid2.name(),
		new Pair<ObjectCreator<DTOAbsAssemblyAltMaterialGrid>, List<? extends DTOAbsAssemblyAltMaterialGrid>>(
			DTOAssemblyAltMaterialGrid2::new, lines2));

	map.put(MaterialClassificationGrid.Grid3.name(),
		new Pair<ObjectCreator<DTOAbsAssemblyAltMaterialGrid>, List<? extends DTOAbsAssemblyAltMaterialGrid>>(
			DTOAssemblyAltMaterialGrid3::new, lines3));

	map.put(MaterialClassificationGrid.Grid4.name(),
		new Pair<ObjectCreator<DTOAbsAssemblyAltMaterialGrid>, List<? extends DTOAbsAssemblyAltMaterialGrid>>(
			DTOAssemblyAltMaterialGrid4::new, lines4));

	map.put(MaterialClassificationGrid.Grid5.name(),
		new Pair<ObjectCreator<DTOAbsAssemblyAltMaterialGrid>, List<? extends DTOAbsAssemblyAltMaterialGrid>>(
			DTOAssemblyAltMaterialGrid5::new, lines5));

	for (var i = 0; i < assemblyBom.getDetails().size(); i++) {
	    DTOAssemblyBOMLine line = assemblyBom.getDetails().get(i);
	    // Lines whose classification does not resolve are skipped.
	    DTOMaterialClassification materialClassification = ActionContextUtils.getReference(context, line.getMaterialClassification());
	    if (materialClassification != null) {

		// A grid name that matches none of the five keys yields null, and that line is dropped.
		var pair = map.get(materialClassification.getMaterialGrid());
		if (pair != null) {
		    var createdLine = createScheduleLine(line, pair.getX());
		    // The raw cast is needed because the wildcard list type cannot accept add. The creator
		    // paired with each list builds the element type that list holds.
		    List<DTOAbsAssemblyAltMaterialGrid> list = (List) pair.getY();
		    if (shouldAddLine(lines, createdLine)) {
			list.add(createdLine);
		    }
		}
	    }
	}
	// Example: BOM lines classified Grid1, Grid1 and Grid3 give lines1 two rows, lines3 one row,
	// and the other three grids none. All five grids are still assigned or sent, including the
	// empty ones.
	Object createdObject = context.getCreatedObject();
	if (createdObject instanceof DTOAssemblyAltMaterial) {
	    ((DTOAssemblyAltMaterial) createdObject).setGrid1(lines1);
	    ((DTOAssemblyAltMaterial) createdObject).setGrid2(lines2);
	    ((DTOAssemblyAltMaterial) createdObject).setGrid3(lines3);
	    ((DTOAssemblyAltMaterial) createdObject).setGrid4(lines4);
	    ((DTOAssemblyAltMaterial) createdObject).setGrid5(lines5);
	} else {
	    // Each grid is flattened under a key equal to its field id, so the client receives all
	    // five keys even when a grid has no rows.
	    values.addValue("grid1", FlatObjectUtilies.processCollection(lines1, "grid1"));
	    values.addValue("grid2", FlatObjectUtilies.processCollection(lines2, "grid2"));
	    values.addValue("grid3", FlatObjectUtilies.processCollection(lines3, "grid3"));
	    values.addValue("grid4", FlatObjectUtilies.processCollection(lines4, "grid4"));
	    values.addValue("grid5", FlatObjectUtilies.processCollection(lines5, "grid5"));
	}

	return values;

    }

    // Accepts every row when lines is null or empty. Otherwise it filters only if the supply-chain
    // module config exists and its flag is true; null or false means no filter. Under the filter,
    // a row passes when some document line's fetchItem equals the row's item. The config is looked
    // up once per candidate row.
    private static boolean shouldAddLine(List<DTOAssemblyDocumentLine> lines,
	    DTOAbsAssemblyAltMaterialGrid createdLine) {
	if (ObjectChecker.isEmptyOrNull(lines)) {
	    return true;
	}
	var config = ActionContextUtils.fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
	if (config != null && !ObjectChecker.isFalseOrNull(
		config.getOnlyAddAltMaterialFoundInIssuedMaterialInAssemblyDocumentWhenCreatingAssemblyAltMaterial())) {
	    return lines.stream().anyMatch(l -> ObjectChecker.areEqual(l.fetchItem(), createdLine.getInvItem()));
	}
	return true;

    }

    // Only the item is copied from the BOM line; every other field of the new row keeps whatever
    // the creator's constructor sets.
    private static DTOAbsAssemblyAltMaterialGrid createScheduleLine(DTOAssemblyBOMLine assemblyBomLine,
	    ObjectCreator<DTOAbsAssemblyAltMaterialGrid> creator) {
	DTOAbsAssemblyAltMaterialGrid dtoSlGrid = creator.create();

	dtoSlGrid.setInvItem(assemblyBomLine.getItem());

	return dtoSlGrid;
    }

}
