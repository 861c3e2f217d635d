/*
 * Two development kinds, Addition and Error, with no extra data.
 */
package com.alrito.modules.crm.enums;

public enum DevelopmentType {
	Addition, Error
}
