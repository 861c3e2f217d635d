/*
 * Defines actions for the entity type "RESquare". generateBlocks packs the record id and four user
 * answers into a creation request, sends it to the "realestate" utility service and reports that
 * service's outcome. postProject loads the project chosen in site.project and hands it to
 * REBlockPostActions.fillDimensions to build the values returned to the form.
 */
package com.alrito.realestate.postactions;

import com.alrito.common.ServiceResponse;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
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
import com.alrito.modules.realestate.contracts.entities.DTOREProject;
import com.alrito.modules.realestate.contracts.valueobjects.DTORSCreationReq;

@SuppressWarnings("deprecation")
@ActionsClass(entityTypes = "RESquare")
public class ReSquarepostActions {

	/**
	 * The record must be saved before this action runs. After the context, the parameters are the
	 * context field id and the four answers, in the order they are listed in contextFields and
	 * questions.
	 */
	@GUIAction(id = "generateBlocks", mustBeSaved = true, contextFields = { "id" }, questions = { "count","prefix","suffixLength","firstNumber" },
			questionsMetadata = @GUIFields(fields = { @GuiField(id = "count", type = FieldType.Integer, enabled = true,calculated=false),@GuiField(id = "prefix", type = FieldType.Text, enabled = true,calculated=false),@GuiField(id = "suffixLength", type = FieldType.Integer, enabled = true,calculated=false),@GuiField(id = "firstNumber", type = FieldType.Integer, enabled = true,calculated=false) }))
	public GUIActionResult generateBlocks(ActionContext actionContext, String id,Integer count, String prefix,Integer suffixLength, Integer firstNumber) {

		// The answers are copied into the request as given, with no null or range check here, so
		// an empty answer reaches the service unchanged.
		DTORSCreationReq data = new DTORSCreationReq();
		data.setCount(count);
		data.setId(id);
		data.setSuffixLength(suffixLength);
		data.setFirstNumber(firstNumber);
		data.setPrefix(prefix);

		// A service client for the "realestate" module is obtained on each call.
		RealestateUtilityWs client = ServiceUtility.getUtilityServiceClient(RealestateUtilityWs.class, "realestate");
		ServiceResponse createBlocks = client.createBlocks(new SendRequest(data));
		// On failure, the service's Arabic and English messages are returned together as one
		// bilingual text. On success, a plain success result carries no data.
		if (!createBlocks.getResult().isSucceded()) {
			return new GUIActionResult().failure(NaMaText.text(createBlocks.getResult().getArabicMessage(), createBlocks.getResult().getEnglishMessage()));
		}


		return GUIActionResult.success();
	}

	
	@PostActor(value = "site.project")
	public ListOfGenericValues postProject(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOREProject project = (DTOREProject) ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		// A reference that resolves to an empty or null project returns the empty list, so nothing
		// on the form is filled.
		if(ObjectChecker.isEmptyOrNull(project))
			return values;
		REBlockPostActions.fillDimensions(values, project);
		
		return values;

	}
}
