/*
 * Checks the arithmetic and code lookups as pure static calls, with no screen or backend. It
 * covers Calculate's keypad expressions, MyJiSuan's rounding by a buyer's per-kind modes together
 * with its display and division helpers, and the enums that turn stored codes into labels. Doubles
 * are compared with a zero delta, so any change in rounding fails a test.
 */
package com.selvonix.yysc.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.enums.ConversionType;
import com.selvonix.yysc.enums.CountType;
import com.selvonix.yysc.enums.FJState;
import com.selvonix.yysc.enums.OrderBuyerCarType;
import com.selvonix.yysc.enums.PaymentMode;
import com.selvonix.yysc.enums.PaymentState;
import com.selvonix.yysc.enums.PrinterNum;
import com.selvonix.yysc.enums.PrinterType;
import com.selvonix.yysc.utils.Calculate;
import com.selvonix.yysc.utils.MyJiSuan;

import org.junit.Test;

/** The arithmetic and code lookups the sales, weighing and receipt screens rest on. */
public class NumberRulesTest {

    @Test
    public void theKeypadSumEvaluatesWithPrecedenceAndRejectsWhatIsNoSum() {
        // Multiplication and division bind before addition and subtraction: 12*3=36 and 4/2=2,
        // then 36+2=38. Both kinds group left to right, so 2-3-4 is -5 and 8/2/2 is 2.
        assertEquals("38", Calculate.calculate("12*3+4/2"));
        assertEquals("-5", Calculate.calculate("2-3-4"));
        assertEquals("2", Calculate.calculate("8/2/2"));
        // 0.1+0.2 comes out exactly 0.3, 10/3 is cut to two decimals as 3.33, and whole results
        // drop their decimals, as 1.5*2 gives 3.
        assertEquals("0.3", Calculate.calculate("0.1+0.2"));
        assertEquals("3.33", Calculate.calculate("10/3"));
        assertEquals("3", Calculate.calculate("1.5*2"));
        // A minus right after an operator is read as the sign of the next number, so 2 times -3
        // gives -6.
        assertEquals("-6", Calculate.calculate("2*-3"));
        assertEquals("100", Calculate.calculate("100"));
        // Each entry must throw some RuntimeException: empty input, a trailing operator, letters,
        // a doubled point, division by zero and brackets.
        for (String bad : new String[]{"", "3+", "abc", "1..2", "5/0", "2*(3)"}) {
            assertThrows(bad, RuntimeException.class, () -> Calculate.calculate(bad));
        }
    }

    @Test
    public void eachMoneyKindRoundsByTheBuyersOwnModeAndUpWhenTheModeIsUnknown() {
        // The CountType picks the buyer field: TYPE1 reads countHk, TYPE2 reads countFjf and TYPE3
        // reads countZj. The same 11.25 therefore gives 12.0, 11.0 and 11.2 in the three calls
        // below.
        UserBean.UserData buyer = new UserBean.UserData();
        buyer.countHk = 1;  // goods: round up
        buyer.countFjf = 2; // fees: round down
        buyer.countZj = 3;  // total: keep the jiao
        // 2.5 x 4.5 = 11.25, rounded once by the mode; keeping the jiao drops a 5 (五舍六入)
        assertEquals(12.0, MyJiSuan.cheng(2.5, 4.5, buyer, CountType.TYPE1.getType()), 0);
        assertEquals(11.0, MyJiSuan.cheng(2.5, 4.5, buyer, CountType.TYPE2.getType()), 0);
        assertEquals(11.2, MyJiSuan.cheng(2.5, 4.5, buyer, CountType.TYPE3.getType()), 0);
        // With countZj set to 4, the sum 10.5+0.75=11.25 comes out as 11.0.
        buyer.countZj = 4;
        assertEquals(11.0, MyJiSuan.jia(10.5, 0.75, buyer, CountType.TYPE3.getType()), 0);
        // a buyer added with the default 0 and no buyer at all both round up
        buyer.countHk = 0;
        assertEquals(12.0, MyJiSuan.cheng(2.5, 4.5, buyer, CountType.TYPE1.getType()), 0);
        assertEquals(3.0, MyJiSuan.jia(2.1, null, null, CountType.TYPE1.getType()), 0);
        // an unknown kind takes the goods setting
        buyer.countHk = 2;
        // Kind 9 matches no CountType, so countHk's mode 2 applies and 11.25 gives 11.0.
        assertEquals(11.0, MyJiSuan.cheng(2.5, 4.5, buyer, 9), 0);
    }

