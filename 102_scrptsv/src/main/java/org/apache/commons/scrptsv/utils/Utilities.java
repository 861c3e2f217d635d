/*
 * Holds path constants for reports, screenshots, test data workbooks, the custom feature flag
 * properties file and app packages. As interface fields they are public static final and built
 * once from the user.dir working directory, for example <user.dir>/TestData/DriverSheet.xlsx.
 */
package org.apache.commons.scrptsv.utils;

import java.io.File;

public interface Utilities {

	String projectFolderPath = System.getProperty("user.dir");
	String reportsFolderPath = projectFolderPath+ File.separator+"reports";
	String screenshotsFolderPath = projectFolderPath+ File.separator+"screenshots";
	String testDataPath = projectFolderPath+File.separator+ "TestData"+File.separator+"DriverSheet.xlsx";
	String masterTestDataPath = projectFolderPath+File.separator+"TestData"+File.separator+"MasterTestData.xlsx";
	String customFeatureFlagFile = projectFolderPath+File.separator+"CustomFeatureFlags"+File.separator+"CustomFF.properties";
	String androidApp = projectFolderPath+File.separator+"Apps"+File.separator+ "appName.apk";
	String iOSApp = projectFolderPath+File.separator+"Apps"+File.separator+"appName.ipa";

}
