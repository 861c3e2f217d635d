/*
 * Marks whether an exit is partial or full.
 */
package com.alrito.modules.realestate.enums;

public enum REExitType {
    PartialExit, FullExit
}
