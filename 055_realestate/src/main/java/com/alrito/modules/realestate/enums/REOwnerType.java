/*
 * Marks whether an owner is an individual or a group.
 */
package com.alrito.modules.realestate.enums;

public enum REOwnerType {
	
	Individual, Group;
  
}
