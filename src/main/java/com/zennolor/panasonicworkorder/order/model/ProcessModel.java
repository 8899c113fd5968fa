/*
 * Mutable IProcessModel describing one step of a process: its name, agent, time and whether it is
 * finished. Process views read the step through the interface getters. The setters are not part of
 * the interface and let code change a step after it is built.
 */
package com.zennolor.panasonicworkorder.order.model;

import com.zennolor.panasonicworkorder.view.process.model.IProcessModel;

public class ProcessModel implements IProcessModel{
    private String processName;
    private String agent;
    private String time;
    private boolean isFinish;

    /**
     * Note the argument order: the finished flag comes first, ahead of the three strings.
     */
    public ProcessModel(boolean isFinish,String processName,String agent,String time){
        this.isFinish = isFinish;
        this.processName = processName;
        this.agent = agent;
        this.time = time;
    }

    @Override
    public String getAgent() {
        return agent;
    }

    @Override
    public String getProcessName() {
        return processName;
    }

    @Override
    public String getTime() {
        return time;
    }

    @Override
    public boolean isFinish() {
        return isFinish;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
