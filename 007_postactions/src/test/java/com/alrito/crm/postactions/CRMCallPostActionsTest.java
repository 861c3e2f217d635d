package com.alrito.crm.postactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.crm.contracts.CRMCallWS;
import com.alrito.modules.crm.contracts.entities.DTOCRMCall;

/** A CRM call's follow-up as the server calls its handlers, with the call saved in the back-end stand-in. */
class CRMCallPostActionsTest {

	private static ActionContext context(Object fieldValue) {
		ActionContext context = ActionContext.create("CRMCall", "admin", false);
		context.setFieldValue(fieldValue);
		return context;
	}

	@Test
	void aCallIsEscalatedFollowedByATaskAndCopiedIntoTheNextCall() {
		CRMCallWS ws = ServiceUtility.getServiceClient("CRMCall");
		DTOCRMCall call = new DTOCRMCall();
		call.setCode("CL1");
		call.setCallDuration(new Date(60_000));
		call.setTelephoneNumber("0100");
		call.setRelatedTo(new EntityReferenceData("CRMLead", "L1", "L1"));
		String id = ws.saveAndCommit(new SaveDraftRequest<>(call)).getData().getId();
		EntityReferenceData employee = new EntityReferenceData("Employee", "E1", "E1");
		CRMCallPostActions actions = new CRMCallPostActions();

		// escalation is committed at once, and the form is refreshed to show it
		GUIActionResult escalated = actions.postToEscaletedPerson(context(null), id, employee);
		assertTrue(escalated.isRefresh());
		DTOCRMCall stored = ws.findByID(new FindByIDRequest("CRMCall", id)).getData();
		assertEquals("E1", stored.getEscaletedTo().getId());

		// the follow-up task opens unsaved, linked back to the call and escalated to the same employee
		FlatObject task = actions.createCRMTask(context(null), "CL1", id, employee).getNewRecord();
		assertEquals("CRMCall", task.<EntityReferenceData>getFieldValue("relatedTo").getEntityType());
		assertEquals(id, task.<EntityReferenceData>getFieldValue("relatedTo").getId());
		assertEquals("E1", task.<EntityReferenceData>getFieldValue("escaletedTo").getId());

		// a later call that picks this one takes over its details
		ListOfGenericValues copied = actions.postCRMCall(context(new EntityReferenceData("CRMCall", id, "CL1")));
		assertEquals("0100", copied.findValue("telephoneNumber"));
		assertEquals("L1", copied.<EntityReferenceData>findValue("relatedTo").getId());
		assertTrue(actions.postCRMCall(context(null)).getDetails().isEmpty());
	}
}
