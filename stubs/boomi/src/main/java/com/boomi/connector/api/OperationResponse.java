// Stand-in for the Boomi connector API's OperationResponse (not served): only the members this project calls.
package com.boomi.connector.api;

import java.util.logging.Logger;

/** The response of a connector operation; its logger writes to the process log. */
public interface OperationResponse {
    Logger getLogger();
}
