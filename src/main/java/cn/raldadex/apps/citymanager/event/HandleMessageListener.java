/*
 * Declares a callback that receives an Android Message for the implementer to process.
 */
package cn.raldadex.apps.citymanager.event;

import android.os.Message;

public interface HandleMessageListener {
    void handleMyMessage(Message msg);
}
