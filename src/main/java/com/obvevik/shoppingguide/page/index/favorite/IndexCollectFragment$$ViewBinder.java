/*
 * Wires the views of an IndexCollectFragment to its fields and releases them again. bind looks up
 * each view by resource id in source, casts it to the type of the matching field and stores it on
 * target; unbind sets every one of those fields back to null. Both methods touch the same 33
 * fields. A field added to one and not the other either stays unset or keeps its view after
 * teardown. bind needs the layout holding these ids to be inflated already.
 */
package com.obvevik.shoppingguide.page.index.favorite;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app747482.R;

/**
 * T is bounded by IndexCollectFragment so the binder can write that fragment's package-private
 * view fields directly through target.
 */
public class IndexCollectFragment$$ViewBinder<T extends IndexCollectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines finds a view and at once casts and
    // stores it, so the pairs do not depend on their order.
    View view;
    view = finder.findRequiredView(source, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'");
    target.tvGoodsListTitle = finder.castView(view, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'");
    view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'");
    target.linearLeftBack = finder.castView(view, R.id.linear_left_back, "field 'linearLeftBack'");
    view = finder.findRequiredView(source, R.id.linear_collect_manage, "field 'linear_collect_manage'");
    target.linear_collect_manage = finder.castView(view, R.id.linear_collect_manage, "field 'linear_collect_manage'");
    view = finder.findRequiredView(source, R.id.tv_collect_manage, "field 'tv_collect_manage'");
    target.tv_collect_manage = finder.castView(view, R.id.tv_collect_manage, "field 'tv_collect_manage'");
    // The invalid group, made of a container, a checkbox wrapper, the checkbox, a reminder text
    // and a count framed by two bracket text views, is bound as one block; the all group below has
    // the same shape.
    view = finder.findRequiredView(source, R.id.linear_invalid_base, "field 'linear_invalid_base'");
    target.linear_invalid_base = finder.castView(view, R.id.linear_invalid_base, "field 'linear_invalid_base'");
    view = finder.findRequiredView(source, R.id.linear_invalid_cbx, "field 'linear_invalid_cbx'");
    target.linear_invalid_cbx = finder.castView(view, R.id.linear_invalid_cbx, "field 'linear_invalid_cbx'");
    view = finder.findRequiredView(source, R.id.checkbox_collect_invalid, "field 'checkbox_collect_invalid'");
    target.checkbox_collect_invalid = finder.castView(view, R.id.checkbox_collect_invalid, "field 'checkbox_collect_invalid'");
    view = finder.findRequiredView(source, R.id.tv_collect_invalid_remind, "field 'tv_collect_invalid_remind'");
    target.tv_collect_invalid_remind = finder.castView(view, R.id.tv_collect_invalid_remind, "field 'tv_collect_invalid_remind'");
    view = finder.findRequiredView(source, R.id.tv_collect_invalid_bracket1, "field 'tv_collect_invalid_bracket1'");
    target.tv_collect_invalid_bracket1 = finder.castView(view, R.id.tv_collect_invalid_bracket1, "field 'tv_collect_invalid_bracket1'");
    view = finder.findRequiredView(source, R.id.tv_collect_invalid_num, "field 'tv_collect_invalid_num'");
    target.tv_collect_invalid_num = finder.castView(view, R.id.tv_collect_invalid_num, "field 'tv_collect_invalid_num'");
    view = finder.findRequiredView(source, R.id.tv_collect_invalid_bracket2, "field 'tv_collect_invalid_bracket2'");
    target.tv_collect_invalid_bracket2 = finder.castView(view, R.id.tv_collect_invalid_bracket2, "field 'tv_collect_invalid_bracket2'");
    view = finder.findRequiredView(source, R.id.linear_all_base, "field 'linear_all_base'");
    target.linear_all_base = finder.castView(view, R.id.linear_all_base, "field 'linear_all_base'");
    view = finder.findRequiredView(source, R.id.linear_all_cbx, "field 'linear_all_cbx'");
    target.linear_all_cbx = finder.castView(view, R.id.linear_all_cbx, "field 'linear_all_cbx'");
    view = finder.findRequiredView(source, R.id.checkbox_collect_all, "field 'checkbox_collect_all'");
    target.checkbox_collect_all = finder.castView(view, R.id.checkbox_collect_all, "field 'checkbox_collect_all'");
    view = finder.findRequiredView(source, R.id.tv_collect_all_remind, "field 'tv_collect_all_remind'");
    target.tv_collect_all_remind = finder.castView(view, R.id.tv_collect_all_remind, "field 'tv_collect_all_remind'");
    view = finder.findRequiredView(source, R.id.tv_collect_all_bracket1, "field 'tv_collect_all_bracket1'");
    target.tv_collect_all_bracket1 = finder.castView(view, R.id.tv_collect_all_bracket1, "field 'tv_collect_all_bracket1'");
    view = finder.findRequiredView(source, R.id.tv_collect_all_num, "field 'tv_collect_all_num'");
    target.tv_collect_all_num = finder.castView(view, R.id.tv_collect_all_num, "field 'tv_collect_all_num'");
    view = finder.findRequiredView(source, R.id.tv_collect_all_bracket2, "field 'tv_collect_all_bracket2'");
    target.tv_collect_all_bracket2 = finder.castView(view, R.id.tv_collect_all_bracket2, "field 'tv_collect_all_bracket2'");
    view = finder.findRequiredView(source, R.id.linear_collect_delete, "field 'linear_collect_delete'");
    target.linear_collect_delete = finder.castView(view, R.id.linear_collect_delete, "field 'linear_collect_delete'");
    // The RecyclerView field reads the swipe_target id, not one named after the field; whatever
    // view carries that id must be a RecyclerView, or castView fails naming recyclerGoodsList.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
    target.recyclerGoodsList = finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
    // The swipe container is found by the id swipeToLoadLayout and must be the library's
    // SwipeToLoadLayout for the cast to succeed.
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    // Floating button block: the outer layout, the row holding the current and total count text
    // views, and the to-top row.
    view = finder.findRequiredView(source, R.id.relative_float_btn, "field 'relativeFloatBtn'");
    target.relativeFloatBtn = finder.castView(view, R.id.relative_float_btn, "field 'relativeFloatBtn'");
    view = finder.findRequiredView(source, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
    target.linearFloatBtnNum = finder.castView(view, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
    view = finder.findRequiredView(source, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
    target.tvFloatBtnNumCurrent = finder.castView(view, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
    view = finder.findRequiredView(source, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
    target.tvFloatBtnNumTotal = finder.castView(view, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
    view = finder.findRequiredView(source, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
    target.linearFloatBtnToTop = finder.castView(view, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
    // Network error views: the reload container, the text for going to network settings and the
    // reload button, which must be a Button.
    view = finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.linear_net_error_reload, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
    target.tvNetErrorGoNetSetting = finder.castView(view, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
    view = finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.btn_net_error_reload, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
    // The loading message text is found under custom_dialog_progress_message, so the field name
    // and the id differ; keep both sides in step when renaming either.
    view = finder.findRequiredView(source, R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");
    target.tvLoadingMessage = finder.castView(view, R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");
    view = finder.findRequiredView(source, R.id.linear_not_login, "field 'linear_not_login'");
    target.linear_not_login = finder.castView(view, R.id.linear_not_login, "field 'linear_not_login'");
    // btn_to_login is cast to TextView, so a Button or any other TextView subclass in the layout
    // satisfies it.
    view = finder.findRequiredView(source, R.id.btn_to_login, "field 'btn_to_login'");
    target.btn_to_login = finder.castView(view, R.id.btn_to_login, "field 'btn_to_login'");
  }

  /**
   * unbind reads nothing from the layout; it only nulls the fields bind set, so the fragment stops
   * holding views after teardown and its view getters return null from then on.
   */
  @Override
  public void unbind(T target) {
    target.tvGoodsListTitle = null;
    target.linearLeftBack = null;
    target.linear_collect_manage = null;
    target.tv_collect_manage = null;
    target.linear_invalid_base = null;
    target.linear_invalid_cbx = null;
    target.checkbox_collect_invalid = null;
    target.tv_collect_invalid_remind = null;
    target.tv_collect_invalid_bracket1 = null;
    target.tv_collect_invalid_num = null;
    target.tv_collect_invalid_bracket2 = null;
    target.linear_all_base = null;
    target.linear_all_cbx = null;
    target.checkbox_collect_all = null;
    target.tv_collect_all_remind = null;
    target.tv_collect_all_bracket1 = null;
    target.tv_collect_all_num = null;
    target.tv_collect_all_bracket2 = null;
    target.linear_collect_delete = null;
    // Clearing the list and swipe container drops the references that would otherwise keep the old
    // view tree reachable from the fragment.
    target.recyclerGoodsList = null;
    target.mSwipeToLoadLayout = null;
    target.relativeFloatBtn = null;
    target.linearFloatBtnNum = null;
    target.tvFloatBtnNumCurrent = null;
    target.tvFloatBtnNumTotal = null;
    target.linearFloatBtnToTop = null;
    target.linearErrorReload = null;
    target.tvNetErrorGoNetSetting = null;
    target.btnErrorReload = null;
    target.linearLoading = null;
    target.tvLoadingMessage = null;
    target.linear_not_login = null;
    target.btn_to_login = null;
  }
}
