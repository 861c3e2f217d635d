/*
 * Gives a building's occupancy state, either Free or Occupied.
 */
package com.alrito.modules.realestate.enums;

public enum REBuildingStatus {

	Free, Occupied

}
