/*
 * Serves as the TestNG base for Appium mobile tests: it builds one shared Extent HTML report,
 * lists connected Android devices through adb, gives each test thread its own driver, report node
 * and free device, and records each case's result. Per-thread state lives in ThreadLocal fields,
 * while the report, device pool, package name and the run counter Variables.i are shared statics.
 * The counter decides what each lifecycle hook does: the report is set up only while it is 0,
 * afterTest finalises the report when it reaches 1, and at 2 the object analysis runs and the JVM
 * exits. After the report is flushed, it is read back with Jsoup to add per-case step timings as
 * system-info rows.
 */
package org.apache.commons.scrptsv.base.test;

import com.aventstack.extentreports.ExtentReports;
import com.aventstack.extentreports.ExtentTest;
import com.aventstack.extentreports.Status;
import com.aventstack.extentreports.markuputils.ExtentColor;
import com.aventstack.extentreports.markuputils.Markup;
import com.aventstack.extentreports.markuputils.MarkupHelper;
import com.aventstack.extentreports.reporter.ExtentHtmlReporter;
import com.aventstack.extentreports.reporter.configuration.Theme;

import io.appium.java_client.AppiumDriver;
import io.appium.java_client.android.AndroidDriver;
import io.appium.java_client.ios.IOSDriver;
import io.appium.java_client.service.local.AppiumDriverLocalService;
import io.appium.java_client.service.local.AppiumServerHasNotBeenStartedLocallyException;
import io.appium.java_client.service.local.AppiumServiceBuilder;
import io.appium.java_client.service.local.flags.GeneralServerFlag;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.commons.scrptsv.utils.AnalyzeObjects;
import org.apache.commons.scrptsv.utils.Configuration;
import org.apache.commons.scrptsv.utils.SlackUpdates;
import org.apache.commons.scrptsv.utils.Utilities;
import org.apache.commons.scrptsv.utils.Variables;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.openqa.selenium.remote.DesiredCapabilities;
import org.testng.ITestContext;
import org.testng.ITestResult;
import org.testng.TestNG;
import org.testng.annotations.AfterMethod;
import org.testng.annotations.AfterTest;
import org.testng.annotations.BeforeMethod;
import org.testng.annotations.BeforeTest;
import org.testng.annotations.Parameters;
import org.testng.xml.XmlClass;
import org.testng.xml.XmlSuite;
import org.testng.xml.XmlTest;

public class BaseTest {

	static {
		// The report folder and file name below are built from these values, so they are fixed
		// once per JVM, when the class is loaded.
		Variables.dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"); // Format for date, when extracting from system
		Variables.now = LocalDateTime.now(); //Get current time in LocalDateTime format
		Variables.dateAndTime = Variables.dtf.format(Variables.now);
		// The formatted value has one space between date and time, so index 0 is the date part and
		// index 1 is the time part.
		Variables.date = (Variables.dateAndTime.toString()).split(" ")[0];
		// Colons become underscores so the time can be used in a file name; for example 14:05:09
		// becomes 14_05_09.
		Variables.time = ((Variables.dateAndTime.toString()).split(" ")[1]).replace(":", "_");
	}

	/**
	 * Each parallel test thread keeps its own driver here, so getDriver and setDriver only ever
	 * touch the calling thread's session.
	 */
	public ThreadLocal<AppiumDriver> driver = new ThreadLocal<AppiumDriver>();  
    private ExtentHtmlReporter htmlReporter;
	/**
	 * One report is shared by all instances and threads; it is created only in the first run's
	 * beforeTest and is flushed in afterTest and fetchReportDetails.
	 */
	private static ExtentReports extent;
	/**
	 * Each thread gets its own report node, set in beforeMethod and read in afterMethod.
	 */
	private ThreadLocal <ExtentTest> logger = new ThreadLocal<ExtentTest>();   
	
	public AppiumDriver getDriver() {  
	    return driver.get();  
	}  
	  
	public void setDriver(AppiumDriver driver2) {  
	      driver.set(driver2);  
	}
	
	public ExtentTest getLogger() 
	{
		return this.logger.get();
	}
	
	public void setLogger(ExtentTest extentTest) 
	{
		this.logger.set(extentTest);
	}

	/**
	 * Every invokeDriver variant builds its server URL from this value, so all sessions go to the
	 * same local server.
	 */
	static int port = 4723; //Assigning starting port number
	static ExtentReports tempExtent;
	
