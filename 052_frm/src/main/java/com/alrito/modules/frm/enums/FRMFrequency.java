/*
 * Eleven repeat constants: four periods, then one for each weekday starting from Saturday.
 */
package com.alrito.modules.frm.enums;

public enum FRMFrequency {
	Daily, Weekly, Monthly, Yearly,EverySaturday,EverySunday,EveryMonday,EveryTuesday,EveryWednesday,EveryThursday,EveryFriday
}
