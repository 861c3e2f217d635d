package org.apache.commons.scrptsv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.scrptsv.utils.RetryAnalyser;
import org.apache.commons.scrptsv.utils.Utilities;
import org.apache.commons.scrptsv.utils.Variables;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.testng.ITestResult;
import org.testng.TestNG;
import org.testng.xml.XmlClass;
import org.testng.xml.XmlSuite;
import org.testng.xml.XmlTest;

/** Runs under target/run (surefire's working directory), where the framework keeps its files. */
class BaseTestLifecycleTest {

	private static void writeFlags(String flags) throws Exception {
		Path file = Path.of(Utilities.customFeatureFlagFile);
		Files.createDirectories(file.getParent());
		Files.writeString(file, flags);
	}

	private static void writeTestData(String caseName) throws Exception {
		writeFlags("SendSlackUpdates=false\n");
		Files.createDirectories(Path.of(Utilities.reportsFolderPath));
		Files.createDirectories(Path.of(Utilities.testDataPath).getParent());
		try (XSSFWorkbook wb = new XSSFWorkbook(); OutputStream out = new FileOutputStream(Utilities.testDataPath)) {
			XSSFRow header = wb.createSheet("TestData").createRow(0);
			header.createCell(6).setCellValue("Execute");
			header.createCell(16).setCellValue("Case");
			XSSFRow row = wb.getSheet("TestData").createRow(1);
			row.createCell(6).setCellValue("Yes");
			row.createCell(16).setCellValue(caseName);
			wb.write(out);
		}
	}

	@Test
	void runsACaseAndBuildsTheReport() throws Exception {
		writeTestData("Device Free Case");

		XmlSuite suite = new XmlSuite();
		suite.setName("suite");
		XmlTest test = new XmlTest(suite);
		test.setName("device free");
		test.setParameters(Map.of("browserName", "chrome"));
		test.setXmlClasses(List.of(new XmlClass("org.apache.commons.scrptsv.sample.Device_Free_Case")));
		TestNG testng = new TestNG();
		testng.setUseDefaultListeners(false);
		testng.setXmlSuites(List.of(suite));
		testng.run();

		assertEquals(0, testng.getStatus());
		assertEquals("org.apache.commons.scrptsv.sample.", Variables.packageName);
		assertEquals("Pass", Variables.caseWiseStatus.get("Device Free Case"));
		String report = Files.readString(new File(Variables.htmlReportName).toPath());
		assertTrue(report.contains("Test Case : Device Free Case Passed"));
		assertTrue(report.contains("Selected cases: [Device_Free_Case]"));
		assertEquals(1, Variables.caseRow.get("Device_Free_Case"));
	}

	/** The run ends the JVM, so it goes in a JVM of its own. */
	@Test
	void afterARerunTheReportIsAnalysedAndTheRunEnds() throws Exception {
		writeTestData("Rerun Case");
		Path suite = Path.of("rerun.xml");
		Files.writeString(suite, "<!DOCTYPE suite SYSTEM \"https://testng.org/testng-1.0.dtd\">\n"
				+ "<suite name=\"suite\"><test name=\"rerun\"><parameter name=\"browserName\" value=\"chrome\"/>"
				+ "<classes><class name=\"org.apache.commons.scrptsv.sample.Rerun_Case\"/></classes></test></suite>\n");
		Path log = Path.of("rerun.log");
		Process run = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), TestNG.class.getName(), "-usedefaultlisteners", "false", suite.toString())
				.redirectErrorStream(true).redirectOutput(log.toFile()).start();
		boolean ended = run.waitFor(2, TimeUnit.MINUTES);
		run.destroyForcibly();
		String output = new String(Files.readAllBytes(log));
		assertTrue(ended, output);
		assertEquals(0, run.exitValue(), output);
		assertTrue(output.contains("0 failed step(s) in "), output);
	}

	@Test
	void retriesAFailedCaseOnceWhenTheFlagIsSet() throws Exception {
		writeFlags("RetryFailedCases=false\n");
		assertFalse(new RetryAnalyser().retry(mock(ITestResult.class)));

		writeFlags("RetryFailedCases=true\n");
		RetryAnalyser analyser = new RetryAnalyser();
		ITestResult first = mock(ITestResult.class);
		assertTrue(analyser.retry(first));
		verify(first).setStatus(ITestResult.SKIP);
		assertFalse(analyser.retry(mock(ITestResult.class)));
	}
}
