package com.alrito.stubs.erpserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.requests.ByCodeRequest;
import com.alrito.contracts.common.dtos.requests.EntityOperationRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.guiserver.ServiceUtility;

class InMemoryErpServerTest {

	public static class DTOTestDoc {
		private String id;
		private String code;
		private EntityReferenceData customer;
		private BigDecimal amount;

		public String getId() { return id; }
		public void setId(String id) { this.id = id; }
		public String getCode() { return code; }
		public void setCode(String code) { this.code = code; }
		public EntityReferenceData getCustomer() { return customer; }
		public void setCustomer(EntityReferenceData customer) { this.customer = customer; }
		public BigDecimal getAmount() { return amount; }
		public void setAmount(BigDecimal amount) { this.amount = amount; }
	}

	public static class TestDocWS extends BaseEntityServiceProxy<DTOTestDoc, EntityReferenceData> {
		public TestDocWS() {
			super("TestDoc");
		}
	}

	public interface TestUtilityWS {
		GetResult<String> refreshLicence(ServiceRequest request);

		ListResult<String> listSomething(ServiceRequest request);
	}

	@BeforeAll
	static void pointAtTheStandIn() {
		System.setProperty("nama.backend.class", InMemoryErpServer.class.getName());
		ServiceUtility.setBackend(null);
	}

	private static DTOTestDoc doc(String code, String customerId, int amount) {
		DTOTestDoc doc = new DTOTestDoc();
		doc.setCode(code);
		doc.setCustomer(new EntityReferenceData("Customer", customerId));
		doc.setAmount(BigDecimal.valueOf(amount));
		return doc;
	}

	@Test
	void savedRecordIsFoundByIdCodeAndCriteriaUntilDeleted() {
		EntityService<DTOTestDoc, EntityReferenceData> ws = ServiceUtility.getServiceClient("TestDoc");
		assertEquals(TestDocWS.class, ws.getClass());
		DTOTestDoc saved = ws.saveAndCommit(new SaveDraftRequest<>(doc("D1", "C1", 100))).getData();
		ws.saveDraft(new SaveDraftRequest<>(doc("D2", "C2", 300)));
		assertNotNull(saved.getId());

		DTOTestDoc found = ws.findByID(new FindByIDRequest<>("TestDoc", saved.getId())).getData();
		assertEquals("D1", found.getCode());
		assertEquals(0, new BigDecimal("100").compareTo(found.getAmount()));
		assertEquals(saved.getId(), ws.findRefByBusinessCode(new ByCodeRequest("TestDoc", "D1")).getData().getId());

		List<DTOTestDoc> bigOnes = ws.listPageMatching(new ListPageMatchingRequest("TestDoc",
				DTOCriteriaBuilder.create().field("amount").greaterThan("150").or().field("customer").equal("C1").build())).getList();
		assertEquals(2, bigOnes.size());
		assertEquals(1, ws.listPageMatching(new ListPageMatchingRequest("TestDoc",
				DTOCriteriaBuilder.create().field("customer").in("C2", "C3").build())).getList().size());

		assertTrue(ws.delete(new EntityOperationRequest("TestDoc", saved.getId(), "")).succeded());
		GetResult<DTOTestDoc> gone = ws.findByID(new FindByIDRequest<>("TestDoc", saved.getId()));
		assertNull(gone.getData());
		assertTrue(gone.getResult().isFailed());
	}

	@Test
	void licenceCallsRefuseAndOtherCallsAnswerEmpty() {
		TestUtilityWS ws = ServiceUtility.getUtilityServiceClient(TestUtilityWS.class, "basic");
		assertTrue(ws.refreshLicence(new ServiceRequest()).getResult().isFailed());
		ListResult<String> empty = ws.listSomething(new ServiceRequest());
		assertTrue(empty.succeded());
		assertTrue(empty.getList().isEmpty());
	}
}
