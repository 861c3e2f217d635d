/*
 * Serializable record of one logged-in session: login id, user id, user name, client address and
 * two timestamps. Each field is read and written through its own accessor with no validation, so
 * any field may be null until a caller sets it.
 */
package com.alrito.erp.gui.core.server.actions;

import java.io.Serializable;
import java.util.Date;

/**
 * A logged-in session as the admin pages list it.
 */
public class DTOLoggedInUserInfo implements Serializable {

	private String loginId;
	private String userId;
	private String userName;
	private String ip;
	/**
	 * Both dates are mutable java.util.Date objects kept by reference, so changing a Date after
	 * passing it to a setter changes what this record reports.
	 */
	private Date loginDate;
	private Date lastActionDate;

	public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public Date getLoginDate() {
		return loginDate;
	}

	public void setLoginDate(Date loginDate) {
		this.loginDate = loginDate;
	}

	public Date getLastActionDate() {
		return lastActionDate;
	}

	public void setLastActionDate(Date lastActionDate) {
		this.lastActionDate = lastActionDate;
	}
}
