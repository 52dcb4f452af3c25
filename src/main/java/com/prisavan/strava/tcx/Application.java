/*
 * Writes the authoring application as an Application_t source: the name, an optional Build, then
 * LangID and PartNumber, each of the last two skipped when null.
 */
package com.prisavan.strava.tcx;

/** The application that wrote the file. */
public class Application extends AbstractSource {

    private final Build build;
    private final String languageID;
    private final String partNumber;

    public Application(String name, Build build, String languageID, String partNumber) {
        super(name);
        this.build = build;
        this.languageID = languageID;
        this.partNumber = partNumber;
    }

    @Override
    protected String type() {
        return "Application_t";
    }

    @Override
    protected void serializeBody(Serializer serializer) {
        if (build != null) build.serialize(serializer);
        Xml.element(serializer, "LangID", languageID);
        Xml.element(serializer, "PartNumber", partNumber);
    }

    @Override
    public void serialize(Serializer serializer) {
        // The no-argument form writes an Author element instead of the base class's Creator, which
        // is the name TrainingCenterDatabase also uses.
        serialize(serializer, "Author");
    }
}
