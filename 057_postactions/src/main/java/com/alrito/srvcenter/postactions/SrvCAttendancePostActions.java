/*
 * Computes an attendance line's net working time in hours whenever its start or end time changes,
 * and returns it as the value of the line's decimal net-time field. The calculation is a public
 * static method, so it can be called without an instance.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCAttendanceLine;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = { "SrvCAttendance" })

public class SrvCAttendancePostActions {

	@PostActors(value = { @PostActor(value = "details.fromTime", contextFields = {
			"details.fromTime",
			"details.toTime", "details" }),
			@PostActor(value = "details.toTime", contextFields = {
					"details.fromTime",
					"details.toTime", "details" })

	})
	public ListOfGenericValues postNetTimeActions(ActionContext context, Date fromTime, Date toTime,
			List<DTOSrvCAttendanceLine> list) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Both annotated fields route here and receive both dates as context fields, so the result
		// combines the date that just changed with the other date's current value.
		BigDecimal netTime = calcNetTime(fromTime, toTime);
		values.addValue("details.netTimeInDecimal", netTime);
		return values;
	}

	// Net time in hours between the two dates, rounded to 3 decimals
	public static BigDecimal calcNetTime(Date fromTime, Date toTime) {
		long netTime = 0;

		// If either date is missing, netTime stays 0 and the result is zero hours rather than an
		// error.
		if (ObjectChecker.areAllNotEmptyOrNull(fromTime, toTime)) {
			netTime = toTime.getTime() - fromTime.getTime();
		}
		// Milliseconds are divided by 3,600,000 per hour: 08:00 to 09:30 is 5,400,000 ms, or 1.500
		// hours. An end time before the start time gives a negative value, which is not clamped.
		return NaMaMath.divide(BigDecimal.valueOf(netTime), BigDecimal.valueOf(3600000.0), 3);

	}

}
