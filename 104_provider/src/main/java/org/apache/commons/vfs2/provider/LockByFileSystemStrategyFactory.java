/*
 * Gives every caller the one lock passed to its constructor.
 */
package org.apache.commons.vfs2.provider;

import java.util.concurrent.locks.Lock;

public class LockByFileSystemStrategyFactory implements FileLockStrategyFactory
{
    private final Lock lock;
    
    public LockByFileSystemStrategyFactory(Lock parentLock)
    {
        this.lock = parentLock;
    }

    @Override
    public Lock createLock()
    {
        // Returns the same instance each time, so all callers contend on one shared lock.
        return lock;
    }

}
