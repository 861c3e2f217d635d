package com.alrito.erp.gui.core.server.actions;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;

/** A field's post action run as the server runs it, with its context fields already extracted in the handler's order. */
public final class PostActionCalls {

	private PostActionCalls() {
	}

	/** The class whose method is registered as the field's post action. */
	public static Class<?> postActionClass(String entityType, String fieldId) {
		return ActionsRepository.getFieldActionsFor(entityType, fieldId).getPostActionMethod().getMethod().getDeclaringClass();
	}

	public static ListOfGenericValues post(String entityType, String fieldId, Integer objectIndex, Object value, Object... contextFields) {
		return ActionsRepository.executePostAction(ActionContext.create(entityType, "admin", false, new HashMap<>()), entityType,
				fieldId, objectIndex, value, Arrays.asList(contextFields));
	}

	/** Saves the record in the back-end and gives the reference a screen would hold to it. */
	public static EntityReferenceData save(String entityType, BaseEntityDTO record) {
		EntityService<BaseEntityDTO, EntityReferenceData> ws = ServiceUtility.getServiceClient(entityType);
		return new EntityReferenceData(entityType, ws.saveAndCommit(new SaveDraftRequest<>(record)).getData().getId(), record.getCode());
	}

	/** The lines of a detail that a handler sends back to the screen, flat as they travel. */
	@SuppressWarnings("unchecked")
	public static <T> List<T> detailLines(ListOfGenericValues values, String detailId) {
		return (List<T>) values.<FlatObjectList>findValue(detailId).getList();
	}
}
