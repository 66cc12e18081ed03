/*
 * Checks the app's enum code lookups directly, with Robolectric supplying the application context
 * so colour resources resolve to real values. Each test pairs known codes with their constants,
 * then feeds an unknown or null code to check the fallback.
 */
package com.selvonix.yysc.enums;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.selvonix.yysc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The codes the app routes and colours on, read against the app's own resources. */
@RunWith(RobolectricTestRunner.class)

public class EnumRulesTest {

    @Test
    public void loginRoutesOnTheUserTypeCode() {
        assertEquals(TbUserType.TYPE3, TbUserType.getUserTypeByType(3));
        assertEquals(TbUserType.TYPE8, TbUserType.getUserTypeByType(8));
        // 42 matches no user type: the lookup falls back to TYPE1 and the label to 未知.
        assertEquals(TbUserType.TYPE1, TbUserType.getUserTypeByType(42));
        assertEquals("未知", TbUserType.getStrByType(42));
    }

    @Test
    public void paymentStateColoursResolveToTheAppsColours() {
        Context context = RuntimeEnvironment.getApplication();
        // FUKUAN's colour is compared by its ARGB value, so changing that colour resource fails
        // this test.
        assertEquals(0xFF2E9E48, context.getColor(PaymentState.getTextColor(PaymentState.FUKUAN.getType())));
        assertEquals(context.getColor(R.color.red_1), context.getColor(PaymentState.getTextColor(PaymentState.SHEZHANG.getType())));
        // An unknown code such as 9 yields the resource id red_1 itself, not a resolved colour.
        assertEquals(R.color.red_1, PaymentState.getTextColor(9));
    }

    @Test
    public void unknownCodesFallBackToADefaultNeverNull() {
        // 7 is no known code and yields BL, and a null code yields Typeface1, so neither lookup
        // returns null here.
        assertEquals(IsWholeType.BL, IsWholeType.getByType(7));
        assertEquals(IsWholeType.JSS, IsWholeType.getByType(2));
        assertEquals(TypefaceType.Typeface1, TypefaceType.getByType(null));
        assertEquals(TypefaceType.Typeface2, TypefaceType.getByType(1));
    }
}
