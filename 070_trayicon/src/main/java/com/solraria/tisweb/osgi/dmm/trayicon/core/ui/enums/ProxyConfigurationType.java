package com.solraria.tisweb.osgi.dmm.trayicon.core.ui.enums;

/**
 * Defines proxy configuration type. Each value has configuration type
 * (&quot;no-proxy&quot;, &quot;system&quot;, &quot;manual&quot;,
 * &quot;auto-conf&quot;). The elements used in UI returned by
 * {@link #getUiType()} method.
 */
public enum ProxyConfigurationType {

	/**
	 * The first value is the form stored in configuration and the second is only display text.
	 * Only the first has to match stored values.
	 */
	NO_PROXY("no-proxy", "No proxy"),

	SYSTEM("system", "System proxy"),

	MANUAL("manual", "Manual proxy configuration"),

	/**
	 * This label ends with a colon because the label text itself names a URL.
	 */
	AUTO_CONF("auto-conf", "Automatic proxy configuration URL:");
	
	private final String configType;

	private final String uiType;

	ProxyConfigurationType(String configType, String uiType) {
		this.configType = configType;
		this.uiType = uiType;
	}

	/**
	 * Returns proxy configuration type used in configuration (e.g. &quot;manual&quot;).
	 * 
	 * @return Proxy configuration type for configuration
	 */
	public String getConfigType() {
		return configType;
	}

	/**
     * Returns label for proxy configuration type for UI (e.g. &quot;Manual proxy
     * configuration&quot;)
     *
     * @return proxy configuration type for UI
     */
	public String getUiType() {
		return uiType;
	}
	
}
