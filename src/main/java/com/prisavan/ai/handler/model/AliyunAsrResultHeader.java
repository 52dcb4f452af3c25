/*
 * Header fields of a recognition event, readable through getters only. namespace and message_id
 * have no getter, and the snake_case fields are exposed through camelCase getters.
 */
package com.prisavan.ai.handler.model;

import java.io.Serializable;

/** Header of a speech-recognition event: its name, status and task. */
public class AliyunAsrResultHeader implements Serializable {

    private String namespace;
    private String name;
    private int status;
    private String status_text;
    private String task_id;
    private String message_id;

    public String getName() { return name; }
    public int getStatus() { return status; }
    public String getStatusText() { return status_text; }
    public String getTaskId() { return task_id; }
}
