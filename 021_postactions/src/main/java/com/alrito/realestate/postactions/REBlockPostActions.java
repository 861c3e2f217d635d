/*
 * Fills in REBlock form fields and runs the block's generation actions. Each post actor answers a
 * field edit with a ListOfGenericValues that maps target field ids to values. Length and width
 * edits both go through calculateArea to refresh area. Choosing site.block or site.square resolves
 * the referenced entity and copies its site's project, address and related values. The two GUI
 * actions turn the user's answers into a DTORSCreationReq and send it to the realestate utility
 * service, reporting the service's bilingual message on failure.
 */
package com.alrito.realestate.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTOAddress;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.realestate.contracts.RealestateUtilityWs;
import com.alrito.modules.realestate.contracts.entities.DTOREBlock;
import com.alrito.modules.realestate.contracts.entities.DTORESquare;
import com.alrito.modules.realestate.contracts.valueobjects.DTORSCreationReq;

import java.math.BigDecimal;

/**
 * Binds every handler below to the REBlock entity type, so field ids like "length" or "site.block"
 * refer to that form.
 */
@ActionsClass(entityTypes = "REBlock")
public class REBlockPostActions {

	/**
	 * The edited field value is the new length, and the current width comes in through
	 * contextFields. calculateArea's parameter named length receives this width, which is harmless
	 * because the product does not depend on the order.
	 */
	@PostActor(value = "length", contextFields = "width")
	public ListOfGenericValues postLength(ActionContext context, BigDecimal width) {
		return calculateArea(context, width);
	}

