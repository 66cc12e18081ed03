/*
 * Serializable message holding one AiIdentifySfData item; it extends nothing, so it has no
 * printerNum.
 */
package com.selvonix.yysc.eventbus;

import com.selvonix.yysc.bean.AiIdentifySfBean;

import java.io.Serializable;

public class ActivationAiIdentifySfEvent implements Serializable {
    public AiIdentifySfBean.AiIdentifySfData aiIdentifySfData;
}
