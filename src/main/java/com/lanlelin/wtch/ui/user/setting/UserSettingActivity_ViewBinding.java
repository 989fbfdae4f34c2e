/*
 * Connects UserSettingActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up the navigation bar and two text rows and writes them into the activity.
 * It then attaches a debouncing listener to each of eighteen row views, and each listener forwards
 * the tap to target.click, which tells the rows apart by view id. Each row view is kept in its own
 * field so unbind can later detach its listener. unbind clears the target first, so a second call
 * throws.
 */
package com.lanlelin.wtch.ui.user.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.NavigationBar;

public class UserSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private UserSettingActivity target;

  /**
   * Each of these fields holds one row view from the constructor until unbind removes its listener
   * and drops the reference.
   */
  private View view2131362541;

  private View view2131362543;

  private View view2131362591;

  private View view2131362671;

  private View view2131362613;

  private View view2131362720;

  private View view2131362689;

  private View view2131362687;

  private View view2131362559;

  private View view2131362685;

  private View view2131362755;

  private View view2131362756;

  private View view2131362797;

  private View view2131362794;

  private View view2131362688;

  private View view2131362686;

  private View view2131362690;

  /**
   * Holds the wallet row, handled exactly like the fields above.
   */
  private View viewMyWalletItem;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public UserSettingActivity_ViewBinding(UserSettingActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Lookups run against source. findRequiredView and findRequiredViewAsType fail when an id is
   * absent, and the typed call also fails when the view has another type, so layout and fields
   * must match.
   */
  public UserSettingActivity_ViewBinding(final UserSettingActivity target, View source) {
    this.target = target;

    // Reused for each row: the view is looked up, stored in that row's field, then given its
    // listener.
    View view;
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", NavigationBar.class);
    target.mStatusItem = Utils.findRequiredViewAsType(source, R.id.m_status_item, "field 'mStatusItem'", TextView.class);
    target.mCacheSizeItem = Utils.findRequiredViewAsType(source, R.id.m_cache_size_item, "field 'mCacheSizeItem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_about_item, "method 'click'");
    view2131362541 = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so a
    // quick double tap does not open two screens. doClick passes the tapped view on so click can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_account_safe_item, "method 'click'");
    view2131362543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_clear_item, "method 'click'");
    view2131362591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_login_out_item, "method 'click'");
    view2131362671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_edit_user_item, "method 'click'");
    view2131362613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_privacy_item, "method 'click'");
    view2131362720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_my_wealth_item, "method 'click'");
    view2131362689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_my_music_style_item, "method 'click'");
    view2131362687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_authentication_item, "method 'click'");
    view2131362559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_my_black_item, "method 'click'");
    view2131362685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The two agreement rows go to the same click method, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.m_service_yinsi_item, "method 'click'");
    view2131362756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_service_agreement_item, "method 'click'");
    view2131362755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_update_item, "method 'click'");
    view2131362797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The real-name row's tap reaches click, which acts only when a known status code has been
    // stored.
    view = Utils.findRequiredView(source, R.id.m_true_name_item, "method 'click'");
    view2131362794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_my_sound_item, "method 'click'");
    view2131362688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_my_interest_item, "method 'click'");
    view2131362686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_my_work_item, "method 'click'");
    view2131362690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The wallet row is listed in @OnClick too, so it gets a listener like the others, bound last.
    view = Utils.findRequiredView(source, R.id.m_my_wallet_item, "method 'click'");
    viewMyWalletItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied, then nulled first, so a second unbind finds null and throws instead of
    // touching the views again.
    UserSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer references this layout's views.
    target.navigationBar = null;
    target.mStatusItem = null;
    target.mCacheSizeItem = null;

    // For each row, the listener is removed before the field is dropped; the listener holds the
    // activity through target. The order of the rows does not matter.
    view2131362541.setOnClickListener(null);
    view2131362541 = null;
    view2131362543.setOnClickListener(null);
    view2131362543 = null;
    view2131362591.setOnClickListener(null);
    view2131362591 = null;
    view2131362671.setOnClickListener(null);
    view2131362671 = null;
    view2131362613.setOnClickListener(null);
    view2131362613 = null;
    view2131362720.setOnClickListener(null);
    view2131362720 = null;
    view2131362689.setOnClickListener(null);
    view2131362689 = null;
    view2131362687.setOnClickListener(null);
    view2131362687 = null;
    view2131362559.setOnClickListener(null);
    view2131362559 = null;
    view2131362685.setOnClickListener(null);
    view2131362685 = null;
    view2131362756.setOnClickListener(null);
    view2131362756 = null;
    view2131362755.setOnClickListener(null);
    view2131362755 = null;
    view2131362797.setOnClickListener(null);
    view2131362797 = null;
    view2131362794.setOnClickListener(null);
    view2131362794 = null;
    view2131362688.setOnClickListener(null);
    view2131362688 = null;
    view2131362686.setOnClickListener(null);
    view2131362686 = null;
    view2131362690.setOnClickListener(null);
    view2131362690 = null;
    // The wallet row is released last, mirroring its binding at the end of the constructor.
    viewMyWalletItem.setOnClickListener(null);
    viewMyWalletItem = null;
  }
}
