/* Stand-in for the GLink ad SDK's ADListener (not the real SDK). */
package com.glink.glinklibrary.base.listener;

public interface ADListener {
    void Success();
    void Failed(String msg);
}
