package com.alrito.erp.gui.core.server.actions;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.core.shared.validation.GUIActionParameters;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.entities.DTOConfigEntry;

/**
 * A screen's calls into the server's handlers, run as the server runs them: a field's post action, with its context fields
 * already extracted in the handler's order, and a GUI action.
 */
public final class PostActionCalls {

	private PostActionCalls() {
	}

	/** The class whose method is registered as the field's post action. */
	public static Class<?> postActionClass(String entityType, String fieldId) {
		return ActionsRepository.getFieldActionsFor(entityType, fieldId).getPostActionMethod().getMethod().getDeclaringClass();
	}

	public static ListOfGenericValues post(String entityType, String fieldId, Integer objectIndex, Object value, Object... contextFields) {
		return post(entityType, false, fieldId, objectIndex, value, contextFields);
	}

	/** The same, with the screen's barcode mode on or off. */
	public static ListOfGenericValues post(String entityType, boolean barcodeOn, String fieldId, Integer objectIndex, Object value,
			Object... contextFields) {
		return ActionsRepository.executePostAction(ActionContext.create(entityType, "admin", barcodeOn, new HashMap<>()), entityType,
				fieldId, objectIndex, value, Arrays.asList(contextFields));
	}

	/** The ids that a field's suggestion provider offers for the typed text, with its context fields in the handler's order. */
	public static List<String> suggestions(String entityType, String fieldId, Integer objectIndex, String text, Object... contextFields) {
		return ActionsRepository.executeSuggestionProvider(ActionContext.create(entityType, "admin", false), entityType, fieldId,
				objectIndex, text, Arrays.asList(contextFields), null, new HashMap<>()).getSuggestions().stream()
				.map(SuggestionProvidedItem::getId).toList();
	}

	/** A screen's fields as the client sends them, from field ids each followed by its value. */
	public static HashMap<String, GenericValue> fields(Object... idsAndValues) {
		HashMap<String, GenericValue> fields = new HashMap<>();
		for (int i = 0; i < idsAndValues.length; i += 2)
			fields.put((String) idsAndValues[i], new GenericValue((String) idsAndValues[i], idsAndValues[i + 1]));
		return fields;
	}

	/** A screen's GUI action (a button) run as the server runs it, on the given field ids and values. */
	public static GUIActionResult run(String entityType, String actionId, Object... idsAndValues) {
		return ActionsRepository.executeGUIAction(new GUIActionParameters(actionId, "admin", entityType, false, fields(idsAndValues),
				null));
	}

	/** Saves the record in the back-end and gives the reference a screen would hold to it. */
	public static EntityReferenceData save(String entityType, BaseEntityDTO record) {
		EntityService<BaseEntityDTO, EntityReferenceData> ws = ServiceUtility.getServiceClient(entityType);
		return new EntityReferenceData(entityType, ws.saveAndCommit(new SaveDraftRequest<>(record)).getData().getId(), record.getCode());
	}

	/** Saves the module's configuration in the back-end, as a configuration entry named after the module. */
	public static void configure(String module, Object configuration) {
		DTOConfigEntry entry = new DTOConfigEntry();
		entry.setCode(module);
		entry.setPropertyName(module);
		entry.setValue(configuration);
		save("ConfigEntry", entry);
	}

	/** The lines of a detail that a handler sends back to the screen, flat as they travel. */
	@SuppressWarnings("unchecked")
	public static <T> List<T> detailLines(ListOfGenericValues values, String detailId) {
		return (List<T>) values.<FlatObjectList>findValue(detailId).getList();
	}
}
