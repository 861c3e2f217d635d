package org.apache.commons.scrptsv.sample;

import static org.mockito.Mockito.mock;

import java.util.List;

import org.apache.commons.scrptsv.base.test.BaseTest;
import org.apache.commons.scrptsv.utils.ReadExcelInTandem;
import org.apache.commons.scrptsv.utils.Variables;
import org.testng.ITestContext;
import org.testng.annotations.Test;

import io.appium.java_client.android.AndroidDriver;

/** A case that needs no device and, on the first run, reruns itself through modifyXML. */
public class Rerun_Case extends BaseTest {

	@Test
	public void login(ITestContext context) {
		List<String> cases = new ReadExcelInTandem().getExecutionData_Excel("execution flag");
		setDriver(mock(AndroidDriver.class)); // no device: the lifecycle only quits it
		getLogger().pass("Run " + Variables.i + " selected cases: " + cases);
		if (Variables.i == 0) {
			modifyXML(context, List.of("Rerun Case"));
		}
	}
}
