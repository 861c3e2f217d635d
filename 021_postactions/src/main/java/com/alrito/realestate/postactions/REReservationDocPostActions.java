/*
 * Serves the reservation and reservation-cancel forms on the GUI server, with no state kept
 * between calls: each handler reads the action context and the context fields named in its
 * annotation, and returns field values or an action result. Post actors fill fields when the land,
 * temporary reservation, paid or price field changes; a searcher narrows the sold-estate lookup,
 * and a pre-validator keeps status disabled. Status is set by the Confirmed and Cancelled actions.
 * The sales-document action copies the saved reservation into a new sales document shown in a
 * popup.
 */
package com.alrito.realestate.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.realestate.contracts.RESalesDocWS;
import com.alrito.modules.realestate.contracts.entities.DTOREBlock;
import com.alrito.modules.realestate.contracts.entities.DTORELand;
import com.alrito.modules.realestate.contracts.entities.DTORESalesDoc;
import com.alrito.modules.realestate.contracts.entities.DTORETempReservation;
import com.alrito.modules.realestate.contracts.valueobjects.DTORESalesDocPrice;
import com.alrito.modules.realestate.enums.REReservationStatus;
import com.alrito.modules.realestate.enums.RElandStatus;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.Date;

/**
 * These entity types apply to every handler unless its own annotation lists others; the searcher
 * and pre-validator below add RETempReservation.
 */
@ActionsClass(entityTypes = { "REReservationDoc", "REReservationDocCancel" })
public class REReservationDocPostActions {

