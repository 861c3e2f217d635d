/*
 * Keeps at most 20 recently used resources in two parallel lists, where recentRoles.get(i) is the
 * role of recent.get(i). Both lists change together under the object's lock, and lookups filter
 * them by role and file type.
 */
package com.garmedor;

import com.norvabex.io.FileType;

import java.util.ArrayList;
import java.util.List;

/**
 * The session's most recently used resources, newest first, per role.
 */
public class SessionBoss {
	private static final int MAX_RECENT = 20;

	private final List<UriInfo> recent = new ArrayList<UriInfo>();
	private final List<Role> recentRoles = new ArrayList<Role>();

	/** Puts the resource first in the recent list of its role. */
	public synchronized void addRecentUriInfo(UriInfo uriInfo, Role role) {
		// Walks backwards so that removing an entry does not skip the next one; UriInfo equality
		// compares only the URI and the file type.
		for (int i = recent.size() - 1; i >= 0; i--) {
			if (recent.get(i).equals(uriInfo) && recentRoles.get(i) == role) {
				recent.remove(i);
				recentRoles.remove(i);
			}
		}
		recent.add(0, uriInfo);
		recentRoles.add(0, role);
		// The list grows by one at most per call, so dropping index 20 restores the cap of 20.
		if (recent.size() > MAX_RECENT) {
			recent.remove(MAX_RECENT);
			recentRoles.remove(MAX_RECENT);
		}
	}

	public synchronized List<UriInfo> recentUriInfos(FileType fileType, Role role) {
		List<UriInfo> result = new ArrayList<UriInfo>();
		for (int i = 0; i < recent.size(); i++) {
			if (recentRoles.get(i) == role && recent.get(i).fileType() == fileType) {
				result.add(recent.get(i));
			}
		}
		return result;
	}
}
