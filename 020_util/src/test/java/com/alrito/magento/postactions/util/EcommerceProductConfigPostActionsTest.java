package com.alrito.magento.postactions.util;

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
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.magento.contracts.details.DTOEcommerceProductConfigCategoryLine;
import com.alrito.modules.magento.contracts.entities.DTOEcommerceProductConfig;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** The e-commerce product handlers as the server calls them, with their records saved in the back-end stand-in. */
class EcommerceProductConfigPostActionsTest {

	@BeforeAll
	static void startTheBackEnd() {
		ServiceUtility.setBackend(new InMemoryErpServer());
	}

	private static ActionContext context(String fieldId, Object fieldValue) {
		ActionContext context = ActionContext.create("EcommerceProductConfig", "admin", false);
		context.setFieldId(fieldId);
		context.setFieldValue(fieldValue);
		return context;
	}

	private static <T extends BaseEntityDTO> EntityReferenceData save(String entityType, T record) {
		EntityService<T, EntityReferenceData> ws = ServiceUtility.getServiceClient(entityType);
		String id = ws.saveAndCommit(new SaveDraftRequest<>(record)).getData().getId();
		return new EntityReferenceData(entityType, id, record.getCode());
	}

	@Test
	void itemFillsSkuAndNames() {
		DTOInvItem item = new DTOInvItem();
		item.setCode("SKU-1");
		item.setName1("Cup");
		item.setName2("Mug");
		ListOfGenericValues values = new EcommerceProductConfigPostActions().postItem(context("item", save("InvItem", item)), null);
		assertEquals("SKU-1", values.findValue("sku"));
		assertEquals("Cup", values.findValue("name1"));
		assertEquals("Mug", values.findValue("name2"));
	}

	@Test
	void onlyASimpleProductTakesAParentAndChoosingSimpleClearsIt() {
		EcommerceProductConfigPostActions actions = new EcommerceProductConfigPostActions();
		assertEquals(WidgetState.fromBoolean(true), actions.preValidateParentProduct(context("parentProduct", null), "Simple"));
		assertEquals(WidgetState.fromBoolean(false), actions.preValidateParentProduct(context("parentProduct", null), "Configurable"));
		ListOfGenericValues simple = actions.postProductType(context("productType", "Simple"));
		assertTrue(simple.getCallPostActorsForFields().contains("parentProduct"));
		assertEquals(0, actions.postProductType(context("productType", "Configurable")).size());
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
		EcommerceProductConfigPostActions actions = new EcommerceProductConfigPostActions();

		ListOfGenericValues values = actions.postParentProduct(context("parentProduct", save("EcommerceProductConfig", parent)));
		assertEquals("9", values.findValue("attributeSetId"));
		assertEquals("i-1", ((EntityReferenceData) values.findValue("item")).getId());
		List<FlatObject> lines = values.findValue("categoryLines");
		assertEquals(1, lines.size());
		assertEquals("7", lines.get(0).getFieldValue("categoryId"));
		assertNotEquals("line-1", lines.get(0).getFieldValue("id"));

		ListOfGenericValues cleared = actions.postParentProduct(context("parentProduct", null));
		assertNull(cleared.findValue("item"));
		assertEquals("4", cleared.findValue("attributeSetId"));
	}
}
