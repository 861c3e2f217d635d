/*
 * Stress-tests the entity services by fetching each listed document by business code, duplicating
 * it and saving the copy, over and over on a pool of six threads. main builds one admin credential
 * request, submits 10000 rounds of one task per pair in the chosen list, then shuts the pool down.
 * Each task is timed by the profiler under its own counter value.
 */
package com.alrito.supplychain;

import com.alrito.common.Pair;
import com.alrito.common.utilities.LoggingConfigurator;
import com.alrito.common.utilities.NaMaProfiler;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.common.utils.TomcatLibLoader;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.FindByBusinessCodeRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.CreateNewResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.guiserver.ServiceUtility;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class TortureTest {

    /**
     * Each pair holds an entity type, which picks the service client and names the request type,
     * and the business code of the document to copy.
     */
    private static final List<Pair<String,String>> EGY_TRONIX_LIST = Arrays.asList(
    		Pair.of("SalesInvoice", "SiASY000003"),
    		Pair.of("SalesInvoice", "SLO000005"),
    		Pair.of("PurchaseInvoice", "PI0000006"),
    		Pair.of("PurchaseInvoice", "PI-EX0000008"),
    		Pair.of("AssemblyDocument", "Ass-Doc000152"),
    		Pair.of("AssemblyDocument", "ADT0003")
    		);
    
    private static final List<Pair<String,String>> SWS_LIST = Arrays.asList(
    		Pair.of("SalesInvoice", "HPSSI120000183"),
    		Pair.of("SalesInvoice", "SQ2SI120001149"),

    		Pair.of("PurchaseInvoice", "SNAPI120000084"),
    		Pair.of("PurchaseInvoice", "SSSPI120000958"),
    		
    		Pair.of("ReceiptVoucher", "SSAPV114000820"),
    		Pair.of("ReceiptVoucher", "BOLPV114000820")
    		);
	
	public static void main(String[] args) {
		TomcatLibLoader.loadTomcatLibIfNeeded();
		LoggingConfigurator.configureUsingCode(false);
		

		var userAdnPass = new ServiceRequest();
		userAdnPass.setLoginId("admin");
		// Only the hash is stored; every task copies these credentials onto each of its three
		// requests.
		userAdnPass.setPasswordHash(ServerStringUtils.hash("<admin-password>"));

		var documents = SWS_LIST;

		// Six worker threads share the queue; tasks go in through submit, not scheduling.
		var executorService = Executors.newScheduledThreadPool(6);

		var salesInvoiceWS = ServiceUtility.getServiceClient("SalesInvoice");
				
		// Gives each task a distinct id: with six pairs and 10000 rounds, ids run from 1 to 60000.
		var counter = 0L;
		for (int index = 0; index < 10000; index++) {
			for (var item : documents) {
				counter++;
				executorService.submit(createDocumentInvoiceDuplicator(item.getX(), item.getY(), userAdnPass, counter));
			}
		}
		// Queued tasks still run, but new ones are refused and main returns without waiting.
		executorService.shutdown();

	}

	private static <T extends BaseEntityDTO> Runnable createDocumentInvoiceDuplicator(String entityType,
			String code, ServiceRequest userAndPass, long id) {
		return () -> {
			try {
				NaMaProfiler.get().start(""+id);
			// The cast is unchecked, so T is whatever the caller infers.
			var salesInvoiceWS = (EntityService<T, ?>) ServiceUtility.getServiceClient(entityType);
			var fatchResult = salesInvoiceWS.findByBusinessCode(new FindByBusinessCodeRequest(entityType, code)
					.copyAuthenticationInfoFrom(userAndPass).ip("" + id));

			// The copy is made from the id the lookup returned, so a lookup without data throws
			// here and lands in the catch.
			var duplicateResult = salesInvoiceWS
					.duplicate(new ByIdRequest(entityType, fatchResult.getData().getId())
							.copyAuthenticationInfoFrom(userAndPass).ip("" + id));

			var saveResult = salesInvoiceWS.saveAndCommit(new SaveDraftRequest(duplicateResult.getData())
					.copyAuthenticationInfoFrom(userAndPass).ip("" + id));
			NaMaProfiler.get().end(""+id);
			} catch (Exception e) {
			// A failure is logged with its id, type and code; only this task stops.
			System.err.println("Task " + id + " failed for " + entityType + " " + code);
			e.printStackTrace();}
		};
	}

}
