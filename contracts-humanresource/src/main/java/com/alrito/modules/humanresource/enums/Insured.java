/*
 * Twelve insured categories; valueOf requires the names exactly as spelled here.
 */
package com.alrito.modules.humanresource.enums;

public enum Insured {
	Employees, Wifes, Adults, Childrens, Child1, Child2, Child3, Child4, Child5, Fathers, Mothers, Husbands
}
