/*
 * Connects BuyZXMJListFragment to its layout: bind finds each view by id, stores seven of them in
 * the fragment's fields and wires the search button to myClick, and unbind clears those fields
 * again. bind has to run after the fragment's view exists and before the fragment touches any of
 * these fields. unbind leaves the click listener on the button.
 */
package com.selvonix.yysc.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

/**
 * Binds BuyZXMJListFragment's views to its fields and routes the search button to myClick.
 */
public class BuyZXMJListFragment$$ViewBinder<T extends com.selvonix.yysc.fragment.BuyZXMJListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is missing from the layout,
    // and castView throws when the view is not of the field's declared type. A layout mismatch
    // therefore fails here at bind time rather than later.
    view = finder.findRequiredView(source, R.id.mjlist_buyernum, "field 'mjlist_buyernum'");
    target.mjlist_buyernum = finder.castView(view, R.id.mjlist_buyernum, "field 'mjlist_buyernum'");
    view = finder.findRequiredView(source, R.id.mjlist_ordernum, "field 'mjlist_ordernum'");
    target.mjlist_ordernum = finder.castView(view, R.id.mjlist_ordernum, "field 'mjlist_ordernum'");
    view = finder.findRequiredView(source, R.id.mjlist_ordermoney, "field 'mjlist_ordermoney'");
    target.mjlist_ordermoney = finder.castView(view, R.id.mjlist_ordermoney, "field 'mjlist_ordermoney'");
    view = finder.findRequiredView(source, R.id.mjlist_search, "field 'mjlist_search'");
    target.mjlist_search = finder.castView(view, R.id.mjlist_search, "field 'mjlist_search'");
    view = finder.findRequiredView(source, R.id.mjlist_refreshlayout, "field 'mjlist_refreshlayout'");
    target.mjlist_refreshlayout = finder.castView(view, R.id.mjlist_refreshlayout, "field 'mjlist_refreshlayout'");
    view = finder.findRequiredView(source, R.id.mjlist_recyclerview, "field 'mjlist_recyclerview'");
    target.mjlist_recyclerview = finder.castView(view, R.id.mjlist_recyclerview, "field 'mjlist_recyclerview'");
    view = finder.findRequiredView(source, R.id.mjlist_numberindex, "field 'mjlist_numberindex'");
    target.mjlist_numberindex = finder.castView(view, R.id.mjlist_numberindex, "field 'mjlist_numberindex'");
    // The search button is looked up only to get a listener. No field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.mjlist_search_btn, "method 'myClick'");
    // DebouncingOnClickListener drops clicks until its re-enable step has run on the main thread,
    // so a quick double tap starts only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the views of the destroyed layout.
    target.mjlist_buyernum = null;
    target.mjlist_ordernum = null;
    target.mjlist_ordermoney = null;
    target.mjlist_search = null;
    target.mjlist_refreshlayout = null;
    target.mjlist_recyclerview = null;
    target.mjlist_numberindex = null;
  }
}
