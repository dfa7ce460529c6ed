/*
 * Callback that receives the current list of hero messages when UAContentImpl sees the hero count
 * change.
 */
package com.pridador.bbt.urban.content;

import com.urbanairship.richpush.RichPushMessage;

import java.util.List;

public interface HeroListener {
    void update(List<RichPushMessage> messages);
}
