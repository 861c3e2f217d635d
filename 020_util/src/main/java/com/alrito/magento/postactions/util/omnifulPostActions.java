/*
 * GUI actions on OmnifulConfig entities that request access tokens through
 * MagentoUtilityWs.readOmnifulAccessToken. Each action sends a user name, a password, a refresh
 * token asked from the user, and the entity id as config id. It then writes the returned access
 * token JSON and refresh token back into the form. The two actions differ only in the credential
 * fields they read, the tenantAPI flag and the form fields they update.
 */
package com.alrito.magento.postactions.util;

import com.alrito.common.layout.metadata.FieldType;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.magento.contracts.MagentoUtilityWs;
import com.alrito.modules.magento.contracts.valueobjects.DTOReadOmnifulAccessTokenRequest;
import com.alrito.modules.magento.contracts.valueobjects.DTOReadOmnifulAccessTokenResponse;

@ActionsClass(entityTypes = "OmnifulConfig")
public class omnifulPostActions {
	/**
	 * userName and password are read from the entity, and refreshToken is asked from the user as a
	 * big text field.
	 */
	@GUIAction(id = "readAccessToken", //
			mustBeSaved = true, //
			contextFields={"userName", "password"},//
			questions = { "refreshToken" },//
			questionsMetadata = @GUIFields(fields = { //
					@GuiField(id = "refreshToken", type = FieldType.BigText) }))
	public GUIActionResult readAccessToken(ActionContext context, String username, String password, String refreshToken) {
		var ws = ServiceUtility.getUtilityServiceClient(MagentoUtilityWs.class);
		DTOReadOmnifulAccessTokenRequest request = new DTOReadOmnifulAccessTokenRequest();
		request.setUsername(username);
		request.setPassword(password);
		request.setRefreshToken(refreshToken);
		// The entity's own id is sent as the config id, which is why the entity must be saved
		// first.
		request.setConfigId(context.getEntityId());

		GetResult<DTOReadOmnifulAccessTokenResponse> response = ws.readOmnifulAccessToken(new SendRequest(request));

		// The response data supplies both values written back below.
		DTOReadOmnifulAccessTokenResponse data = response.getData();

		var result = new GUIActionResult();
		// Replaces lastAccessTokenJSON and refreshToken on the form with the returned token JSON
		// and refresh token.
		result.addUpdatedValues("lastAccessTokenJSON", data.getAccessTokenJson());
		result.addUpdatedValues("refreshToken", data.getRefreshToken());
		return result;
	}
	
	/**
	 * Same flow as readAccessToken, but it reads the tenant credential fields and asks the service
	 * for the tenant API token.
	 */
	@GUIAction(id = "readTenantAPIAccessToken", //
			mustBeSaved = true, //
			contextFields={"tenantUserName", "tenantAPIPassword"},//
			questions = { "refreshToken" },//
			questionsMetadata = @GUIFields(fields = { //
					@GuiField(id = "refreshToken", type = FieldType.BigText) }))
	public GUIActionResult readTenantAPIAccessToken(ActionContext context, String username, String password, String refreshToken) {
		var ws = ServiceUtility.getUtilityServiceClient(MagentoUtilityWs.class);
		DTOReadOmnifulAccessTokenRequest request = new DTOReadOmnifulAccessTokenRequest();
		request.setUsername(username);
		request.setPassword(password);
		// Marks the request as the tenant API variant; readAccessToken leaves this flag unset.
		request.setTenantAPI(true);
		request.setRefreshToken(refreshToken);
		request.setConfigId(context.getEntityId());

		GetResult<DTOReadOmnifulAccessTokenResponse> response = ws.readOmnifulAccessToken(new SendRequest(request));

		DTOReadOmnifulAccessTokenResponse data = response.getData();

		var result = new GUIActionResult();
		// Results go to the tenantAPI fields, so the two token sets on one config are kept apart.
		result.addUpdatedValues("tenantAPILastAccessTokenJSON", data.getAccessTokenJson());
		result.addUpdatedValues("tenantAPIRefreshToken", data.getRefreshToken());
		return result;
	}
}
