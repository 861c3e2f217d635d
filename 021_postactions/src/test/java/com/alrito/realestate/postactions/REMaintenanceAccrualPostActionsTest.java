package com.alrito.realestate.postactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.realestate.contracts.details.DTOREMaintenanceAccrualLine;
import com.alrito.modules.realestate.contracts.entities.DTORERentalUnit;
import com.alrito.modules.realestate.contracts.valueobjects.DTOREUnitModelInfo;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** The maintenance accrual handlers as the server calls them, with the units saved in the back-end stand-in. */
class REMaintenanceAccrualPostActionsTest {

	@BeforeAll
	static void startTheBackEnd() {
		ServiceUtility.setBackend(new InMemoryErpServer());
	}

	private static ActionContext context(String fieldId, Object fieldValue) {
		ActionContext context = ActionContext.create("REMaintenanceAccrual", "admin", false);
		context.setFieldId(fieldId);
		context.setFieldValue(fieldValue);
		return context;
	}

	private static void assertNumber(String expected, Object actual) {
		assertEquals(0, new BigDecimal(expected).compareTo((BigDecimal) actual), () -> expected + " <> " + actual);
	}

	@Test
	void aChosenUnitBringsItsAreaBuyerAndValueUnderTheBasis() {
		DTOREUnitModelInfo info = new DTOREUnitModelInfo();
		info.setUnitArea(new BigDecimal("80"));
		DTORERentalUnit unit = new DTORERentalUnit();
		unit.setCode("U-1");
		unit.setUnitInfo(info);
		unit.setBuyer(new EntityReferenceData("Customer", "c-1", "C1"));
		EntityService<DTORERentalUnit, EntityReferenceData> ws = ServiceUtility.getServiceClient("RERentalUnit");
		EntityReferenceData unitRef = new EntityReferenceData("RERentalUnit",
				ws.saveAndCommit(new SaveDraftRequest<>(unit)).getData().getId(), "U-1");
		REMaintenanceAccrualPostActions actions = new REMaintenanceAccrualPostActions();

		ListOfGenericValues byDifference = actions.postEstate(context("details.estate", unitRef),
				"DebitMaintenanceDifference", new BigDecimal("50"), new BigDecimal("2.5"));
		assertNumber("80", byDifference.findValue("details.unitArea"));
		assertEquals("c-1", ((EntityReferenceData) byDifference.findValue("details.buyerOrTenant")).getId());
		assertNumber("200", byDifference.findValue("details.unitMaintenanceValue"));
		assertNumber("200", byDifference.findValue("details.remainingMaintenanceValue"));

		assertNumber("4000", actions.postEstate(context("details.estate", unitRef), "YearMaintenance", new BigDecimal("50"),
				new BigDecimal("2.5")).findValue("details.unitMaintenanceValue"));
		assertNull(actions.postEstate(context("details.estate", unitRef), "YearMaintenance", null, new BigDecimal("2.5"))
				.findValue("details.unitMaintenanceValue"));
	}

	@Test
	void aNewBasisRevaluesTheLinesLessWhatWasPaid() {
		DTOREMaintenanceAccrualLine line = new DTOREMaintenanceAccrualLine();
		line.setUnitArea(new BigDecimal("100"));
		line.setTotalPaid(new BigDecimal("1200"));
		ListOfGenericValues values = new REMaintenanceAccrualPostActions().postAccrualBasis(
				context("accrualBasis", "YearMaintenance"), new BigDecimal("50"), new BigDecimal("2.5"), List.of(line));
		List<FlatObject> lines = values.findValue("details");
		assertNumber("5000", lines.get(0).getFieldValue("unitMaintenanceValue"));
		assertNumber("3800", lines.get(0).getFieldValue("remainingMaintenanceValue"));
	}
}
