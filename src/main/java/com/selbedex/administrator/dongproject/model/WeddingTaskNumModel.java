package com.selbedex.administrator.dongproject.model;

import java.io.Serializable;

/**
 * Description: 任务数 (WeddingTaskMainModel.taskNum); no member is read.
 */
public class WeddingTaskNumModel implements Serializable {
}
