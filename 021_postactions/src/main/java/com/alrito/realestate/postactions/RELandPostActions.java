/*
 * Handles GUI actions for real-estate land, block and rental-unit records. The reserve and sell
 * actions check the record's status, ask the reservation or sales service for a new document, fill
 * it from the action context and the form fields, and return it unsaved as a new record in a
 * popup. The revert-sale actions turn a sold land or block back to available by returning updated
 * field values. Post-actors react to field edits: choosing a block copies its address, square and
 * dimensions, and editing length or width recomputes area. The class keeps no state, so each
 * handler works only from its arguments.
 */
package com.alrito.realestate.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.realestate.contracts.REReservationDocWS;
import com.alrito.modules.realestate.contracts.RESalesDocWS;
import com.alrito.modules.realestate.contracts.entities.DTOREBlock;
import com.alrito.modules.realestate.contracts.entities.DTOREBuilding;
import com.alrito.modules.realestate.contracts.entities.DTOREReservationDoc;
import com.alrito.modules.realestate.contracts.entities.DTORESalesDoc;
import com.alrito.modules.realestate.contracts.valueobjects.DTORESalesDocPrice;
import com.alrito.modules.realestate.contracts.valueobjects.DTOSiteDimensions;
import com.alrito.modules.realestate.enums.RElandStatus;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;

/**
 * The class is registered for RELand, but the reserve and sell actions list their own entityTypes,
 * so they also serve REBlock and RERentalUnit records.
 */
@ActionsClass(entityTypes = { "RELand" })
public class RELandPostActions {

