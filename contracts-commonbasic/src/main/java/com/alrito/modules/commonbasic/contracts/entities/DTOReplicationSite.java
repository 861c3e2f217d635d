/*
 * Record for a replication site carrying a single flag, bound for XML through its accessor pair.
 */
package com.alrito.modules.commonbasic.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOReplicationSite extends MasterFileDTO implements Serializable {

	/**
	 * Boolean wrapper that can be null, true or false; testing with Boolean.TRUE.equals avoids
	 * unboxing a null.
	 */
	private Boolean requestReleaseDownload;

	public Boolean getRequestReleaseDownload() {
		return requestReleaseDownload;
	}

	public void setRequestReleaseDownload(Boolean requestReleaseDownload) {
		this.requestReleaseDownload = requestReleaseDownload;
	}
}
