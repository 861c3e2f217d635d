/*
 * A public subtype of UserException with no members, so code can throw and catch it by its own
 * type.
 */
package com.dalviren.koalaExpert.util;

public class DuplicateFolderException extends UserException {
}
