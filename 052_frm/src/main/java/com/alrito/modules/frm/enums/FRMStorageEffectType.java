/*
 * Storage movement direction constants: In, Out, or None for neither direction.
 */
package com.alrito.modules.frm.enums;

public enum FRMStorageEffectType {
	In, Out,None
}