	@BeforeTest
	public void beforeTest (ITestContext context) 
	{
		// The report, package name and device list are set up only on the first run; a later run
		// reuses the shared statics it left behind.
		if(Variables.i==0) 
		{
			System.out.println(Utilities.projectFolderPath);
			// mkdir creates only the last folder, so the reports folder must already exist for the
			// dated subfolder to be made.
			File f = new File(Utilities.reportsFolderPath + File.separator + Variables.date + File.separator);
			if(!f.exists()) 
			{
				f.mkdir();
			}
			// The path is kept in Variables so fetchReportDetails can parse the same file after it
			// is flushed.
			Variables.htmlReportName = Utilities.reportsFolderPath+File.separator + Variables.date + File.separator + "AutomationReport_" + Variables.time +".html";
			htmlReporter = new ExtentHtmlReporter(Variables.htmlReportName); // Creating instance of html extent reporter 
			htmlReporter.config().setEncoding("UTF-8");
			htmlReporter.config().setDocumentTitle("Automation Report");
			htmlReporter.config().setReportName("Automation Test Results");
			htmlReporter.config().setTheme(Theme.DARK);
			extent = new ExtentReports();
			extent.attachReporter(htmlReporter);    //attaches reporter to actual extent instance
			// The package name must be known before beforeMethod, which strips it from method
			// names to build report titles.
			getPackageName(context); //Action to extract package name from testng, to use in logging case name	
			// The device pool must be filled before any invokeDriver call, because selectDevice
			// only picks IDs from it.
			listDevices();			
		}
	}
	
	@BeforeMethod
	@Parameters({ "browserName" })
	public void beforeMethod (String browserName, Method testMethod, ITestResult result) {
		// Once the counter reaches 2 the report work is done, so starting another method would
		// only add entries to a report that is already final.
		if(Variables.i ==2) //If i == 2, which means it's 3rd run, we simply call exit function
			System.exit(0);
		// Method.toString gives a form such as public void com.x.tests.Login_Flow.login();
		// removing the package, the .login() suffix and the modifiers, then turning underscores
		// into spaces, gives " Login Flow", with a leading space left over.
		String canonicalName = testMethod.toString().replace(Variables.packageName, "").replace(".login()", "").replace("public void", "").replace("_", " ");
		// The test's TestNG groups become Extent categories, and the new node is stored for this
		// thread only.
		setLogger(extent.createTest(canonicalName).assignCategory((result.getMethod().getGroups())));
	}
	
