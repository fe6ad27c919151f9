/*
 * Declares no members of its own; everything comes from ModeModel.
 */
package cn.raldadex.apps.citymanager.configbean;

import cn.raldadex.hunter.model.ModeModel;

public class SubItem extends ModeModel{
}
