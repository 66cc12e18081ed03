/*
 * Binds the login screen's views from the inflated layout into LoginActivity's fields and routes
 * their clicks to LoginActivity.myClick. bind() runs through the view ids in a fixed sequence. For
 * each id it looks up the view, casts and stores it if the activity keeps a field for it, and
 * attaches a click listener if the view is clickable. Every listener forwards the clicked view
 * itself, so myClick tells the source apart by its id. unbind() later clears only the stored
 * fields.
 */
package com.selvonix.yysc.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

/**
 * The type parameter lets the same binder serve LoginActivity or any subclass. The fields it
 * assigns must not be private, so that this class in the same package can write them.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Any missing id or wrong view type makes the whole bind fail with the description string, which
   * names the field or method involved. A layout change that drops one of these ids therefore
   * breaks the screen as soon as it opens.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // findRequiredView and before the next lookup overwrites it.
    View view;
    // findRequiredView throws if the id is absent from source. The text passed in appears only in
    // that error message.
    view = finder.findRequiredView(source, R.id.login_background, "field 'login_background' and method 'myClick'");
    // castView converts the view to the declared type of login_background and throws with the
    // given description if the types do not match.
    target.login_background = finder.castView(view, R.id.login_background, "field 'login_background'");
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click has
    // been handled, which prevents double submits from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view passed in is the clicked one, so myClick's switch on getId() decides what
        // happens.
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_login, "field 'login_login' and method 'myClick'");
    target.login_login = finder.castView(view, R.id.login_login, "field 'login_login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_register, "field 'login_register' and method 'myClick'");
    target.login_register = finder.castView(view, R.id.login_register, "field 'login_register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    // From here to the next listener, views are only stored as fields. Taps on them are not routed
    // to myClick.
    view = finder.findRequiredView(source, R.id.login_login_forget_layout, "field 'login_login_forget_layout'");
    target.login_login_forget_layout = finder.castView(view, R.id.login_login_forget_layout, "field 'login_login_forget_layout'");
    view = finder.findRequiredView(source, R.id.login_login_layout, "field 'login_login_layout'");
    target.login_login_layout = finder.castView(view, R.id.login_login_layout, "field 'login_login_layout'");
    view = finder.findRequiredView(source, R.id.login_login_mobile, "field 'login_login_mobile'");
    target.login_login_mobile = finder.castView(view, R.id.login_login_mobile, "field 'login_login_mobile'");
    view = finder.findRequiredView(source, R.id.login_login_password, "field 'login_login_password'");
    target.login_login_password = finder.castView(view, R.id.login_login_password, "field 'login_login_password'");
    view = finder.findRequiredView(source, R.id.login_forget_layout, "field 'login_forget_layout'");
    target.login_forget_layout = finder.castView(view, R.id.login_forget_layout, "field 'login_forget_layout'");
    view = finder.findRequiredView(source, R.id.login_forget_mobile, "field 'login_forget_mobile'");
    target.login_forget_mobile = finder.castView(view, R.id.login_forget_mobile, "field 'login_forget_mobile'");
    view = finder.findRequiredView(source, R.id.login_forget_password, "field 'login_forget_password'");
    target.login_forget_password = finder.castView(view, R.id.login_forget_password, "field 'login_forget_password'");
    view = finder.findRequiredView(source, R.id.login_forget_password_again, "field 'login_forget_password_again'");
    target.login_forget_password_again = finder.castView(view, R.id.login_forget_password_again, "field 'login_forget_password_again'");
    view = finder.findRequiredView(source, R.id.login_forget_code, "field 'login_forget_code'");
    target.login_forget_code = finder.castView(view, R.id.login_forget_code, "field 'login_forget_code'");
    // The code-request button is both stored, so its countdown can change it, and routed to
    // myClick.
    view = finder.findRequiredView(source, R.id.login_forget_code_get, "field 'login_forget_code_get' and method 'myClick'");
    target.login_forget_code_get = finder.castView(view, R.id.login_forget_code_get, "field 'login_forget_code_get'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_register_layout, "field 'login_register_layout'");
    target.login_register_layout = finder.castView(view, R.id.login_register_layout, "field 'login_register_layout'");
    view = finder.findRequiredView(source, R.id.login_register_mobile, "field 'login_register_mobile'");
    target.login_register_mobile = finder.castView(view, R.id.login_register_mobile, "field 'login_register_mobile'");
    view = finder.findRequiredView(source, R.id.login_register_code, "field 'login_register_code'");
    target.login_register_code = finder.castView(view, R.id.login_register_code, "field 'login_register_code'");
    view = finder.findRequiredView(source, R.id.login_register_code_get, "field 'login_register_code_get' and method 'myClick'");
    target.login_register_code_get = finder.castView(view, R.id.login_register_code_get, "field 'login_register_code_get'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_register_username, "field 'login_register_username'");
    target.login_register_username = finder.castView(view, R.id.login_register_username, "field 'login_register_username'");
    view = finder.findRequiredView(source, R.id.login_register_storename, "field 'login_register_storename'");
    target.login_register_storename = finder.castView(view, R.id.login_register_storename, "field 'login_register_storename'");
    view = finder.findRequiredView(source, R.id.login_register_password, "field 'login_register_password'");
    target.login_register_password = finder.castView(view, R.id.login_register_password, "field 'login_register_password'");
    view = finder.findRequiredView(source, R.id.login_register_password_again, "field 'login_register_password_again'");
    target.login_register_password_again = finder.castView(view, R.id.login_register_password_again, "field 'login_register_password_again'");
    view = finder.findRequiredView(source, R.id.login_register_yqm, "field 'login_register_yqm'");
    target.login_register_yqm = finder.castView(view, R.id.login_register_yqm, "field 'login_register_yqm'");
    view = finder.findRequiredView(source, R.id.login_yhxy_yszc_checkbox, "field 'login_yhxy_yszc_checkbox'");
    target.login_yhxy_yszc_checkbox = finder.castView(view, R.id.login_yhxy_yszc_checkbox, "field 'login_yhxy_yszc_checkbox'");
    view = finder.findRequiredView(source, R.id.login_versionname, "field 'login_versionname'");
    target.login_versionname = finder.castView(view, R.id.login_versionname, "field 'login_versionname'");
    // From here on, views are bound only for clicks. No field keeps them, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.login_login_forget, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_forget_login, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_login_submit, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_forget_submit, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_register_submit, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    // Clicks on login_layout reach myClick, but its switch has no case for this id, so nothing
    // happens.
    view = finder.findRequiredView(source, R.id.login_layout, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_yhxy, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_yszc, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  /**
   * Releases the view references held by the activity. The click listeners stay attached to the
   * views themselves.
   */
  @Override
  public void unbind(T target) {
    // All 24 fields set in bind are reset to null. Fields added to bind need a matching line here.
    target.login_background = null;
    target.login_login = null;
    target.login_register = null;
    target.login_login_forget_layout = null;
    target.login_login_layout = null;
    target.login_login_mobile = null;
    target.login_login_password = null;
    target.login_forget_layout = null;
    target.login_forget_mobile = null;
    target.login_forget_password = null;
    target.login_forget_password_again = null;
    target.login_forget_code = null;
    target.login_forget_code_get = null;
    target.login_register_layout = null;
    target.login_register_mobile = null;
    target.login_register_code = null;
    target.login_register_code_get = null;
    target.login_register_username = null;
    target.login_register_storename = null;
    target.login_register_password = null;
    target.login_register_password_again = null;
    target.login_register_yqm = null;
    target.login_yhxy_yszc_checkbox = null;
    target.login_versionname = null;
  }
}
