/*
 * Backs the attendance machine configuration form: it enables or disables the cron expression
 * field, fills in default import queries with a matching column-to-field mapping, and prepares a
 * task schedule that imports attendance. Both query actions return a GUIActionResult that updates
 * "sqlQuery", "readForPeriodQuery" and "mappingLines". Both also call addDefaultMappingLines, so
 * every default query must emit its thirteen columns in the order the mapping lines number them.
 * The quick creator and the CreateTaskSchedule action share updateTaskScheduledData, so a schedule
 * made either way gets the same code, action class and parameters.
 */
package com.alrito.hr.postactions;

import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.QuickCreator;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.TaskScheduleWS;
import com.alrito.modules.basic.contracts.entities.DTOTaskSchedule;
import com.alrito.modules.basic.enums.ScheduleType;
import com.alrito.modules.humanresource.contracts.details.DTOAttendanceMachineConfigMappingLine;
import com.alrito.modules.humanresource.enums.AttendanceMachineResponseField;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = "AttendanceMachineConfig")
public class AttendanceMachineConfigPostActions {

	/**
	 * Pre-validator for the "cronExpression" widget, which receives the current "onlyWorkManually"
	 * form value as its second argument.
	 */
	@PreValidators({
		@PreValidator(value = "cronExpression", contextFields = {
				"onlyWorkManually"})
	})
	public WidgetState prevalidateCronExpression(ActionContext actionContext, Boolean onlyWorkManually) {
		// Disables the widget only when ObjectChecker.isTrue accepts the flag. Any other value
		// leaves it enabled.
		if(ObjectChecker.isTrue(onlyWorkManually))
			return WidgetState.Disabled;
		return WidgetState.Enabled;
	}
	
