/*
 * Defines how callers get a Lock for file access, plus a placeholder factory that refuses to
 * supply one.
 */
package org.apache.commons.vfs2.provider;

import java.util.concurrent.locks.Lock;

public interface FileLockStrategyFactory
{
    Lock createLock();
    
    final class NotInitializedFileLockStrategyFactory implements FileLockStrategyFactory 
    {

        @Override
        public Lock createLock() 
        {
            // Throws on every call, so code still holding this placeholder cannot continue without
            // a lock.
            throw new IllegalStateException("Not able to use file system without proper initilization FileLockStrategyFactory");
        }
    }
}
