package com.alrito.manufacturing.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.post;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.manufacturing.contracts.details.DTOMRPRequiredLine;
import com.alrito.modules.manufacturing.contracts.valueobjects.DTOMRPQtyUnit;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** 048: a line's figures that a manufacturing screen works out from the user's entry, as the server runs their handlers. */
class ManufacturingLineActionsTest {

	@BeforeAll
	static void register() {
		ActionsRepository.reProcess();
		ServiceUtility.setBackend(new InMemoryErpServer());
	}

	@Test
	void manualQuantityUpdatesTheMRPLineNetRequirement() {
		DTOMRPRequiredLine line = new DTOMRPRequiredLine();
		DTORawQuantity required = new DTORawQuantity();
		required.setValue(new BigDecimal("20"));
		line.setRequiredQty(required);
		DTOMRPQtyUnit available = new DTOMRPQtyUnit();
		available.setTotal(new BigDecimal("8"));
		line.setTotalAvailable(available);

		ListOfGenericValues values = post("MRPDocument", "requiredLines.manual", 0, new BigDecimal("5"),
				FlatObjectUtilies.createFlatObject(line));
		assertEquals(0, new BigDecimal("17").compareTo(values.findValue("requiredLines.netRequiredAfterEdit")));
	}

	@Test
	void deliveryTotalCostSetsTheUnitCostToThreeDecimals() {
		ListOfGenericValues values = post("ProductDelivery", "details.productTotalCost", 0, new BigDecimal("10"), new BigDecimal("3"));
		assertEquals(new BigDecimal("3.333"), values.findValue("details.productUnitCost"));
		values = post("ProductDelivery", "details.productTotalCost", 0, new BigDecimal("10"), BigDecimal.ZERO);
		assertEquals(0, BigDecimal.ZERO.compareTo(values.findValue("details.productUnitCost")));
	}
}
