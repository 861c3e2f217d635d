/*
 * Three kinds of sizes request: import, import and installation, or factory receiving.
 */
package com.alrito.modules.contracting.enums;

public enum RaiseSizesRequest {
	Import, ImportAndInstallation, FactoryRecieving

}
