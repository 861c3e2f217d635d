/*
 * Contract with a single gen operation taking GenNestParams.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.contracts.common.dtos.requests.GenNestParams;

public interface ITestServlet {

	public void gen(GenNestParams genNestParams);
}
