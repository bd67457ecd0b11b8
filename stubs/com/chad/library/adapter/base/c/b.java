// Stand-in for BRVAH's SectionEntity under its obfuscated name com.chad.library.adapter.base.c.b,
// written from this app's callers.
package com.chad.library.adapter.base.c;

/** An item of a section adapter: a section header or a plain item. */
public interface b {
    /** isHeader. */
    boolean b();
}
