/*
 * Callback that receives one Instance per call to accept.
 */
package org.branovio.core._8;

import org.branovio.core.Instance;

public interface InstanceConsumer {
    void accept(Instance instance);
}
