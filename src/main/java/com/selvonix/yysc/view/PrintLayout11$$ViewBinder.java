/*
 * Connects a PrintLayout11 instance to the child views inflated from its layout. bind assigns
 * thirteen view fields by resource id and routes clicks on the store-name view to the target's
 * myClick. unbind later sets the same thirteen fields back to null. Every lookup searches inside
 * source, so the layout must already be inflated when bind runs. The quoted strings only name the
 * field or method in the error raised when a required view is absent or has the wrong type.
 */
package com.selvonix.yysc.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

/**
 * The type parameter lets this binder serve PrintLayout11 or any subclass, writing straight into
 * its package-visible fields.
 */
public class PrintLayout11$$ViewBinder<T extends PrintLayout11> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the store-name view so that one lookup serves both the field assignment and the
    // listener registration.
    View view;
    view = finder.findRequiredView(source, R.id.print_layout11_store_name, "field 'print_layout11_store_name' and method 'myClick'");
    target.print_layout11_store_name = finder.castView(view, R.id.print_layout11_store_name, "field 'print_layout11_store_name'");
    // The debouncing listener ignores further clicks until the main thread has processed the one
    // just handled, so a quick double tap calls myClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it; the clicked view is passed on,
        // and myClick switches on its id.
        target.myClick(p0);
      }
    });
    // Lookup and cast are nested because no listener is needed here. castView takes its type from
    // the field, so a layout view of another class fails during bind rather than later.
    target.print_layout11_buyername = finder.castView(finder.findRequiredView(source, R.id.print_layout11_buyername, "field 'print_layout11_buyername'"), R.id.print_layout11_buyername, "field 'print_layout11_buyername'");
    target.print_layou11_repaytime = finder.castView(finder.findRequiredView(source, R.id.print_layou11_repaytime, "field 'print_layou11_repaytime'"), R.id.print_layou11_repaytime, "field 'print_layou11_repaytime'");
    // The field is declared as MaxRecyclerView, so the layout element must be of that class for
    // this cast to succeed.
    target.print_layout11_recyclerview = finder.castView(finder.findRequiredView(source, R.id.print_layout11_recyclerview, "field 'print_layout11_recyclerview'"), R.id.print_layout11_recyclerview, "field 'print_layout11_recyclerview'");
    target.print_layout11_zsl = finder.castView(finder.findRequiredView(source, R.id.print_layout11_zsl, "field 'print_layout11_zsl'"), R.id.print_layout11_zsl, "field 'print_layout11_zsl'");
    target.print_layout11_hkds = finder.castView(finder.findRequiredView(source, R.id.print_layout11_hkds, "field 'print_layout11_hkds'"), R.id.print_layout11_hkds, "field 'print_layout11_hkds'");
    target.print_layout11_youhui = finder.castView(finder.findRequiredView(source, R.id.print_layout11_youhui, "field 'print_layout11_youhui'"), R.id.print_layout11_youhui, "field 'print_layout11_youhui'");
    target.print_layout11_haiqian = finder.castView(finder.findRequiredView(source, R.id.print_layout11_haiqian, "field 'print_layout11_haiqian'"), R.id.print_layout11_haiqian, "field 'print_layout11_haiqian'");
    target.print_layout11_bchk = finder.castView(finder.findRequiredView(source, R.id.print_layout11_bchk, "field 'print_layout11_bchk'"), R.id.print_layout11_bchk, "field 'print_layout11_bchk'");
    target.print_layout11_syy = finder.castView(finder.findRequiredView(source, R.id.print_layout11_syy, "field 'print_layout11_syy'"), R.id.print_layout11_syy, "field 'print_layout11_syy'");
    target.print_layout11_shdz = finder.castView(finder.findRequiredView(source, R.id.print_layout11_shdz, "field 'print_layout11_shdz'"), R.id.print_layout11_shdz, "field 'print_layout11_shdz'");
    target.print_layout11_erweima = finder.castView(finder.findRequiredView(source, R.id.print_layout11_erweima, "field 'print_layout11_erweima'"), R.id.print_layout11_erweima, "field 'print_layout11_erweima'");
    // A missing id throws at its own line, so bind stops at the first absent view and the fields
    // after it stay unassigned.
    target.print_layout11_hint = finder.castView(finder.findRequiredView(source, R.id.print_layout11_hint, "field 'print_layout11_hint'"), R.id.print_layout11_hint, "field 'print_layout11_hint'");
  }

  @Override
  public void unbind(T target) {
    // After these assignments, setData or myClick on the target would dereference null views.
    target.print_layout11_store_name = null;
    target.print_layout11_buyername = null;
    target.print_layou11_repaytime = null;
    target.print_layout11_recyclerview = null;
    target.print_layout11_zsl = null;
    target.print_layout11_hkds = null;
    target.print_layout11_youhui = null;
    target.print_layout11_haiqian = null;
    target.print_layout11_bchk = null;
    target.print_layout11_syy = null;
    target.print_layout11_shdz = null;
    target.print_layout11_erweima = null;
    target.print_layout11_hint = null;
  }
}
