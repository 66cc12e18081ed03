/*
 * Checks the owner's order-line report. Two one-line orders are made through the API and the
 * report tab is opened. The report is narrowed first to today and then to one product name, with
 * the summary grid and line list checked each time. Finally one line's order is opened in a
 * dialog.
 */
package com.selvonix.yysc.accounts;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.selvonix.yysc.R;
import com.selvonix.yysc.activity.MainActivity;

import org.junit.Test;

/** The owner's order-line report (tab 5): lines of a date range, filtered, with their sums. */
public class ReportJobsTest extends StallTest {

    /**
     * Joins a grid cell's title and content texts so the cell can be compared as one string.
     */
    private static String sum(View grid, int i) {
        View cell = row(grid, i);
        return text(cell, R.id.item_sjzl_tj_title) + text(cell, R.id.item_sjzl_tj_content);
    }

    @Test
    public void todaysLinesAreListedAndSummedAndNarrowedByProduct() {
        MainActivity main = ownerMain();
        long pears = product("李四", "鸭梨"), apples = product("周五", "红富士");
        long zhao = buyer("赵一"), qian = buyer("钱二");
        order(zhao, 100, 1, line(pears, zhao, 20, 5));
        order(qian, 30, 0, line(apples, qian, 6, 5));

        click(main, R.id.main_sjzl);
        View grid = main.findViewById(R.id.sjzl_tj_recyclerview);
        View list = main.findViewById(R.id.sjzl_list_recyclerview);
        // Before a date range is chosen the grid's five cells count no lines and the list is
        // empty.
        waitFor("yesterday's report", () -> rows(grid) == 5);
        assertEquals("条数：0", sum(grid, 0));
        assertEquals(0, rows(list));

        // Lets the first load's refresh settle before the next search starts.
        pause();
        click(main, R.id.sjzl_cjsj_jinri);
        click(main, R.id.sjzl_search);
        waitFor("today's lines", () -> rows(list) == 2 && "条数：2".equals(sum(grid, 0)));
        // The weight is the two lines' 20 + 6.
        assertEquals("重量：26", sum(grid, 2));
        // The later line comes first: row 0 holds the second order's buyer and row 1 the first
        // order's product.
        assertEquals("鸭梨", text(row(list, 1), R.id.item_order_detail_head_spmc));
        assertEquals("钱二", text(row(list, 0), R.id.item_order_detail_head_mjmc));

        click(main, R.id.sjzl_search_gdsx);
        type(main, R.id.sjzl_spmc, "鸭梨");
        pause();
        click(main, R.id.sjzl_search);
        waitFor("the pears' line", () -> rows(list) == 1 && "条数：1".equals(sum(grid, 0)));
        assertEquals("赵一", text(row(list, 0), R.id.item_order_detail_head_mjmc));
        assertEquals("李四", text(row(list, 0), R.id.item_order_detail_head_huozhu));
        click(main, R.id.sjzl_tj_zhankai);
        // The expanded grid ends with the total of the one line left, 20 at 5 = 100.
        assertEquals("合计：100元", sum(grid, rows(grid) - 1));

        row(list, 0).performClick();
        Dialog detail = waitForDialogWith(R.id.dialog_order_detail_info_xsy_tv);
        View d = detail.getWindow().getDecorView();
        waitFor("the order", () -> "赵一".equals(((TextView) d.findViewById(R.id.item_buyzx_order_buyer)).getText().toString()));
        assertEquals("已付款", text(d, R.id.item_buyzx_order_state));
    }
}
