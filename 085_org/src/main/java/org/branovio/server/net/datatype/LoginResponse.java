package org.branovio.server.net.datatype;

import java.util.HashSet;

/** Answer to a login: a session hash (empty when refused), the forum member id (-2 when the account is banned) and its forum groups. */
public class LoginResponse {
    public String hash = "";
    public int memberID;
    public HashSet<Integer> groups = new HashSet<>();
}
