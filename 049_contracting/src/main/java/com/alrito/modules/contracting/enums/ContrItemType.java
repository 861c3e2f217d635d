/*
 * Four contract item kinds: material, worker, contractor, or other.
 */
package com.alrito.modules.contracting.enums;

public enum ContrItemType {
	Material, Worker, Contractor, Other;

}
