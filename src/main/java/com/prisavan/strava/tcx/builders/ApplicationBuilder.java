/*
 * Fluent builder for the authoring Application. As an AbstractSourceBuilder it can be passed to
 * TrainingCenterDatabaseBuilder.withAuthor, which calls build.
 */
package com.prisavan.strava.tcx.builders;

import com.prisavan.strava.tcx.Application;

public class ApplicationBuilder extends AbstractSourceBuilder {

    private final String name;
    private BuildBuilder build;
    private String languageID;
    private String partNumber;

    private ApplicationBuilder(String name) {
        this.name = name;
    }

    public static ApplicationBuilder application(String name) {
        return new ApplicationBuilder(name);
    }

    public ApplicationBuilder withBuild(BuildBuilder build) {
        this.build = build;
        return this;
    }

    public ApplicationBuilder withLanguageID(String languageID) {
        this.languageID = languageID;
        return this;
    }

    public ApplicationBuilder withPartNumber(String partNumber) {
        this.partNumber = partNumber;
        return this;
    }

    @Override
    public Application build() {
        // The nested BuildBuilder is built only here, so changes made to it before this call are
        // kept. Without one, the Application writes no Build element.
        return new Application(name, build != null ? build.build() : null, languageID, partNumber);
    }
}
