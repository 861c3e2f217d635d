package com.alrito.magento.postactions.util;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.detailLines;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.post;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.save;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.suggestions;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.gui.core.server.actions.PostActionCalls;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.magento.contracts.details.DTOEcommerceProductConfigCategoryLine;
import com.alrito.modules.magento.contracts.entities.DTOEcommerceProductConfig;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;

/** The e-commerce handlers (020) as the GUI server dispatches them, with their records saved in the back-end stand-in. */
class EcommerceProductConfigActionsTest {

	@BeforeAll
	static void register() {
		ActionsRepository.reProcess();
	}

	private static WidgetState parentProductState(String productType) {
		return ActionsRepository.executePreValidate(ActionContext.create("EcommerceProductConfig", "admin", false), "EcommerceProductConfig",
				"parentProduct", null, null, List.of(productType));
	}

	@Test
	void itemFillsSkuAndNames() {
		assertEquals(EcommerceProductConfigPostActions.class, PostActionCalls.postActionClass("EcommerceProductConfig", "item"));
		DTOInvItem item = new DTOInvItem();
		item.setCode("SKU-1");
		item.setName1("Cup");
		item.setName2("Mug");
		ListOfGenericValues values = post("EcommerceProductConfig", "item", null, save("InvItem", item), (Object) null);
		assertEquals("SKU-1", values.findValue("sku"));
		assertEquals("Cup", values.findValue("name1"));
		assertEquals("Mug", values.findValue("name2"));
	}

	@Test
	void onlyASimpleProductTakesAParentAndChoosingAnotherTypeClearsIt() {
		assertEquals(WidgetState.fromBoolean(true), parentProductState("Simple"));
		assertEquals(WidgetState.fromBoolean(false), parentProductState("Configurable"));
		assertTrue(post("EcommerceProductConfig", "productType", null, "Configurable").getCallPostActorsForFields().contains("parentProduct"));
		assertEquals(0, post("EcommerceProductConfig", "productType", null, "Simple").size());
	}

	@Test
	void parentProductGivesItsItemAttributeSetAndCategoriesUnderNewIds() {
		DTOEcommerceProductConfigCategoryLine category = new DTOEcommerceProductConfigCategoryLine();
		category.setId("line-1");
		category.setCategoryId("7");
		DTOEcommerceProductConfig parent = new DTOEcommerceProductConfig();
		parent.setCode("P-1");
		parent.setItem(new EntityReferenceData("InvItem", "i-1", "SKU-1"));
		parent.setAttributeSetId("9");
		parent.setCategoryLines(List.of(category));

		ListOfGenericValues values = post("EcommerceProductConfig", "parentProduct", null, save("EcommerceProductConfig", parent));
		assertEquals("9", values.findValue("attributeSetId"));
		assertEquals("i-1", ((EntityReferenceData) values.findValue("item")).getId());
		List<FlatObject> lines = detailLines(values, "categoryLines");
		assertEquals(1, lines.size());
		assertEquals("7", lines.get(0).getFieldValue("categoryId"));
		assertNotEquals("line-1", lines.get(0).getFieldValue("id"));

		ListOfGenericValues cleared = post("EcommerceProductConfig", "parentProduct", null, null);
		assertNull(cleared.findValue("item"));
		assertEquals("4", cleared.findValue("attributeSetId"));
	}

	@Test
	void anAmazonMarketplaceIdGivesItsRegionsBaseUrlAndIsSuggestedByCountry() {
		assertEquals("https://sellingpartnerapi-eu.amazon.com",
				post("MAGMagentoSite", "amazonMarketplaceId", null, "A1PA6795UKMFR9", "AmazonSPAPI").findValue("url"));
		assertEquals("https://sandbox.sellingpartnerapi-fe.amazon.com",
				post("MAGMagentoSite", "amazonMarketplaceId", null, "A1VC38T7YXB528", "AmazonSandboxAPI").findValue("url"));
		assertNull(post("MAGMagentoSite", "amazonMarketplaceId", null, "NO-SUCH-ID", "AmazonSPAPI").findValue("url"));
		assertEquals(List.of("A1PA6795UKMFR9"), suggestions("MAGMagentoSite", "amazonMarketplaceId", null, "germ", "AmazonSPAPI"));
	}
}
