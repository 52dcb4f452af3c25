/*
 * Describes one script import and renders it as an import statement through toQjs, with
 * getModuleString choosing between a namespace import and a braced named import. Paths given to
 * the two- and three-argument constructors get basePath prepended, while setPath and
 * baseDependences store them as given. Equality and hashing look only at the module, ignoring
 * case.
 */
package com.prisavan.qjs;

import java.util.ArrayList;
import java.util.List;

public class QjsDependence implements Qjs {
    private String name;
    private String module;
    private String path;
    public final static String basePath = "/support_script/qjs/";

    /**
     * Builds the default pair: the first renders as import * as lv from "lv", the second, which
     * has no name, as import { app } from "lvapp".
     */
    public static List<QjsDependence> baseDependences() {
        List<QjsDependence> dependences = new ArrayList<>();
        QjsDependence lvDependence = new QjsDependence();
        lvDependence.setModule("*");
        lvDependence.setName("lv");
        lvDependence.setPath("lv");
        QjsDependence appDependence = new QjsDependence();
        appDependence.setModule("app");
        appDependence.setPath("lvapp");
        dependences.add(lvDependence);
        dependences.add(appDependence);

        return dependences;
    }

    public QjsDependence(){}

    public QjsDependence(String module, String path) {
        this.module = module;
        // For example, path "lv" is stored as "/support_script/qjs/lv".
        this.path = QjsDependence.basePath + path;
    }
    public QjsDependence(String module, String as, String path) {
        this.module = module;
        this.path = QjsDependence.basePath + path;
        this.name = as;
    }

    /**
     * "*" stays bare and any other module is wrapped in braces. A non-null name adds an alias, so
     * "app" with name "a" gives "{ app as a }".
     */
    private String getModuleString() {
        String moduleAs = "*";
        String alias = this.getName()!=null ? " as " + this.getName() : "";
        if (!"*".equals(this.getModule()))
            return "{ " + this.getModule() + alias + " }";
        return moduleAs + alias;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toQjs() {
        String moduleAs = this.getModuleString();
        String path = "\"" + this.getPath() + "\"";
        return "import "+moduleAs+" from "+path;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof QjsDependence) {
            // Name and path are ignored, so modules "App" and "app" compare equal.
            return ((QjsDependence) obj).getModule().equalsIgnoreCase(this.getModule());
        }
        return false;
    }

    @Override
    public int hashCode() {
        String m = this.getModule();
        if (m == null)
            return 0;
        int h = 0;
        for (int i = 0; i < m.length(); i++)
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(m.charAt(i)));
        return h;
    }
}
