/*
 * Items implement type to return their view type, obtained from the supplied TypeFactory.
 */
package cn.raldadex.apps.citymanager.multiadapter;

public interface ComponentInterface {

    int type(TypeFactory typeFactory);
}
