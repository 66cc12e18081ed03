/*
 * Connects a PrintLayout13 to the child views of its inflated layout. When PrintLayout13.init
 * calls ButterKnife.bind(this), bind looks up each child by its resource id, casts it to the
 * field's declared type and stores it in the target's package-private fields. It also routes
 * clicks on the title view to target.myClick, and unbind later clears the same nine fields.
 */
package com.selvonix.yysc.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class PrintLayout13$$ViewBinder<T extends PrintLayout13> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so the title's click listener has to be attached
        // before the next findRequiredView call overwrites it.
        View view;
        // findRequiredView throws, naming the quoted description, when source has no child with
        // this id, and castView throws when the child has another type. A layout missing any id
        // here, or declaring the wrong widget type, therefore stops binding at that point.
        view = (View) finder.findRequiredView(source, R.id.print_layout13_address, "field 'print_layout13_address'");
        target.print_layout13_address = (TextView) finder.castView(view, R.id.print_layout13_address, "field 'print_layout13_address'");
        view = (View) finder.findRequiredView(source, R.id.print_layout13_title, "field 'print_layout13_title' and method 'myClick'");
        target.print_layout13_title = (TextView) finder.castView(view, R.id.print_layout13_title, "field 'print_layout13_title'");
        // The debouncing listener ignores further clicks until it re-enables itself, so a quick
        // double tap does not run myClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is final in bind so that this anonymous listener can capture it.
                target.myClick(v);
            }

        });
        view = (View) finder.findRequiredView(source, R.id.print_layout13_recyclerview, "field 'print_layout13_recyclerview'");
        target.print_layout13_recyclerview = (MaxRecyclerView) finder.castView(view, R.id.print_layout13_recyclerview, "field 'print_layout13_recyclerview'");
        view = (View) finder.findRequiredView(source, R.id.print_layout13_zrs, "field 'print_layout13_zrs'");
        target.print_layout13_zrs = (TextView) finder.castView(view, R.id.print_layout13_zrs, "field 'print_layout13_zrs'");
        view = (View) finder.findRequiredView(source, R.id.print_layout13_zsq, "field 'print_layout13_zsq'");
        target.print_layout13_zsq = (TextView) finder.castView(view, R.id.print_layout13_zsq, "field 'print_layout13_zsq'");
        view = (View) finder.findRequiredView(source, R.id.print_layout13_czy, "field 'print_layout13_czy'");
        target.print_layout13_czy = (TextView) finder.castView(view, R.id.print_layout13_czy, "field 'print_layout13_czy'");
        view = (View) finder.findRequiredView(source, R.id.print_layout13_print_time, "field 'print_layout13_print_time'");
        target.print_layout13_print_time = (TextView) finder.castView(view, R.id.print_layout13_print_time, "field 'print_layout13_print_time'");
        view = (View) finder.findRequiredView(source, R.id.print_layout13_erweima, "field 'print_layout13_erweima'");
        target.print_layout13_erweima = (ImageView) finder.castView(view, R.id.print_layout13_erweima, "field 'print_layout13_erweima'");
        view = (View) finder.findRequiredView(source, R.id.print_layout13_hint, "field 'print_layout13_hint'");
        target.print_layout13_hint = (TextView) finder.castView(view, R.id.print_layout13_hint, "field 'print_layout13_hint'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the target's view fields are null, so any later use of them, for example
        // through setData, throws NullPointerException.
        target.print_layout13_address = null;
        target.print_layout13_title = null;
        target.print_layout13_recyclerview = null;
        target.print_layout13_zrs = null;
        target.print_layout13_zsq = null;
        target.print_layout13_czy = null;
        target.print_layout13_print_time = null;
        target.print_layout13_erweima = null;
        target.print_layout13_hint = null;
    }
}
