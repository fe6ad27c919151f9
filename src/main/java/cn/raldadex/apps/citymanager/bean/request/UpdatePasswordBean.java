/*
 * Carries the current password, the new password and its confirmation for a password change
 * request.
 */
package cn.raldadex.apps.citymanager.bean.request;

import cn.raldadex.apps.citymanager.bean.BaseBean;

import java.io.Serializable;

public class UpdatePasswordBean extends BaseBean implements Serializable {
    public String current_password;
    public String password;
    public String password_confirmation;
}
