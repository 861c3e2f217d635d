/*
 * Tells a sales price list apart from a rent price list.
 */
package com.alrito.modules.realestate.enums;

public enum RESalesPriceListType {

    RESalesPrice, RERentPrice

}
