package com.alrito.manufacturing.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.detailLines;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.post;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.run;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.save;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.manufacturing.contracts.details.DTOMRPRequiredLine;
import com.alrito.modules.manufacturing.contracts.valueobjects.DTOMRPQtyUnit;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyBOMLine;
import com.alrito.modules.supplychain.contracts.details.DTOFinishedProductPricingProLine;
import com.alrito.modules.supplychain.contracts.entities.DTOAssemblyBOM;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOBOMLineQuantities;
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

	@Test
	void recalculatingMaterialQuantitiesKeepsEveryProductsNewLines() {
		List<DTOFinishedProductPricingProLine> products = new ArrayList<>();
		for (String code : new String[] { "P1", "P2" }) {
			DTOAssemblyBOMLine bomLine = new DTOAssemblyBOMLine();
			bomLine.setItem(new EntityReferenceData("InvItem", "RM-" + code, "RM-" + code));
			DTOBOMLineQuantities quantities = new DTOBOMLineQuantities();
			EntityReferenceData kg = new EntityReferenceData("UOM", "KG", "KG");
			kg.set("fractionDecimalPlaces", 2);
			quantities.setUom(kg);
			quantities.setDefaultQty(BigDecimal.ONE);
			bomLine.setQuantities(quantities);
			bomLine.setQuantityAlwaysInteger(false);
			DTOAssemblyBOM bom = new DTOAssemblyBOM();
			bom.setCode("BOM-" + code);
			bom.getDetails().add(bomLine);
			DTOFinishedProductPricingProLine product = new DTOFinishedProductPricingProLine();
			product.setId(code);
			product.setAssemblyBOM(save("AssemblyBOM", bom));
			product.setQuantity(BigDecimal.TEN);
			products.add(product);
		}

		GUIActionResult result = run("FinishedProductPricing", "recalculateMaterialQty", "details", new ArrayList<>(), "products", products);

		List<?> lines = detailLines(result.getUpdateList(), "details");
		assertEquals(List.of("P1", "P2"), lines.stream().map(l -> ((FlatObject) l).getFieldValue("sourceLineId")).toList());
	}
}
