/*
 * Validation callback that checks an object against a Meta or a meta key and returns a string
 * result.
 */
package cn.raldadex.hunter.event;

import cn.raldadex.hunter.model.Meta;

public interface ValidateMetaListener {

	public String validateMeta(Meta meta, Object object);

	public String validateMeta(String key, Object object);

}
