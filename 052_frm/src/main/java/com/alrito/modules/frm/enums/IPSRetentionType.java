/*
 * Ten retention types named Other1 through Other10, carrying no fields or methods.
 */
package com.alrito.modules.frm.enums;

public enum IPSRetentionType {
	Other1,Other2,Other3,Other4,Other5,Other6,Other7,Other8,Other9,Other10;
}
