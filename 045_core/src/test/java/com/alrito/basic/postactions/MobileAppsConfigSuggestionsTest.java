/*
 * Checks the suggestions offered on mobile app configuration screens: entity types for a mobile
 * type, the fixed list of mobile screens, and field ids read from the DTOs behind a mobile type.
 * The argument after the typed text names the mobile type. Matching ignores case, as startdate
 * finding startDate shows.
 */
package com.alrito.basic.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.suggestions;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.erp.gui.core.server.actions.ActionsRepository;

/** 042's suggestions of the mobile entity types and screens in the apps configuration and the mobile field criteria. */
class MobileAppsConfigSuggestionsTest {

	@BeforeAll
	static void register() {
		ActionsRepository.reProcess();
	}

	@Test
	void aMobileEntityTypeOffersTheEntityTypesItIsSavedAs() {
		// An empty typed text keeps every entity type Vacation is saved as.
		assertEquals(List.of("VacationDocument", "VacationRequest"),
				suggestions("ConfigEntry", "value.docOrFileConfigList.entityType", 0, "", "Vacation"));
		// req matches LeavePermissionReq in a different case and at the end of the name.
		assertEquals(List.of("LeavePermissionReq"),
				suggestions("ConfigEntry", "value.docOrFileConfigList.entityType", 0, "req", "Permission"));
	}

	@Test
	void theSearcherContextsScreensAreTheMobileEntityTypes() {
		// The order is the fixed order of the mobile types, not alphabetical.
		assertEquals(List.of("DeliveryDocument", "Vacation", "Permission", "ElectronicReceipt", "Attendance"),
				suggestions("MobileAppFieldsSearcherContext", "details.screenName", 0, ""));
	}

	@Test
	void theMobileScreensFieldsComeFromTheDTOsOfTheirEntityTypes() {
		assertEquals(List.of("vacationReason", "vacationType"),
				suggestions("ConfigEntry", "value.allowedFieldsInMobileScreens.fieldId", 0, "vacation", "Vacation"));
		assertEquals(List.of("deviceId", "fromMobileDeviceId"),
				suggestions("ConfigEntry", "value.allowedValuesForTextFields.fieldId", 0, "device", "Vacation"));
		assertEquals(List.of("alternativeEmployee", "employee"),
				suggestions("MobileAppFieldsSearcherContext", "details.fieldId", 0, "employee", "Vacation"));
		assertEquals(List.of("startDate"),
				suggestions("MobileAppScreenModifier", "headerLines.fieldId", 0, "startdate", "Vacation"));
		// Grid card fields also offer detail paths such as details.item.
		assertTrue(suggestions("MobileAppScreenModifier", "gridCardLines.fieldId", 0, "details.item",
				"DeliveryDocument").contains("details.item"));
	}
}
