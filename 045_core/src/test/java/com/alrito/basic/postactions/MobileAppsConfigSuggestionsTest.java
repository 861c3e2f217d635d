package com.alrito.basic.postactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.gui.server.ActionContext;

/** 042's suggestions of the mobile entity types and screens in the apps configuration and the mobile field criteria. */
class MobileAppsConfigSuggestionsTest {

	@BeforeAll
	static void register() {
		ActionsRepository.reProcess();
	}

	private static List<String> suggestions(String entityType, String fieldId, String text, List<?> contextValues) {
		return ActionsRepository.executeSuggestionProvider(ActionContext.create(entityType, "admin", false), entityType,
				fieldId, 0, text, contextValues, null, new HashMap<>()).getSuggestions().stream()
				.map(SuggestionProvidedItem::getId).toList();
	}

	@Test
	void aMobileEntityTypeOffersTheEntityTypesItIsSavedAs() {
		assertEquals(List.of("VacationDocument", "VacationRequest"),
				suggestions("ConfigEntry", "value.docOrFileConfigList.entityType", "", List.of("Vacation")));
		assertEquals(List.of("LeavePermissionReq"),
				suggestions("ConfigEntry", "value.docOrFileConfigList.entityType", "req", List.of("Permission")));
	}

	@Test
	void theSearcherContextsScreensAreTheMobileEntityTypes() {
		assertEquals(List.of("DeliveryDocument", "Vacation", "Permission", "ElectronicReceipt", "Attendance"),
				suggestions("MobileAppFieldsSearcherContext", "details.screenName", "", List.of()));
	}

	@Test
	void theMobileScreensFieldsComeFromTheDTOsOfTheirEntityTypes() {
		assertEquals(List.of("vacationReason", "vacationType"),
				suggestions("ConfigEntry", "value.allowedFieldsInMobileScreens.fieldId", "vacation", List.of("Vacation")));
		assertEquals(List.of("deviceId", "fromMobileDeviceId"),
				suggestions("ConfigEntry", "value.allowedValuesForTextFields.fieldId", "device", List.of("Vacation")));
		assertEquals(List.of("alternativeEmployee", "employee"),
				suggestions("MobileAppFieldsSearcherContext", "details.fieldId", "employee", List.of("Vacation")));
		assertEquals(List.of("startDate"),
				suggestions("MobileAppScreenModifier", "headerLines.fieldId", "startdate", List.of("Vacation")));
		assertTrue(suggestions("MobileAppScreenModifier", "gridCardLines.fieldId", "details.item",
				List.of("DeliveryDocument")).contains("details.item"));
	}
}
