package com.alrito.common.exceptions;

import com.alrito.common.ResultDTO;

/**
 * The fault that a back-end call ends with; its fault info carries the back-end's result. Unchecked, so
 * a caller catches it only where it handles it.
 */
public class NaMaServiceExcepption extends RuntimeException {

	private static final long serialVersionUID = 1L;
	private ResultDTO faultInfo;

	public NaMaServiceExcepption() {
	}

	public NaMaServiceExcepption(String message) {
		super(message);
	}

	public NaMaServiceExcepption(Throwable cause) {
		super(cause);
	}

	public NaMaServiceExcepption(String message, Throwable cause) {
		super(message, cause);
	}

	/** A fault whose message is the result's English message. */
	public NaMaServiceExcepption(ResultDTO faultInfo) {
		this(faultInfo == null ? null : faultInfo.getEnglishMessage(), faultInfo);
	}

	public NaMaServiceExcepption(String message, ResultDTO faultInfo) {
		super(message);
		this.faultInfo = faultInfo;
	}

	/** The fault a task raises when it was asked to stop. */
	public static NaMaServiceExcepption markedForKill() {
		return new NaMaServiceExcepption(ResultDTO.fail("تم إيقاف المهمة", "Task was marked for kill"));
	}

	public void setFaultInfo(ResultDTO faultInfo) {
		this.faultInfo = faultInfo;
	}

	/** The back-end's log of the fault, if it sent one. */
	public String getLog() {
		return faultInfo == null ? null : faultInfo.getLog();
	}

	public ResultDTO getFaultInfo() {
		return faultInfo;
	}
}
