/*
 * Shared string keys: names of private engine fields read by reflection, keys in an execution
 * record's string-field map, and names for hardware, path and data-file values.
 */
package com.alvero.boomi.core;

public class BoomiEngineConstants
{
	public static final String EXECUTION_INFO_ATOM_ID = "containername";

	public static final String EXECUTION_INFO_ATOM_NODE_ID = "containerlocalhostid";

	
	/**
	 * These must match the private field names on the engine's execution task and its callable
	 * exactly, because BoomiLibExecution reads them with FieldUtils.
	 */
	public static final String EXECUTION_FIELD_RECORD = "_record";
	
	public static final String EXECUTION_FIELD_CURRENT_SHAPE = "_currentShape";
	
	
	public static final String JMX_HARDWARE_DRIVE_PREFIX = "DRIVE_";
	
	public static final String JMX_HARDWARE_DRIVE_TOTAL = "DRIVE_TOTAL";

	public static final String JMX_HARDWARE_DRIVE_FREE = "DRIVE_FREE";

	public static final String JMX_HARDWARE_DRIVE_USED = "DRIVE_USED";
	
	public static final String JMX_HARDWARE_MEM_SUFFIX = "_MEM";

	public static final String JMX_HARDWARE_MEM_TOTAL = "TOTAL_MEM";
	
	public static final String JMX_HARDWARE_MEM_FREE = "FREE_MEM";
	
	public static final String JMX_HARDWARE_MEM_USED = "USED_MEM";
	
	public static final String JMX_HARDWARE_MEM_MAX = "MAX_MEM";
	
	public static final String JMX_ATOM_PATH = "ATOM_PATH";
	
	
	public static final String JMX_VIEWS_PATH = "VIEWS_PATH";
	
	public static final String BOOMI_DATA_EXT = ".dat";
	
	public static final String BOOMI_ELEMENT_VIEWS = "views";
	
}
