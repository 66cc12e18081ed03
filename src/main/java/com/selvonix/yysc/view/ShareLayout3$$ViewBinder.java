/*
 * Binds template 3's five text views and its RecyclerView by resource id, and unbind clears all
 * six fields. The RecyclerView field must be filled before ShareLayout3's init continues, because
 * init sets a layout manager and an adapter on it straight after binding. Each id is required, so
 * a missing view stops bind with an error naming the field.
 */
package com.selvonix.yysc.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;

public class ShareLayout3$$ViewBinder<T extends ShareLayout3> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sharelayout3_buyername, "field 'sharelayout3_buyername'");
    target.sharelayout3_buyername = finder.castView(view, R.id.sharelayout3_buyername, "field 'sharelayout3_buyername'");
    view = finder.findRequiredView(source, R.id.sharelayout3_state, "field 'sharelayout3_state'");
    target.sharelayout3_state = finder.castView(view, R.id.sharelayout3_state, "field 'sharelayout3_state'");
    view = finder.findRequiredView(source, R.id.sharelayout3_zongji, "field 'sharelayout3_zongji'");
    target.sharelayout3_zongji = finder.castView(view, R.id.sharelayout3_zongji, "field 'sharelayout3_zongji'");
    view = finder.findRequiredView(source, R.id.sharelayout3_danhao, "field 'sharelayout3_danhao'");
    target.sharelayout3_danhao = finder.castView(view, R.id.sharelayout3_danhao, "field 'sharelayout3_danhao'");
    view = finder.findRequiredView(source, R.id.sharelayout3_creattime, "field 'sharelayout3_creattime'");
    target.sharelayout3_creattime = finder.castView(view, R.id.sharelayout3_creattime, "field 'sharelayout3_creattime'");
    // castView checks the found view against the field's type, so this id must refer to a
    // RecyclerView.
    view = finder.findRequiredView(source, R.id.sharelayout3_recyclerview, "field 'sharelayout3_recyclerview'");
    target.sharelayout3_recyclerview = finder.castView(view, R.id.sharelayout3_recyclerview, "field 'sharelayout3_recyclerview'");
  }

  /**
   * Only the view references are dropped here; the adapter and its list held by ShareLayout3 are
   * left as they are.
   */
  @Override public void unbind(T target) {
    target.sharelayout3_buyername = null;
    target.sharelayout3_state = null;
    target.sharelayout3_zongji = null;
    target.sharelayout3_danhao = null;
    target.sharelayout3_creattime = null;
    target.sharelayout3_recyclerview = null;
  }
}
