/*
 * Two contract type dependency values; valueOf matches these names exactly.
 */
package com.alrito.modules.contracting.enums;

public enum ContractTypeDependency {
	ProjectContract, ContractingCotract
}
