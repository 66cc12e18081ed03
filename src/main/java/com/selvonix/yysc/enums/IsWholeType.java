/*
 * Maps the integer sale-mode codes 0, 1 and 2 to constants that each carry a display label, and
 * getByType turns a stored code back into its constant.
 */
package com.selvonix.yysc.enums;

public enum IsWholeType {
    BL(0, "不分"),
    ZLS(1, "按重量销售"),
    JSS(2, "按件销售");

    private int type;
    private String explain;

    IsWholeType(int type, String explain) {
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
     * An unknown code returns BL, never null, as callers switch on the result.
     */
    public static IsWholeType getByType(int type) {
        // The lookup scans values() in order. The codes are distinct, so at most one constant
        // matches; for example, 2 returns JSS.
        for (IsWholeType isWholeType : IsWholeType.values()) {
            if (isWholeType.getType() == type) {
                return isWholeType;
            }
        }
        return BL;
    }
}
