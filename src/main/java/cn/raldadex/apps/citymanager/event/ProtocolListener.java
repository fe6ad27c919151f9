/*
 * Exposes String-keyed access to meta, config, options and properties, plus navigation, method
 * invocation and value conversion.
 */
package cn.raldadex.apps.citymanager.event;

import java.util.HashMap;

public interface ProtocolListener {
        String getMeta(String property);

        String getConfig(String key);

        Object getProperty(String property);

        void setProperty(String property,Object value);

        void jumpTo(String target,int type);

        /**
         * Arguments arrive as a String-keyed HashMap, and the result comes back as a plain Object.
         */
        Object invokeMethod(String property, HashMap<String,Object> paramsList);

        Object transformValue(String property, int type);

        String getOptionsFromMeta(String metaName);
}
