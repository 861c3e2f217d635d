/*
 * Declares what a line must offer: a code, a Boolean recover-deleted flag, and a generic method
 * that copies state from another line of any implementing type.
 */
package com.alrito.modules.mc.Utils;

public interface IDTOMCTenderLine {
    String getCode();

    <T extends IDTOMCTenderLine> void cloneFrom(T lineToClone);

    Boolean getRecoverDeleted();

}
