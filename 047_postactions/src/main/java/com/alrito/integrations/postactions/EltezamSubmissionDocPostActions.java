/*
 * Retries the failed employees of one Eltezam submission document, using the record's id as the
 * code. The integrations utility service does the retry, and its outcome becomes a GUI result. A
 * reported failure carries the service's own result, a success shows the returned lines and
 * refreshes the view, and a service exception becomes a described failure.
 */
package com.alrito.integrations.postactions;

import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.integrations.contracts.IntegrationsUtilityWS;
import com.alrito.modules.integrations.contracts.common.DTOEltezamRetryRequest;
import com.alrito.utils.ServerSideExceptionDescriber;

@ActionsClass(entityTypes = {"EltezamSubmissionDoc"})
public class EltezamSubmissionDocPostActions {

	@SuppressWarnings("unchecked")
	@GUIAction(contextFields = "id", id = "retryFailedEltezamEmployees")
	public GUIActionResult retryFailedEltezamEmployees(ActionContext actionContext, String code) {	
		IntegrationsUtilityWS integrationsUtilityWS = ServiceUtility.getUtilityServiceClient(IntegrationsUtilityWS.class);
		ListResult<String> submitSalaryWithMultiplePeriod=null;
		try {
			submitSalaryWithMultiplePeriod = integrationsUtilityWS.retryFailedEltezamEmployees(new SendRequest(new DTOEltezamRetryRequest(code)));
			// A reply that is not successful is passed on as is, so the user sees the service's
			// failure result.
			if(!submitSalaryWithMultiplePeriod.succeded()) {
				return GUIActionResult.create().failure(submitSalaryWithMultiplePeriod.getResult());
			}else {
				// Each returned entry goes on its own line, so ["a","b"] becomes "a\nb", and an
				// empty list gives an empty message.
				String msg = String.join("\n", submitSalaryWithMultiplePeriod.getList());
				return GUIActionResult.create().success(NaMaText.text(msg, msg)).refresh();
			}
		} catch (NaMaServiceExcepption e) {			
			// Only NaMaServiceExcepption is caught here, and it is turned into a readable failure
			// message.
			return GUIActionResult.create().failure(ServerSideExceptionDescriber.describeException(e));
		}
	}

}
