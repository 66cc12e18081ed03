/*
 * Maps the stored font-size setting codes 0 and 1 to constants with a label, and getByType
 * resolves a setting that may be unset.
 */
package com.selvonix.yysc.enums;

public enum TypefaceType {
    Typeface1(0, "小"),
    Typeface2(1, "大");

    private int type;
    private String explain;

    TypefaceType(int type, String explain) {
        this.type = type;
        this.explain = explain;
    }

    public int getType() {
        return type;
    }

    public String getExplain() {
        return explain;
    }

    /**
     * No setting (null) or an unknown code returns Typeface1, the default font, never null.
     */
    public static TypefaceType getByType(Integer type) {
        for (TypefaceType typefaceType : TypefaceType.values()) {
            // The null check must come first, because comparing a null Integer with an int unboxes
            // it and throws NullPointerException. For example, 1 matches Typeface2.
            if (type != null && typefaceType.getType() == type) {
                return typefaceType;
            }
        }
        return Typeface1;
    }
}
