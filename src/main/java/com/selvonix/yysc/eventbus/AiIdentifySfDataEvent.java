/*
 * Serializable message with the same single AiIdentifySfData field as ActivationAiIdentifySfEvent,
 * kept as a separate type.
 */
package com.selvonix.yysc.eventbus;

import com.selvonix.yysc.bean.AiIdentifySfBean;

import java.io.Serializable;

public class AiIdentifySfDataEvent implements Serializable {
    public AiIdentifySfBean.AiIdentifySfData aiIdentifySfData;
}
