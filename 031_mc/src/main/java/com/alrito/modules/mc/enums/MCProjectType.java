/*
 * Declares three constants; ordinals run from MainProject at 0 to PrivateProject at 2.
 */
package com.alrito.modules.mc.enums;

public enum MCProjectType {
	MainProject, SubProject, PrivateProject;
}
