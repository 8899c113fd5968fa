package com.zennolor.panasonicworkorder.view.process.model;

/**
 * One step of a process timeline.
 */
public interface IProcessModel {

    String getAgent();

    String getProcessName();

    /**
     * A display string; no format is imposed here.
     */
    String getTime();

    /**
     * Lets rows and connectors draw finished and pending steps differently.
     */
    boolean isFinish();
}
