/*
 * Seven status constants, from Initial through two missed-call stages to Finished.
 */
package com.alrito.modules.crm.enums;

public enum CRMQuestionairStatus {
	Initial, FirstMissedCall, SecondMissedCall, Closed, Rejected, Complaint, Finished
}