	/**
	 * The form's "machineConnectionType" value picks the SQL dialect of the queries written back
	 * to the form.
	 */
	@GUIAction(id = "ZKDefaultQueries" , contextFields = {"machineConnectionType"})
	public GUIActionResult setDefaultQueries( ActionContext actionContext, String machineConnectionType){
		GUIActionResult result = new GUIActionResult();
		// Both queries start empty, so any connection type other than "SQLSERVER" or "ACCESS"
		// clears both query fields while still writing the mapping lines.
		String query = "";
		String periodQuery = "";
		if (ObjectChecker.areEqual(machineConnectionType, "SQLSERVER")) {
			// The incremental query takes one parameter and returns rows whose CHECKTIME is
			// strictly after it. The badge number is padded to eight characters: badge 123 becomes
			// '00000000123', and RIGHT keeps '00000123'. The thirteen aliased columns follow the
			// mapping order. ORDER BY 1, 2 sorts by user, then by punch time.
			query = """
						  SELECT RIGHT('00000000'+CAST(ui.BADGENUMBER AS NVARCHAR(50)),8) AS USERID,
						         atm.CHECKTIME AS [yyyy-MM-dd HH:mm:ss],
						         atm.sn AS sn,
						         ui.NAME AS first_name,
						         NULL AS last_name,
						         NULL AS department,
						         atm.CHECKTYPE AS punch_state,
						         CASE atm.CHECKTYPE
						             WHEN 'I' THEN 'Check In'
						             WHEN 'O' THEN 'Check Out'
						             ELSE ''
						         END AS punch_state_display,
						         atm.VERIFYCODE AS verify_type,
						         CASE atm.VERIFYCODE
						             WHEN 0 THEN 'Password'
						             WHEN 1 THEN 'Fingerprint'
						             WHEN 2 THEN 'Card'
						             WHEN 15 THEN 'Face'
						             ELSE ''
						         END AS verify_type_display,
						         NULL AS gps_location,
						         NULL AS area_alias,
						         NULL AS upload_time
						  FROM dbo.CHECKINOUT atm
						  LEFT JOIN dbo.USERINFO ui ON ui.USERID = atm.USERID
						  WHERE atm.CHECKTIME > ?
						  ORDER BY 1, 2
						""";
			// Same columns as the incremental query, but two parameters bound the punch time
			// inclusively through BETWEEN.
			periodQuery = """
						  SELECT RIGHT('00000000'+CAST(ui.BADGENUMBER AS NVARCHAR(50)),8) AS USERID,
						         atm.CHECKTIME AS [yyyy-MM-dd HH:mm:ss],
						         atm.sn AS sn,
						         ui.NAME AS first_name,
						         NULL AS last_name,
						         NULL AS department,
						         atm.CHECKTYPE AS punch_state,
						         CASE atm.CHECKTYPE
						             WHEN 'I' THEN 'Check In'
						             WHEN 'O' THEN 'Check Out'
						             ELSE ''
						         END AS punch_state_display,
						         atm.VERIFYCODE AS verify_type,
						         CASE atm.VERIFYCODE
						             WHEN 0 THEN 'Password'
						             WHEN 1 THEN 'Fingerprint'
						             WHEN 2 THEN 'Card'
						             WHEN 15 THEN 'Face'
						             ELSE ''
						         END AS verify_type_display,
						         NULL AS gps_location,
						         NULL AS area_alias,
						         NULL AS upload_time
						  FROM dbo.CHECKINOUT atm
						  LEFT JOIN dbo.USERINFO ui ON ui.USERID = atm.USERID
						  WHERE atm.CHECKTIME BETWEEN ? AND ?
						  ORDER BY 1, 2
						""";
		}else if(ObjectChecker.areEqual(machineConnectionType, "ACCESS")) {
			// In this dialect Val turns the badge into a number and Format pads it, so "123" gives
			// "00000123". Switch with a final True pair replaces CASE with an empty default. "nn"
			// is the minutes token of Format. ORDER BY uses the column aliases because positional
			// ordering is not used here.
			query = """
						  SELECT Format(Val([ui.BADGENUMBER]), "00000000") AS USERID,
						         Format([CHECKTIME], "yyyy-mm-dd hh:nn:ss") AS [yyyy-MM-dd HH:mm:ss],
						         atm.sn AS sn,
						         ui.NAME AS first_name,
						         NULL AS last_name,
						         NULL AS department,
						         atm.CHECKTYPE AS punch_state,
						         Switch(atm.CHECKTYPE='I','Check In', atm.CHECKTYPE='O','Check Out', True,'') AS punch_state_display,
						         atm.VERIFYCODE AS verify_type,
						         Switch(atm.VERIFYCODE=0,'Password', atm.VERIFYCODE=1,'Fingerprint', atm.VERIFYCODE=2,'Card', atm.VERIFYCODE=15,'Face', True,'') AS verify_type_display,
						         NULL AS gps_location,
						         NULL AS area_alias,
						         NULL AS upload_time
						  FROM CHECKINOUT AS atm
						  LEFT JOIN USERINFO AS ui ON ui.USERID = atm.USERID
						  WHERE [CHECKTIME] > ?
						  ORDER BY USERID, [yyyy-MM-dd HH:mm:ss]
						""";
			// Period variant of the query above, bounding CHECKTIME with two inclusive parameters.
			periodQuery = """
						  SELECT Format(CStr(Val([ui.BADGENUMBER])), "00000000") AS USERID,
						         Format([CHECKTIME], "yyyy-mm-dd hh:nn:ss") AS [yyyy-MM-dd HH:mm:ss],
						         atm.sn AS sn,
						         ui.NAME AS first_name,
						         NULL AS last_name,
						         NULL AS department,
						         atm.CHECKTYPE AS punch_state,
						         Switch(atm.CHECKTYPE='I','Check In', atm.CHECKTYPE='O','Check Out', True,'') AS punch_state_display,
						         atm.VERIFYCODE AS verify_type,
						         Switch(atm.VERIFYCODE=0,'Password', atm.VERIFYCODE=1,'Fingerprint', atm.VERIFYCODE=2,'Card', atm.VERIFYCODE=15,'Face', True,'') AS verify_type_display,
						         NULL AS gps_location,
						         NULL AS area_alias,
						         NULL AS upload_time
						  FROM CHECKINOUT AS atm
						  LEFT JOIN USERINFO AS ui ON ui.USERID = atm.USERID
						  WHERE [CHECKTIME] BETWEEN ? AND ?
						  ORDER BY USERID, [yyyy-MM-dd HH:mm:ss]
						""";
		}
		
		// Runs for every connection type, including the unmatched case, so the mapping always
		// matches the thirteen-column layout.
		addDefaultMappingLines(result);
		
		// These keys are the form field ids the client overwrites with the returned values.
		result.addUpdatedValues("sqlQuery", query);
		result.addUpdatedValues("readForPeriodQuery", periodQuery);
		return result;
	}

