/*
 * Holds one calendar entry: the user, owner and group it belongs to, its start and end times, and
 * flags for all-day, repeated and accepted. It also keeps free-text note, to-do list, event and
 * location fields. The id and both timestamps arrive as strings and are parsed when set, so
 * malformed text throws inside the setter rather than later.
 */
package com.dalviren.koalaExpert.util;

import java.sql.Timestamp;
import java.util.Date;

public class Schedule {

	private int id;
	private int userId;
	private int ownerId;
	private int groupId;
	private Timestamp startTS;
	private Timestamp endTS;
	private boolean acceptInvitation;
	private boolean isAllDayEvent;
	private boolean isRepeatedEvent;
	private String note;
	private String toDoList;
	private String event;
	private String location;
	private long sequenceId;

	private static int sequenceNum = 0;

	/**
	 * Returns the current time in milliseconds since the epoch rather than sequenceId. Two calls
	 * in the same millisecond return the same value.
	 */
	public long getSeqNum() {
		Date now = new Date();
		return now.getTime();
	}

	public void setUserId(int newValue) { 
		this.userId = newValue;
	}
	public int getUserId() {
		return userId;
	}
	public void setOwnerId(int newValue) { 
		this.ownerId = newValue;
	} 
	public int getOwnerId() { 
		return ownerId;
	} 
	public void setGroupId(int newValue) { 
		this.groupId = newValue;
	} 
	public int getGroupId() { 
		return groupId;
	} 
	public void setSequenceId(long newValue) {
		this.sequenceId = newValue;
	} 
	public long getSequenceId() { 
		return sequenceId;
	} 
	public void setEvent(String newValue) { 
		this.event = newValue;
	} 
	public String getEvent() { 
		return event;
	} 
	public void setLocation(String newValue) { 
		this.location = newValue;
	} 
	public String getLocation() { 
		return location;
	}
	public void setNote(String newValue) { 
		this.note = newValue;
	} 
	public String getNote() { 
		return note;
	}
	/**
	 * acceptInvitation starts false, so an entry counts as rejected until this is called.
	 */
	public void acceptInvitation () { 
		this.acceptInvitation = true;
	} 
	public void rejectInvitation () { 
		this.acceptInvitation = false;
	}
	public boolean isAccepted () { 
		return acceptInvitation;
	}
	public void setAlldayEvent( boolean newValue) {
		this.isAllDayEvent = newValue;
	}
	public boolean isAlldayEvent () { 
		return isAllDayEvent;
	}
	public void setRepeatedEvent( boolean newValue) {
		this.isRepeatedEvent = newValue;
	}
	public boolean isRepeatedEvent () { 
		return isRepeatedEvent;
	}
	/**
	 * Integer.valueOf throws NumberFormatException for null, non-numeric or out-of-int-range text;
	 * "42" stores 42.
	 */
	public void setId( String newId) {
		Integer tempId = Integer.valueOf(newId);
		this.id = (int)tempId.longValue();
	}
	public int getId() { 
		return id;
	}
	/**
	 * Timestamp.valueOf accepts only yyyy-[m]m-[d]d hh:mm:ss[.f...] and throws
	 * IllegalArgumentException for null or any other format.
	 */
	public void setStartTimestamp( String newTS) {
		this.startTS = Timestamp.valueOf(newTS);
	}
	public Timestamp getStartTimestamp() {
		return startTS;
	}
	/**
	 * Parsed the same way as the start time; nothing checks that it falls after startTS.
	 */
	public void setEndTimestamp( String newTS) {
		this.endTS = Timestamp.valueOf(newTS);
	}
	public Timestamp getEndTimestamp() { 
		return endTS;
	}
	public void setToDoList( String newValue) {
		this.toDoList = newValue;
	}
	public String getToDoList() {
		return toDoList;
	}
}
