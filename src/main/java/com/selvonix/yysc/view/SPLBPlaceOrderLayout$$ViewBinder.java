/*
 * Connects an SPLBPlaceOrderLayout to the views of its inflated layout. bind resolves each
 * required view by id and casts it into the matching target field. Clicks from nine views all go
 * to the single target.myClick, which must tell them apart by id. Three of those views (cancel,
 * xgfjf, notes_import) get a click handler but no field. unbind nulls the twenty-two fields bind
 * assigned, in the same order, and leaves the listeners on the views.
 */
package com.selvonix.yysc.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class SPLBPlaceOrderLayout$$ViewBinder<T extends SPLBPlaceOrderLayout> implements ButterKnife.ViewBinder<T> {
    /**
     * target is final because every anonymous listener below captures it. finder looks views up
     * under source, the root passed in.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup gives the id twice. findRequiredView fails if no view has that id, and
        // castView fails if the view is not of the field's type. The quoted string names the field
        // in either error.
        target.layout_splb_place_order_title = finder.castView((View) finder.findRequiredView(source, R.id.layout_splb_place_order_title, "field 'layout_splb_place_order_title'"), R.id.layout_splb_place_order_title, "field 'layout_splb_place_order_title'");
        // When a view is both a field and a click source, it is fetched once into a local. The
        // same instance is then stored and given the listener.
        View view = (View) finder.findRequiredView(source, R.id.layout_splb_place_order_ajm, "field 'layout_splb_place_order_ajm' and method 'myClick'");
        target.layout_splb_place_order_ajm = finder.castView(view, R.id.layout_splb_place_order_ajm, "field 'layout_splb_place_order_ajm'");
        // Every listener passes the clicked view to myClick, so the target picks its action from
        // v.getId(). Debouncing drops a repeat click that comes before the earlier one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        // Same pattern as the previous view: the field is stored first, then the listener is
        // attached.
        View view2 = (View) finder.findRequiredView(source, R.id.layout_splb_place_order_azlm, "field 'layout_splb_place_order_azlm' and method 'myClick'");
        target.layout_splb_place_order_azlm = finder.castView(view2, R.id.layout_splb_place_order_azlm, "field 'layout_splb_place_order_azlm'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        // buhuo is the third of the clickable fields at the top of the layout.
        View view3 = (View) finder.findRequiredView(source, R.id.layout_splb_place_order_buhuo, "field 'layout_splb_place_order_buhuo' and method 'myClick'");
        target.layout_splb_place_order_buhuo = finder.castView(view3, R.id.layout_splb_place_order_buhuo, "field 'layout_splb_place_order_buhuo'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        // These views are bound without listeners, so taps on them never reach myClick.
        target.layout_spld_place_order_layout = finder.castView((View) finder.findRequiredView(source, R.id.layout_spld_place_order_layout, "field 'layout_spld_place_order_layout'"), R.id.layout_spld_place_order_layout, "field 'layout_spld_place_order_layout'");
        target.layout_splb_place_order_met_weight = finder.castView((View) finder.findRequiredView(source, R.id.layout_splb_place_order_met_weight, "field 'layout_splb_place_order_met_weight'"), R.id.layout_splb_place_order_met_weight, "field 'layout_splb_place_order_met_weight'");
        target.layout_splb_place_order_met_jianshu = finder.castView((View) finder.findRequiredView(source, R.id.layout_splb_place_order_met_jianshu, "field 'layout_splb_place_order_met_jianshu'"), R.id.layout_splb_place_order_met_jianshu, "field 'layout_splb_place_order_met_jianshu'");
        target.layout_splb_place_order_met_price = finder.castView((View) finder.findRequiredView(source, R.id.layout_splb_place_order_met_price, "field 'layout_splb_place_order_met_price'"), R.id.layout_splb_place_order_met_price, "field 'layout_splb_place_order_met_price'");
        target.layout_splb_place_order_met_buyer = finder.castView((View) finder.findRequiredView(source, R.id.layout_splb_place_order_met_buyer, "field 'layout_splb_place_order_met_buyer'"), R.id.layout_splb_place_order_met_buyer, "field 'layout_splb_place_order_met_buyer'");
        target.layout_splb_place_order_huokuan = finder.castView((View) finder.findRequiredView(source, R.id.layout_splb_place_order_huokuan, "field 'layout_splb_place_order_huokuan'"), R.id.layout_splb_place_order_huokuan, "field 'layout_splb_place_order_huokuan'");
        // bind sets no layout manager or adapter on this RecyclerView; it only assigns the field.
        target.layout_splb_place_order_additive_recyclerview = finder.castView((View) finder.findRequiredView(source, R.id.layout_splb_place_order_additive_recyclerview, "field 'layout_splb_place_order_additive_recyclerview'"), R.id.layout_splb_place_order_additive_recyclerview, "field 'layout_splb_place_order_additive_recyclerview'");
        target.layout_splb_place_order_heji = finder.castView((View) finder.findRequiredView(source, R.id.layout_splb_place_order_heji, "field 'layout_splb_place_order_heji'"), R.id.layout_splb_place_order_heji, "field 'layout_splb_place_order_heji'");
        target.layout_splb_place_order_notes_et = finder.castView((View) finder.findRequiredView(source, R.id.layout_splb_place_order_notes_et, "field 'layout_splb_place_order_notes_et'"), R.id.layout_splb_place_order_notes_et, "field 'layout_splb_place_order_notes_et'");
        target.layout_splb_place_order_keyboard = finder.castView((View) finder.findRequiredView(source, R.id.layout_splb_place_order_keyboard, "field 'layout_splb_place_order_keyboard'"), R.id.layout_splb_place_order_keyboard, "field 'layout_splb_place_order_keyboard'");
        // Clickable fields and plain fields are interleaved here. Each one is still resolved by
        // its own lookup, so their order does not change what gets assigned.
        View view4 = (View) finder.findRequiredView(source, R.id.layout_splb_place_order_guadan, "field 'layout_splb_place_order_guadan' and method 'myClick'");
        target.layout_splb_place_order_guadan = finder.castView(view4, R.id.layout_splb_place_order_guadan, "field 'layout_splb_place_order_guadan'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        View view5 = (View) finder.findRequiredView(source, R.id.layout_splb_place_order_jiesuan, "field 'layout_splb_place_order_jiesuan' and method 'myClick'");
        target.layout_splb_place_order_jiesuan = finder.castView(view5, R.id.layout_splb_place_order_jiesuan, "field 'layout_splb_place_order_jiesuan'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        // The two lsjg recyclers and their two container layouts are bound as plain fields with no
        // handler.
        target.layout_splb_place_order_lsjg_recyclerview = finder.castView((View) finder.findRequiredView(source, R.id.layout_splb_place_order_lsjg_recyclerview, "field 'layout_splb_place_order_lsjg_recyclerview'"), R.id.layout_splb_place_order_lsjg_recyclerview, "field 'layout_splb_place_order_lsjg_recyclerview'");
        target.layout_splb_place_order_lsjg_recyclerview_buyer = finder.castView((View) finder.findRequiredView(source, R.id.layout_splb_place_order_lsjg_recyclerview_buyer, "field 'layout_splb_place_order_lsjg_recyclerview_buyer'"), R.id.layout_splb_place_order_lsjg_recyclerview_buyer, "field 'layout_splb_place_order_lsjg_recyclerview_buyer'");
        target.layout_splb_place_order_lsjg_layout = finder.castView((View) finder.findRequiredView(source, R.id.layout_splb_place_order_lsjg_layout, "field 'layout_splb_place_order_lsjg_layout'"), R.id.layout_splb_place_order_lsjg_layout, "field 'layout_splb_place_order_lsjg_layout'");
        target.layout_splb_place_order_lsjg_buyer_layout = finder.castView((View) finder.findRequiredView(source, R.id.layout_splb_place_order_lsjg_buyer_layout, "field 'layout_splb_place_order_lsjg_buyer_layout'"), R.id.layout_splb_place_order_lsjg_buyer_layout, "field 'layout_splb_place_order_lsjg_buyer_layout'");
        // This is the last view that is both a field and a click source.
        View view6 = (View) finder.findRequiredView(source, R.id.layout_splb_place_order_xiadan, "field 'layout_splb_place_order_xiadan' and method 'myClick'");
        target.layout_splb_place_order_xiadan = finder.castView(view6, R.id.layout_splb_place_order_xiadan, "field 'layout_splb_place_order_xiadan'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        // This is the final field assignment. The three views below are wired only for clicks.
        target.place_order_recyclerview = finder.castView((View) finder.findRequiredView(source, R.id.place_order_recyclerview, "field 'place_order_recyclerview'"), R.id.place_order_recyclerview, "field 'place_order_recyclerview'");
        ((View) finder.findRequiredView(source, R.id.layout_splb_place_order_cancel, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // cancel has no field on the target, so the looked-up view is used only to attach the
            // handler and is not kept. unbind has nothing to clear for it.
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.layout_splb_place_order_xgfjf, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // Like cancel, this view is still required, so a layout without this id makes bind
            // throw even though no field needs it.
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.layout_splb_place_order_notes_import, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // This is the last handler. bind completes only if every lookup above succeeded,
            // because a failed lookup throws.
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
    }

    /**
     * Clears the same twenty-two fields, and only those, so the target no longer references the
     * views. The listeners attached in bind are not removed and still point at target.
     */
    @Override
    public void unbind(T target) {
        target.layout_splb_place_order_title = null;
        target.layout_splb_place_order_ajm = null;
        target.layout_splb_place_order_azlm = null;
        target.layout_splb_place_order_buhuo = null;
        target.layout_spld_place_order_layout = null;
        target.layout_splb_place_order_met_weight = null;
        target.layout_splb_place_order_met_jianshu = null;
        target.layout_splb_place_order_met_price = null;
        target.layout_splb_place_order_met_buyer = null;
        target.layout_splb_place_order_huokuan = null;
        target.layout_splb_place_order_additive_recyclerview = null;
        target.layout_splb_place_order_heji = null;
        target.layout_splb_place_order_notes_et = null;
        target.layout_splb_place_order_keyboard = null;
        target.layout_splb_place_order_guadan = null;
        target.layout_splb_place_order_jiesuan = null;
        target.layout_splb_place_order_lsjg_recyclerview = null;
        target.layout_splb_place_order_lsjg_recyclerview_buyer = null;
        target.layout_splb_place_order_lsjg_layout = null;
        target.layout_splb_place_order_lsjg_buyer_layout = null;
        target.layout_splb_place_order_xiadan = null;
        target.place_order_recyclerview = null;
    }
}
