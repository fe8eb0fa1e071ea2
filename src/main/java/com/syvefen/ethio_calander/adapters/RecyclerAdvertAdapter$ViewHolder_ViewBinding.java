/*
 * Fills the five advert view fields of a RecyclerAdvertAdapter.ViewHolder from its item view, and
 * on unbind sets them back to null; the holder's ButterKnife.bind call is what reaches this class.
 */
package com.syvefen.ethio_calander.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvefen.ethio_calander.R;

public class RecyclerAdvertAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdvertAdapter.ViewHolder target;

  public RecyclerAdvertAdapter$ViewHolder_ViewBinding(RecyclerAdvertAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgAdvertPreview = Utils.findRequiredViewAsType(source, R.id.img_advert_preview, "field 'imgAdvertPreview'", ImageView.class);
    target.imgAdvertLogo = Utils.findRequiredViewAsType(source, R.id.img_advert_logo, "field 'imgAdvertLogo'", ImageView.class);
    target.txtAdvertTitle = Utils.findRequiredViewAsType(source, R.id.txt_advert_title, "field 'txtAdvertTitle'", TextView.class);
    target.txtAdvertDesc = Utils.findRequiredViewAsType(source, R.id.txt_advert_desc, "field 'txtAdvertDesc'", TextView.class);
    // The action button is bound as a TextView, so the view with this id only has to be a TextView
    // or a subclass such as Button.
    target.btnAdvertAction = Utils.findRequiredViewAsType(source, R.id.btn_advert_action, "field 'btnAdvertAction'", TextView.class);
  }

  @Override
  public void unbind() {
    RecyclerAdvertAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAdvertPreview = null;
    target.imgAdvertLogo = null;
    target.txtAdvertTitle = null;
    target.txtAdvertDesc = null;
    target.btnAdvertAction = null;
  }
}
