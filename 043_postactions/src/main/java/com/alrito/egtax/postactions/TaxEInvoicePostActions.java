/*
 * Offers a GUI action on TaxEInvoice entities that asks the user for a TaxPayerConfiguration, then
 * has the "egtax" utility service import e-invoices from the tax authority for it.
 */
package com.alrito.egtax.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.egtax.contracts.EGTaxUtilityWS;

@ActionsClass(entityTypes = { "TaxEInvoice" })
public class TaxEInvoicePostActions {
	// The answer to the "taxPayerConfig" question, a reference to a TaxPayerConfiguration, arrives
	// as the config parameter.
	@GUIAction(id = "importTaxEInvoiceFromTaxAuthority", 
			questions = {"taxPayerConfig"}, 
			questionsMetadata = {
					@GUIFields(fields = {
						@GuiField(id = "taxPayerConfig", calculated = false, type = FieldType.Reference, referenceEntityType = "TaxPayerConfiguration")})
			})
	public GUIActionResult importTaxEInvoiceFromTaxAuthority(ActionContext context, EntityReferenceData config) {
		// The client is looked up by interface type and the "egtax" module name.
		EGTaxUtilityWS ws = ServiceUtility.getUtilityServiceClient(EGTaxUtilityWS.class, "egtax");
		ws.importTaxEInvoiceFromTaxAuthority(new SendRequest(config));
		// Success is reported only if the import call returns without throwing.
		return GUIActionResult.success().refresh();
	}
	
	
}
