package com.selbedex.administrator.dongproject.model;

import java.io.Serializable;

/**
 * Description: 任务分组 (WeddingTaskMainModel.task); no member is read.
 */
public class WeddingTaskParentModel implements Serializable {
}
