/*
 * Ten project states whose ordinals are set by declaration order rather than by any workflow.
 */
package com.alrito.modules.contracting.enums;

public enum ProjectStatus {
	InProgress, Closed, Initial, Suspended, Opened, Stopped, Finished, Postponed, Planned,
	ReOpen
}
