package com.alrito.modules.realestate.enums;

/**
 * 
 * <p>
 * نوع الوحدة: Garage: جراج, Unit: وحدة, Shop: محل
 */
public enum REUnitType {

    /**
     * There are fifteen constants. Kinds appended after Other5 keep existing ordinal() values.
     */
    Garage, Unit, Shop, Hall, Exhibition, Extension, Room, Flat, Office, Kitchen, Other1, Other2, Other3, Other4,
    Other5
}
