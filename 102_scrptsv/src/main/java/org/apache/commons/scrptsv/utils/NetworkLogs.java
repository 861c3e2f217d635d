package org.apache.commons.scrptsv.utils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.openqa.selenium.logging.LogEntry;

import com.aventstack.extentreports.ExtentTest;

import io.appium.java_client.AppiumDriver;

/**
 * Finds the last failed API call in the device log, for the report and Slack.
 */
public class NetworkLogs {

	/** An HTTP error status, the URL called and the trace id the server gave it. */
	private static final Pattern FAILED_CALL = Pattern.compile(
			"\\b([45]\\d\\d)\\b.*?(https?://\\S+).*?trace[-_ ]?id\\W+([\\w-]+)", Pattern.CASE_INSENSITIVE);

	/**
	 * @return "status = url = traceId" of the last failed call in the device's logcat, or " =  = "
	 *         when there is none or the log can't be read
	 */
	public String getId(AppiumDriver driver, ExtentTest logger) {
		String status = "", api = "", traceId = "";
		try {
			List<LogEntry> entries = driver.manage().logs().get("logcat").getAll();
			for (LogEntry entry : entries) {
				Matcher m = FAILED_CALL.matcher(entry.getMessage());
				if (m.find()) {
					status = m.group(1);
					api = m.group(2);
					traceId = m.group(3);
				}
			}
		} catch (RuntimeException e) {
			logger.info("Network logs not available: " + e.getMessage());
		}
		return status + " = " + api + " = " + traceId;
	}
}
