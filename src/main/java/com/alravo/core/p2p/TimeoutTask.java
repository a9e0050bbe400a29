package com.alravo.core.p2p;

import java.util.TimerTask;

public final class TimeoutTask extends TimerTask {

    public final Synthesizer manager;
    public final boolean force;

    public TimeoutTask(Synthesizer manager, boolean force) {
        this.manager = manager;
        this.force = force;
    }

    @Override
    public void run() {
        // Runs on the Timer thread and passes this task's force flag to Synthesizer.checkSync.
        manager.checkSync(force, true);
    }
}
