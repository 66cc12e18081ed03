/*
 * Wires the views of PrintLayout3 to its fields after its layout is inflated, and clears them
 * again. bind looks up each id under the given source, casts it to the type of the receiving field
 * and assigns it; only the title view also gets a click listener, which forwards to the target's
 * myClick. unbind sets the same fields back to null, so any use of them after unbind meets null.
 * PrintLayout3 triggers bind from its init by calling ButterKnife.bind(this) right after
 * inflating, so each id here must exist in that inflated layout.
 */
package com.selvonix.yysc.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

/**
 * The generic bound lets one binder serve PrintLayout3 and any subclass; the fields it writes are
 * package-private in PrintLayout3, so this class has to live in the same package.
 */
public class PrintLayout3$$ViewBinder<T extends PrintLayout3> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per binding; every lookup is required, so a missing id or a view of the wrong
     * class ends binding with an exception built from the quoted description, and fields after the
     * failing one stay unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView searches the source for the id and castView converts the result to the
        // field's declared type, here TextView; the same pattern repeats for every plain field
        // below.
        target.print_layout3_pay_state = finder.castView(finder.findRequiredView(source, R.id.print_layout3_pay_state, "field 'print_layout3_pay_state'"), R.id.print_layout3_pay_state, "field 'print_layout3_pay_state'");
        target.print_layout3_kaipiaoren = finder.castView(finder.findRequiredView(source, R.id.print_layout3_kaipiaoren, "field 'print_layout3_kaipiaoren'"), R.id.print_layout3_kaipiaoren, "field 'print_layout3_kaipiaoren'");
        target.print_layout3_danhao = finder.castView(finder.findRequiredView(source, R.id.print_layout3_danhao, "field 'print_layout3_danhao'"), R.id.print_layout3_danhao, "field 'print_layout3_danhao'");
        target.print_layout3_address = finder.castView(finder.findRequiredView(source, R.id.print_layout3_address, "field 'print_layout3_address'"), R.id.print_layout3_address, "field 'print_layout3_address'");
        // The title is looked up once and that same View serves both the field and the listener,
        // which is why its description names the field and the method myClick together.
        View view = finder.findRequiredView(source, R.id.print_layout3_title, "field 'print_layout3_title' and method 'myClick'");
        target.print_layout3_title = finder.castView(view, R.id.print_layout3_title, "field 'print_layout3_title'");
        // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself
        // on the main thread, so a fast double tap reaches doClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked View on; myClick checks its id against the title and then
                // hides the whole PrintLayout3.
                target.myClick(clicked);
            }
        });
        target.print_layout3_buyer = finder.castView(finder.findRequiredView(source, R.id.print_layout3_buyer, "field 'print_layout3_buyer'"), R.id.print_layout3_buyer, "field 'print_layout3_buyer'");
        target.print_layout3_mjdh = finder.castView(finder.findRequiredView(source, R.id.print_layout3_mjdh, "field 'print_layout3_mjdh'"), R.id.print_layout3_mjdh, "field 'print_layout3_mjdh'");
        // The cast target comes from the field's type, so this id must be a MaxRecyclerView in the
        // layout, not a plain RecyclerView.
        target.print_layout3_recyclerview = finder.castView(finder.findRequiredView(source, R.id.print_layout3_recyclerview, "field 'print_layout3_recyclerview'"), R.id.print_layout3_recyclerview, "field 'print_layout3_recyclerview'");
        target.print_layout3_list_layout = finder.castView(finder.findRequiredView(source, R.id.print_layout3_list_layout, "field 'print_layout3_list_layout'"), R.id.print_layout3_list_layout, "field 'print_layout3_list_layout'");
        target.print_layout3_notes = finder.castView(finder.findRequiredView(source, R.id.print_layout3_notes, "field 'print_layout3_notes'"), R.id.print_layout3_notes, "field 'print_layout3_notes'");
        target.print_layout3_duoshou = finder.castView(finder.findRequiredView(source, R.id.print_layout3_duoshou, "field 'print_layout3_duoshou'"), R.id.print_layout3_duoshou, "field 'print_layout3_duoshou'");
        target.print_layout3_lssq = finder.castView(finder.findRequiredView(source, R.id.print_layout3_lssq, "field 'print_layout3_lssq'"), R.id.print_layout3_lssq, "field 'print_layout3_lssq'");
        target.print_layout3_zjs = finder.castView(finder.findRequiredView(source, R.id.print_layout3_zjs, "field 'print_layout3_zjs'"), R.id.print_layout3_zjs, "field 'print_layout3_zjs'");
        target.print_layout3_total = finder.castView(finder.findRequiredView(source, R.id.print_layout3_total, "field 'print_layout3_total'"), R.id.print_layout3_total, "field 'print_layout3_total'");
        // print_layout3_erweima is the only ImageView here; the castView call looks the same
        // because its generic return type adapts to the field.
        target.print_layout3_erweima = finder.castView(finder.findRequiredView(source, R.id.print_layout3_erweima, "field 'print_layout3_erweima'"), R.id.print_layout3_erweima, "field 'print_layout3_erweima'");
        target.print_layout3_pay_type = finder.castView(finder.findRequiredView(source, R.id.print_layout3_pay_type, "field 'print_layout3_pay_type'"), R.id.print_layout3_pay_type, "field 'print_layout3_pay_type'");
        target.print_layout3_pay_time = finder.castView(finder.findRequiredView(source, R.id.print_layout3_pay_time, "field 'print_layout3_pay_time'"), R.id.print_layout3_pay_time, "field 'print_layout3_pay_time'");
        target.print_layout3_print_time = finder.castView(finder.findRequiredView(source, R.id.print_layout3_print_time, "field 'print_layout3_print_time'"), R.id.print_layout3_print_time, "field 'print_layout3_print_time'");
        target.print_layout3_store_headname = finder.castView(finder.findRequiredView(source, R.id.print_layout3_store_headname, "field 'print_layout3_store_headname'"), R.id.print_layout3_store_headname, "field 'print_layout3_store_headname'");
        target.print_layout3_kaipiaoren_name = finder.castView(finder.findRequiredView(source, R.id.print_layout3_kaipiaoren_name, "field 'print_layout3_kaipiaoren_name'"), R.id.print_layout3_kaipiaoren_name, "field 'print_layout3_kaipiaoren_name'");
        target.print_layout3_store_headphone = finder.castView(finder.findRequiredView(source, R.id.print_layout3_store_headphone, "field 'print_layout3_store_headphone'"), R.id.print_layout3_store_headphone, "field 'print_layout3_store_headphone'");
        target.print_layout3_kaipiaoren_phone = finder.castView(finder.findRequiredView(source, R.id.print_layout3_kaipiaoren_phone, "field 'print_layout3_kaipiaoren_phone'"), R.id.print_layout3_kaipiaoren_phone, "field 'print_layout3_kaipiaoren_phone'");
        target.print_layout3_address_detail = finder.castView(finder.findRequiredView(source, R.id.print_layout3_address_detail, "field 'print_layout3_address_detail'"), R.id.print_layout3_address_detail, "field 'print_layout3_address_detail'");
        target.print_layout3_hint = finder.castView(finder.findRequiredView(source, R.id.print_layout3_hint, "field 'print_layout3_hint'"), R.id.print_layout3_hint, "field 'print_layout3_hint'");
        // The zsq container is a LinearLayout that PrintLayout3 shows or hides as a whole, while
        // its time and money text views are bound separately on the next two lines.
        target.print_layout3_zsq_layout = finder.castView(finder.findRequiredView(source, R.id.print_layout3_zsq_layout, "field 'print_layout3_zsq_layout'"), R.id.print_layout3_zsq_layout, "field 'print_layout3_zsq_layout'");
        target.print_layout3_zsq_time = finder.castView(finder.findRequiredView(source, R.id.print_layout3_zsq_time, "field 'print_layout3_zsq_time'"), R.id.print_layout3_zsq_time, "field 'print_layout3_zsq_time'");
        target.print_layout3_zsq_money = finder.castView(finder.findRequiredView(source, R.id.print_layout3_zsq_money, "field 'print_layout3_zsq_money'"), R.id.print_layout3_zsq_money, "field 'print_layout3_zsq_money'");
    }

    /**
     * Nulls each field assigned in bind, in the same order; calling setData or other methods of
     * the target afterwards would hit these nulls.
     */
    @Override
    public void unbind(T target) {
        target.print_layout3_pay_state = null;
        target.print_layout3_kaipiaoren = null;
        target.print_layout3_danhao = null;
        target.print_layout3_address = null;
        target.print_layout3_title = null;
        target.print_layout3_buyer = null;
        target.print_layout3_mjdh = null;
        target.print_layout3_recyclerview = null;
        target.print_layout3_list_layout = null;
        target.print_layout3_notes = null;
        target.print_layout3_duoshou = null;
        target.print_layout3_lssq = null;
        target.print_layout3_zjs = null;
        target.print_layout3_total = null;
        target.print_layout3_erweima = null;
        target.print_layout3_pay_type = null;
        target.print_layout3_pay_time = null;
        target.print_layout3_print_time = null;
        target.print_layout3_store_headname = null;
        target.print_layout3_kaipiaoren_name = null;
        target.print_layout3_store_headphone = null;
        target.print_layout3_kaipiaoren_phone = null;
        target.print_layout3_address_detail = null;
        target.print_layout3_hint = null;
        target.print_layout3_zsq_layout = null;
        target.print_layout3_zsq_time = null;
        target.print_layout3_zsq_money = null;
    }
}
