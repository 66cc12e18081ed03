/*
 * Connects a PrintLayout14 to its inflated children. PrintLayout14.init calls
 * ButterKnife.bind(this), and bind then finds each child by resource id in source, casts it to the
 * field's type and writes it into the target, including the dbr and dbsjd rows and the recycler.
 * It also sends clicks on the title to target.myClick. unbind clears all eleven fields again.
 */
package com.selvonix.yysc.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class PrintLayout14$$ViewBinder<T extends PrintLayout14> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The same local holds every lookup, so the click listener is attached right after the
        // title lookup, while view still refers to the title.
        View view;
        // If an id is absent, findRequiredView throws with the quoted description in its message,
        // and castView throws if the child has another type. The layout must therefore contain
        // every id used here, each with a matching widget type.
        view = (View) finder.findRequiredView(source, R.id.print_layout14_address, "field 'print_layout14_address'");
        target.print_layout14_address = (TextView) finder.castView(view, R.id.print_layout14_address, "field 'print_layout14_address'");
        view = (View) finder.findRequiredView(source, R.id.print_layout14_title, "field 'print_layout14_title' and method 'myClick'");
        target.print_layout14_title = (TextView) finder.castView(view, R.id.print_layout14_title, "field 'print_layout14_title'");
        // The debouncing listener drops further clicks until it re-enables itself, so a fast
        // double tap does not run myClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is declared final in bind so this anonymous listener can capture it and
                // forward the clicked view.
                target.myClick(v);
            }

        });
        view = (View) finder.findRequiredView(source, R.id.print_layout14_dbr, "field 'print_layout14_dbr'");
        target.print_layout14_dbr = (TextView) finder.castView(view, R.id.print_layout14_dbr, "field 'print_layout14_dbr'");
        view = (View) finder.findRequiredView(source, R.id.print_layout14_dbsjd, "field 'print_layout14_dbsjd'");
        target.print_layout14_dbsjd = (TextView) finder.castView(view, R.id.print_layout14_dbsjd, "field 'print_layout14_dbsjd'");
        view = (View) finder.findRequiredView(source, R.id.print_layout14_recyclerview, "field 'print_layout14_recyclerview'");
        // The layout must declare this child as MaxRecyclerView or a subclass of it, or the cast
        // fails and binding stops here.
        target.print_layout14_recyclerview = (MaxRecyclerView) finder.castView(view, R.id.print_layout14_recyclerview, "field 'print_layout14_recyclerview'");
        view = (View) finder.findRequiredView(source, R.id.print_layout14_zrs, "field 'print_layout14_zrs'");
        target.print_layout14_zrs = (TextView) finder.castView(view, R.id.print_layout14_zrs, "field 'print_layout14_zrs'");
        view = (View) finder.findRequiredView(source, R.id.print_layout14_zsq, "field 'print_layout14_zsq'");
        target.print_layout14_zsq = (TextView) finder.castView(view, R.id.print_layout14_zsq, "field 'print_layout14_zsq'");
        view = (View) finder.findRequiredView(source, R.id.print_layout14_czy, "field 'print_layout14_czy'");
        target.print_layout14_czy = (TextView) finder.castView(view, R.id.print_layout14_czy, "field 'print_layout14_czy'");
        view = (View) finder.findRequiredView(source, R.id.print_layout14_print_time, "field 'print_layout14_print_time'");
        target.print_layout14_print_time = (TextView) finder.castView(view, R.id.print_layout14_print_time, "field 'print_layout14_print_time'");
        view = (View) finder.findRequiredView(source, R.id.print_layout14_erweima, "field 'print_layout14_erweima'");
        target.print_layout14_erweima = (ImageView) finder.castView(view, R.id.print_layout14_erweima, "field 'print_layout14_erweima'");
        view = (View) finder.findRequiredView(source, R.id.print_layout14_hint, "field 'print_layout14_hint'");
        target.print_layout14_hint = (TextView) finder.castView(view, R.id.print_layout14_hint, "field 'print_layout14_hint'");
    }

    @Override
    public void unbind(T target) {
        // Once these fields are nulled, any later use of them, such as a call to setData, throws
        // NullPointerException.
        target.print_layout14_address = null;
        target.print_layout14_title = null;
        target.print_layout14_dbr = null;
        target.print_layout14_dbsjd = null;
        target.print_layout14_recyclerview = null;
        target.print_layout14_zrs = null;
        target.print_layout14_zsq = null;
        target.print_layout14_czy = null;
        target.print_layout14_print_time = null;
        target.print_layout14_erweima = null;
        target.print_layout14_hint = null;
    }
}
