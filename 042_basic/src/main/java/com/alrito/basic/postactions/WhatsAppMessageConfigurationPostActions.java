/*
 * Enables or disables the publicId field of a WhatsApp message configuration according to the
 * chosen provider. The post actor on provider returns no values. Its fieldsToPrevalidate setting
 * makes the publicId pre-validator run again whenever the provider changes.
 */
package com.alrito.basic.postactions;

import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.basic.enums.WhatsAppMessageServiceProvider;

@ActionsClass(entityTypes = "WhatsAppMessageConfiguration")
public class WhatsAppMessageConfigurationPostActions {
	
	@PostActor(value = "provider", fieldsToPrevalidate = "publicId")
	public ListOfGenericValues postPreValidatePublicId(ActionContext context) {
		return new ListOfGenericValues();
	}
	
	/**
	 * The provider arrives as the name of a WhatsAppMessageServiceProvider constant.
	 */
	@PreValidator(value = "publicId", contextFields = "provider")
	public WidgetState preValidatePublicId(ActionContext actionContext, String provider) {
		// With no provider chosen yet, publicId stays enabled.
		if (ObjectChecker.isEmptyOrNull(provider))
			return WidgetState.Enabled;
		// valueOf throws IllegalArgumentException when the string matches no constant name
		// exactly.
		WhatsAppMessageServiceProvider selectedProvider = WhatsAppMessageServiceProvider.valueOf(provider);
		// Only Morasalaty and WaSender disable publicId. Every other provider leaves it enabled.
		if(ObjectChecker.areEqual(selectedProvider, WhatsAppMessageServiceProvider.Morasalaty)
				|| ObjectChecker.areEqual(selectedProvider, WhatsAppMessageServiceProvider.WaSender)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}
}
