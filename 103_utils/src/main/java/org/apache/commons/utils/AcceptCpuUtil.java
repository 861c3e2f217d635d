/*
 * Reads this machine's CPU id with wmic on Windows or dmidecode elsewhere, and checks it against a
 * comma-separated allow list, ignoring case and spaces around entries.
 */
package org.apache.commons.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

/**
 * 检测本机 CPU 序列号是否在允许列表中
 */
public class AcceptCpuUtil {

	/**
	 * @param accept 允许的 CPU 序列号，以逗号分隔
	 * @return 本机 CPU 序列号在列表中时为 true
	 */
	public static boolean checkIsAccept(String accept) {
		String cpuId = getCpuID();
		// Without the empty check, an unreadable id would match the empty entry that accept ""
		// splits into.
		if (accept == null || cpuId.isEmpty()) {
			return false;
		}
		for (String id : accept.split(",")) {
			if (id.trim().equalsIgnoreCase(cpuId)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return 本机 CPU 序列号，读不到时为空串
	 */
	public static String getCpuID() {
		boolean windows = System.getProperty("os.name", "").toLowerCase(Locale.ROOT).contains("win");
		String[] cmd = windows ? new String[] { "wmic", "cpu", "get", "ProcessorId" }
				: new String[] { "dmidecode", "-t", "processor" };
		try {
			// Standard error is merged, so one reader drains the tool's whole output.
			Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
				String line;
				while ((line = reader.readLine()) != null) {
					line = line.trim();
					if (windows && !line.isEmpty() && !line.equalsIgnoreCase("ProcessorId")) {
						return line;
					}
					if (!windows && line.startsWith("ID:")) {
						// For example "ID: 0A 1B 2C" gives "0A1B2C".
						return line.substring(3).trim().replace(" ", "");
					}
				}
			}
		} catch (Exception e) {
			// no tool to read the id: nothing is accepted
		}
		return "";
	}
}
