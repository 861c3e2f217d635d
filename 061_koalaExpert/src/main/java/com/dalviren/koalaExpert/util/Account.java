/*
 * Holds one reference to a User in the public field myUser; EmailAccount extends this class.
 */
package com.dalviren.koalaExpert.util;

class Account {
    public User myUser;
}