    @Test
    public void amountsShowWithoutTrailingZerosAndDivideSafely() {
        // doubleTrans drops a zero fraction and keeps large values in plain digits. Null and empty
        // text give "0", and string input is trimmed before parsing.
        assertEquals("2", MyJiSuan.doubleTrans(2.0));
        assertEquals("2.5", MyJiSuan.doubleTrans(2.5));
        assertEquals("0", MyJiSuan.doubleTrans((Double) null));
        assertEquals("1234567", MyJiSuan.doubleTrans(1234567.0));
        assertEquals("3.1", MyJiSuan.doubleTrans("3.10"));
        assertEquals("12", MyJiSuan.doubleTrans(" 12.0 "));
        assertEquals("0", MyJiSuan.doubleTrans(""));
        // sswr rounds to two decimals, so 2.345 gives 2.35.
        assertEquals(2.35, MyJiSuan.sswr(2.345), 0);
        assertEquals(0.3, MyJiSuan.jqJia(0.1, 0.2), 0);
        // Without a buyer, jia and jian give one decimal: 0.15 becomes 0.2, and 10-3.35 gives 6.6.
        // jqJia and jqJian keep two decimals, giving 0.3 and 6.65.
        assertEquals(0.2, MyJiSuan.jia(0.15, 0.0), 0);
        assertEquals(6.65, MyJiSuan.jqJian(10.0, 3.35), 0);
        assertEquals(6.6, MyJiSuan.jian(10.0, 3.35), 0);
        // chu keeps one decimal, 10/3 giving 3.3; a zero or null divisor yields 0.0 rather than an
        // exception or infinity.
        assertEquals(3.3, MyJiSuan.chu(10.0, 3.0), 0);
        assertEquals(0.0, MyJiSuan.chu(1.0, 0.0), 0);
        assertEquals(0.0, MyJiSuan.jqChu(1.0, null), 0);
    }

    @Test
    public void codesTheScreensAndReceiptsShowFallBackToAKnownEntry() {
        // Known codes map to their label, and unknown codes fall back instead of throwing: the
        // text lookups give 未知, the type lookups give TYPE1 and PrinterNum gives NUM0.
        assertEquals("微信", PaymentMode.fromTypeName(2));
        assertEquals("其他", PaymentMode.fromTypeName(5));
        assertEquals("未知", PaymentMode.fromTypeName(9));
        assertEquals("已还款", PaymentState.getTextContent(3));
        assertEquals("未知", PaymentState.getTextContent(0));
        assertEquals("有缺货", FJState.stateToEnumMsg(3));
        assertEquals("未知", FJState.stateToEnumMsg(0));
        assertEquals("关键词", ConversionType.fromData(4).getMsg());
        assertEquals(ConversionType.TYPE1, ConversionType.fromData(0));
        assertEquals(OrderBuyerCarType.TYPE2, OrderBuyerCarType.getByType(2));
        assertEquals(OrderBuyerCarType.TYPE1, OrderBuyerCarType.getByType(0));
        assertEquals(PrinterType.TYPE2, PrinterType.fromTypeName(2));
        assertEquals(PrinterType.TYPE1, PrinterType.fromTypeName(0));
        // the printer settings spinner selects by ordinal: a count the list lacks selects "打印0张"
        assertEquals(2, PrinterNum.fromTypeName(2).ordinal());
        assertEquals(PrinterNum.NUM0, PrinterNum.fromTypeName(5));
    }
}
