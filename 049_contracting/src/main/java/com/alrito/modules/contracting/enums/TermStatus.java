/*
 * Two term statuses, Accepted or Rejected, with ordinals zero and one.
 */
package com.alrito.modules.contracting.enums;

public enum TermStatus {
	Accepted, Rejected
}