	@AfterMethod
	public void afterMethod(ITestResult result) {
		// The name comes from the test class, not the method, so each class maps to one entry in
		// caseWiseStatus and one labelled result line.
		String methodName = result.getTestClass().getName().replace(Variables.packageName, "").replace("public void", "").replace("_", " ");	
		System.out.println(getLogger().getStatus().toString());
		System.out.println(3);
		// A step already logged as failed in Extent takes priority over TestNG's own status, so a
		// test that TestNG saw pass can still be recorded as failed.
		if(!getLogger().getStatus().toString().equalsIgnoreCase("fail")) //If extent report doesn't have any fail status, we check through testng's result instance
		{
			if (result.getStatus() == ITestResult.SUCCESS)
			{
				String logText = "Test Case : " + methodName + " Passed";
				Markup m = MarkupHelper.createLabel(logText, ExtentColor.GREEN);
				// caseWiseStatus keeps one entry per case name, so a later run of the same class
				// overwrites the earlier result.
				Variables.caseWiseStatus.put(methodName, "Pass");
				getLogger().log(Status.PASS, m);   
			}
			else if (result.getStatus() == ITestResult.FAILURE)  
			{
				String logText = "Test Case : " + methodName + " Failed";
				Markup m = MarkupHelper.createLabel(logText, ExtentColor.RED);
				Variables.caseWiseStatus.put(methodName, "Fail");
				getLogger().log(Status.FAIL, m);        
			}  
			else if (result.getStatus() == ITestResult.SKIP)  
			{
				String logText = "Test Case : " + methodName + " Skipped";     
				Markup m = MarkupHelper.createLabel(logText, ExtentColor.AMBER);
				Variables.caseWiseStatus.put(methodName, "Skip");
				getLogger().log(Status.SKIP, m);  
			}
		}
		else //If there is a fail status in extent execution, we mark it as a fail case.
		{
			// Status 3 is ITestResult.SKIP, so a skipped test is recorded as a skip even when the
			// Extent node holds a failure.
			if(result.getStatus()==3) //Mainly to verify if status is skipped, if it is, we do not mark it as fail, but as skipped
			{
				String logText = "Test Case : " + methodName + " Skipped";     
				Markup m = MarkupHelper.createLabel(logText, ExtentColor.AMBER);
				Variables.caseWiseStatus.put(methodName, "Skip");
				getLogger().log(Status.SKIP, m);  
			}
			else 
			{
				String logText = "Test Case : " + methodName + " Failed";
				Markup m = MarkupHelper.createLabel(logText, ExtentColor.RED);
				Variables.caseWiseStatus.put(methodName, "Fail");
				getLogger().log(Status.FAIL, m);  
			}
		}
		// The device must be released before the driver quits; removeDevice finds it by the thread
		// name that selectDevice set.
		removeDevice(); //To remove device from mapping file
		getDriver().quit(); //Quits the driver
		System.out.println("Driver quit");
	}
	
	
	@AfterTest
	public void afterTest() {	
		if(Variables.i==0) Variables.i = 1; //Assigned to 1 after first run; a later run keeps its count
		// A first run passes the previous check and then enters this block at once, so the report
		// is finalised, the Excel handles are closed, and the counter moves on to 2.
		if(Variables.i==1) { //If i == 1, which means it's 2nd run, we execute the following block of code
			extent.flush(); //Flushes everything to extent report file	
			// This must come after flush, because it parses the HTML file that flush writes and
			// then flushes again with the timing rows added.
			fetchReportDetails(); //Function to fetch each test steps for each test case and update report accordingly
			try {
				Variables.wb.close(); 
				Variables.file.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			finally {
				// The handles are cleared even when close fails, so later code cannot reuse a
				// closed workbook or stream.
				Variables.wb = null;
				Variables.file = null;
				Variables.i++;	
				// The flag is read as text, and any value other than true, in any case, disables
				// the final report message.
				if (Boolean.parseBoolean(new Configuration().getCustomConfigFlag("SendSlackUpdates"))) {
					new SlackUpdates().sendFinalReport();
				}
			}
		}
		else if(Variables.i==2) //Only for 3rd run, analyze and exit the application
		{
			// At this stage the report work is over, so only the object analysis runs before the
			// process ends.
			AnalyzeObjects analyze = new AnalyzeObjects();
			analyze.startAnalyzing();
			System.exit(0);
		}
	}


	/**
	 * Claims a free device for the calling thread, then opens a UiAutomator2 Android session on
	 * the local server at the shared port; noReset keeps app data between sessions.
	 */
	public void invokeDriver() throws MalformedURLException 
	{ 
		DesiredCapabilities capabilities = new DesiredCapabilities();
		// The same device ID is used as both deviceName and uuid, so the session is bound to the
		// device this thread claimed.
		String deviceName = selectDevice();
		int portNumber = port;
		capabilities.setCapability("appium:platformName", "Android");
		capabilities.setCapability("appium:deviceName", deviceName);
		capabilities.setCapability("appium:noReset", true);
		capabilities.setCapability("appium:newCommandTimeout", 1200);
		capabilities.setCapability("appium:uuid", deviceName);			
		capabilities.setCapability("appium:autoAcceptAlerts", true);
		capabilities.setCapability("appium:autoGrantPermissions", true);
		capabilities.setCapability("appium:automationName", "uiautomator2");
			setDriver(new AndroidDriver(new URL("http://127.0.0.1:" + portNumber + "/wd/hub"), capabilities));
	} 
	
	/**
	 * Same device claim and capabilities as invokeDriver, but the session starts directly in the
	 * app package and activity set below, and no automationName is given.
	 */
	public void invokeDriverMessaging() throws MalformedURLException 
	{ 
		DesiredCapabilities capabilities = new DesiredCapabilities();
		String deviceName = selectDevice();
		int portNumber = port;
		capabilities.setCapability("appium:platformName", "Android");
		capabilities.setCapability("appium:deviceName", deviceName);
		capabilities.setCapability("appium:noReset", true);
		capabilities.setCapability("appium:newCommandTimeout", 1200);
		capabilities.setCapability("appium:uuid", deviceName);			
		capabilities.setCapability("appium:autoAcceptAlerts", true);
		capabilities.setCapability("appium:autoGrantPermissions", true);
		capabilities.setCapability("appium:appPackage", "com.google.android.apps.messaging");
		capabilities.setCapability("appium:appActivity", "com.google.android.apps.messaging.ui.ConversationListActivity");
			setDriver(new AndroidDriver(new URL("http://127.0.0.1:" + portNumber + "/wd/hub"), capabilities));
			System.out.println("Initiated");
	} 

	/**
	 * Same as invokeDriver, but the session opens the system Settings app at its main activity.
	 */
	public void invokeDriverSettings() throws MalformedURLException 
	{ 
		DesiredCapabilities capabilities = new DesiredCapabilities();
		String deviceName = selectDevice();
		int portNumber = port;
		capabilities.setCapability("appium:platformName", "Android");
		capabilities.setCapability("appium:deviceName", deviceName);
		capabilities.setCapability("appium:noReset", true);
		capabilities.setCapability("appium:newCommandTimeout", 1200);
		capabilities.setCapability("appium:uuid", deviceName);			
		capabilities.setCapability("appium:autoAcceptAlerts", true);
		capabilities.setCapability("appium:autoGrantPermissions", true);
		capabilities.setCapability("appium:automationName", "uiautomator2");
		capabilities.setCapability("appium:appPackage", "com.android.settings");
		capabilities.setCapability("appium:appActivity", "com.android.settings.Settings");
			setDriver(new AndroidDriver(new URL("http://127.0.0.1:" + portNumber + "/wd/hub"), capabilities));
			System.out.println("Initiated");
	} 

	/**
	 * Same as invokeDriver, but the session starts the app package and launch activity given below
	 * instead of whatever app is in front.
	 */
	public void invokeDriverFinoPay() throws MalformedURLException 
	{ 
		DesiredCapabilities capabilities = new DesiredCapabilities();
		String deviceName = selectDevice();
		int portNumber = port;
		capabilities.setCapability("appium:platformName", "Android");
		capabilities.setCapability("appium:deviceName", deviceName);
		capabilities.setCapability("appium:noReset", true);
		capabilities.setCapability("appium:newCommandTimeout", 1200);
		capabilities.setCapability("appium:uuid", deviceName);			
		capabilities.setCapability("appium:autoAcceptAlerts", true);
		capabilities.setCapability("appium:autoGrantPermissions", true);
		capabilities.setCapability("appium:automationName", "uiautomator2");
		capabilities.setCapability("appium:appPackage", "com.finopaymentbank.mobile");
		capabilities.setCapability("appium:appActivity", "com.finopaymentbank.mobile.activities.FirstTimeChecker");
			setDriver(new AndroidDriver(new URL("http://127.0.0.1:" + portNumber + "/wd/hub"), capabilities));
			System.out.println("Initiated");
	} 

	private void strtAppiumService(int i) {
		try {
			AppiumDriverLocalService service;
			String nodeJSPath, appiumMainJSPath;
				nodeJSPath = "/usr/local/Cellar/node/21.1.0/bin/node";
				appiumMainJSPath = "/Applications/Appium Server GUI.app/Contents/Resources/app/node_modules/appium/build/lib/main.js";
			service = AppiumDriverLocalService.buildService(new AppiumServiceBuilder().usingDriverExecutable(new File(nodeJSPath))
					.withAppiumJS(new File(appiumMainJSPath)).usingPort(4723).withIPAddress("127.0.0.1"));
			
			service.start();
			// The fixed 25-second wait gives the server time to accept sessions before a driver
			// connects.
			Thread.sleep(25000);
		} catch (AppiumServerHasNotBeenStartedLocallyException | InterruptedException e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Starts a local Appium server on the given port with base path /wd/hub/, which matches the
	 * URL that every invokeDriver variant builds.
	 */
	private void startAppiumService(int port) {
	    try {
	        AppiumDriverLocalService service;
	        String nodeJSPath =  "/usr/local/Cellar/node/21.1.0/bin/node";
	        String appiumMainJSPath = "/Applications/Appium Server GUI.app/Contents/Resources/app/node_modules/appium/build/lib/main.js";
	        
	        service = AppiumDriverLocalService.buildService(
	                new AppiumServiceBuilder()
	                        .withArgument(GeneralServerFlag.BASEPATH, "/wd/hub/")
	                        .usingDriverExecutable(new File(nodeJSPath))
	                        .withAppiumJS(new File(appiumMainJSPath))
	                        .usingPort(port)
	                        .withIPAddress("127.0.0.1")
	        );
	        
	        service.start();
	        // A startup failure or an interrupted wait is only printed, so the caller goes on and
	        // learns of the problem when it creates a session.
	        Thread.sleep(25000);
	    } catch (AppiumServerHasNotBeenStartedLocallyException | InterruptedException e) {
	        e.printStackTrace();
	    }
	}
	
	/**
	 * Picks capabilities by device type; with deviceType fixed to Tablet, only the first branch
	 * runs and creates an Android session for the app file in Utilities.androidApp.
	 */
	public void invokeAllDrivers (String platformName) {
		String deviceName = "27e49bf9";
		String portNumber = "4723";
		String deviceType = "Tablet";
		try
		{ 
			DesiredCapabilities capabilities = new DesiredCapabilities();
			
			if(deviceType.equalsIgnoreCase("tablet"))
			{	
				File app = new File (Utilities.androidApp);
				capabilities.setCapability("appium:platformName", "Android");
				capabilities.setCapability("appium:deviceName", deviceName);
				capabilities.setCapability("appium:noReset", true);
				capabilities.setCapability("appium:newCommandTimeout", 1200);	
				capabilities.setCapability("appium:autoAcceptAlerts", true);
				capabilities.setCapability("appium:autoGrantPermissions", true);
				capabilities.setCapability("app", Utilities.androidApp);
				capabilities.setCapability("app-Package", "appPackage");
				capabilities.setCapability("app-Activity", "appActivity");
				capabilities.setCapability("app-WaitActivity", "AppWaitActivity");
				capabilities.setCapability("autoLaunch", true);
				setDriver(new AndroidDriver (new URL("http://127.0.0.1:" + portNumber + "/wd/hub"), capabilities));
			}
			else if (deviceType.equalsIgnoreCase("android"))
			{		
				File app = new File(Utilities.androidApp);
				capabilities.setCapability("app", app);
				capabilities.setCapability("app-Package", "appPackage");
				capabilities.setCapability("app-Activity", "appActivity");
				capabilities.setCapability("app-WaitActivity", true);	
			}
			else if (deviceType.equalsIgnoreCase("ios"))
			{
				File app = new File(Utilities.iOSApp);
				capabilities.setCapability("app", app);
				capabilities.setCapability("app-Package", "appPackage");
				capabilities.setCapability("app-Activity", "appActivity");
				capabilities.setCapability("app-WaitActivity", true);
			} 
			else if(deviceType.equalsIgnoreCase("emulatortablet"))
			{
				File app = new File(Utilities.androidApp);
				capabilities.setCapability("app", app);
				capabilities.setCapability("app-Package", "appPackage");
				capabilities.setCapability("app-Activity", "appActivity");
				capabilities.setCapability("app-WaitActivity", true);	
				capabilities.setCapability("autoLaunch", true);
			}
			else if (deviceType.equalsIgnoreCase("emulatorandroid"))
			{		
				File app = new File(Utilities.androidApp);
				capabilities.setCapability("app", app);
				capabilities.setCapability("app-Package", "appPackage");
				capabilities.setCapability("app-Activity", "appActivity");
				capabilities.setCapability("app-WaitActivity", true);
			}
			else if (deviceType.equalsIgnoreCase("emulatorios"))
			{
				File app = new File(Utilities.iOSApp);
				capabilities.setCapability("app", app);
				capabilities.setCapability("app-Package", "appPackage");
				capabilities.setCapability("app-Activity", "appActivity");
				capabilities.setCapability("app-WaitActivity", true);

			} 

			System.out.println("Done");

		} catch (Exception e) { 
			e.printStackTrace();
			// Any failure, including a malformed URL or a session that cannot be created, is
			// rethrown unchecked so the calling test fails.
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Opens an XCUITest iOS session for the fixed device ID below on the local server and stores
	 * it for the calling thread; unlike the Android variants, it claims no device from the pool.
	 */
	public void setUpIOSDriver ()
	{
		DesiredCapabilities caps = new DesiredCapabilities();
		caps.setCapability("platformName", "iOS");
        caps.setCapability("automationName", "XCUITest");
        caps.setCapability("deviceName", "00008020-000348401A21002E");
        caps.setCapability("udid", "00008020-000348401A21002E");
        caps.setCapability("newCommandTimeout", 3600);
        caps.setCapability("connectHardwareKeyboard", true);
		
        
        try {
            // Set Appium Server URL
            URL appiumServerUrl = new URL("http://127.0.0.1:4723/wd/hub");

            // Initialize IOSDriver
            setDriver(new IOSDriver(appiumServerUrl, caps));
            System.out.println("iOS driver started successfully on thread: " + Thread.currentThread().getId());
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // The URL is a constant, so this path is reached only if it cannot be parsed; the
            // cause is wrapped in an unchecked exception.
            throw new RuntimeException("Invalid Appium Server URL", e);
        } 
       
	}
	
	/**
	 * Has the same branch logic as invokeAllDrivers, but an exception is only printed, so the
	 * caller returns normally with no driver set.
	 */
	public void invokeDriver_Original (String browserName) {
		String deviceName = "27e49bf9";
		String portNumber = "4723";
		String deviceType = "Tablet";
		try
		{ 
			DesiredCapabilities capabilities = new DesiredCapabilities();
			
			if(deviceType.equalsIgnoreCase("tablet"))
			{	
				File app = new File (Utilities.androidApp);
				capabilities.setCapability("appium:platformName", "Android");
				capabilities.setCapability("appium:deviceName", deviceName);
				capabilities.setCapability("appium:noReset", true);
				capabilities.setCapability("appium:newCommandTimeout", 1200);	
				capabilities.setCapability("appium:autoAcceptAlerts", true);
				capabilities.setCapability("appium:autoGrantPermissions", true);
				capabilities.setCapability("app", Utilities.androidApp);
				capabilities.setCapability("app-Package", "appPackage");
				capabilities.setCapability("app-Activity", "appActivity");
				capabilities.setCapability("app-WaitActivity", "AppWaitActivity");
				capabilities.setCapability("autoLaunch", true);
				setDriver(new AndroidDriver (new URL("http://127.0.0.1:" + portNumber + "/wd/hub"), capabilities));
			}
			else if (deviceType.equalsIgnoreCase("android"))
			{		
				File app = new File(Utilities.androidApp);
				capabilities.setCapability("app", app);
				capabilities.setCapability("app-Package", "appPackage");
				capabilities.setCapability("app-Activity", "appActivity");
				capabilities.setCapability("app-WaitActivity", true);	
			}
			else if (deviceType.equalsIgnoreCase("ios"))
			{
				File app = new File(Utilities.iOSApp);
				capabilities.setCapability("app", app);
				capabilities.setCapability("app-Package", "appPackage");
				capabilities.setCapability("app-Activity", "appActivity");
				capabilities.setCapability("app-WaitActivity", true);
			} 
			else if(deviceType.equalsIgnoreCase("emulatortablet"))
			{
				File app = new File(Utilities.androidApp);
				capabilities.setCapability("app", app);
				capabilities.setCapability("app-Package", "appPackage");
				capabilities.setCapability("app-Activity", "appActivity");
				capabilities.setCapability("app-WaitActivity", true);	
				capabilities.setCapability("autoLaunch", true);
			}
			else if (deviceType.equalsIgnoreCase("emulatorandroid"))
			{		
				File app = new File(Utilities.androidApp);
				capabilities.setCapability("app", app);
				capabilities.setCapability("app-Package", "appPackage");
				capabilities.setCapability("app-Activity", "appActivity");
				capabilities.setCapability("app-WaitActivity", true);
			}
			else if (deviceType.equalsIgnoreCase("emulatorios"))
			{
				File app = new File(Utilities.iOSApp);
				capabilities.setCapability("app", app);
				capabilities.setCapability("app-Package", "appPackage");
				capabilities.setCapability("app-Activity", "appActivity");
				capabilities.setCapability("app-WaitActivity", true);
	
			} 
	
			System.out.println("Done");
	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reuses the current suite definition, adds one class per case name to its first test, and
	 * runs that suite again in a new TestNG run.
	 */
	public void modifyXML(ITestContext context, List<String> cases) { //Updates the test cases that need to be run, and then calls TestNG, so as to run only those cases alone 
		TestNG testng = new TestNG();
		XmlSuite xmlSuite = context.getCurrentXmlTest().getSuite();
		xmlSuite.setThreadCount(xmlSuite.getThreadCount());
		xmlSuite.setParallel(XmlSuite.ParallelMode.CLASSES); //Sets them to run in parallel
		List<String> listeners = xmlSuite.getListeners();
		xmlSuite.setListeners(listeners);
		List<XmlTest> xmlTest = xmlSuite.getTests();
		HashMap<String, String> parameters = new HashMap<String, String>();
		// beforeMethod declares browserName as a required parameter, so the rerun must supply it
		// or its methods cannot start.
		parameters.put("browserName", "chrome"); //Sets parameter for browser
		xmlTest.get(0).setParameters(parameters);
		List<XmlClass> xmlClasses = xmlTest.get(0).getClasses();
		for(String eachCase: cases) 
		{
			// Spaces become underscores to turn a report case name back into a class name; for
			// example, Login Flow becomes packageName plus Login_Flow.
			xmlClasses.add(new XmlClass(Variables.packageName + eachCase.replace(" ", "_"))); //Adds class/case to call
		}
		//Logic to remove duplicate cases
		List<XmlClass> myClasses = new ArrayList<XmlClass>();
		for(XmlClass eachClass: xmlClasses) 
		{
			// contains uses XmlClass equality, so only the first copy of each class is kept and
			// the order of first appearance is preserved.
			if(!myClasses.contains(eachClass)) 
			{
				myClasses.add(eachClass);
			}
		}
		xmlTest.get(0).setXmlClasses(myClasses);
		xmlSuite.setTests(xmlTest);
		List<XmlSuite> xmlSuites = new ArrayList<XmlSuite>();
		xmlSuites.add(xmlSuite);
		testng.setXmlSuites(xmlSuites);
		// The counter is raised before the nested run, so that run's hooks see the next stage:
		// beforeTest skips setup and afterTest finalises the report.
		Variables.i++;
		testng.run();
	}

	/**
	 * Besides finding the package, this switches the suite to five threads with classes in
	 * parallel and numbers each class in caseRow.
	 */
	public void getPackageName(ITestContext context) { //Function to set packagename
		TestNG testng = new TestNG();
		XmlSuite xmlSuite = context.getCurrentXmlTest().getSuite();
		int rowNum = 0;
		xmlSuite.setThreadCount(5);
		xmlSuite.setParallel(XmlSuite.ParallelMode.CLASSES);
		List<String> listeners = xmlSuite.getListeners();
		xmlSuite.setListeners(listeners);
		List<XmlTest> xmlTest = xmlSuite.getTests();
		for(XmlTest test: xmlTest) 
		{
			List<XmlClass> classes = test.getClasses();
			for(XmlClass eachClass: classes) 
			{
				String className = eachClass.getName();
				// The base class is skipped so its name does not set the package or take a row
				// number.
				if(!(className.contains("BaseTest"))) 
				{
					for(int i = 0; i < className.length(); i++) 
					{
						// Codes 65 to 90 are A to Z, so for com.x.tests.Login_Flow the package is
						// com.x.tests. with its trailing dot, and Login_Flow maps to the next row
						// number, starting at 1.
						if(className.charAt(i)>64 && className.charAt(i)<91) //First upper-case letter (A-Z) marks the end of the package name
						{
							Variables.packageName = className.substring(0, i);
							// The row counter increases only for classes that contain an
							// upper-case letter, so rows follow the order of classes in the suite.
							Variables.caseRow.put(className.substring(i).replace(" ", "_"), rowNum+= 1);
							break;
						}
					}
				}
			}
		}
		System.out.println("8Worked");
	}

	
	private void listDevices() {
		try {
			// A login shell is used so that adb is found on the user's full PATH; errors go
			// straight to this process's stderr.
			Process process = new ProcessBuilder("bash", "-l", "-c", "adb devices").redirectError(ProcessBuilder.Redirect.INHERIT).start();
		      BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
		      String line = null;
		      while ((line = reader.readLine()) != null){
		    	  // The header line and blank lines carry no device, so they are skipped.
		    	  if(line.equalsIgnoreCase("List of devices attached") || line.equals("")) 
		    	  {
		    		  ;
		    	  }
		    	  else 
		    	  {
		    		  // A line such as emulator-5554 followed by a tab and device keeps only the
		    		  // text before the word device, which trim then cleans to the ID.
		    		  line = line.split("device")[0];
		    		  line = line.trim();
		    		  Variables.deviceList.add(line);
		    	  }
		      }
			reader.close();
			// The output is read fully before waiting, so the process cannot block on a full
			// output pipe.
			int exitCode = process.waitFor();
			System.out.println(exitCode);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	private String selectDevice() {
		long threadID = Thread.currentThread().getId();
		String deviceUsed = null;
		// Locking on the class makes checking and claiming a device one step, so two threads
		// cannot take the same ID; null is returned when every device is in use.
		synchronized (BaseTest.class) {
		for(String deviceID: Variables.deviceList) 
		{
			if(!Variables.deviceMapping.containsKey(deviceID)) 
			{
				Variables.deviceMapping.put(deviceID, threadID);
				// Naming the thread after its device lets removeDevice find the claim later
				// without storing the ID anywhere else.
				Thread.currentThread().setName(deviceID);
				deviceUsed = deviceID;
				break;
			}
		}
		}
		return deviceUsed;
	}
	
	/**
	 * Does nothing when the thread never claimed a device, because its name then matches no key.
	 */
	private void removeDevice() { //Function which is used to remove devices from re-assignment pool, when thread execution is complete
		if(Variables.deviceMapping.containsKey(Thread.currentThread().getName())) 
		{
			Variables.deviceMapping.remove(Thread.currentThread().getName());
		}
	}
	
	private void fetchReportDetails () { //Function to extract extent test step details and timestamp, and update appropriately
		try {
			File input = new File(Variables.htmlReportName); //Get extent report name
		    // Reads back the report that extent.flush wrote in afterTest; every step entry in it
		    // has the log class.
		    Document doc = Jsoup.parse(input, "UTF-8");
		    int i = 1;
		    String prevTime = "";
		    Elements testSteps = doc.select(".log");
		    String timestamp, stepDesc;
		    String currentTime = "";
		    SortedMap<String, String> caseName = new TreeMap<String, String>(); //TreeMap to save and use each test case name
		    SortedMap<String, TreeMap<String, String>> stepDetails = new TreeMap<String, TreeMap<String, String>>(); //TreeMap to save test step details of all cases 
		    TreeMap<String, String> eachCase = new TreeMap<String, String>(); //TreeMap to store test step details of each case
		    for (Element step : testSteps) {
		    	// Non-breaking and narrow no-break spaces are turned into plain spaces, so the
		    	// split below can separate the time from the AM/PM marker.
		    	timestamp = step.select(".timestamp").text().replaceAll("[\\u00A0\\u202F]", " ").trim();
		    	stepDesc = step.select(".step-details").text();
		    	timestamp = timestamp.replaceAll("[\\u00A0\\u202F]", " ").trim();
		    	timestamp = timestamp.split(" ")[0]; //Extract time in HH:MM:SS format
		    	// The marker is taken from the raw text, so times such as 1:05:09 PM keep their
		    	// half of the day after the split.
		    	if(step.select(".timestamp").text().contains("PM")) 
		    	{
		    		timestamp = timestamp + " PM";
		    	}
		    	else 
		    	{
		    		timestamp = timestamp + " AM";
		    	}
		    	// Each case's steps come before the Test Case : label that afterMethod logs, so
		    	// plain steps collect in eachCase until that label closes the case.
		    	if (!(stepDesc.toLowerCase().contains("test case :"))) //To get test case name
		    	{
		    		// Keys are timestamps at one-second resolution, so of two steps logged in the
		    		// same second, only the later one is kept.
		    		eachCase.put(timestamp, stepDesc);
		    	}
		    	else 
		    	{
		    		stepDetails.put("TestCase"+i, eachCase);
		    		// The label text after Test Case : , for example Login Flow Passed, is stored
		    		// under the same TestCaseN key as its steps.
		    		caseName.put("TestCase"+(i++), stepDesc.split("Test Case : ")[1]);
		    		eachCase = new TreeMap<String, String>();
		    	}
		    	
		    }
		    System.out.println("=====================");
		    i=1;
		    // TestCase keys are strings in a TreeMap, so TestCase10 is iterated before TestCase2.
		    Set<String> allStepDetails= stepDetails.keySet();
		    for(String eachStep: allStepDetails) 
		    {
		    	// Each case gets a bold heading row in system info, with its result word removed,
		    	// so the timing rows for its steps follow it.
		    	extent.setSystemInfo("<b>"+caseName.get(eachStep).replace("Passed", "").replace("Failed", "").replace("Skipped", "")+"<b>", "");
		    	TreeMap<String, String> perCaseSteps = stepDetails.get(eachStep);
		    	currentTime = "";
		    	prevTime = "";
		    	Set<String> perCaseTimeStamp = perCaseSteps.keySet();
			    for(String eachTime: perCaseTimeStamp) 
			    {
			    	prevTime = currentTime;
			    	currentTime = eachTime;
			    	// The first step of a case has no earlier time to compare with, and build-info
			    	// steps are left out of the timing rows.
			    	if(!(currentTime == "" || prevTime == "") && !perCaseSteps.get(eachTime).toLowerCase().contains("build info:")) 
			    	{
			    		differenceInTime(prevTime, currentTime, perCaseSteps.get(eachTime));
			    	}
			    }
		    }
		    // The flush writes the added system-info rows into the same report file.
		    extent.flush();
	  } catch (IOException e) {
	    e.printStackTrace();
	  }

	}

	private void differenceInTime(String time1, String time2, String currentStep) { //Function which calculates the time difference in seconds and extracts it and updates extent report
		try {
			// The pattern matches the times built in fetchReportDetails, for example 10:00:01 AM;
			// a value that does not parse is printed and skipped.
			DateTimeFormatter formatter = DateTimeFormatter.ofPattern("h:mm:ss a");
			LocalTime time1Parsed = LocalTime.parse(time1.replaceAll("\\s+", " ").replaceAll("[\\u00A0\\u202F]", " ").trim(), formatter);
			LocalTime time2Parsed = LocalTime.parse(time2.replaceAll("\\s+", " ").replaceAll("[\\u00A0\\u202F]", " ").trim(), formatter);
			Duration duration = Duration.between(time1Parsed, time2Parsed);
			long hours = duration.toHours();
			// toMinutes counts whole minutes, hours included, so this gives the whole gap in
			// seconds; for example, 10:00:01 AM to 10:01:10 AM gives 60 plus 9, which is 69.
			long totalSeconds = (duration.toMinutes() * 60) + duration.getSeconds() % 60;
	        long minutes = duration.toMinutes() % 60;
	        long seconds = duration.getSeconds() % 60;

	        // Only steps that took more than 5 seconds are added to the report; a gap of 8 seconds
	        // gives a row with the step text and the value 8.
	        if(totalSeconds > 5)
	        {
	        	extent.setSystemInfo(currentStep, ""+totalSeconds);
	        	System.out.println("Time Difference: " + Math.abs(hours) +" hours, " + Math.abs(minutes) + " minutes, " + Math.abs(seconds) + " seconds");
	            System.out.println(totalSeconds);
	        }
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

}
