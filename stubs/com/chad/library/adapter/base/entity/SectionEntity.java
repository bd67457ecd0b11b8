// Stand-in for BRVAH's SectionEntity (com.chad.library.adapter.base.entity), written from this app's callers.
package com.chad.library.adapter.base.entity;

/** An item of a section adapter: a section header or a plain item. */
public interface SectionEntity {
    boolean isHeader();
}
