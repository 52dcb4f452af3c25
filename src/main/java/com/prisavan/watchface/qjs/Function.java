package com.prisavan.watchface.qjs;

/**
 * One method of the generated face class: its name and body statements.
 */
public class Function implements Qjs {
    private final String name;
    private String body = "";

    public Function(String name) {
        this.name = name;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public String toQjs(boolean isAOD) {
        return name + "() {\n" + body + "\t}";
    }
}
