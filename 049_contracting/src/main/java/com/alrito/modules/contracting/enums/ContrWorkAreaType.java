/*
 * Nine work area kinds, declared in order from UnitComponentBranch through Land.
 */
package com.alrito.modules.contracting.enums;

public enum ContrWorkAreaType {
	UnitComponentBranch, UnitComponent, Floor, Unit, Building, garage, Square, Block, Land

}
