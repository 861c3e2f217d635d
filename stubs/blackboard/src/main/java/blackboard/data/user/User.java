// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.data.user;

import blackboard.data.BbObject;
import blackboard.persist.DataType;

/** A Learn user. */
public class User extends BbObject {

    public static final DataType DATA_TYPE = new DataType(User.class);

    private final String batchUid;
    private final String userName;
    private final String givenName;
    private final String familyName;
    private final String emailAddress;

    public User(String batchUid, String userName, String givenName, String familyName, String emailAddress) {
        this.batchUid = batchUid;
        this.userName = userName;
        this.givenName = givenName;
        this.familyName = familyName;
        this.emailAddress = emailAddress;
    }

    public String getBatchUid() { return batchUid; }
    public String getUserName() { return userName; }
    public String getGivenName() { return givenName; }
    public String getFamilyName() { return familyName; }
    public String getEmailAddress() { return emailAddress; }
}
