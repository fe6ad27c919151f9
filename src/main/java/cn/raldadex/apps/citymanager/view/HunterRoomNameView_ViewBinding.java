/*
 * Butter Knife binding for HunterRoomNameView: the constructor looks up each view in `source` by
 * resource id and stores it in the matching field of the target, and `unbind` clears those fields
 * again. `Utils.findRequiredViewAsType` throws when an id is missing or the view has the wrong
 * class, so a layout without one of these ids fails at bind time rather than later. The ids fall
 * into three parallel groups (chn, eng and local), each with an edit box, a young-name label, two
 * spinners, two containers and a name label, plus error icons. The constructor must run before
 * `unbind`, and `unbind` works only once.
 */
package cn.raldadex.apps.citymanager.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;

public class HunterRoomNameView_ViewBinding<T extends HunterRoomNameView> implements Unbinder {
  /**
   * Set by the constructor and nulled by `unbind`; a null value marks a binding that has already
   * been cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread, because it reads the view hierarchy.
   */
  @UiThread
  public HunterRoomNameView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup casts to the given class; the quoted field name appears only in the exception
    // message when the id is missing.
    target.tvRoomname = Utils.findRequiredViewAsType(source, R.id.tv_roomname, "field 'tvRoomname'", TextView.class);
    target.ivRoomnameTip = Utils.findRequiredViewAsType(source, R.id.iv_roomname_tip, "field 'ivRoomnameTip'", ImageView.class);
    target.edChnRoomname = Utils.findRequiredViewAsType(source, R.id.ed_chn_roomname, "field 'edChnRoomname'", EditText.class);
    target.tvChnYoungname = Utils.findRequiredViewAsType(source, R.id.tv_chn_youngname, "field 'tvChnYoungname'", TextView.class);
    target.spChnSpecial = Utils.findRequiredViewAsType(source, R.id.sp_chn_special, "field 'spChnSpecial'", Spinner.class);
    target.spChnBasic = Utils.findRequiredViewAsType(source, R.id.sp_chn_basic, "field 'spChnBasic'", Spinner.class);
    target.llNoyoungchnspinner = Utils.findRequiredViewAsType(source, R.id.ll_noyoungchnspinner, "field 'llNoyoungchnspinner'", LinearLayout.class);
    target.llyChnRoomname = Utils.findRequiredViewAsType(source, R.id.lly_chn_roomname, "field 'llyChnRoomname'", LinearLayout.class);
    // The field name and the id differ here: `hedtCnName` is filled from `tv_chn_roomname`, not
    // from an edit-text id, and it is typed as a TextView.
    target.hedtCnName = Utils.findRequiredViewAsType(source, R.id.tv_chn_roomname, "field 'hedtCnName'", TextView.class);
    target.edEngRoomname = Utils.findRequiredViewAsType(source, R.id.ed_eng_roomname, "field 'edEngRoomname'", EditText.class);
    target.tvEngYoungname = Utils.findRequiredViewAsType(source, R.id.tv_eng_youngname, "field 'tvEngYoungname'", TextView.class);
    target.spEngSpecial = Utils.findRequiredViewAsType(source, R.id.sp_eng_special, "field 'spEngSpecial'", Spinner.class);
    target.spEngBasic = Utils.findRequiredViewAsType(source, R.id.sp_eng_basic, "field 'spEngBasic'", Spinner.class);
    target.llNoyoungengspinner = Utils.findRequiredViewAsType(source, R.id.ll_noyoungengspinner, "field 'llNoyoungengspinner'", LinearLayout.class);
    target.llyEngRoomname = Utils.findRequiredViewAsType(source, R.id.lly_eng_roomname, "field 'llyEngRoomname'", LinearLayout.class);
    target.hedtEnName = Utils.findRequiredViewAsType(source, R.id.tv_eng_roomname, "field 'hedtEnName'", TextView.class);
    target.edLocalRoomname = Utils.findRequiredViewAsType(source, R.id.ed_local_roomname, "field 'edLocalRoomname'", EditText.class);
    target.tvLocalYoungname = Utils.findRequiredViewAsType(source, R.id.tv_local_youngname, "field 'tvLocalYoungname'", TextView.class);
    target.spLocalSpecial = Utils.findRequiredViewAsType(source, R.id.sp_local_special, "field 'spLocalSpecial'", Spinner.class);
    target.spLocalBasic = Utils.findRequiredViewAsType(source, R.id.sp_local_basic, "field 'spLocalBasic'", Spinner.class);
    target.llNoyounglocalspinner = Utils.findRequiredViewAsType(source, R.id.ll_noyounglocalspinner, "field 'llNoyounglocalspinner'", LinearLayout.class);
    target.llyLocalRoomname = Utils.findRequiredViewAsType(source, R.id.lly_local_roomname, "field 'llyLocalRoomname'", LinearLayout.class);
    target.hedtLocalName = Utils.findRequiredViewAsType(source, R.id.tv_local_roomname, "field 'hedtLocalName'", TextView.class);
    // The three error icons are bound in the order en, local, cn; their order does not matter,
    // because each lookup is independent.
    target.ivEnTip = Utils.findRequiredViewAsType(source, R.id.iv_en_name_error, "field 'ivEnTip'", ImageView.class);
    target.ivLocalTip = Utils.findRequiredViewAsType(source, R.id.iv_local_name_error, "field 'ivLocalTip'", ImageView.class);
    target.ivCnTip = Utils.findRequiredViewAsType(source, R.id.iv_cn_name_error, "field 'ivCnTip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the null check and all the clears below use one snapshot of the
    // target.
    T target = this.target;
    // A second call finds `target` already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the target's references to the views, so the views can be
    // collected after unbinding.
    target.tvRoomname = null;
    target.ivRoomnameTip = null;
    target.edChnRoomname = null;
    target.tvChnYoungname = null;
    target.spChnSpecial = null;
    target.spChnBasic = null;
    target.llNoyoungchnspinner = null;
    target.llyChnRoomname = null;
    target.hedtCnName = null;
    target.edEngRoomname = null;
    target.tvEngYoungname = null;
    target.spEngSpecial = null;
    target.spEngBasic = null;
    target.llNoyoungengspinner = null;
    target.llyEngRoomname = null;
    target.hedtEnName = null;
    target.edLocalRoomname = null;
    target.tvLocalYoungname = null;
    target.spLocalSpecial = null;
    target.spLocalBasic = null;
    target.llNoyounglocalspinner = null;
    target.llyLocalRoomname = null;
    target.hedtLocalName = null;
    target.ivEnTip = null;
    target.ivLocalTip = null;
    target.ivCnTip = null;

    // Cleared last, so that a repeated `unbind` hits the check above.
    this.target = null;
  }
}
