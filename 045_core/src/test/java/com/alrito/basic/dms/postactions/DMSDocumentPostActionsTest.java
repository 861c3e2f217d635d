/*
 * Checks that a document's sub-location suggestions are answered by its post-actions class. A
 * location is saved through the entity service with repeated and empty sub-locations, and
 * suggestions are then asked for against it. The location's reference is passed last, so the
 * offered values come from that saved record's lines, narrowed by the typed text.
 */
package com.alrito.basic.dms.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.suggestions;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.details.GeneratedDTODMSLocationLine;
import com.alrito.modules.basic.contracts.entities.DTODMSLocation;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** 042: a document's sub-location is suggested from the lines of its saved location, as the server asks for it. */
class DMSDocumentPostActionsTest {

	private static GeneratedDTODMSLocationLine line(String subLocation) {
		GeneratedDTODMSLocationLine line = new GeneratedDTODMSLocationLine();
		line.setSubLocation(subLocation);
		return line;
	}

	@Test
	void subLocationsComeFromTheLocationOnceEachAndMatchWhatIsTyped() {
		ActionsRepository.reProcess();
		assertEquals(DMSDocumentPostActions.class, ActionsRepository.getFieldActionsFor("DMSDocument", "subLocation")
				.getSuggestionProviderMethod().getMethod().getDeclaringClass());
		// The back end is set after registration and before the service client is taken, so the
		// saveDraft below goes to it.
		ServiceUtility.setBackend(new InMemoryErpServer());
		DTODMSLocation location = new DTODMSLocation();
		location.setCode("ARCHIVE");
		// Shelf A twice and an empty string, so the expected list shows duplicates dropped, the
		// blank skipped and first-seen order kept.
		location.getDetails().addAll(List.of(line("Shelf A"), line(""), line("Shelf B"), line("Shelf A")));
		EntityService service = ServiceUtility.getServiceClient("DMSLocation");
		DTODMSLocation saved = (DTODMSLocation) service.saveDraft(new SaveDraftRequest(location)).getData();
		// The reference uses the id assigned by saveDraft, which is how the suggestions reach the
		// saved lines.
		EntityReferenceData ref = new EntityReferenceData("DMSLocation", saved.getId(), "ARCHIVE");

		assertEquals(List.of("Shelf A", "Shelf B"), suggestions("DMSDocument", "subLocation", null, null, ref));
		// Typing B keeps only the entries that contain it.
		assertEquals(List.of("Shelf B"), suggestions("DMSDocument", "subLocation", null, "B", ref));
	}
}
