/*
 * Holds framework-wide mutable state as public static fields, shared by every class that uses
 * them, with no synchronisation beyond the map types chosen.
 */
package org.apache.commons.scrptsv.utils;

import java.io.FileInputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class Variables {

	//Reporting
	public static DateTimeFormatter dtf;
	public static LocalDateTime now;
	public static String dateAndTime;
	public static String date;
	public static String time;
	public static String htmlReportName;
	public static HashMap<String, Integer> caseRow = new HashMap<String, Integer>();
	
	//Test Data variables
	public static int lastRow;
	public static FileInputStream file;
    public static XSSFWorkbook wb;
    public static XSSFSheet sh; 
    public static int i = 0;
    public static String packageName;
    
    //Feature flags variables
    public static HashMap<String, Boolean> featureFlags;
    
    //Login Variables
	public static boolean objectAnalyzed = false;
	/**
	 * Maps a case name to its status; SlackUpdates counts the values equal to "pass" or "fail",
	 * ignoring letter case. As a ConcurrentHashMap it can take writes from parallel threads while
	 * another thread iterates over its keys.
	 */
	public static Map<String, String> caseWiseStatus = new ConcurrentHashMap<String, String>();

	//Mobile Related Variables
	public static int deviceHeight = 0;
	public static int devicewidth = 0;
	public static boolean orientationLandscape = false;
	public static int scrollThreshold = 0;
	
	//Multi-Device Execution
	public static ArrayList<String> deviceList = new ArrayList<String>();	
	public static HashMap<String, Long> deviceMapping = new HashMap<String, Long>();
	
}
