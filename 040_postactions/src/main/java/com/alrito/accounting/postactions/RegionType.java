/*
 * Five region levels, declared from Country down to Street.
 */
package com.alrito.accounting.postactions;

public enum RegionType {
  Country, City, State, Area, Street;
}
