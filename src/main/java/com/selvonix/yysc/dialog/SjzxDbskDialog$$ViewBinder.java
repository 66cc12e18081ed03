/*
 * Binds a SjzxDbskDialog to its layout. bind assigns two title texts, two amount texts and two
 * recycler views to the dialog's fields. It then attaches debounced click listeners to the close
 * view and to the two tab layouts, all calling myClick, which switches on the view id. unbind
 * nulls all six view fields. Every lookup uses findRequiredView, so a layout missing any of the
 * nine ids makes bind throw with the quoted field or method name in the message.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class SjzxDbskDialog$$ViewBinder<T extends SjzxDbskDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sjzx_dbsk_dbfk_title, "field 'sjzx_dbsk_dbfk_title'");
    // castView casts the found View to the field's declared type, TextView here, and reports this
    // id and description if the cast fails.
    target.sjzx_dbsk_dbfk_title = finder.castView(view, R.id.sjzx_dbsk_dbfk_title, "field 'sjzx_dbsk_dbfk_title'");
    view = finder.findRequiredView(source, R.id.sjzx_dbsk_dbfk_money, "field 'sjzx_dbsk_dbfk_money'");
    target.sjzx_dbsk_dbfk_money = finder.castView(view, R.id.sjzx_dbsk_dbfk_money, "field 'sjzx_dbsk_dbfk_money'");
    view = finder.findRequiredView(source, R.id.sjzx_dbsk_dbsqhk_title, "field 'sjzx_dbsk_dbsqhk_title'");
    target.sjzx_dbsk_dbsqhk_title = finder.castView(view, R.id.sjzx_dbsk_dbsqhk_title, "field 'sjzx_dbsk_dbsqhk_title'");
    view = finder.findRequiredView(source, R.id.sjzx_dbsk_dbsqhk_money, "field 'sjzx_dbsk_dbsqhk_money'");
    target.sjzx_dbsk_dbsqhk_money = finder.castView(view, R.id.sjzx_dbsk_dbsqhk_money, "field 'sjzx_dbsk_dbsqhk_money'");
    view = finder.findRequiredView(source, R.id.sjzx_dbsk_dbfk_recyclerview, "field 'sjzx_dbsk_dbfk_recyclerview'");
    target.sjzx_dbsk_dbfk_recyclerview = finder.castView(view, R.id.sjzx_dbsk_dbfk_recyclerview, "field 'sjzx_dbsk_dbfk_recyclerview'");
    view = finder.findRequiredView(source, R.id.sjzx_dbsk_dbsqhk_recyclerview, "field 'sjzx_dbsk_dbsqhk_recyclerview'");
    target.sjzx_dbsk_dbsqhk_recyclerview = finder.castView(view, R.id.sjzx_dbsk_dbsqhk_recyclerview, "field 'sjzx_dbsk_dbsqhk_recyclerview'");
    view = finder.findRequiredView(source, R.id.close, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    // This tab layout and the one below route to the same myClick, which picks the list to show
    // from the view id.
    view = finder.findRequiredView(source, R.id.sjzx_dbsk_dbfk_layout, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sjzx_dbsk_dbsqhk_layout, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.sjzx_dbsk_dbfk_title = null;
    target.sjzx_dbsk_dbfk_money = null;
    target.sjzx_dbsk_dbsqhk_title = null;
    target.sjzx_dbsk_dbsqhk_money = null;
    target.sjzx_dbsk_dbfk_recyclerview = null;
    target.sjzx_dbsk_dbsqhk_recyclerview = null;
  }
}
