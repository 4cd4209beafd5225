/*
 * Pairs a list of task parent entries with a task count object. It implements Serializable so it
 * can be written with Java serialization, for example into a Bundle. That works only if the list
 * and the WeddingTaskNumModel held at that moment are serializable too.
 */
package com.selbedex.administrator.dongproject.model;

import java.io.Serializable;
import java.util.List;

public class WeddingTaskMainModel implements Serializable{

    private List<WeddingTaskParentModel> task;

    private WeddingTaskNumModel taskNum;

    public List<WeddingTaskParentModel> getTask() {
        return task;
    }

    public void setTask(List<WeddingTaskParentModel> task) {
        this.task = task;
    }

    public WeddingTaskNumModel getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(WeddingTaskNumModel taskNum) {
        this.taskNum = taskNum;
    }
}
