package org.apache.commons.scrptsv.sample;

import static org.mockito.Mockito.mock;

import java.util.List;

import org.apache.commons.scrptsv.base.test.BaseTest;
import org.apache.commons.scrptsv.utils.ReadExcelInTandem;
import org.testng.annotations.Test;

import io.appium.java_client.android.AndroidDriver;

/** A case that needs no device: it reads its selection from the test data and logs one step. */
public class Device_Free_Case extends BaseTest {

	@Test
	public void login() {
		List<String> cases = new ReadExcelInTandem().getExecutionData_Excel("execution flag");
		setDriver(mock(AndroidDriver.class)); // no device: the lifecycle only quits it
		getLogger().pass("Selected cases: " + cases);
	}
}
