package com.dorratro.blackboard;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import blackboard.persist.BbPersistenceManager;
import blackboard.persist.DataType;
import blackboard.persist.DatabaseContainer;
import blackboard.persist.Id;
import blackboard.persist.PersistenceException;

/**
 * Helpers of the Turnitin requests and of Blackboard ids.
 */
public final class TurnitinHelperMethods {

    private TurnitinHelperMethods() {
    }

    /**
     * @return the GMT time the API's signature takes: year, month, day, hour and the tens of the
     *         minutes ("yyyyMMddHHm")
     */
    public static String getGmtimeAsString() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm");
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String time = format.format(new Date());
        return time.substring(0, time.length() - 1);
    }

    /** @return the bytes as lower-case hex */
    public static String byteArrayToHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }

    public static BbPersistenceManager getBbPersistenceManager() {
        return BbPersistenceManager.getInstance(DatabaseContainer.getDefaultInstance());
    }

    /** @return the id of that external form ("_12_1") */
    public static Id getBlackboardId(DataType type, String externalId) throws PersistenceException {
        return getBbPersistenceManager().generateId(type, externalId);
    }
}
