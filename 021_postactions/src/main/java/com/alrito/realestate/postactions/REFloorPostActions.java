/*
 * Handles edits and actions on floors and buildings. Picking site.building copies that building's
 * dimensions into the record through REBlockPostActions.fillDimensions. The genrateRentalUnit
 * action asks the user for a count, naming prefix, suffix length, first number and unit model. It
 * then asks the remote realestate utility service to create the rental units. It refuses when the
 * record is rented or sold.
 */
package com.alrito.realestate.postactions;

import com.alrito.common.ServiceResponse;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.translation.TranslationUtil;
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
import com.alrito.modules.realestate.contracts.entities.DTOREBuilding;
import com.alrito.modules.realestate.contracts.valueobjects.DTORSCreationReq;

@ActionsClass(entityTypes = { "REFloor", "REBuilding" })
public class REFloorPostActions {

	@PostActor("site.building")
	public ListOfGenericValues postBuilding(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The field value is cast to EntityReferenceData and resolved to the building it points
		// at.
		DTOREBuilding building = ActionContextUtils.getReference(context,
				(EntityReferenceData) context.fieldValue());
		// A cleared or unresolvable building returns no values, so existing dimensions stay
		// unchanged.
		if (ObjectChecker.isEmptyOrNull(building)) {
			return values;
		}
		REBlockPostActions.fillDimensions(values, building);
		return values;
	}

	// mustBeSaved makes sure the record has an id before the action runs. The questions are shown
	// as a form, and their answers arrive as the trailing method arguments.
	@GUIAction(id = "genrateRentalUnit", mustBeSaved = true, contextFields = { "id", "sold", "rented" }, questions = {
			"count", "prefix", "suffixLength", "firstNumber", "unitModel" }, questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "count", type = FieldType.Integer, enabled = true, calculated = false),
					@GuiField(id = "prefix", type = FieldType.Text, enabled = true, calculated = false),
					@GuiField(id = "suffixLength", type = FieldType.Integer, enabled = true, calculated = false),
					@GuiField(id = "firstNumber", type = FieldType.Integer, enabled = true, calculated = false),
					@GuiField(id = "unitModel", type = FieldType.Reference, referenceEntityType = "REUnitModel", enabled = true, calculated = false), }))
	public GUIActionResult generateUnits(ActionContext actionContext, String id, Boolean sold, Boolean rented,
			Integer count, String prefix, Integer suffixLength, Integer firstNumber, EntityReferenceData unitModel) {
		// The rented check comes first, so a record that is both rented and sold reports the
		// rented message.
		if (ObjectChecker.isTrue(rented)) {
			return new GUIActionResult().failure(NaMaText.resource("The floor is rented "));
		} else if (ObjectChecker.isTrue(sold)) {
			return new GUIActionResult().failure(TranslationUtil.translatedText("The floor is sold"));
		} else {
			// Besides the user's answers, the request carries the record id and the current entity
			// type, so the same request serves both floors and buildings.
			DTORSCreationReq data = new DTORSCreationReq();
			data.setCount(count);
			data.setId(id);
			data.setSuffixLength(suffixLength);
			data.setFirstNumber(firstNumber);
			data.setPrefix(prefix);
			data.setEntityType(actionContext.getEntityType());
			data.setUnitModel(unitModel);
			RealestateUtilityWs client = ServiceUtility.getUtilityServiceClient(RealestateUtilityWs.class,
					"realestate");
			ServiceResponse createUnits = client.createRentalUnit(new SendRequest(data));
			// A failed creation shows the service's Arabic and English messages together as one
			// bilingual text.
			if (!createUnits.getResult().isSucceded()) {
				return new GUIActionResult()
						.failure(NaMaText.text(createUnits.getResult().getArabicMessage(), createUnits.getResult().getEnglishMessage()));
			}
		}
		// Reached only when the record is neither rented nor sold and the service reports success.
		return GUIActionResult.success();

	}
}
