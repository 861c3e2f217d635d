/*
 * Restricts the unit-of-measure searcher on each of the ten additional-item rows of a POS item's
 * additional-items setup. Each row's defaultUnit field takes the item chosen on the same row as
 * context. The filter is built by the shared static helper in the supply chain assembly BOM
 * actions, asked for primary units.
 */
package com.alrito.namapos.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.supplychain.enums.ItemUnitType;
import com.alrito.supplychain.inventory.postactions.AssemblyBOMPostActions;

@ActionsClass(entityTypes = {"NamaPosItemAdditionalItems"})
public class PosAdditionalItemsPostActions {
  
	// There is one SearcherContext per row, from additionalItems1 to additionalItems10. A row
	// added beyond ten gets no unit filter until a matching entry is added here.
	@SearcherContexts(value = {
					@SearcherContext(fieldId = "additionalItems1.defaultUnit", contextFields = "additionalItems1.item"),
					@SearcherContext(fieldId = "additionalItems2.defaultUnit", contextFields = "additionalItems2.item"),
					@SearcherContext(fieldId = "additionalItems3.defaultUnit", contextFields = "additionalItems3.item"),
					@SearcherContext(fieldId = "additionalItems4.defaultUnit", contextFields = "additionalItems4.item"),
					@SearcherContext(fieldId = "additionalItems5.defaultUnit", contextFields = "additionalItems5.item"),
					@SearcherContext(fieldId = "additionalItems6.defaultUnit", contextFields = "additionalItems6.item"),
					@SearcherContext(fieldId = "additionalItems7.defaultUnit", contextFields = "additionalItems7.item"),
					@SearcherContext(fieldId = "additionalItems8.defaultUnit", contextFields = "additionalItems8.item"),
					@SearcherContext(fieldId = "additionalItems9.defaultUnit", contextFields = "additionalItems9.item"),
					@SearcherContext(fieldId = "additionalItems10.defaultUnit", contextFields = "additionalItems10.item")
			}
	)
	public DTOCriteria filterDetailsUOM(ActionContext context, EntityReferenceData item) {
	// item is the row's item reference, delivered through contextFields. The criteria come
	// entirely from staticFilterUOM called with ItemUnitType.Primary.
	return AssemblyBOMPostActions.staticFilterUOM(context, item, ItemUnitType.Primary);	
	}
	}
