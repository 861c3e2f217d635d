/*
 * Declares an empty class with no fields or methods.
 */
package com.alrito.common;

public class ActionResult {

}
