/* Stand-in for svgandroid's SVGBuilder (com.larvalabs.svgandroid), because that library is not
   served here. ImageUtils only reaches it with what the native image-lib decodes, and that library
   does not load here: nothing is parsed, build() gives a placeholder. */
package com.larvalabs.svgandroid;

public class SVGBuilder {
    /** The content is not read. */
    public SVGBuilder readFromString(String svg) {
        return this;
    }

    public SVG build() {
        return new SVG();
    }
}