	/**
	 * Needs no context fields and ignores the connection type. It always writes the same pair of
	 * queries.
	 */
	@GUIAction(id = "ZkBioTimeDefaultQueries")
	public GUIActionResult setZkBioTimeDefaultQueries(ActionContext actionContext) {
		GUIActionResult result = new GUIActionResult();
		// The incremental query filters and sorts on upload_time, not punch_time, so its single
		// parameter is compared with upload time. Punch state and verify type codes are turned
		// into display text by the CASE blocks, with an empty string for unknown codes.
		String query = """
				  SELECT RIGHT('00000000' + CAST(tx.emp_code AS NVARCHAR(50)), 8) AS USERID,
				         tx.punch_time AS [yyyy-MM-dd HH:mm:ss],
				         tx.terminal_sn AS sn,
				         NULL AS first_name,
				         NULL AS last_name,
				         NULL AS department,
				         tx.punch_state AS punch_state,
				         CASE tx.punch_state
				             WHEN '0' THEN 'Check In'
				             WHEN '1' THEN 'Check Out'
				             WHEN '2' THEN 'Break Out'
				             WHEN '3' THEN 'Break In'
				             WHEN '4' THEN 'Overtime In'
				             WHEN '5' THEN 'Overtime Out'
				             ELSE ''
				         END AS punch_state_display,
				         tx.verify_type AS verify_type,
				         CASE tx.verify_type
				             WHEN 1 THEN 'Fingerprint'
				             WHEN 3 THEN 'Card'
				             WHEN 4 THEN 'Card'
				             WHEN 11 THEN 'Password'
				             WHEN 15 THEN 'Face'
				             WHEN 20 THEN 'Palm'
				             WHEN 200 THEN 'Other'
				             ELSE ''
				         END AS verify_type_display,
				         tx.gps_location AS gps_location,
				         tx.area_alias AS area_alias,
				         tx.upload_time AS upload_time
				  FROM   iclock_transaction tx
				  WHERE  tx.upload_time > ?
				  ORDER BY tx.upload_time, 1
				""";
		// The period query bounds punch_time instead of upload_time, with both ends inclusive, and
		// sorts by user and punch time.
		String periodQuery = """
				  SELECT RIGHT('00000000' + CAST(tx.emp_code AS NVARCHAR(50)), 8) AS USERID,
				         tx.punch_time AS [yyyy-MM-dd HH:mm:ss],
				         tx.terminal_sn AS sn,
				         NULL AS first_name,
				         NULL AS last_name,
				         NULL AS department,
				         tx.punch_state AS punch_state,
				         CASE tx.punch_state
				             WHEN '0' THEN 'Check In'
				             WHEN '1' THEN 'Check Out'
				             WHEN '2' THEN 'Break Out'
				             WHEN '3' THEN 'Break In'
				             WHEN '4' THEN 'Overtime In'
				             WHEN '5' THEN 'Overtime Out'
				             ELSE ''
				         END AS punch_state_display,
				         tx.verify_type AS verify_type,
				         CASE tx.verify_type
				             WHEN 1 THEN 'Fingerprint'
				             WHEN 3 THEN 'Card'
				             WHEN 4 THEN 'Card'
				             WHEN 11 THEN 'Password'
				             WHEN 15 THEN 'Face'
				             WHEN 20 THEN 'Palm'
				             WHEN 200 THEN 'Other'
				             ELSE ''
				         END AS verify_type_display,
				         tx.gps_location AS gps_location,
				         tx.area_alias AS area_alias,
				         tx.upload_time AS upload_time
				  FROM   iclock_transaction tx
				  WHERE  tx.punch_time BETWEEN ? AND ?
				  ORDER BY 1, 2
				""";

		// Shares the thirteen-line mapping with the other action, which is why this SELECT keeps
		// the same column order, using NULL placeholders where no source column exists.
		addDefaultMappingLines(result);
		
		result.addUpdatedValues("sqlQuery", query);
		result.addUpdatedValues("readForPeriodQuery", periodQuery);

		return result;
	}

	/**
	 * Builds one mapping line per response field with 1-based column indexes 1 to 13, matching the
	 * SELECT positions. For example, column 2 (the punch time) maps to punchTime. Reordering the
	 * query columns requires renumbering these calls.
	 */
	private void addDefaultMappingLines(GUIActionResult result) {
		List<DTOAttendanceMachineConfigMappingLine> lines =  new ArrayList<>();
		lines.add(createMappingLine(AttendanceMachineResponseField.EmployeeCode, 1));
		lines.add(createMappingLine(AttendanceMachineResponseField.punchTime, 2));
		lines.add(createMappingLine(AttendanceMachineResponseField.terminalSN, 3));
		lines.add(createMappingLine(AttendanceMachineResponseField.firstName, 4));
		lines.add(createMappingLine(AttendanceMachineResponseField.lastName, 5));
		lines.add(createMappingLine(AttendanceMachineResponseField.department, 6));
		lines.add(createMappingLine(AttendanceMachineResponseField.punchState, 7));
		lines.add(createMappingLine(AttendanceMachineResponseField.punchStateDisplay, 8));
		lines.add(createMappingLine(AttendanceMachineResponseField.verifyType, 9));
		lines.add(createMappingLine(AttendanceMachineResponseField.verifyTypeDisplay, 10));
		lines.add(createMappingLine(AttendanceMachineResponseField.gpsLocation, 11));
		lines.add(createMappingLine(AttendanceMachineResponseField.areaAlias, 12));
		lines.add(createMappingLine(AttendanceMachineResponseField.uploadTime, 13));

		// The list is flattened under the "mappingLines" key so the client can replace the form's
		// detail rows.
		result.addUpdatedValues("mappingLines", FlatObjectUtilies.processCollection(lines,"mappingLines"));
	}