	// Resolves the chosen land to its DTO and copies price amount, original owner and the block
	// and square of its site; an empty selection returns an empty list, so no field is set.
	@PostActor(value = "land")
	public ListOfGenericValues postLand(ActionContext actionContext) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData land = actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(land)) {
			DTORELand dtoLand = ActionContextUtils.getReference(actionContext, land);
			// Only a price present on the land is written, so a land without a price adds no price
			// value.
			if (ObjectChecker.isNotEmptyOrNull(dtoLand.getPrice())) {
				genericValues.addValue("price", dtoLand.getPrice().getAmount());

			}
			genericValues.addValue("owner", dtoLand.getOriginalOwner());
			genericValues.addValue("block", dtoLand.getSite().getBlock());
			genericValues.addValue("square", dtoLand.getSite().getSquare());
			genericValues.addValue("owner", dtoLand.getOriginalOwner());
		}
		return genericValues;
	}

	// Offers a sold-estate lookup narrowed by whichever location fields are filled, passing
	// "reserved", the available land status and NotChecked to the shared sales-document filter.
	@SearcherContext(fieldId = "soldEstate", contextFields = { "project", "square", "block", "building", "floor" }, entityTypes = {
			"REReservationDoc", "REReservationDocCancel", "RETempReservation" })
	public DTOCriteria filterEstate(ActionContext actionContext, EntityReferenceData project, EntityReferenceData square,
			EntityReferenceData block, EntityReferenceData building, EntityReferenceData floor) {

		return RESalesDocPostActions.filterSalesDoc(actionContext, project, square, block, building, floor,
				"reserved", RElandStatus.Avaliable.toString(), RESalesDocPostActions.CheckedOrNot.NotChecked);

	}

	// Returns the same state whatever the context, so status is never editable on these three
	// forms.
	@PreValidator(value = "status", entityTypes = { "RETempReservation", "REReservationDoc",
			"REReservationDocCancel" })
	public WidgetState disableState(ActionContext actionContext) {

		return WidgetState.Disabled;
	}

	// Writes only the Confirmed status string; no other field is checked or changed.
	@GUIAction(id = "Confirmed")
	public GUIActionResult confirmReserv(ActionContext actionContex) {
		GUIActionResult result = new GUIActionResult();
		result.addUpdatedValues("status", REReservationStatus.Confirmed.toString());
		return result;
	}

	// Same as the Confirmed action, writing the Cancelled status string instead.
	@GUIAction(id = "Cancelled")
	public GUIActionResult cancelReserv(ActionContext actionContext) {
		GUIActionResult result = new GUIActionResult();
		result.addUpdatedValues("status", REReservationStatus.Cancelled.toString());
		return result;
	}

	// Fills this reservation from a temporary reservation. The price is the land's current price (the
	// block's when no land is set), but the currency comes from the temporary reservation's own price.
	@PostActor(value = "tempReservation", contextFields = "tempReservation")
	public ListOfGenericValues postTempReservation(ActionContext actionContext, EntityReferenceData temReservationDoc) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// An empty reference ends here, before any lookup, with no values.
		if (ObjectChecker.isEmptyOrNull(temReservationDoc)) {
			return genericValues;
		}
		DTORETempReservation reservation = ActionContextUtils.getReference(actionContext, temReservationDoc);
		// Land and block are both resolved, since the price falls back to the block when no land
		// resolves.
		DTORELand reLland = ActionContextUtils.getReference(actionContext, reservation.getLand());
		DTOREBlock reBlock = (DTOREBlock) ActionContextUtils.getReference(actionContext, reservation.getBlock());
		genericValues.addValue("owner", reservation.getOwner());
		genericValues.addValue("paid", reservation.getPaid());
		// For example, with no land set reLland is null and a block price of 80000 gives price
		// 80000; the amount is written only when a price exists.
		DTOMoney price = reLland != null ? reLland.getPrice() : reBlock.getPrice();
		if (ObjectChecker.isNotEmptyOrNull(price)) {
			genericValues.addValue("price", price.getAmount());
		}
		genericValues.addValue("currency", reservation.getPrice().getCurrency());
		genericValues.addValue("buyer", reservation.getBuyer());
		genericValues.addValue("mediator", reservation.getMediator());
		genericValues.addValue("land", reservation.getLand());
		genericValues.addValue("block", reservation.getBlock());
		// Square always comes from the block's site, even when a land is set.
		genericValues.addValue("square", reBlock.getSite().getSquare());
		return genericValues;
	}

	// Requires a saved reservation, because the new sales document points back to it by id, code
	// and date.
	@GUIAction(id = "CreatRESalesDoc", mustBeSaved = true, contextFields = { "id", "code", "valueDate", "mediator",
			"land", "block", "owner", "buyer", "paid", "price", "soldEstate", "unit" })
	public GUIActionResult createSalesDoc(ActionContext context, String id, String code, Date valueDate,
			EntityReferenceData mediator, EntityReferenceData land, EntityReferenceData block,
			EntityReferenceData owner, EntityReferenceData buyer, BigDecimal paid, FlatObject price,
			EntityReferenceData soldEstate, EntityReferenceData unit) {
		// Asks the sales-document service for a new blank document so its defaults come from that
		// service, not from this form.
		RESalesDocWS ws = (RESalesDocWS) ServiceUtility.getServiceClient("RESalesDoc");
		DTORESalesDoc salesDoc = ws.createNew(new CreateNewRequest("RESalesDoc")).getData();

		salesDoc.setSoldEstate(soldEstate);
		salesDoc.setReservation(new EntityReferenceData("REReservationDoc", id, code, valueDate));
		// The price holder is created first so paid can be recorded as the amount paid with the
		// reservation.
		salesDoc.setPrice(new DTORESalesDocPrice());
		salesDoc.getPrice().setPaidWithReservation(paid);

		salesDoc.setMediator(mediator);

		salesDoc.setLand(land);

		salesDoc.setBlock(block);

		salesDoc.setBuyer(buyer);

		salesDoc.setOwner(owner);
		salesDoc.setUnit(unit);

		if (salesDoc.getPrice() != null) {
			// The form sends price as a flat object; it is turned back into a sales-document price
			// and only its price part is copied, keeping the paid amount set above.
			Object realObject = FlatObjectUtilies.toRealObject(price);
			DTORESalesDocPrice proceObj = (DTORESalesDocPrice) realObject;
			salesDoc.getPrice().setPrice(proceObj.getPrice());
		}

		// Square is resolved from the block's site only when a block is given; otherwise it is
		// left as the new document had it.
		if (block != null) {
			DTOREBlock reBlock = (DTOREBlock) ActionContextUtils.getReference(context, block);
			salesDoc.setSquare(reBlock.getSite().getSquare());
		}
		// The document is not saved here; it opens in a popup as a flat object for the user to
		// finish.
		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(salesDoc));
	}

	
	
	// Recomputes remaining when paid changes: price.price 250000 and paid 50000 give 200000; if
	// either is empty nothing is written.
	@PostActor(value = "paid", contextFields = "price.price")
	public ListOfGenericValues calcRemaing1(ActionContext context, BigDecimal price) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal paid = context.fieldValue();
		if(ObjectChecker.isNotEmptyOrNull(price) && ObjectChecker.isNotEmptyOrNull(paid)) {
			genericValues.addValue("remaining", price.subtract(paid));
		return genericValues;
		}
		return genericValues;
	}
	// Mirror of the paid handler, run when price.price changes with paid as context; paid above
	// price gives a negative remaining, e.g. 100 − 120 = −20.
	@PostActor(value = "price.price", contextFields = "paid")
	public ListOfGenericValues calcRemaing2(ActionContext context, BigDecimal paid) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal price = context.fieldValue();
		if(ObjectChecker.isNotEmptyOrNull(paid) && ObjectChecker.isNotEmptyOrNull(price)) {
			genericValues.addValue("remaining", price.subtract(paid));
			return genericValues;	
		}
	return genericValues;
	}


}
