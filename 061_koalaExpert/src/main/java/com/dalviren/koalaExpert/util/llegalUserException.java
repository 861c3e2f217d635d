/*
 * Subtype of UserException that adds no members or behaviour.
 */
package com.dalviren.koalaExpert.util;

class llegalUserException extends UserException{
}
