package com.alvero.boomi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.alvero.boomi.core.AgentLogger;
import com.alvero.boomi.logging.BoomiLibExecution;
import com.alvero.contracts.boomi.BoomiExecution;
import com.alvero.contracts.boomi.BoomiUtils;
import com.boomi.connector.api.OperationResponse;
import com.boomi.connector.generic.TrackedBaseData;
import com.boomi.execution.ExecutionCallable;
import com.boomi.execution.ExecutionManager;
import com.boomi.execution.ExecutionRecord;
import com.boomi.execution.ExecutionTask;
import com.boomi.process.ProcessComponent;
import com.boomi.process.shape.ConnectorShape;
import com.boomi.store.BaseData;
import com.boomi.store.MetaData;

/** Runs the adapter on executions set up in the stand-in Atom runtime. */
class BoomiLibExecutionTest {

	private final BoomiLibExecution boomi = new BoomiLibExecution();
	private final List<String> warnings = new ArrayList<>();

	private OperationResponse response() {
		Logger logger = Logger.getAnonymousLogger();
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override public void publish(LogRecord r) { warnings.add(r.getMessage()); }
			@Override public void flush() { }
			@Override public void close() { }
		});
		return () -> logger;
	}

	private static ExecutionTask task(String id, ExecutionTask parent, ConnectorShape shape, ExecutionRecord record) {
		return new ExecutionTask(id, "proc-" + id, "Process " + id, "acct-1", parent, new ExecutionCallable(shape, 3),
				record, ExecutionTask.Mode.GENERAL, ExecutionTask.Source.SCHEDULER, new ProcessComponent(List.of("a", "b", "c", "d")));
	}

	@AfterEach
	void noTask() {
		ExecutionManager.setCurrent(null);
	}

	@Test
	void snapshotsTheCurrentChildExecution() throws Exception {
		ExecutionTask parent = task("execution-aa-bb-2024.01.02", null, null, null);
		ExecutionRecord record = new ExecutionRecord(new Date(1000), new Date(2000), 5, 4, 1, "atom-7",
				Map.of("containername", "Atom Seven", "containerlocalhostid", "node-2"), "1 document failed");
		ExecutionManager.setCurrent(task("execution-cc-dd-2024.01.03", parent, new ConnectorShape("", "Connector;Get Orders;v2"), record));

		BoomiExecution e = boomi.parseExecution(null, null, response(), null, null);

		assertEquals(List.of("2024_01_03_cc-dd", "2024_01_02_aa-bb", "Process execution-aa-bb-2024.01.02", "Process execution-cc-dd-2024.01.03"),
				List.of(e.getTransactionId(), e.getJobId(), e.getJobName(), e.getTransactionName()));
		assertEquals("Get Orders;v2", e.getExecutionShape().getStepName());
		assertEquals(3, e.getExecutionShape().getStepNo());
		assertEquals(4, e.getTotalSteps());
		assertEquals(List.of(5, 4, 1), List.of(e.getInputCount(), e.getOutputCount(), e.getErrorCount()));
		assertEquals(List.of("atom-7", "Atom Seven", "node-2", "1 document failed", "GENERAL", "SCHEDULER", "02.00.01-adv"),
				List.of(e.getAtomId(), e.getAtomName(), e.getContainerId(), e.getSupplemental(), e.getExecutionMode(), e.getSourceName(), e.getVersion()));
		assertEquals(new Date(1000), e.getStartTime());
	}

	@Test
	void reportsWhatItCannotReadAsWarnings() throws Exception {
		assertNull(boomi.parseExecution(null, null, response(), null, null));
		assertEquals(List.of("Unable to get the current execution task"), warnings);

		ExecutionRecord record = new ExecutionRecord(new Date(1), null, 0, 0, 0, "atom", Map.of(), null);
		ExecutionManager.setCurrent(task("plain-id", null, new ConnectorShape(" ", null), record));
		BoomiExecution e = boomi.parseExecution(null, null, response(), null, null);
		assertEquals("Unknown", e.getExecutionShape().getStepName());
		assertEquals("plain-id", e.getTransactionId());
		assertNull(e.getAtomName());

		ExecutionManager.setCurrent(task("plain-id", null, new ConnectorShape("", ";Get Orders"), null));
		e = boomi.parseExecution(null, null, response(), null, null);
		assertEquals("Get Orders", e.getExecutionShape().getStepName());
		assertNull(e.getStartTime());
	}

	@Test
	void readsDocumentMetadataByTrack() throws Exception {
		Properties base = new Properties();
		base.setProperty("orderId", "42");
		Properties connector = new Properties();
		connector.setProperty("file", "in.csv");
		TrackedBaseData doc = new TrackedBaseData(new BaseData(List.of(
				new MetaData(MetaData.SourceType.BASE, MetaData.DataType.TRACK, base),
				new MetaData(MetaData.SourceType.CONNECTOR, MetaData.DataType.TRACK, connector))));

		assertEquals(Map.of("orderId", "42"), boomi.getDocumentMetaData(doc, 0, 0));
		assertEquals(Map.of("file", "in.csv"), boomi.getDocumentMetaData(doc, 1, 0));
		assertEquals(Map.of(), boomi.getDocumentMetaData(doc, 1, 1));
		assertEquals(Map.of(), boomi.getDocumentMetaData(new TrackedBaseData(new BaseData(List.of())), 0, 0));
	}

	@Test
	void setsAndReadsProcessProperties() {
		ExecutionManager.setCurrent(task("t", null, null, null));
		boomi.setProcessProperty("DPP_batch", "7");
		assertEquals("7", boomi.getProcessProperty("DPP_batch"));
		assertEquals("7", boomi.getTaskProperties(0).getProperty("DPP_batch"));
		assertTrue(boomi.getTaskProperties(1).isEmpty());
		assertNull(boomi.getTaskProperties(2));
	}

	@Test
	void rewritesExecutionIds() {
		assertEquals("c3_d4_a1-b2", BoomiUtils.parseId("execution-a1-b2-c3.d4"));
		assertEquals("other-id", BoomiUtils.parseId("other-id"));
	}

	@Test
	void agentLoggerAppendsLinesToItsFile(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("agent.log");
		AgentLogger.setFileLogPath(file.toString());
		AgentLogger logger = AgentLogger.getLogger(BoomiLibExecutionTest.class);
		logger.info("took {} ms on {}", 120, "a");
		logger.debug("hidden");
		for (int i = 0; i < 50 && !Files.exists(file); i++) {
			Thread.sleep(100);
		}
		String text = Files.readString(file);
		assertTrue(text.contains("INFO  BoomiLibExecutionTest - took 120 ms on a"));
		assertTrue(!text.contains("hidden"));
		AgentLogger.setFileLogPath(null);
	}
}