	/**
	 * Stores the enum constant's name() rather than the constant, so EmployeeCode is saved as
	 * "EmployeeCode". columnIndex is taken as given, with no range check.
	 */
	private DTOAttendanceMachineConfigMappingLine createMappingLine(AttendanceMachineResponseField attendanceMachineResponseField, int columnIndex) {
		DTOAttendanceMachineConfigMappingLine l = new DTOAttendanceMachineConfigMappingLine();
		l.setColumnIndex(columnIndex);
		l.setResponseField(attendanceMachineResponseField.name());
		return l;
	}

	/**
	 * Quick creator for the "runScheduledTaskAfterFetch" field. It casts the context's created
	 * object to DTOTaskSchedule, which throws ClassCastException for any other type. It then fills
	 * the defaults in place and returns the same instance.
	 */
	@QuickCreator(fieldId = "runScheduledTaskAfterFetch")
	public Object createScheduledTaskQuickCreator(ActionContext actionContext) {
		DTOTaskSchedule createdObject = (DTOTaskSchedule) actionContext.createdObject();
		updateTaskScheduledData(createdObject);
		return createdObject;
	}

	/**
	 * Gets a new TaskSchedule record from the service, applies the shared defaults, and returns it
	 * flattened so the client opens it in a popup.
	 */
	@GUIAction(id = "CreateTaskSchedule")
	public GUIActionResult createTaskSchedule(ActionContext context) {
		GUIActionResult result = new GUIActionResult();
		TaskScheduleWS taskScheduleWS = (TaskScheduleWS) ServiceUtility.getServiceClient("TaskSchedule");
		DTOTaskSchedule taskSchedule = taskScheduleWS.createNew(new CreateNewRequest("TaskSchedule")).getData();
		updateTaskScheduledData(taskSchedule);
		FlatObject taskScheduleFlatObject = FlatObjectUtilies.createFlatObject(taskSchedule);
		return result.newRecordInPopup(taskScheduleFlatObject);
	}

	/**
	 * Mutates the passed task in place and overwrites any code, schedule type, class name and
	 * parameters it already held.
	 */
	private static void updateTaskScheduledData(DTOTaskSchedule task) {
		task.setCode("ImportAttendanceFromCron");
		// The schedule type is stored as the string form of the enum constant, not as the enum
		// itself.
		task.setScheduleType(String.valueOf(ScheduleType.Action));
		task.setClassName("com.alrito.modules.humanresource.utils.actions.EATimeAttendanceFromDBImporter");
		// Parameter1 joins cron log rows to employees by padding both identifiers to eight
		// characters, so '123' and 123 both become '00000123'. It keeps only rows with a matched
		// employee whose punch falls in the current month and year of the database clock.
		task.setParameter1(
				"""
						  SELECT e.attendanceMachineCode USERID,atm.punchTime [(yyyy-MM-dd HH:mm:ss)]
						  FROM AttendanceMachineCronLog atm
						  left join Employee e on right('00000000'+e.attendanceMachineCode,8) = right('00000000'+cast(atm.employeeId as nvarchar(50)),8)
						  left join Sector s on s.id = e.sector_id
						where e.id is not null and month(atm.punchTime) = month(getdate()) and year(atm.punchTime) = year(getdate())
						order by  1,2
						""");
		// A '#'-separated descriptor whose datetime pattern is the same one used in the Parameter1
		// column header.
		task.setParameter2("empid#datetime{yyyy-MM-dd HH:mm:ss}#alternatingPunch");
		// Parameter3 derives header values from the database date. year*100+month packs both into
		// one number whose last two digits are the month, so month 7 ends in 07, and the code is
		// 'TA' followed by that number. The DATEADD/DATEDIFF pair truncates today to the first day
		// of its month. The legal entity is looked up by code '1'.
		task.setParameter3(
				"""
				select 'TA'+cast(year(getdate())*100+ MONTH(getdate()) as nvarchar(8)) code,'TAB' book,year(getdate())*100+ MONTH(getdate()) fiscalPeriod
				,cast(DATEADD(month, DATEDIFF(month, 0, getdate()), 0) as date) valueDate, (select id from legalEntity where code = '1') legalEntity
				""");
	}

}
