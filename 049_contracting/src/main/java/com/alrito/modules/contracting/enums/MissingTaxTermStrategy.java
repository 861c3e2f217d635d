/*
 * What to do when a tax term is missing: raise an error, default from the term config, or do not
 * send.
 */
package com.alrito.modules.contracting.enums;

public enum MissingTaxTermStrategy {
	Error, DefaultFromTermConfig, DoNotSend
}