	@PostActor(value = "site.block")
	public ListOfGenericValues postBlockInfo(ActionContext context) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// The field value is a reference that getReference resolves to a full DTO. It is cast to
		// DTOREBlock, so the reference must point at a block.
		EntityReferenceData fieldValue = (EntityReferenceData) context.fieldValue();
		var block = (DTOREBlock) ActionContextUtils.getReference(context, fieldValue);
		// With no block or no site there is nothing to copy, so an empty list is returned and no
		// values are added.
		if (block == null || block.getSite() == null)
			return genericValues;
		genericValues.addValue("site.project", block.getSite().getProject());
		// Address keys are written only when an address exists, while project and square are still
		// written. The keys match fillAddressInfo, so a key change must be made in both places.
		if (block.getSite().getAddress() != null) {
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
		}
		// The square is added even when null, so the returned list still carries site.square.
		genericValues.addValue("site.square", block.getSite().getSquare());
		return genericValues;
	}

	/**
	 * Mirror of postLength: the field value is the new width, and the length comes from
	 * contextFields.
	 */
	@PostActor(value = "width", contextFields = "length")
	public ListOfGenericValues postWidth(ActionContext context, BigDecimal length) {
		return calculateArea(context, length);
	}

	/**
	 * One factor is the edited field's value and the other is the parameter. Area is emitted only
	 * when both are non-empty. For example, 12.5 and 4 give 50.0, because BigDecimal.multiply adds
	 * the scales (1+0). Otherwise the list stays empty.
	 */
	private ListOfGenericValues calculateArea(ActionContext context, BigDecimal length) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// Casting fails with ClassCastException if the edited field does not hold a BigDecimal.
		BigDecimal width = (BigDecimal) context.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(length) && ObjectChecker.isNotEmptyOrNull(width))
			genericValues.addValue("area", length.multiply(width));
		return genericValues;
	}

	/**
	 * Returns no values. The only effect declared here is that site.block is listed for
	 * prevalidation when isLeaf changes.
	 */
	@PostActor(value = "isLeaf", fieldsToPrevalidate = "site.block")
	public ListOfGenericValues postIsleaf(ActionContext context) {
		return new ListOfGenericValues();
	}

	/**
	 * The block must be saved first so that its id, taken from contextFields, exists. The
	 * parameters after id receive the answers in the order the questions are listed.
	 */
	@GUIAction(id = "generateLands", mustBeSaved = true, contextFields = "id",
			questions = {"count", "prefix", "suffixLength", "firstNumber"},
			questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "count", type = FieldType.Integer, enabled = true, calculated = false),
					@GuiField(id = "prefix", type = FieldType.Text, enabled = true, calculated = false),
					@GuiField(id = "suffixLength", type = FieldType.Integer, enabled = true, calculated = false),
					@GuiField(id = "firstNumber", type = FieldType.Integer, enabled = true, calculated = false),
			}))
	public GUIActionResult generateLands(ActionContext actionContext, String id, Integer count, String prefix,
			Integer suffixLength, Integer firstNumber) {
		// Answers are copied as given, so a blank answer reaches the service as null.
		DTORSCreationReq data = new DTORSCreationReq();
		data.setCount(count);
		data.setId(id);
		data.setSuffixLength(suffixLength);
		data.setFirstNumber(firstNumber);
		data.setPrefix(prefix);
		// The client is looked up by the "realestate" service name, and createLands runs remotely.
		RealestateUtilityWs client = ServiceUtility.getUtilityServiceClient(RealestateUtilityWs.class, "realestate");
		var lands = client.createLands(new SendRequest<>(data));
		// A failed result becomes a GUI failure that carries the service's Arabic and English
		// messages. A successful result returns a plain success with no data.
		if (!lands.getResult().isSucceded())
			return new GUIActionResult().failure(
					NaMaText.text(lands.getResult().getArabicMessage(), lands.getResult().getEnglishMessage()));
		return GUIActionResult.success();
	}

	/**
	 * Same flow as generateLands, with two extra boolean questions for adding a mosque and a
	 * garage.
	 */
	@GUIAction(id = "generateBuildings", mustBeSaved = true,
			contextFields = "id",
			questions = {"count", "prefix", "suffixLength", "firstNumber",
					"addMosque", "addGrage"},
			questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "count", type = FieldType.Integer, enabled = true, calculated = false),
					@GuiField(id = "prefix", type = FieldType.Text, enabled = true, calculated = false),
					@GuiField(id = "suffixLength", type = FieldType.Integer, enabled = true, calculated = false),
					@GuiField(id = "firstNumber", type = FieldType.Integer, enabled = true, calculated = false),
					@GuiField(id = "addMosque", type = FieldType.Boolean, enabled = true, calculated = false),
					@GuiField(id = "addGrage", type = FieldType.Boolean, enabled = true, calculated = false),
			}))
	public GUIActionResult generateBulingsInBlock(ActionContext context, String id, Integer count, String prefix,
			Integer suffixLength, Integer firstNumber, Boolean addMosque, Boolean addGrage) {
		DTORSCreationReq data = new DTORSCreationReq();
		data.setCount(count);
		data.setId(id);
		data.setSuffixLength(suffixLength);
		data.setFirstNumber(firstNumber);
		data.setPrefix(prefix);
		// Both flags are passed as given, so an unanswered checkbox reaches the service as null.
		data.setHasGrage(addGrage);
		data.setHasMosque(addMosque);
		RealestateUtilityWs client = ServiceUtility.getUtilityServiceClient(RealestateUtilityWs.class, "realestate");
		var buildings = client.createBuilding(new SendRequest<>(data));
		// Only the success flag is checked here. Any data in the returned buildings result is not
		// used.
		if (!buildings.getResult().isSucceded()) {
			return new GUIActionResult()
					.failure(NaMaText.text(buildings.getResult().getArabicMessage(),
							buildings.getResult().getEnglishMessage()));
		}
		return GUIActionResult.success();
	}

	@PostActor(value = "site.square")
	public ListOfGenericValues postBlockSquare(ActionContext context) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		DTORESquare dtoRESquare =
				(DTORESquare) ActionContextUtils.getReference(context, (EntityReferenceData) context.getFieldValue());
		// A square without a site yields an empty list, so no fields are filled.
		if (dtoRESquare == null || dtoRESquare.getSite() == null)
			return genericValues;
		fillAddressInfo(genericValues, dtoRESquare.getSite().getAddress());
		// The organisational dimensions come from the square itself, not from its site.
		fillDimensions(genericValues, dtoRESquare);
		genericValues.addValue("site.project", dtoRESquare.getSite().getProject());
		return genericValues;
	}

	/**
	 * Writes all five dimension keys, including null values. A null entityDTO throws a
	 * NullPointerException.
	 */
	public static void fillDimensions(ListOfGenericValues values, BaseEntityDTO entityDTO) {
		values.addValue("analysisSet", entityDTO.getAnalysisSet());
		values.addValue("legalEntity", entityDTO.getLegalEntity());
		values.addValue("sector", entityDTO.getSector());
		values.addValue("department", entityDTO.getDepartment());
		values.addValue("branch", entityDTO.getBranch());
	}

	/**
	 * A null address adds nothing. Otherwise all fourteen site.address keys are written, including
	 * null values.
	 */
	public static void fillAddressInfo(ListOfGenericValues genericValues, DTOAddress address) {
		if (address != null) {
			genericValues.addValue("site.address.city", address.getCity());
			genericValues.addValue("site.address.countryCode", address.getCountryCode());
			genericValues.addValue("site.address.buildingNumber", address.getBuildingNumber());
			genericValues.addValue("site.address.district", address.getDistrict());
			genericValues.addValue("site.address.landPlotNumber", address.getLandPlotNumber());
			genericValues.addValue("site.address.postalCode", address.getPostalCode());
			genericValues.addValue("site.address.mapLocation", address.getMapLocation());
			genericValues.addValue("site.address.state", address.getState());
			genericValues.addValue("site.address.street", address.getStreet());
			genericValues.addValue("site.address.country", address.getCountry());
			genericValues.addValue("site.address.region", address.getRegion());
			genericValues.addValue("site.address.area", address.getArea());
			genericValues.addValue("site.address.address1", address.getAddress1());
			genericValues.addValue("site.address.address2", address.getAddress2());
		}
	}
}
