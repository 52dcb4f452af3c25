/*
 * Carries six values as a mutable bean, one plain getter and setter per field, with no checks or
 * conversion on any of them. The snake_case names of four fields carry through to their accessor
 * names, such as getMessage_id and getStatus_text.
 */
package com.prisavan.module_interaction.ui.page.customize.ai.bean;

public class Header {
    private String message_id;
    private String name;
    private  String namespace;
    /**
     * A primitive long, so an unset status reads as 0 rather than null, unlike the five String
     * fields.
     */
    private  long status;
    private  String status_text;
    private String task_id;

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public long getStatus() {
        return status;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getMessage_id() {
        return message_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getStatus_text() {
        return status_text;
    }

}
