package com.alrito.common.utils;

import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.GCFailure;

/** Server helpers shared by the layers. */
public class ServerCommonUtils {

	/** The failure to report for a back-end fault: its result when it has one, else the exception. */
	public static GCFailure create(NaMaServiceExcepption e) {
		return e.getFaultInfo() != null ? GCFailure.create(e.getFaultInfo()) : GCFailure.fromThrowable(e);
	}
}
