/*
 * Actions for REBuilding forms. A GUI action takes floor numbering answers and has the realestate
 * utility service create floors for the saved building. A post actor copies the chosen block's
 * site, owner and dimension values into the building form when a block is picked. Field filling
 * reuses the static helpers of REBlockPostActions, so the block and building forms share the same
 * site.address.* keys.
 */
package com.alrito.realestate.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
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
import com.alrito.modules.realestate.contracts.valueobjects.DTORSCreationReq;

@ActionsClass(entityTypes = "REBuilding")
public class REBuildingPostActors {

	@GUIAction(id = "CreateFloors", mustBeSaved = true, contextFields = "id",
			questions = {"count", "prefix", "suffixLength", "firstNumber"},
			questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "count", type = FieldType.Integer, enabled = true, calculated = false),
					@GuiField(id = "prefix", type = FieldType.Text, enabled = true, calculated = false),
					@GuiField(id = "suffixLength", type = FieldType.Integer, enabled = true, calculated = false),
					@GuiField(id = "firstNumber", type = FieldType.Integer, enabled = true, calculated = false),
			}))
	public GUIActionResult createFloors(ActionContext actionContext, String id, Integer count, String prefix,
			Integer suffixLength, Integer firstNumber) {
		// The building id from contextFields and the four answers form one creation request, built
		// the same way as in the block actions.
		DTORSCreationReq data = new DTORSCreationReq();
		data.setCount(count);
		data.setId(id);
		data.setSuffixLength(suffixLength);
		data.setFirstNumber(firstNumber);
		data.setPrefix(prefix);
		RealestateUtilityWs client = ServiceUtility.getUtilityServiceClient(RealestateUtilityWs.class, "realestate");
		var floors = client.createFloors(new SendRequest<>(data));
		// A failed result returns both the Arabic and the English message from the service;
		// otherwise plain success is returned.
		if (!floors.getResult().isSucceded()) {
			return new GUIActionResult()
					.failure(NaMaText.text(floors.getResult().getArabicMessage(),
							floors.getResult().getEnglishMessage()));
		}
		return GUIActionResult.success();
	}

	@PostActor(value = "site.block")
	public ListOfGenericValues postBlock(ActionContext context) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData fieldValue = (EntityReferenceData) context.fieldValue();
		DTOREBlock block = (DTOREBlock) ActionContextUtils.getReference(context, fieldValue);
		// A block that does not resolve, or one without a site, returns an empty result. A site
		// with no address still fills square, project, owner and dimensions, because
		// fillAddressInfo skips a null address.
		if (block == null || block.getSite() == null)
			return genericValues;
		REBlockPostActions.fillAddressInfo(genericValues, block.getSite().getAddress());
		genericValues.addValue("site.square", block.getSite().getSquare());
		genericValues.addValue("site.project", block.getSite().getProject());
		// The owner and the dimensions are taken from the block itself, not from its site.
		genericValues.addValue("owner", block.getOwner());
		REBlockPostActions.fillDimensions(genericValues, block);
		return genericValues;
	}

}
