package com.gardazo.xpos.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * One TLV element as hex strings; children are filled only for a constructed tag.
 */
public class TlvNode {
    public String tag;
    public String length;
    public String value;
    public boolean constructed;
    /**
     * Starts as an empty list and is never null, so a primitive node just has no children.
     */
    public List<TlvNode> children = new ArrayList<TlvNode>();

    @Override
    public String toString() {
        return "TlvNode{tag=" + tag + ", length=" + length + ", value=" + value
                + ", constructed=" + constructed + ", children=" + children + "}";
    }
}
