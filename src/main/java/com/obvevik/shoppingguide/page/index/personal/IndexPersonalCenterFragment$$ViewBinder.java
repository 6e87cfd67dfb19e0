/*
 * Connects IndexPersonalCenterFragment's view fields to the widgets of an inflated layout through
 * ButterKnife, and later disconnects them. bind walks a fixed list of thirty resource ids. For
 * each one it asks the Finder for the view inside the source object and stores the cast result in
 * the matching field of the target. unbind sets the same thirty fields back to null, so the
 * fragment drops its references to the view tree. bind has to run before any code reads those
 * fields, and after unbind every one of them reads as null until bind runs again.
 */
package com.obvevik.shoppingguide.page.index.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app747482.R;

/**
 * The type parameter accepts the fragment or any subclass of it, so the same binder fills fields
 * declared on IndexPersonalCenterFragment even when the target is a subclass instance. The fields
 * are assigned directly, so they must stay visible to this class rather than private.
 */
public class IndexPersonalCenterFragment$$ViewBinder<T extends com.obvevik.shoppingguide.page.index.personal.IndexPersonalCenterFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup; it only carries the found view from
		// findRequiredView into castView.
		View view;
		// The title bar is bound first; if this lookup throws, no field in the target has been set
		// yet.
		view = finder.findRequiredView(source, R.id.linear_personal_title_base, "field 'linear_personal_title_base'");
		target.linear_personal_title_base = finder.castView(view, R.id.linear_personal_title_base, "field 'linear_personal_title_base'");
		// setupViews attaches the click listener to this settings row, so bind must have filled it
		// before setupViews runs or that call dereferences null.
		view = finder.findRequiredView(source, R.id.linear_personal_to_setting, "field 'linear_personal_to_setting'");
		target.linear_personal_to_setting = finder.castView(view, R.id.linear_personal_to_setting, "field 'linear_personal_to_setting'");
		// The quoted text only feeds error messages and names the Java field, which is why it
		// reads scrollPersonal while the id is scroll_personal. castView also requires the layout
		// to use NotifyingScrollView for this id.
		view = finder.findRequiredView(source, R.id.scroll_personal, "field 'scrollPersonal'");
		target.scrollPersonal = finder.castView(view, R.id.scroll_personal, "field 'scrollPersonal'");
		view = finder.findRequiredView(source, R.id.img_personal_user_logo, "field 'img_personal_user_logo'");
		target.img_personal_user_logo = finder.castView(view, R.id.img_personal_user_logo, "field 'img_personal_user_logo'");
		view = finder.findRequiredView(source, R.id.tv_personal_login_register, "field 'tv_personal_login_register'");
		target.tv_personal_login_register = finder.castView(view, R.id.tv_personal_login_register, "field 'tv_personal_login_register'");
		// Every id in this list is required. A layout variant that leaves out, say,
		// relative_sign_base makes the whole bind fail rather than leaving that one field null.
		view = finder.findRequiredView(source, R.id.relative_sign_base, "field 'relative_sign_base'");
		target.relative_sign_base = finder.castView(view, R.id.relative_sign_base, "field 'relative_sign_base'");
		view = finder.findRequiredView(source, R.id.linear_personal_sign_in, "field 'linear_personal_sign_in'");
		target.linear_personal_sign_in = finder.castView(view, R.id.linear_personal_sign_in, "field 'linear_personal_sign_in'");
		view = finder.findRequiredView(source, R.id.tv_sign_remind, "field 'tv_sign_remind'");
		target.tv_sign_remind = finder.castView(view, R.id.tv_sign_remind, "field 'tv_sign_remind'");
		view = finder.findRequiredView(source, R.id.linear_not_sign_remind, "field 'linear_not_sign_remind'");
		target.linear_not_sign_remind = finder.castView(view, R.id.linear_not_sign_remind, "field 'linear_not_sign_remind'");
		view = finder.findRequiredView(source, R.id.tv_not_sign_remind, "field 'tv_not_sign_remind'");
		target.tv_not_sign_remind = finder.castView(view, R.id.tv_not_sign_remind, "field 'tv_not_sign_remind'");
		view = finder.findRequiredView(source, R.id.linear_personal_point_info, "field 'linear_personal_point_info'");
		target.linear_personal_point_info = finder.castView(view, R.id.linear_personal_point_info, "field 'linear_personal_point_info'");
		view = finder.findRequiredView(source, R.id.linear_personal_module_point_info_rules, "field 'linear_personal_module_point_info_rules'");
		target.linear_personal_module_point_info_rules = finder.castView(view, R.id.linear_personal_module_point_info_rules, "field 'linear_personal_module_point_info_rules'");
		view = finder.findRequiredView(source, R.id.tv_personal_module_point_info_num, "field 'tv_personal_module_point_info_num'");
		target.tv_personal_module_point_info_num = finder.castView(view, R.id.tv_personal_module_point_info_num, "field 'tv_personal_module_point_info_num'");
		view = finder.findRequiredView(source, R.id.linear_personal_module_point_info_withdraw, "field 'linear_personal_module_point_info_withdraw'");
		target.linear_personal_module_point_info_withdraw = finder.castView(view, R.id.linear_personal_module_point_info_withdraw, "field 'linear_personal_module_point_info_withdraw'");
		view = finder.findRequiredView(source, R.id.linear_personal_module_point_info_store, "field 'linear_personal_module_point_info_store'");
		target.linear_personal_module_point_info_store = finder.castView(view, R.id.linear_personal_module_point_info_store, "field 'linear_personal_module_point_info_store'");
		view = finder.findRequiredView(source, R.id.tv_personal_module_point_info_estimate_this_month, "field 'tv_personal_module_point_info_estimate_this_month'");
		target.tv_personal_module_point_info_estimate_this_month = finder.castView(view, R.id.tv_personal_module_point_info_estimate_this_month, "field 'tv_personal_module_point_info_estimate_this_month'");
		view = finder.findRequiredView(source, R.id.tv_personal_module_point_info_estimate_last_month, "field 'tv_personal_module_point_info_estimate_last_month'");
		target.tv_personal_module_point_info_estimate_last_month = finder.castView(view, R.id.tv_personal_module_point_info_estimate_last_month, "field 'tv_personal_module_point_info_estimate_last_month'");
		view = finder.findRequiredView(source, R.id.linear_personal_goods_status, "field 'linear_personal_goods_status'");
		target.linear_personal_goods_status = finder.castView(view, R.id.linear_personal_goods_status, "field 'linear_personal_goods_status'");
		view = finder.findRequiredView(source, R.id.linear_to_my_order, "field 'linear_to_my_order'");
		target.linear_to_my_order = finder.castView(view, R.id.linear_to_my_order, "field 'linear_to_my_order'");
		view = finder.findRequiredView(source, R.id.linear_to_collect, "field 'linear_to_collect'");
		target.linear_to_collect = finder.castView(view, R.id.linear_to_collect, "field 'linear_to_collect'");
		view = finder.findRequiredView(source, R.id.linear_to_footprint, "field 'linear_to_footprint'");
		target.linear_to_footprint = finder.castView(view, R.id.linear_to_footprint, "field 'linear_to_footprint'");
		view = finder.findRequiredView(source, R.id.linear_personal_center_config_act_base, "field 'linear_personal_center_config_act_base'");
		target.linear_personal_center_config_act_base = finder.castView(view, R.id.linear_personal_center_config_act_base, "field 'linear_personal_center_config_act_base'");
		// The config-activity image is cast to SuperDraweeView, so the layout must declare that
		// widget class here or castView throws.
		view = finder.findRequiredView(source, R.id.img_personal_center_config_act, "field 'img_personal_center_config_act'");
		target.img_personal_center_config_act = finder.castView(view, R.id.img_personal_center_config_act, "field 'img_personal_center_config_act'");
		// skeleton_root is looked up and cast exactly like the content views, with no special
		// handling.
		view = finder.findRequiredView(source, R.id.skeleton_root, "field 'skeleton_root'");
		target.skeleton_root = finder.castView(view, R.id.skeleton_root, "field 'skeleton_root'");
		view = finder.findRequiredView(source, R.id.linear_personal_center_tk_tools_base, "field 'linear_personal_center_tk_tools_base'");
		target.linear_personal_center_tk_tools_base = finder.castView(view, R.id.linear_personal_center_tk_tools_base, "field 'linear_personal_center_tk_tools_base'");
		// The three grids are cast to MyGridView, so the layout must use that widget class for
		// their ids or castView fails.
		view = finder.findRequiredView(source, R.id.grid_personal_center_tk_tools, "field 'grid_personal_center_tk_tools'");
		target.grid_personal_center_tk_tools = finder.castView(view, R.id.grid_personal_center_tk_tools, "field 'grid_personal_center_tk_tools'");
		view = finder.findRequiredView(source, R.id.linear_personal_center_activity_base, "field 'linear_personal_center_activity_base'");
		target.linear_personal_center_activity_base = finder.castView(view, R.id.linear_personal_center_activity_base, "field 'linear_personal_center_activity_base'");
		view = finder.findRequiredView(source, R.id.grid_personal_center_activity, "field 'grid_personal_center_activity'");
		target.grid_personal_center_activity = finder.castView(view, R.id.grid_personal_center_activity, "field 'grid_personal_center_activity'");
		view = finder.findRequiredView(source, R.id.linear_personal_center_tools_base, "field 'linear_personal_center_tools_base'");
		target.linear_personal_center_tools_base = finder.castView(view, R.id.linear_personal_center_tools_base, "field 'linear_personal_center_tools_base'");
		view = finder.findRequiredView(source, R.id.grid_personal_center_tools, "field 'grid_personal_center_tools'");
		target.grid_personal_center_tools = finder.castView(view, R.id.grid_personal_center_tools, "field 'grid_personal_center_tools'");
	}

	@Override
	public void unbind(T target) {
		target.linear_personal_title_base = null;
		target.linear_personal_to_setting = null;
		target.scrollPersonal = null;
		target.img_personal_user_logo = null;
		target.tv_personal_login_register = null;
		target.relative_sign_base = null;
		target.linear_personal_sign_in = null;
		target.tv_sign_remind = null;
		target.linear_not_sign_remind = null;
		target.tv_not_sign_remind = null;
		target.linear_personal_point_info = null;
		target.linear_personal_module_point_info_rules = null;
		target.tv_personal_module_point_info_num = null;
		target.linear_personal_module_point_info_withdraw = null;
		target.linear_personal_module_point_info_store = null;
		target.tv_personal_module_point_info_estimate_this_month = null;
		target.tv_personal_module_point_info_estimate_last_month = null;
		target.linear_personal_goods_status = null;
		target.linear_to_my_order = null;
		target.linear_to_collect = null;
		target.linear_to_footprint = null;
		target.linear_personal_center_config_act_base = null;
		target.img_personal_center_config_act = null;
		target.skeleton_root = null;
		target.linear_personal_center_tk_tools_base = null;
		target.grid_personal_center_tk_tools = null;
		target.linear_personal_center_activity_base = null;
		target.grid_personal_center_activity = null;
		target.linear_personal_center_tools_base = null;
		target.grid_personal_center_tools = null;
	}
}
