/*
 * Fills a pax check-in's passenger lines from the tour chosen in its tour field. postTour loads
 * the tour, maps each of its pax data lines through toCheckInLine, and returns the list flattened
 * under paxData.
 */
package com.alrito.travel.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.travel.contracts.details.DTOTRPaxCheckInLine;
import com.alrito.modules.travel.contracts.details.DTOTRTourPaxDataLine;
import com.alrito.modules.travel.contracts.entities.DTOTRTour;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = "TRPaxCheckIn")
public class TRPaxCheckInPostActions {
	
	@PostActor("tour")
	public ListOfGenericValues postTour(ActionContext context) {
		var tour = (DTOTRTour) ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		List<DTOTRPaxCheckInLine> lines = new ArrayList<>(); 
		// With no tour the list stays empty but is still returned under paxData, so paxData is
		// sent as an empty collection rather than left out.
		if(tour != null) {
			tour.getPaxData().stream()
			.map(TRPaxCheckInPostActions::toCheckInLine)
			.forEach(lines::add);
		}
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("paxData", FlatObjectUtilies.processCollection(lines, "paxData"));
		return values;
	}

	/**
	 * Builds a new check-in line for each call and copies the fields one by one, with attachments
	 * and status taken as the tour line holds them, without conversion.
	 */
	private static DTOTRPaxCheckInLine toCheckInLine(DTOTRTourPaxDataLine tourLine) {
		DTOTRPaxCheckInLine checkInLine = new DTOTRPaxCheckInLine();
		// sourceLineId keeps the tour line's id, linking each check-in line back to the tour pax
		// line it was copied from.
		checkInLine.setSourceLineId(tourLine.getId());
		checkInLine.setPaxName(tourLine.getPaxName());
		checkInLine.setConfirmationCode(tourLine.getConfirmationCode());
		checkInLine.setNet(tourLine.getNet());
		checkInLine.setPhoneNumber(tourLine.getPhoneNumber());
		checkInLine.setPlatform(tourLine.getPlatform());
		checkInLine.setAttachment1(tourLine.getAttachment1());
		checkInLine.setAttachment2(tourLine.getAttachment2());
		checkInLine.setAttachment3(tourLine.getAttachment3());
		checkInLine.setPaxStatus(tourLine.getPaxStatus());
		return checkInLine;
	}
}
