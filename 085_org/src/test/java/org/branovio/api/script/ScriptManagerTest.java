package org.branovio.api.script;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.branovio.api.Client;
import org.branovio.core.Instance;
import org.junit.jupiter.api.Test;

class ScriptManagerTest {
    static final List<String> steps = new ArrayList<>();

    public static class CountingScript extends AbstractScript {
        private int loops;

        @Override
        public void onStart() {
            steps.add("start in " + Thread.currentThread().getThreadGroup().getName());
        }

        @Override
        public int onLoop() {
            steps.add("loop");
            return ++loops < 3 ? 1 : -1;
        }

        @Override
        public void onExit() {
            steps.add("exit");
        }
    }

    @Test
    void aStartedScriptLoopsInItsTabUntilItAsksToStop() throws Exception {
        ThreadGroup tab = new ThreadGroup("tab-1");
        Instance[] made = new Instance[1];
        Thread maker = new Thread(tab, () -> made[0] = new Instance(new Client()));
        maker.start();
        maker.join();
        ScriptManager manager = made[0].getScriptManager();

        manager.start(CountingScript.class);
        manager.getCurrentThread().join(5000);

        assertFalse(manager.isRunning());
        assertSame(made[0].getClient(), manager.getCurrentScript().getClient());
        assertEquals(List.of("start in tab-1", "loop", "loop", "loop", "exit"), steps);
    }
}
