/*
 * Empty marker interface; implementing it adds no methods to a class.
 */
package com.alrito.modules.commonbasic.contracts.details;

public interface IDTOStandardTermLine {

}
