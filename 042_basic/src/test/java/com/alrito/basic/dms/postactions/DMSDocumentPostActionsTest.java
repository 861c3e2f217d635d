package com.alrito.basic.dms.postactions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.details.GeneratedDTODMSLocationLine;
import com.alrito.modules.basic.contracts.entities.DTODMSLocation;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** A document's sub-location is suggested from the lines of its saved location. */
class DMSDocumentPostActionsTest {

	@BeforeAll
	static void backEnd() {
		ServiceUtility.setBackend(new InMemoryErpServer());
	}

	private static GeneratedDTODMSLocationLine line(String subLocation) {
		GeneratedDTODMSLocationLine line = new GeneratedDTODMSLocationLine();
		line.setSubLocation(subLocation);
		return line;
	}

	@Test
	void subLocationsComeFromTheLocationOnceEachAndMatchWhatIsTyped() {
		DTODMSLocation location = new DTODMSLocation();
		location.setCode("ARCHIVE");
		location.getDetails().addAll(List.of(line("Shelf A"), line(""), line("Shelf B"), line("Shelf A")));
		EntityService service = ServiceUtility.getServiceClient("DMSLocation");
		DTODMSLocation saved = (DTODMSLocation) service.saveDraft(new SaveDraftRequest(location)).getData();
		EntityReferenceData ref = new EntityReferenceData("DMSLocation", saved.getId(), "ARCHIVE");

		List<SuggestionProvidedItem> all = new DMSDocumentPostActions().suggestSubLocation(context(null), ref).getSuggestions();
		assertEquals(List.of("Shelf A", "Shelf B"), all.stream().map(SuggestionProvidedItem::getId).toList());

		List<SuggestionProvidedItem> typed = new DMSDocumentPostActions().suggestSubLocation(context("B"), ref).getSuggestions();
		assertEquals(List.of("Shelf B"), typed.stream().map(SuggestionProvidedItem::getId).toList());
	}

	private static ActionContext context(String typed) {
		return ActionContext.create("DMSDocument", "admin", false, "subLocation", null, typed, new HashMap<String, GenericValue>());
	}
}
