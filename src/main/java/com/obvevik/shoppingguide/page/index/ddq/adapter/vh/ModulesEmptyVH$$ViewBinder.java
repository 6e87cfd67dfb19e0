/*
 * Binds the frame_empty_base view of a ModulesEmptyVH by id when bind runs, and clears that field
 * on unbind. If the id is absent, findRequiredView fails with the quoted field description.
 */
package com.obvevik.shoppingguide.page.index.ddq.adapter.vh;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app747482.R;

public class ModulesEmptyVH$$ViewBinder<T extends ModulesEmptyVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frame_empty_base, "field 'frame_empty_base'");
    target.frame_empty_base = finder.castView(view, R.id.frame_empty_base, "field 'frame_empty_base'");
  }

  @Override
  public void unbind(T target) {
    // This clears the only field bind sets, so the holder no longer keeps the frame after
    // unbinding.
    target.frame_empty_base = null;
  }
}
