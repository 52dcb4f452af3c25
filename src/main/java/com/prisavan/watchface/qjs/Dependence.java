/*
 * Describes one script import line and builds it as text: module "*" gives a namespace import, any
 * other module a braced named import, each with an optional alias and a quoted path.
 * baseDependences supplies the two imports that Watchface.toQjs always puts first, ahead of the
 * imports collected from its widgets.
 */
package com.prisavan.watchface.qjs;

import java.util.ArrayList;
import java.util.List;

public class Dependence implements Qjs {

    /**
     * The two- and three-argument constructors put this prefix before the path. setPath and the
     * no-argument constructor leave the path as given.
     */
    public static final String BASE_PATH = "/support_script/qjs/";


    private String name;
    private String module;
    private String path;

    public Dependence(){

    }

    public Dependence(String name,String module, String path) {
        this.name = name;
        this.module = module;
        this.path = BASE_PATH + path;
    }

    public Dependence(String module, String path) {
        this.module = module;
        this.path = BASE_PATH + path;
    }
    /**
     * The entries are built through setters, so their paths stay bare. They render as import * as
     * lv from "lv" and import { app } from "lvapp". A new list is made on each call, so a caller
     * may clear it.
     */
    public static List<Dependence> baseDependences(){
        List<Dependence> results = new ArrayList<>();

        Dependence base = new Dependence();
        base.setName("lv");
        base.setModule("*");
        base.setPath("lv");

        Dependence appBase = new Dependence();
        appBase.setPath("lvapp");
        appBase.setModule("app");

        results.add(base);
        results.add(appBase);




        return results;
    }

    @Override
    public String toQjs(boolean isAOD) {
        StringBuilder sb = new StringBuilder();
        sb.append("import ");
        sb.append(getModuleString());
        sb.append(" from ");
        sb.append("\"");
        sb.append(path);
        sb.append("\"");
        return sb.toString();
    }

    private String getModuleString(){
        // module must be non-null. "*" gives a namespace import and anything else is put in
        // braces; " as name" is added only for a non-empty name, e.g. { app as x }.
        String alias = name != null && !name.isEmpty() ? " as "+name : "";
        String moduleStr = module.equals("*") ? "*"+alias : "{ "+module+alias+" }";

        return moduleStr;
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



    public static void main(String[] args) {

    }


}
