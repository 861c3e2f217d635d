/*
 * Supplies form behaviour for the entity type "REOwnerShipTransfer": search filters for the two
 * owner fields, an enablement rule, and post actors that answer a field change with values to fill
 * into other fields. Picking a source document loads it and copies the transferred item, the
 * owners and the price from it. Picking an item loads it and writes its owner into both owner
 * fields. No state is shared between the methods, and each post actor builds a new list from the
 * value of the changed field.
 */
package com.alrito.realestate.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.realestate.contracts.entities.DTOREBlock;
import com.alrito.modules.realestate.contracts.entities.DTORELand;
import com.alrito.modules.realestate.contracts.entities.DTOREOpeningSales;
import com.alrito.modules.realestate.contracts.entities.DTORERentalUnit;
import com.alrito.modules.realestate.contracts.entities.DTORESalesDoc;

@ActionsClass(entityTypes = "REOwnerShipTransfer")
public class ReOwnerShipTransferPostActions {

	/**
	 * The owner searchers for the fromOwner and toOwner fields use the same filter: only records
	 * whose "owner" field equals the string "true" are offered.
	 */
	@SearcherContext(fieldId = "fromOwner")
	public DTOCriteria filterFromOwner(ActionContext context) {
		return DTOCriteriaBuilder.create().field("owner").equal("true").build();
	}

	@SearcherContext(fieldId = "toOwner")
	public DTOCriteria filterToOwner(ActionContext context) {
		return DTOCriteriaBuilder.create().field("owner").equal("true").build();
	}

	/**
	 * Returns Enabled in every case, so fromOwner stays editable whatever the other fields hold.
	 */
	@PreValidator("fromOwner")
	public WidgetState prevalidateFrom(ActionContext actionContext) {
		return WidgetState.Enabled;
	}

	@PostActor("fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData fromDocRef = (EntityReferenceData) actionContext.fieldValue();
		// The two type checks are independent ifs, and each compares against one exact type name.
		// A document of any other type returns an empty list and leaves the form unchanged.
		if (ObjectChecker.areEqual(fromDocRef.getEntityType(), "RESalesDoc")) {
			DTORESalesDoc salesDoc = (DTORESalesDoc) ActionContextUtils.getReference(actionContext, fromDocRef);
			// The land takes precedence over the block, so the block is used only when no land is
			// set. When neither is set, transferedItem is not written.
			if (ObjectChecker.isNotEmptyOrNull(salesDoc.getLand())) {
				values.addValue("transferedItem", salesDoc.getLand());

			} else if (ObjectChecker.isNotEmptyOrNull(salesDoc.getBlock())) {
				values.addValue("transferedItem", salesDoc.getBlock());

			}
			// Both owner fields receive the same owner read from the sales document.
			values.addValue("fromOwner", salesDoc.getOwner());
			values.addValue("toOwner", salesDoc.getOwner());
			values.addValue("price.amount", salesDoc.getPrice().getPrice());
			values.addValue("price.currency", salesDoc.getCurrency());
		}
		if (ObjectChecker.areEqual(fromDocRef.getEntityType(), "REOpeningSales")) {
			DTOREOpeningSales salesDoc = (DTOREOpeningSales) ActionContextUtils.getReference(actionContext, fromDocRef);
			values.addValue("transferedItem", salesDoc.getSoldEstate());
			// For a rental unit, the unit record is loaded and fromOwner comes from the unit's own
			// owner. toOwner still comes from the opening sales document.
			if (ObjectChecker.areEqual(salesDoc.getSoldEstate().getEntityType(), "RERentalUnit")) {
				DTORERentalUnit unit = (DTORERentalUnit) ActionContextUtils.getReference(actionContext,
						salesDoc.getSoldEstate());
				values.addValue("fromOwner", unit.getOwner());
			} else {
				values.addValue("fromOwner", salesDoc.getOwner());
			}
			values.addValue("toOwner", salesDoc.getOwner());
			values.addValue("price.amount", salesDoc.getPrice().getPrice());
			values.addValue("price.currency", salesDoc.getCurrency());
		}

		return values;

	}

	@PostActor("transferedItem")
	public ListOfGenericValues postTransferedItem(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData itemRef = (EntityReferenceData) actionContext.fieldValue();
		// The owner stays null when the item is none of the three listed types, and that null is
		// then written to both owner fields.
		EntityReferenceData owner = null;

		if (ObjectChecker.areEqual(itemRef.getEntityType(), "RELand")) {
			DTORELand Land = (DTORELand) ActionContextUtils.getReference(actionContext, itemRef);
			// Land and block supply their original owner, while a rental unit supplies its current
			// owner.
			owner = Land.getOriginalOwner();
		}
		if (ObjectChecker.areEqual(itemRef.getEntityType(), "REBlock")) {
			DTOREBlock block = (DTOREBlock) ActionContextUtils.getReference(actionContext, itemRef);
			owner = block.getOriginalOwner();
		}
		if (ObjectChecker.areEqual(itemRef.getEntityType(), "RERentalUnit")) {
			DTORERentalUnit unit = (DTORERentalUnit) ActionContextUtils.getReference(actionContext, itemRef);
			owner = unit.getOwner();
		}

		values.addValue("fromOwner", owner);
		values.addValue("toOwner", owner);
		return values;

	}
}
