/*
 * Adds no members to UserException; it gives callers a separate type to throw and catch.
 */
package com.dalviren.koalaExpert.util;

class CanNotFindUserException extends UserException {
}