	// The 17 contextFields line up by position with the 17 parameters after the context:
	// landStatus goes to status, originalOwner to owner, price.amount to money, and so on to
	// blockStatus. Reordering either list changes which value each parameter receives.
	@GUIAction(id = "reserve", mustBeSaved = true, entityTypes = { "RERentalUnit", "RELand", "REBlock" }, contextFields = {
			"landStatus", "originalOwner", "price.amount", "id", "code", "name1", "name2", "remarks", "site.block",
			"site.square", "site.project", "site.building", "reserved", "sold", "price.currency", "site.floor",
			"blockStatus" })
	public GUIActionResult reserveLand(ActionContext actionContext, String status, EntityReferenceData owner,
			BigDecimal money, String id, String code, String name1, String name2, String remarks,
			EntityReferenceData block, EntityReferenceData square, EntityReferenceData project,
			EntityReferenceData building, Boolean isReserved, Boolean isSold, EntityReferenceData currency,
			EntityReferenceData floor, String blockStatus) {
		// A land can only be reserved while its status equals Avaliable. Any other status fails
		// here, before any service call is made.
		if (ObjectChecker.areEqual(actionContext.getEntityType(), "RELand")
				&& ObjectChecker.areNotEqual(status, RElandStatus.Avaliable.toString())) {
			return new GUIActionResult().failure(
					NaMaText.text("لا يمكن حجز قطعة الارض", "can not reserve this land"));
		}
		// A rental unit is refused when either its sold flag or its reserved flag is set.
		if (ObjectChecker.areEqual(actionContext.getEntityType().toString(),
				"RERentalUnit")
				&& (isSold || isReserved)) {
			return new GUIActionResult().failure(
					NaMaText.text("لا يمكن حجز هذه الوحدة", "can not reserve this unit"));
		}
		// Blocks are checked against blockStatus, not landStatus, because blocks keep their own
		// status field.
		if (ObjectChecker.areEqual(actionContext.getEntityType().toString(), "REBlock")
				&& ObjectChecker.areNotEqual(blockStatus, RElandStatus.Avaliable)) {
			return new GUIActionResult().failure(
					NaMaText.text("لا يمكن حجز هذا البلوك", "can not reserve this block"));
		}
		// The service is looked up by entity name. createNew only returns a new document and saves
		// nothing, so nothing is persisted unless the user saves the popup.
		REReservationDocWS webservice = (REReservationDocWS) ServiceUtility.getServiceClient("REReservationDoc");
		DTOREReservationDoc reserve = webservice.createNew(new CreateNewRequest("REReservationDoc")).getData();
		// The entity type of the current record goes into the reference, so the reservation points
		// at whichever land, unit or block the action was run on.
		reserve.setSoldEstate(
				new EntityReferenceData(actionContext.getEntityType(), id, code, ""));
		// The organisational dimensions come from the action context, not from the form, so the
		// document belongs to the user's current legal entity, branch, sector, analysis set and
		// department.
		reserve.setLegalEntity(actionContext.getLegalEntity());
		reserve.setBranch(actionContext.getBranch());
		reserve.setSector(actionContext.getSector());
		reserve.setAnalysisSet(actionContext.getAnalysisSet());
		reserve.setDepartment(actionContext.getDepartment());
		reserve.setBuilding(building);
		reserve.setOwner(owner);
		// Only the amount of this money object reaches the reservation price.
		DTOMoney dtoMoney = new DTOMoney();
		dtoMoney.setAmount(money);
		dtoMoney.setCurrency(currency);
		reserve.getPrice().setPrice(dtoMoney.getAmount());
		reserve.setRemarks(remarks);
		// The building reference is resolved for every entity type, but only the rental-unit
		// branch reads it.
		DTOREBuilding dtoBuilding = (DTOREBuilding) ActionContextUtils.getReference(actionContext, building);
		if (ObjectChecker.areEqual(actionContext.getEntityType(), "RERentalUnit")) {
			// A rental unit's block, square and project come from its building's site rather than
			// from the form's site fields. The floor is set only in this branch.
			DTOSiteDimensions site = dtoBuilding.getSite();
			setLocationSite(reserve, site.getBlock(), site.getSquare(), site.getProject());
			reserve.setFloor(floor);
		} else if (ObjectChecker.areEqual(actionContext.getEntityType(), "RELand")) {
			// For a land, the form's own site fields are used, and the land is also stored as the
			// reservation's land reference.
			setLocationSite(reserve, block, square, project);
			reserve.setLand(new EntityReferenceData("RELand", id, code, "", "", name1, name2));
		} else {
			// The remaining case is REBlock, the third type in the annotation. The price and
			// currency are filled again here only when the created document's price is empty.
			if (ObjectChecker.isEmptyOrNull(reserve.getPrice())) {
				dtoMoney = new DTOMoney();
				dtoMoney.setAmount(money);
				dtoMoney.setCurrency(currency);
				reserve.getPrice().setPrice(dtoMoney.getAmount());
				reserve.setCurrency(currency);
			}
			// the block itself is the reserved estate
			setLocationSite(reserve,
					new EntityReferenceData("REBlock", id, code, "", "", name1, name2), square,
					project);
			reserve.setRemarks(remarks);
		}
		// The document is flattened and returned as a new record shown in a popup, so the user can
		// review it and save it there.
		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(reserve));
	}

	// Shared by the reserve branches. It writes exactly the three site references it is given,
	// which may be null.
	public static void setLocationSite(DTOREReservationDoc reserve, EntityReferenceData block,
			EntityReferenceData square, EntityReferenceData project) {
		reserve.setBlock(block);
		reserve.setSquare(square);
		reserve.setProject(project);
	}

	// These 14 contextFields map by position to the parameters from status to reserved. Unlike
	// reserve, sold comes before reserved here, and the parameter order matches that.
	@GUIAction(id = "sell", mustBeSaved = true, contextFields = { "landStatus", "originalOwner", "price.amount", "id",
			"code", "name1", "name2", "remarks", "site.block", "site.square", "site.project", "site.building", "sold",
			"reserved" }, entityTypes = { "RELand", "RERentalUnit", "REBlock" })
	public GUIActionResult sellLand(ActionContext actionContext, String status, EntityReferenceData owner,
			BigDecimal money, String id, String code, String name1, String name2, String remarks,
			EntityReferenceData block, EntityReferenceData square, EntityReferenceData project,
			EntityReferenceData building, Boolean sold, Boolean reserved) {

		// Only the Sold status blocks a sale, so a land that is merely reserved can still be sold.
		// The status comes from landStatus for every entity type.
		if (ObjectChecker.areEqual(status, RElandStatus.Sold.toString())) {
			return new GUIActionResult().failure(NaMaText.text("هذة القطعة مباعة", "This land Is Sold"));
		}
		// A rental unit is refused when it is either sold or reserved.
		if (ObjectChecker.areEqual(actionContext.getEntityType().toString(),
				"RERentalUnit") && (sold || reserved))
			return new GUIActionResult().failure(NaMaText.text("هذة الوحدة مُباعة", "This unit is sold"));
		RESalesDocWS webservice = (RESalesDocWS) ServiceUtility.getServiceClient("RESalesDoc");
		DTORESalesDoc sell = webservice.createNew(new CreateNewRequest("RESalesDoc")).getData();
		// The code is placed in three slots of the estate reference here, whereas the reservation
		// used an empty string.
		sell.setSoldEstate(
				new EntityReferenceData(actionContext.getEntityType(), id, code, code, code, name1, name2));
		sell.setLegalEntity(actionContext.getLegalEntity());
		sell.setBranch(actionContext.getBranch());
		sell.setSector(actionContext.getSector());
		sell.setAnalysisSet(actionContext.getAnalysisSet());
		sell.setDepartment(actionContext.getDepartment());
		// A new price object replaces whatever createNew produced. Only its amount is set from
		// money.
		sell.setPrice(new DTORESalesDocPrice());
		sell.getPrice().setPrice(money);
		sell.setOwner(owner);
		sell.setRemarks(remarks);
		if (ObjectChecker.areEqual("RERentalUnit", actionContext.getEntityType())) {
			// For a rental unit, the location comes from the building's site, and the building
			// itself is kept on the sales document.
			DTOREBuilding dtoBuilding = (DTOREBuilding) ActionContextUtils.getReference(actionContext, building);
			DTOSiteDimensions site = dtoBuilding.getSite();
			setLocation(site.getBlock(), site.getSquare(), site.getProject(), building, sell);

		} else if (ObjectChecker.areEqual("RELand", actionContext.getEntityType())) {
			// For a land, the form's site fields are used and the building is null.
			setLocation(block, square, project, null, sell);
			sell.setLand(new EntityReferenceData("RELand", id, code, "", "", name1, name2));

		} else {
			// For a block, the record itself fills the block slot, while square and project come
			// from the form.
			setLocation(
					new EntityReferenceData(actionContext.getEntityType(), id, code, code, code, name1, name2),
					square, project, null, sell);

		}
		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(sell));
	}

	// All four references are always written, so a null building clears any building already on
	// the document.
	private void setLocation(EntityReferenceData block, EntityReferenceData square, EntityReferenceData project,
			EntityReferenceData building, DTORESalesDoc sell) {
		sell.setSquare(square);
		sell.setBlock(block);
		sell.setProject(project);
		sell.setBuilding(building);
	}

	// Copies the selected block's address and square onto this record. Nothing is returned when the
	// block or its site cannot be resolved.
	@PostActor("site.block")
	public ListOfGenericValues postBlockInfo(ActionContext context) {
		// Every value is added under the record's own field path, such as site.address.city, so
		// the GUI can copy it straight into the matching field.
		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData fieldValue = (EntityReferenceData) context.fieldValue();
		DTOREBlock block = ActionContextUtils.getReference(context, fieldValue);
		if (block == null || block.getSite() == null)
			return genericValues;
		genericValues.addValue("site.address.city", block.getSite().getAddress().getCity());
		genericValues.addValue("site.address.countryCode", block.getSite().getAddress().getCountryCode());
		genericValues.addValue("site.address.buildingNumber", block.getSite().getAddress().getBuildingNumber());
		genericValues.addValue("site.address.district", block.getSite().getAddress().getDistrict());
		genericValues.addValue("site.address.landPlotNumber", block.getSite().getAddress().getLandPlotNumber());
		genericValues.addValue("site.address.postalCode", block.getSite().getAddress().getPostalCode());
		genericValues.addValue("site.address.mapLocation", block.getSite().getAddress().getMapLocation());
		genericValues.addValue("site.address.state", block.getSite().getAddress().getState());
		genericValues.addValue("site.address.street", block.getSite().getAddress().getStreet());
		genericValues.addValue("site.address.country", block.getSite().getAddress().getCountry());
		genericValues.addValue("site.address.region", block.getSite().getAddress().getRegion());
		genericValues.addValue("site.address.area", block.getSite().getAddress().getArea());
		genericValues.addValue("site.address.address1", block.getSite().getAddress().getAddress1());
		genericValues.addValue("site.address.address2", block.getSite().getAddress().getAddress2());
		// The square is copied from the block's site along with the address.
		genericValues.addValue("site.square", block.getSite().getSquare());
		// Dimension fields are filled by REBlockPostActions into the same list, after the address
		// and square values.
		REBlockPostActions.fillDimensions(genericValues, block);
		return genericValues;
	}

	// This shares the id RevertSale with the block variant. entityTypes decides which method runs,
	// and this one reads landStatus.
	@GUIAction(id = "RevertSale", mustBeSaved = true , entityTypes = "RELand" , contextFields = "landStatus")
	public GUIActionResult landRevertSale(ActionContext context, String status ) {
		GUIActionResult result = new GUIActionResult();
		if (ObjectChecker.areEqual(status, RElandStatus.Sold)) {
			// Both the system status and the user-facing status are reset together, so the two
			// fields stay in step.
			result.addUpdatedValues("landStatus" , RElandStatus.Avaliable.toString());
			result.addUpdatedValues("userLandStatus" , RElandStatus.Avaliable.toString());
		} else
			result.failure(NaMaText.text("لا يمكن تغير الحالة  الي متاحة لانها الحالة غير مباعة ", 
					"Can not change the status of the land becouse it is not sold"));
		
		return result;
	}
	
	// This block counterpart reads blockStatus and resets blockStatus and userBlockStatus.
	@GUIAction(id = "RevertSale", mustBeSaved = true , entityTypes = "REBlock" , contextFields = "blockStatus")
	public GUIActionResult blockRevertSale(ActionContext context, String status ) {
		GUIActionResult result = new GUIActionResult();
		if (ObjectChecker.areEqual(status, RElandStatus.Sold)) {
			result.addUpdatedValues("blockStatus" , RElandStatus.Avaliable.toString());
			result.addUpdatedValues("userBlockStatus" , RElandStatus.Avaliable.toString());
		} else
			result.failure(NaMaText.text("لا يمكن تغير الحالة  الي متاحة لانها الحالة غير مباعة ", 
					"Can not change the status of the land becouse it is not sold"));
		
		return result;
	}
 
	// Block lookups from the site.block field only offer records whose isLeaf field equals the
	// string "true".
	@SearcherContext(fieldId = "site.block")
	public DTOCriteria filterBlocks(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("isLeaf").equal("true").build();
	}

	// Each dimension's post-actor passes the other dimension from the context. For example,
	// editing length sends the current width.
	@PostActor(value = "length", contextFields = { "width" })
	public ListOfGenericValues postLength(ActionContext context, BigDecimal width) {
		return calculateArea(context, width);
	}

	// The value passed in arrives in calculateArea's parameter named length even though it is the
	// stored length here. Because multiplication is symmetric, the result is the same.
	@PostActor(value = "width", contextFields = { "length" })
	public ListOfGenericValues postWidth(ActionContext context, BigDecimal length) {
		return calculateArea(context, length);
	}

	private ListOfGenericValues calculateArea(ActionContext context, BigDecimal length) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// fieldValue is the field that was just edited. For example, a length of 20 and a width of
		// 15 give an area of 300. If either value is empty, an empty list is returned and area
		// stays unchanged.
		BigDecimal width = (BigDecimal) context.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(length) && ObjectChecker.isNotEmptyOrNull(width))
			genericValues.addValue("area", length.multiply(width));
		return genericValues;
	}
}
