/*
 * Emits a JavaScript snippet that creates a launcher object under this.root() and sets its
 * position, size and value type; copy builds a new widget with the same location, size and value
 * type.
 */
package com.prisavan.watchface.qjs.widgets;

import com.prisavan.watchface.qjs.Dependence;

public class AppLinkWidget extends ValueWidget {
    public AppLinkWidget() {
        this.dependence = new Dependence("launcher", "launcher.js");
    }

    @Override
    public String start() {

        // The "applink" prefix keeps this variable apart from other widget kinds that share the
        // same getJsVarName.
        String jsname = "this.applink" + getJsVarName();

        String jsStr = "\t\t" + jsname + " = new launcher(this.root());\n";

        jsStr += "\t\t" + jsname + ".set_pos(" + getLocation().x + "," + getLocation().y + ");\n";

        jsStr += "\t\t" + jsname + ".set_size(" + getSize().getWidth() + "," + getSize().getHeight() + ");\n";
        //直接设置值
        jsStr += "\t\t" + jsname + ".set_type(" + getValueType() + ");\n";
        return "\n" + jsStr;
    }

    //拷贝对象
    @Override
    public AppLinkWidget copy() {
        AppLinkWidget widget = new AppLinkWidget();
        widget.setLocation(getLocation());
        widget.setSize(getSize());
        widget.setValueType(getValueType());
        return widget;
    }

}
