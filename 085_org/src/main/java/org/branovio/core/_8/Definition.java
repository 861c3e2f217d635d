/*
 * Holds an object's id, name, size, description and a bit-flag word. Each isBitN method tests the
 * single bit of flags with value 2 to the power N, so flags 5 makes isBit0 and isBit2 true.
 */
package org.branovio.core._8;

public class Definition {
    public int id;
    public String name;
    public int width;
    public int height;
    public int flags;
    public String description;

    public boolean isBit0() {
        return (this.flags & 1) == 1;

    }

    public boolean isBit2() {
        return (this.flags & 4) == 4;

    }

    public boolean isBit5() {
        return (this.flags & 32) == 32;

    }

    public boolean isBit7() {
        return (this.flags & 128) == 128;

    }

    public boolean isBit10() {
        return (this.flags & 1024) == 1024;

    }

    public boolean isBit14() {
        return (this.flags & 16384) == 16384;

    }

    public boolean isBit29() {
        return (this.flags & 536870912) == 536870912;

    }

    public boolean isBit25() {
        return (this.flags & 33554432) == 33554432;

    }

    public boolean isBit30() {
        // Bit 30 is the highest bit tested. The sign bit 31 has no accessor.
        return (this.flags & 1073741824) == 1073741824;

    }

}
