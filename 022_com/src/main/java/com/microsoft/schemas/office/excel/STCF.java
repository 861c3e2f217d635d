/*
 * Converts between schema text values and enum constants: value() returns a constant's stored
 * string, and fromValue scans every constant for an exact, case-sensitive match.
 */
package com.microsoft.schemas.office.excel;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ST_CF", namespace = "urn:schemas-microsoft-com:office:excel")
@XmlEnum
public enum STCF {
    @XmlEnumValue("PictOld") PICT_OLD("PictOld"),
    @XmlEnumValue("Pict") PICT("Pict"),
    @XmlEnumValue("Bitmap") BITMAP("Bitmap"),
    @XmlEnumValue("PictPrint") PICT_PRINT("PictPrint"),
    @XmlEnumValue("PictScreen") PICT_SCREEN("PictScreen");
    private final String value;

    STCF(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STCF fromValue(String v) {
        for (STCF c: STCF.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // No constant matched, so an unknown string such as "pict", or null, raises
        // IllegalArgumentException carrying that input.
        throw new IllegalArgumentException(v);
    }

}
