/*
 * Connects FJYFJLayout to the views of its inflated layout. bind looks up ten views by resource
 * ID, casts each to the type of its field and stores it in the target's package-private field. On
 * two of those views it also installs a debounced click listener that forwards to target.myClick.
 * unbind clears the same ten fields. bind must run after the layout is inflated into the source,
 * since every lookup is required.
 */
package com.selvonix.yysc.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.youth.banner.Banner;
import com.selvonix.yysc.R;

/**
 * T may be FJYFJLayout or a subclass of it; T receives the views, while source is where they are
 * looked up.
 */
public class FJYFJLayout$$ViewBinder<T extends FJYFJLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming this description, if the ID is absent from the source,
        // so every view listed here must exist in the inflated layout.
        view = (View)finder.findRequiredView(source,R.id.fjy_fj_choice_all,"field \'fjy_fj_choice_all\' and method \'myClick\'");
        // castView throws if the found view is not a TextView, so the widget types in the layout
        // must match the field types.
        target.fjy_fj_choice_all = (TextView)finder.castView(view,R.id.fjy_fj_choice_all,"field \'fjy_fj_choice_all\'");
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled. Both clickable views call the same myClick, which tells them apart by ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source,R.id.fjy_fj_title,"field \'fjy_fj_title\'");
        target.fjy_fj_title = (TextView)finder.castView(view,R.id.fjy_fj_title,"field \'fjy_fj_title\'");
        view = (View)finder.findRequiredView(source,R.id.fjy_fj_znpp,"field \'fjy_fj_znpp\'");
        target.fjy_fj_znpp = (SwitchButton)finder.castView(view,R.id.fjy_fj_znpp,"field \'fjy_fj_znpp\'");
        view = (View)finder.findRequiredView(source,R.id.fjy_fj_zdqd,"field \'fjy_fj_zdqd\'");
        target.fjy_fj_zdqd = (SwitchButton)finder.castView(view,R.id.fjy_fj_zdqd,"field \'fjy_fj_zdqd\'");
        view = (View)finder.findRequiredView(source,R.id.fjy_fj_gxhplcz,"field \'fjy_fj_gxhplcz\' and method \'myClick\'");
        target.fjy_fj_gxhplcz = (TextView)finder.castView(view,R.id.fjy_fj_gxhplcz,"field \'fjy_fj_gxhplcz\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source,R.id.fjy_fj_gxhplcz_banner,"field \'fjy_fj_gxhplcz_banner\'");
        target.fjy_fj_gxhplcz_banner = (Banner)finder.castView(view,R.id.fjy_fj_gxhplcz_banner,"field \'fjy_fj_gxhplcz_banner\'");
        view = (View)finder.findRequiredView(source,R.id.fjy_fj_ddzs,"field \'fjy_fj_ddzs\'");
        target.fjy_fj_ddzs = (TextView)finder.castView(view,R.id.fjy_fj_ddzs,"field \'fjy_fj_ddzs\'");
        view = (View)finder.findRequiredView(source,R.id.fjy_fj_yfj,"field \'fjy_fj_yfj\'");
        target.fjy_fj_yfj = (TextView)finder.castView(view,R.id.fjy_fj_yfj,"field \'fjy_fj_yfj\'");
        view = (View)finder.findRequiredView(source,R.id.fjy_fj_wfj,"field \'fjy_fj_wfj\'");
        target.fjy_fj_wfj = (TextView)finder.castView(view,R.id.fjy_fj_wfj,"field \'fjy_fj_wfj\'");
        view = (View)finder.findRequiredView(source,R.id.fjy_fj_recyclerview,"field \'fjy_fj_recyclerview\'");
        target.fjy_fj_recyclerview = (RecyclerView)finder.castView(view,R.id.fjy_fj_recyclerview,"field \'fjy_fj_recyclerview\'");
    }

    /**
     * Only the fields are cleared; the click listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.fjy_fj_choice_all = null;
        target.fjy_fj_title = null;
        target.fjy_fj_znpp = null;
        target.fjy_fj_zdqd = null;
        target.fjy_fj_gxhplcz = null;
        target.fjy_fj_gxhplcz_banner = null;
        target.fjy_fj_ddzs = null;
        target.fjy_fj_yfj = null;
        target.fjy_fj_wfj = null;
        target.fjy_fj_recyclerview = null;
    }
}
