/*
 * Shared helpers for the TCX classes: escape makes text XML-safe, and element writes a simple
 * child element.
 */
package com.prisavan.strava.tcx;

/** Escapes text for XML element content and attributes. */
final class Xml {
    private Xml() {
    }

    static String escape(String s) {
        if (s == null) return "";
        // The ampersand is replaced first so the entities added after it are not escaped again:
        // "<" becomes "&lt;", not "&amp;lt;".
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static void element(Serializer serializer, String name, Object value) {
        // A null value writes nothing, which is how every optional field in these classes is
        // skipped.
        if (value != null) serializer.print("<" + name + ">" + escape(String.valueOf(value)) + "</" + name + ">");
    }
}
