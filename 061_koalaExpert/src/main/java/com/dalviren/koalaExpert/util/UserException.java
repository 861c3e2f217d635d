/*
 * Checked exception base type for this package, declaring no members.
 */
package com.dalviren.koalaExpert.util;

class UserException extends Exception{
}
