/*
 * Five service contract kinds, declared from Ordinary to Extension.
 */
package com.alrito.modules.crm.enums;

public enum ServiceContractType {
	Ordinary, Upgrade, Transfer, Renewal, Extension
}
