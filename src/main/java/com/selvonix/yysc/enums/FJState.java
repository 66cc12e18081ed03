/*
 * Maps the integer codes 1 to 3 to constants with labels; stateToEnumMsg builds on stateToEnum to
 * turn a code into display text.
 */
package com.selvonix.yysc.enums;

public enum  FJState {

    DFJ_1(1,"待分拣"),
    YFJ_2(2,"已分拣"),
    YQH_3(3,"有缺货");


    private int state;
    private String msg;
    FJState(int state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Unlike the fallback lookups elsewhere, an unmatched code returns null, so direct callers
     * must check for it.
     */
    public static FJState stateToEnum(int state){

        for (FJState state1 :FJState.values()){
            if (state1.getState() == state){
                return state1;
            }
        }

        return null;
    }

    /**
     * Wraps stateToEnum so callers get text without handling null: 2 gives the YFJ_2 label, while
     * 0 or 4 gives the fixed fallback string below.
     */
    public static String stateToEnumMsg(int state){
        FJState fjState = stateToEnum(state);

        if (fjState != null){
            return fjState.msg;
        }

        return "未知";
    }

}
