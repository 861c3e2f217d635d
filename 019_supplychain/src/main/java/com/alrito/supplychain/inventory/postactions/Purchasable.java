/*
 * Three constants for purchasability: Yes, No and Any.
 */
package com.alrito.supplychain.inventory.postactions;

public enum Purchasable {
  Yes,
  No,
  Any;
}
