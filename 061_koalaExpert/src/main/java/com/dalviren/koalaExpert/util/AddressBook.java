/*
 * Pairs a User with a raw Vector, myAddress, as public fields, with no behaviour of its own.
 */
package com.dalviren.koalaExpert.util;

import java.util.Vector;

class AddressBook {
    public User myUser;
    public Vector myAddress;
}
