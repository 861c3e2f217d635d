/*
 * Declares nine constants; valueOf matches exact case, so "garage" stays lowercase.
 */
package com.alrito.modules.mc.enums;

public enum MCWorkAreaType {

	UnitComponentBranch , UnitComponent , Floor , Unit , Building , garage , Square , Block ,Land
	
}
